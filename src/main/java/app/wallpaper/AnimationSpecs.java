package app.wallpaper;

public abstract class AnimationSpecs {
    /**
     * Shared values built once when the class loads.
     */
    public static final K.d_2 FastSpring = new K.d_2(IconContent.iconContent, false, 1842893399);
    public static final K.d_2 MediumSpring = new K.d_2(IconContent.textContent, false, -761181234);
    public static final K.d_2 SlowSpring = new K.d_2(IconContent.chevronContent, false, 863024870);
}

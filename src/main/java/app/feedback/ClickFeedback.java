package app.feedback;

import aerial.sources.SoundEffectPlayer;

/**
 * The feedback given when an element is clicked: the click sound of the current sound theme.
 */
public final class ClickFeedback {
    public static final ClickFeedback INSTANCE = new ClickFeedback();

    private ClickFeedback() {
    }

    public final void perform() {
        SoundEffectPlayer.INSTANCE.playClick();
    }
}

package app.wallpaper;

public final class ProgressFractionTask implements p3.a_2 {
    public final l.c_2 progress;
    public final int position;
    public final int count;

    public ProgressFractionTask(l.c_2 animatable, int i, int i2) {
        this.progress = animatable;
        this.position = i;
        this.count = i2;
    }

    @Override
    public final Object b() {
        // Start is staggered by 0.05 per slot, with 0.6 to finish, clamped to 0..1. For example,
        // progress 0.5 at slot 2 gives 0.67. count must not be zero.
        return Float.valueOf(t0.k_2.j((((Number) this.progress.d()).floatValue() - (this.position % this.count) * 0.05f) / 0.6f, 0.0f, 1.0f));
    }
}

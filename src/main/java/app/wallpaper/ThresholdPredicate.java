package app.wallpaper;

public final class ThresholdPredicate implements p3.a_2 {
    public final l.c_2 progress;
    public final float threshold;

    public ThresholdPredicate(l.c_2 progress, float threshold) {
        this.progress = progress;
        this.threshold = threshold;
    }

    @Override
    public final Object b() {
        // True above half the threshold: threshold 2 needs progress over 1.
        return ((Number) this.progress.d()).floatValue() > this.threshold / 2;
    }
}

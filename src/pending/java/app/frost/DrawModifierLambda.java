/*
 * Five variants are chosen by the variant field, and each reads the captured long in its own way.
 * Variant 0 draws the shared noise texture at size $v, and variants 1 and 2 translate a graphics
 * layer by a dp offset times the density, with variant 2 flipping y. Variant 3 sets the media
 * cache size from a passed long. Any other variant checks whether a RemoteAnnouncement applies to
 * this build at time $v and returns a Boolean instead of Unit.
 */
package app.frost;

import app.announcement.AnnouncementRepository;
import app.announcement.RemoteAnnouncement;
import app.wallpaper2.MediaPaths;
import core.Unit;
import drawing.DrawScope;
import functions.Function1;
import graphics.Bitmap2;
import graphics.GraphicsLayerScope;
import helpers.ComposeHelper;
import ranges.MathUtil;
import text.Versions;
import units.PackedOffset;
import java.util.Set;

public final class DrawModifierLambda implements Function1 {
    public final int variant;
    /**
     * Depending on the variant: a packed size, a dp offset, an addend or the current time.
     */
    public final long $v;

    public DrawModifierLambda(int i, long j) {
        this.variant = i;
        this.$v = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                long j = this.$v;
                DrawScope onDrawBehind = (DrawScope) obj;
                // Draws the lazy noise texture with $v as the destination size; the first draw
                // triggers its creation.
                ComposeHelper.drawImage(onDrawBehind, (Bitmap2) DialogFrostUtils.noiseTexture.getValue(), 0L, 0L, 0L, j, 0.0f, null, 1, 494);
                break;
            case 1:
                long j2 = this.$v;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.setTranslationX(PackedOffset.x(j2) * graphicsLayer.density.getDensity());
                graphicsLayer.setTranslationY(PackedOffset.y(j2) * graphicsLayer.density.getDensity());
                break;
            case 2:
                long j3 = this.$v;
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) obj;
                graphicsLayer2.setTranslationX(PackedOffset.x(j3) * graphicsLayer2.density.getDensity());
                // Negating y makes a positive offset move the layer upward; offset (4, 3) at
                // density 2 gives a translation of (8, -6).
                graphicsLayer2.setTranslationY((-graphicsLayer2.density.getDensity()) * PackedOffset.y(j3));
                break;
            case 3:
                long elapsed = (Long) obj;
                // A quarter of (argument + $v), clamped to 67,108,864..3,000,000,000; a sum of
                // 1,000,000,000 gives 250,000,000, and 100,000,000 gives 67,108,864.
                MediaPaths.cacheSizeBytes = MathUtil.clampLong((elapsed + this.$v) / 4L, 67108864L, 3000000000L);
                break;
            default:
                long now = this.$v;
                RemoteAnnouncement entry = (RemoteAnnouncement) obj;
                String currentVariant = AnnouncementRepository.variant;
                String versionName = AnnouncementRepository.versionName;
                long versionCode = AnnouncementRepository.versionCode;
                Set set = entry.variants;
                boolean z;
                // The time window is half-open (start inclusive, expiry exclusive), and an empty
                // variant set matches every variant.
                if (now >= entry.startsAt && now < entry.expiresAt && (set.isEmpty() || set.contains(currentVariant))) {
                    String minVersion = entry.minVersion;
                    // A null bound is not checked; set bounds are inclusive, checked first on the
                    // version name and then on the version code.
                    if (minVersion == null || Versions.compare(versionName, minVersion) >= 0) {
                        String maxVersion = entry.maxVersion;
                        if (maxVersion == null || Versions.compare(versionName, maxVersion) <= 0) {
                            Long minCode = entry.minCode;
                            if (minCode == null || versionCode >= minCode) {
                                Long maxCode = entry.maxCode;
                                z = maxCode == null || versionCode <= maxCode;
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
        return Unit.INSTANCE;
    }

    /**
     * Always variant 3.
     */
    public DrawModifierLambda(long j) {
        this.variant = 3;
        this.$v = j;
    }
}

package app.wallpaper;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import app.aerial.guard.KidsGuardKt;
import app.family.Award;
import app.family.KidsUsage;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import app.family.UsageCalculatorKt;
import app.wallpaper2.AerialPlayer;
import app.wallpaper2.AerialWallpaperState;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Capture-free action or value chosen by kind: kids-mode settings, the quiz reward, the built-in
 * quiz questions, the wallpaper poster, today's date, the aerial cache limit and fixed defaults.
 */
public final class DownloadRequest implements Function0 {
    public final int kind;

    public DownloadRequest(int kind) {
        this.kind = kind;
    }

    /** The value of this kind, as invoke() gives it. */
    public final Object value() {
        return invoke();
    }

    /** The value of this kind, as invoke() gives it; the name the cache evictor calls. */
    public final Object currentTime() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8: {
                // Breaks no longer need a quiz; every other rule is kept.
                RestrictionManager.setRules(RestrictedRules.copy(RestrictionManager.getRules(), 0, 0, 0, 0, 0, 0, false, 0, 191));
                KidsGuardKt.scheduleTick();
                return Unit.INSTANCE;
            }
            case 9: {
                // A passed quiz turns the award on offer into quiz budget: the break ends, the
                // session restarts and one more renewal is counted. True when the award was saved
                // and nothing else still blocks.
                long now = System.currentTimeMillis();
                Award award = RestrictionManager.getRemainingAllowance(now);
                if (award == null) {
                    return Boolean.FALSE;
                }
                KidsUsage usage = RestrictionManager.getUsage();
                int renewals = usage.quizRenewalsUsed;
                KidsUsage granted = KidsUsage.copy(usage, 0L, 0L, 0L, 0L, renewals != Integer.MAX_VALUE ? renewals + 1 : renewals, award.availableMs, 1);
                boolean started = UsageCalculatorKt.blockReason(RestrictionManager.getRules(), granted, now, ZoneId.systemDefault()) == null
                        && RestrictionManager.saveUsage(granted, true);
                if (started) {
                    RestrictionManager.lockState.setValue(null);
                }
                return Boolean.valueOf(started);
            }
            case 11: {
                // The poster is the current wallpaper backdrop, or null while there is none.
                ImageBitmap image = (ImageBitmap) AerialWallpaperState.INSTANCE.getBackdrop().getValue();
                return image != null ? AndroidImageBitmap_androidKt.asAndroidBitmap(image) : null;
            }
            case 13:
                // The built-in question groups, one per subject: poems (3), then patterns,
                // sequences and reasoning (5).
                return CollectionsKt.listOf(QuizGenerator.poemQuestions(),
                        CollectionsKt.plus((java.util.Collection) QuizGenerator.patternQuestions(), (Iterable) FilmWallpaper.Companion.buildQuestionBank()));
            case 18:
                // By default the next focus target may always be used.
                return Boolean.TRUE;
            case 25:
                // Today's date (yyyy-MM-dd), the day a phone's film selection is saved under.
                return java.time.LocalDate.now().toString();
            case 26:
                // The aerial cache's current size limit in bytes, read anew on every trim.
                return Long.valueOf(AerialPlayer.INSTANCE.getMaxCacheBytes());
            default:
                throw new IllegalStateException("DownloadRequest kind " + this.kind);
        }
    }
}

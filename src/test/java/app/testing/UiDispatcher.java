package app.testing;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import java.lang.reflect.Field;
import kotlin.coroutines.ContinuationInterceptor;

/**
 * Compose's main-thread dispatcher is process-wide, and it asks the main thread for a turn or a frame only while it
 * has none pending. The test host drops what is pending on the main thread when it resets it between tests, and the
 * dispatcher would wait for it for good: every screen of the next test would stop updating. A test that composes
 * starts it with nothing pending, as a new process does.
 */
public final class UiDispatcher {
    private UiDispatcher() {
    }

    public static void startFresh() {
        Object main = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        try {
            for (String pending : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                Field field = AndroidUiDispatcher.class.getDeclaredField(pending);
                field.setAccessible(true);
                field.setBoolean(main, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

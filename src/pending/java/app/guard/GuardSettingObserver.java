package app.guard;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import app.orchard.tv.guard.HomeGuardService;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Content observer shared by several callers; [kind] selects what a change does.
 */
public final class GuardSettingObserver extends ContentObserver {

    public final Object target;
    /** 0 = boot watch, 1 = home-guard service, 2 = caller callback, 3 = change trigger. */
    public final int kind;

    public GuardSettingObserver(Object target, Handler h, int kind) {
        super(h);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Callback form. kind is always 2 and target is the callback.
     */
    public GuardSettingObserver(Handler h, final p3.a_2 onChange) {
        super(h);
        this.kind = 2;
        this.target = onChange;
    }

    /**
     * Only kind 3 uses the Uri overload. Other kinds go to ContentObserver's default, which
     * forwards to onChange(boolean) below.
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (kind) {
            case 3: {
                ((C3.c_2) target).v(Unit.INSTANCE);
                break;
            }
            default:
                super.onChange(selfChange, uri);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        int kind = this.kind;
        Object host = this.target;
        switch (kind) {
            case 0: {
                // Changes are ignored if this observer is no longer the registered boot watcher,
                // or while a settle is already queued. A burst of changes therefore schedules a
                // single settle.
                if (BootWatch.observer == this && !BootWatch.restorePending) {
                    boolean missing = Intrinsics.areEqual(
                            GuardManager.readFlag((Context) host), Boolean.FALSE);
                    // Only an explicit FALSE schedules a settle; null does not.
                    if (missing) {
                        BootWatch.restorePending = true;
                        // Waits 1.5 s for the settings to settle before the settle task runs.
                        BootWatch.handler.postDelayed(BootWatch.settleTask, 1_500L);
                    }
                }
                break;
            }
            case 1: {
                HomeGuardService svc = (HomeGuardService) host;
                List list = HomeGuardService.retryDelays;
                svc.updateServiceFlags();
                break;
            }
            case 2:
                ((p3.a_2) host).b();
                break;
            default:
                super.onChange(selfChange);
                break;
        }
    }
}

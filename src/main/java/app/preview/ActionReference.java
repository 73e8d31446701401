/*
 * Binds a receiver object to a zero-argument callable and uses actionId to pick which method of
 * that receiver to run. invoke casts the stored receiver to the type the id expects and calls the
 * method. It returns Unit for void actions and the method's own result otherwise. The receiver
 * given to a constructor must match the id's type, or the cast in invoke throws
 * ClassCastException.
 */
package app.preview;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.family.RestrictionManager;

import app.wallpaper.AuthStep;

import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;


import java.util.List;


import app.launcher.HomeState;
import app.launcher.PinPage;
import app.launcher.SettingsAction;
import app.launcher.SourcesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public final int actionId;

    /**
     * Passes the first six arguments straight to the superclass; extraFlags is not stored.
     */
    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int actionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        int n = this.actionId;
        // The default branch comes first in the source, but it runs only for ids that match no
        // listed case, such as 7 through 10 or any id above 11.
        switch (n) {
            default: {
                MainActivity activity = (MainActivity)this.receiver;
                boolean isActive = MainActivity.skipSystemDream;
                return activity.readVolume();
            }
            case 11: {
                View view = (View)this.receiver;
                // On API 30 and up the view is first marked important for content capture with
                // mode 1. On 29 and up its session is wrapped. Below 29, or when the view has no
                // session, the result is null.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    androidx.compose.ui.platform.coreshims.ViewCompatShims.setImportantForContentCapture(view, 1);
                }
                if (sdk >= 29) {
                    ContentCaptureSession session = view.getContentCaptureSession();
                    if (session != null) {
                        return androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
                    }
                }
                return null;
            }
            case 6: {
                ((SourcesViewModel)this.receiver).shuffleWallpaper();
                return Unit.INSTANCE;
            }
            case 5: {
                ((SourcesViewModel)this.receiver).cleanBackground();
                return Unit.INSTANCE;
            }
            case 4: {
                SourcesViewModel viewModel = (SourcesViewModel)this.receiver;
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // An unrestricted profile suspends restrictions and cancels straight to the home
                // state. A kids-restricted one gets a PIN page with the Unlock step, which leads
                // to home and carries a settings action with id 1.
                boolean restricted = RestrictionManager.isKidsRestricted();
                HomeState mainPage = HomeState.INSTANCE;
                if (!restricted) {
                    RestrictionManager.suspend();
                    viewModel.setCancelTo(mainPage);
                } else {
                    SettingsAction action = new SettingsAction(viewModel, 1);
                    viewModel.setCancelTo(new PinPage(AuthStep.Unlock, mainPage, action));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                HomeGuardService service = (HomeGuardService)this.receiver;
                List list = HomeGuardService.recheckDelays;
                return service.recheck();
            }
            // Ids 0, 1 and 2 all share the same back action.
            case 2: 
            case 1: 
            case 0: {
                ((SupportPanel)this.receiver).back();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a reference with arity 0 and flags 0 for a SourcesViewModel. The signature is the JVM
     * descriptor of a no-argument void method.
     */
    public ActionReference(SourcesViewModel viewModel, int actionId) {
        // Action 6 references shuffleWallpaper, every other id cleanBackground
        super(0, viewModel, SourcesViewModel.class, actionId == 6 ? "shuffleWallpaper" : "cleanBackground", actionId == 6 ? "shuffleWallpaper()V" : "cleanBackground()V", 0);
        this.actionId = actionId;
    }
}

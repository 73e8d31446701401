package app.preview;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import E2.RestrictionManager;

import I2.AuthStep;

import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

import i.G_2;

import java.util.List;

import n0.D_2;
import n0.b0_2;

import app.launcher.HomeState;
import app.launcher.PinPage;
import app.launcher.SettingsAction;
import app.launcher.SourcesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionReference extends q3.h_2 implements Function0 {
    public final int actionId;

    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int actionId) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 11 have their own cases; any other id reads the volume state from the
        // MainActivity receiver.
        int n = this.actionId;
        switch (n) {
            default: {
                MainActivity activity = (MainActivity)this.j;
                boolean isActive = MainActivity.skipSystemDream;
                return activity.readVolume();
            }
            case 11: {
                View view = (View)this.j;
                int sdk = Build.VERSION.SDK_INT;
                // This step runs only on API 30 and above. The content-capture session below needs
                // API 29, and on older devices the result is null.
                if (sdk >= 30) {
                    E1.y_2.h(view);
                }
                if (sdk >= 29) {
                    ContentCaptureSession session = K0.a_2.m(view);
                    if (session != null) {
                        return new q0.a_2(session, view);
                    }
                }
                return null;
            }
            case 10: {
                return ((n.z_2)this.j).D.x0(7);
            }
            case 8: 
            case 9: {
                ((b.z_2)this.j).e();
                return Unit.INSTANCE;
            }
            case 7: {
                T.g_2 manager = (T.g_2)this.j;
                G_2 targets = manager.c;
                G_2 eventNodes = manager.d;
                T.m_2 owner = manager.a;
                T.x_2 target = owner.h;
                T.w_2 inactive = T.w_2.Inactive;
                if (target == null) {
                    // Scan the set's metadata groups and reset every stored node to Inactive
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // The constant is 0x8080808080808080. A group is skipped when none of
                            // its eight control bytes marks a stored element.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // For groups before the last this gives 8 slots. For the last
                                // group, ~(0) >>> 31 is 1, so only 7 slots are read.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks a stored element. Its index
                                    // is group * 8 + slot, so group 2, slot 3 is element 19.
                                    if ((word & 0xffL) < 128L) {
                                        ((T.e_2)elements[(group << 3) + slot]).i(inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (target.v) {
                    if (targets.c(target)) {
                        target.w0();
                    }
                    T.w_2 targetState = target.v0();
                    if (!target.i_3.v) {
                        k0.a_2.b("visitAncestors called on an unattached node");
                    }
                    O.o_2 node = target.i_3;
                    D_2 layoutNode = n0.k_2.v(target);
                    int targetCount = 0;
                    // Walk up the ancestors, updating pending event nodes on the way
                    while (layoutNode != null) {
                        // The node's aggregated kind bits are checked first, so a layout node with
                        // none of the 0x1400 kinds is skipped without walking its nodes.
                        if ((layoutNode.M.f.l & 0x1400) != 0) {
                            for (; node != null; node = node.m) {
                                int kindSet = node.k_3;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        // The nearest node with the 0x400 kind counts as 1. Any
                                        // further such node above it takes ActiveParent instead of
                                        // the target state.
                                        targetCount++;
                                    }
                                    if (node instanceof T.e_2 && eventNodes.c(node)) {
                                        if (targetCount <= 1) {
                                            ((T.e_2)node).i(targetState);
                                        } else {
                                            ((T.e_2)node).i(T.w_2.ActiveParent);
                                        }
                                        // Removing each updated node keeps the later scan from
                                        // resetting it to Inactive.
                                        eventNodes.l(node);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.v();
                        if (layoutNode != null) {
                            b0_2 chain = layoutNode.M;
                            if (chain != null) {
                                // Scanning resumes at the parent's chain head. With no parent or
                                // chain, node becomes null and the walk ends.
                                node = chain.e;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Nodes not reached from the target go back to Inactive
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((T.e_2)elements[(group << 3) + slot]).i(inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // The owner is reset when there is no target or its root node ended up Inactive.
                if (owner.h == null || owner.c.v0() == inactive) {
                    owner.c();
                }
                // Both pending sets are emptied and the flag cleared, so the next run starts from
                // nothing.
                targets.b();
                eventNodes.b();
                manager.e = false;
                return Unit.INSTANCE;
            }
            case 6: {
                ((SourcesViewModel)this.j).shuffleWallpaper();
                return Unit.INSTANCE;
            }
            case 5: {
                ((SourcesViewModel)this.j).cleanBackground();
                return Unit.INSTANCE;
            }
            case 4: {
                SourcesViewModel viewModel = (SourcesViewModel)this.j;
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                boolean restricted = RestrictionManager.isKidsRestricted();
                HomeState mainPage = HomeState.INSTANCE;
                // An unrestricted profile is suspended and returns straight to MainPage. A
                // kids-restricted one must pass a PIN unlock, which runs the SettingsAction and
                // then returns to MainPage.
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
                HomeGuardService service = (HomeGuardService)this.j;
                List list = HomeGuardService.recheckDelays;
                return service.recheck();
            }
            case 2: 
            case 1: 
            case 0: {
                ((SupportPanel)this.j).back();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor has arity 0. In b(), id 6 calls shuffleWallpaper and id 5 calls
     * cleanBackground.
     */
    public ActionReference(SourcesViewModel viewModel, int actionId) {
        // Action 6 references shuffleWallpaper, every other id cleanBackground
        super(0, viewModel, SourcesViewModel.class, actionId == 6 ? "shuffleWallpaper" : "cleanBackground", actionId == 6 ? "shuffleWallpaper()V" : "cleanBackground()V", 0, 0);
        this.actionId = actionId;
    }
}

package app.player;

import app.ui.BooleanDispatch;
import app.ui.ComposableBlock;
import app.ui.FocusPropertiesLambda;
import app.ui.MultiActionLambda;
import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.PressableKt;
import app.halo.ui.ResumableTask;
import app.halo.ui.ScreenContent2;
import app.halo.ui.SliderThumbDrawer;
import app.layout.Spacers;
import app.family.AppSettings;
import app.preview.HomeLauncherTask;
import app.preview.UiActionTask;
import app.text.Texts;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.wallpaper.ComposableUpdater;
import app.wallpaper.StateAccessor;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Iterator;
import java.util.List;

public abstract class SettingsScreenKt {
    public static final C.F_2 LocalFormState;
    public static final List options;
    public static final float firstSize;
    public static final float secondSize;
    public static final float thirdSize;
    public static final float fourthSize;
    public static final float fifthSize;
    public static final float sixthSize;
    public static final float seventhSize;
    public static final float eighthSize;
    public static final List secondaryOptions;
    public static final J3.h_2 holder;
    public static final float ninthSize;
    public static final Object marker;

    /**
     * Shows a dialog closed through onDismiss. Its content reads the link and permission message
     * from a permission state remembered with true as its first argument.
     */
    public static final void showDismissDialog(p3.a_2 onDismiss, C.u_2 $composer, int $changed) {
        q3.j_2.e(onDismiss, "onDismiss");
        $composer.c0(1981946895);
        int $dirty;
        // Bits 1-2 describe onDismiss. When the caller left them at 0, they are computed here: 4
        // means changed and 2 means unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(onDismiss) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The body is skipped only when bit 0 is clear and onDismiss is flagged unchanged (low
        // bits equal to 2).
        if ($composer.S($dirty & 1, ($dirty & 3) != 2)) {
            PhoneLinkState remember = DestinationScreens.rememberPermissionState(true, $composer, 6);
            PhoneLink phoneLink = remember.link;
            int coPermission = remember.message;
            Object remembered = $composer.P();
            // The stored value is reused across compositions. A new one is created only when the
            // slot is still empty.
            T.t_2 dialogFormState = (T.t_2) (remembered == C.n_2.a ? A.l_2.y($composer) : remembered);
            I0.c_2 brush = (I0.c_2) $composer.j(o0.d0_2.h);
            a.a_2.e(onDismiss, new M0.x_2(3), K.j_2.e(-904754420, new ComposableBlock(coPermission, 2, brush, dialogFormState, phoneLink), $composer), $composer, $dirty & 0xe | 0x1b0, 0);
        } else {
            $composer.V();
        }
        C.C0_2 restartScope = $composer.t();
        if (restartScope != null) {
            // The restart block gets the original $changed so that a recomposition re-enters with
            // the same flags.
            restartScope.d = new ComposableUpdater(onDismiss, $changed);
        }
    }

    /**
     * Two-choice selector for the PIN setting. The false choice is listed first and the true
     * choice second.
     */
    public static final void showTwoOptionChooser(p3.c_2 onSelect, T.t_2 optionLabel1, T.t_2 optionLabel2, C.u_2 $composer, int $changed) {
        $composer.c0(-600735056);
        // Each parameter has its own 3-bit field: onSelect uses 4/2, optionLabel1 uses 32/16 and
        // optionLabel2 uses 256/128. The second value of each pair means unchanged.
        int $dirty = $changed | ($composer.h(onSelect) ? 4 : 2) | ($composer.f(optionLabel1) ? 32 : 16) | ($composer.f(optionLabel2) ? 256 : 128);
        // 146 is 2+16+128, so the row is skipped only when all three arguments are unchanged and
        // bit 0 is clear.
        if ($composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            T.t_2 formState = (T.t_2) $composer.j(LocalFormState);
            s.M_2 rowMeasurePolicy = s.L_2.a(s.e_2.g(10), O.c_2.r, $composer, 6);
            long compositeKeyHash = $composer.T;
            // Folds the 64-bit key into an int by XOR-ing its high and low halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (compositeKeyHash >>> 32 ^ compositeKeyHash);
            C.w0_2 localMap = $composer.l();
            O.p materialized = O.a_2.b($composer, O.m_2.a);
            n0.e_2 factory = n0.f_2.b;
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory);
            } else {
                $composer.o0();
            }
            C.b_2.D($composer, rowMeasurePolicy, n0.f_2.f);
            C.b_2.D($composer, localMap, n0.f_2.e);
            n0.d_2 setCompositeKeyHash = n0.f_2.g;
            // The key hash is written on first insert, or when the stored value no longer equals
            // keyHash.
            if ($composer.S || !q3.j_2.a($composer.P(), keyHash)) {
                j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
            }
            C.b_2.D($composer, materialized, n0.f_2.d);
            $composer.b0(619066576);
            Iterator iterator = b3.n_2.P(new a3.g_2[]{
                    new a3.g_2(Boolean.FALSE, 2131493697), new a3.g_2(Boolean.TRUE, 2131493698)
            }).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                T.t_2 focusTarget = null;
                // index can only go negative after wrapping past Integer.MAX_VALUE. This branch
                // ends in a throw and never falls through.
                if (index < 0) {
                    S0.e_2.Z();
                    throw null;
                }
                a3.g_2 option = (a3.g_2) item;
                boolean value = (Boolean) option.i;
                String choiceLabel = s0.e_2.r(((Number) option.j).intValue(), $composer);
                AppSettings appSettings = AppSettings.INSTANCE;
                // Selection is read from AppSettings on every pass, not taken from a parameter. A
                // change to the PIN flag shows up on the next recomposition.
                boolean isSelected = AppSettings.isPinEnabled() == value;
                // The true choice gets optionLabel2 and the false choice gets optionLabel1.
                T.t_2 choiceFormState = value ? optionLabel2 : optionLabel1;
                boolean isLast = false;
                // Only the first (false) choice receives the shared form state as its focus
                // target.
                if (index == 0) {
                    focusTarget = formState;
                }
                // Only the second (true) choice is marked as last.
                if (index == 1) {
                    isLast = true;
                }
                // The click handler captures onSelect and value. It is rebuilt when value changed
                // or when onSelect is flagged changed (bits equal to 4). Otherwise the stored
                // instance is reused.
                boolean invalid = $composer.g(value) | ($dirty & 0xe) == 4;
                Object onClick = $composer.P();
                if (invalid || onClick == C.n_2.a) {
                    onClick = new BooleanDispatch(onSelect, value);
                    $composer.l0(onClick);
                }
                LabeledInput(choiceLabel, isSelected, null, false, false, false, choiceFormState, focusTarget, null, isLast, (p3.a_2) onClick, $composer, 0, 0, 2684);
                index = nextIndex;
            }
            $composer.p(false);
            $composer.p(true);
        } else {
            $composer.V();
        }
        C.C0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new MultiActionLambda(onSelect, optionLabel1, optionLabel2, $changed);
        }
    }

    /**
     * Draws the chosen avatar bitmap at the given size, or a fixed drawable when no bitmap is set.
     */
    public static final void HomeAvatar(float size, C.u_2 $composer, int $changed) {
        $composer.c0(4229492);
        if ($composer.S($changed & 1, ($changed & 3) != 2)) {
            AppSettings appSettings = AppSettings.INSTANCE;
            Bitmap value = (Bitmap) AppSettings.homeAvatarBitmap.getValue();
            O.m_2 modifier = O.m_2.a;
            if (value != null) {
                $composer.b0(1446864529);
                // The image wrapper is rebuilt only when the bitmap instance changes.
                boolean invalid = $composer.f(value);
                Object image = $composer.P();
                if (invalid || image == C.n_2.a) {
                    image = new V.h_2(value);
                    $composer.l0(image);
                }
                S.f_2.c((V.h_2) image, null, S.f_2.i(androidx.compose.foundation.layout.a_2.q(modifier, size), y.e_2.a), l0.h_2.a,
                        $composer, 24624, 232);
                $composer.p(false);
            } else {
                // Fallback picture when no avatar has been chosen
                $composer.b0(1447024489);
                S.f_2.b(S0.e_2.N(2131034118, $composer), null, androidx.compose.foundation.layout.a_2.q(modifier, size), null, null,
                        0.0F, null, $composer, 48, 120);
                $composer.p(false);
            }
        } else {
            $composer.V();
        }
        C.C0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new SpacerContent(size, $changed);
        }
    }

    /**
     * When effects are allowed, only the upgrade entry is shown. Otherwise the full home-screen
     * settings card is shown, with its delete-avatar dialog.
     */
    public static final void SettingsContent(PhoneLink phoneLink, int coPermission, T.t_2 homePreview, p3.c_2 onLaunchApp, p3.a_2 onToast, C.u_2 $composer, int $changed) {
        O.f_2 centerHorizontally = O.c_2.t;
        $composer.c0(-1012008481);
        // homePreview has no check of its own. Its field (0x380) keeps whatever the caller passed
        // in $changed.
        int $dirty = $changed | ($composer.h(phoneLink) ? 4 : 2) | ($composer.d(coPermission) ? 32 : 16) | ($composer.h(onLaunchApp) ? 2048 : 1024) | ($composer.h(onToast) ? 16384 : 8192);
        C.C0_2 restartScope;
        RecomposeBlock recompose;
        // 9362 is 2+16+128+1024+8192, the unchanged pattern for all five parameter fields.
        if ($composer.S($dirty & 1, ($dirty & 0x2493) != 9362)) {
            Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.b);
            T.t_2 formState = (T.t_2) $composer.j(LocalFormState);
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean isEffectsAllowed = AppSettings.isEffectsAllowed();
            C.c0_2 empty = C.n_2.a;
            O.m_2 modifierCompanion = O.m_2.a;
            // This branch returns early with its own restart block (last argument 1). The card,
            // dialog and the restart block set at the end of the method are never reached from
            // here.
            if (isEffectsAllowed) {
                $composer.b0(1926066824);
                O.p columnModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 18);
                s.n_2 columnMeasurePolicy = s.m_2.a(s.e_2.g(12), centerHorizontally, $composer, 6);
                long compositeKeyHash = $composer.T;
                int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
                C.w0_2 localMap = $composer.l();
                O.p materialized = O.a_2.b($composer, columnModifier);
                n0.e_2 factory = n0.f_2.b;
                $composer.e0();
                if ($composer.S) {
                    $composer.k(factory);
                } else {
                    $composer.o0();
                }
                C.b_2.D($composer, columnMeasurePolicy, n0.f_2.f);
                C.b_2.D($composer, localMap, n0.f_2.e);
                n0.d_2 setCompositeKeyHash = n0.f_2.g;
                if ($composer.S || !q3.j_2.a($composer.P(), keyHash)) {
                    j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
                }
                C.b_2.D($composer, materialized, n0.f_2.d);
                Texts.StyledText(s0.e_2.r(2131492993, $composer), null, TextStyles.caption, null, 0, false, 0, 0, $composer, 384, 250);
                String upgradeTitle = s0.e_2.r(2131492996, $composer);
                // The upgrade handler captures both callbacks. It is rebuilt when either onToast
                // (16384) or onLaunchApp (2048) is flagged changed.
                boolean invalid = (0xe000 & $dirty) == 16384 | ($dirty & 0x1c00) == 2048;
                Object onUpgrade = $composer.P();
                if (invalid || onUpgrade == empty) {
                    onUpgrade = new UiActionTask(onLaunchApp, 26, onToast);
                    $composer.l0(onUpgrade);
                }
                SettingItem(upgradeTitle, IconType.Shield, homePreview, false, (p3.a_2) onUpgrade, $composer, 432, 504);
                $composer.p(true);
                $composer.p(false);
                restartScope = $composer.t();
                if (restartScope != null) {
                    recompose = new RecomposeBlock(phoneLink, coPermission, homePreview, onLaunchApp, onToast, $changed, 1);
                    restartScope.d = recompose;
                    return;
                }
                return;
            }
            $composer.b0(1872023811);
            $composer.p(false);
            Object rememberedScope = $composer.P();
            // The coroutine scope is created once and kept. The dialog handlers below launch their
            // work on this same instance.
            if (rememberedScope == empty) {
                rememberedScope = C.b_2.m($composer);
                $composer.l0(rememberedScope);
            }
            A3.B_2 coroutineScope = (A3.B_2) rememberedScope;
            Object rememberedFormState = $composer.P();
            T.t_2 avatarFormState = (T.t_2) (rememberedFormState == empty ? A.l_2.y($composer) : rememberedFormState);
            Object rememberedDialog = $composer.P();
            if (rememberedDialog == empty) {
                // The delete-avatar dialog starts hidden.
                rememberedDialog = C.b_2.u(Boolean.FALSE);
                $composer.l0(rememberedDialog);
            }
            C.g0_2 showModeDialog = (C.g0_2) rememberedDialog;
            boolean showHomeAvatar = (Boolean) AppSettings.showHomeAvatar.getValue();
            boolean showHomeGreeting = AppSettings.isShowHomeGreeting();
            int defaultMode = DialogStyles.defaultMode;
            // One colour is shared by the drawn shadow and the thin divider between option rows,
            // so both always match.
            long dividerColor = V.M_2.c(945778825);
            float previewWidth = 171;
            float rowSpacing = 18;
            O.p cardModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.d(modifierCompanion,
                    1.0F), V.M_2.c(-2010105264), y.e_2.b(13)), 17);
            Object shadow = $composer.P();
            // The shadow is remembered without keys. This is enough because previewWidth,
            // rowSpacing and dividerColor are constants in this method.
            if (shadow == empty) {
                shadow = new ShadowDrawBehind(previewWidth, rowSpacing, dividerColor);
                $composer.l0(shadow);
            }
            O.p rowModifier = androidx.compose.ui.draw.a_2.a(cardModifier, (p3.c_2) shadow);
            s.M_2 rowMeasurePolicy = s.L_2.a(s.e_2.g(rowSpacing), O.c_2.r, $composer, 6);
            long compositeKeyHash = $composer.T;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            C.w0_2 localMap = $composer.l();
            O.p rowMaterialized = O.a_2.b($composer, rowModifier);
            n0.e_2 factory = n0.f_2.b;
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory);
            } else {
                $composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.D($composer, rowMeasurePolicy, setMeasurePolicy);
            n0.d_2 setLocalMap = n0.f_2.e;
            C.b_2.D($composer, localMap, setLocalMap);
            n0.d_2 setCompositeKeyHash = n0.f_2.g;
            if ($composer.S || !q3.j_2.a($composer.P(), keyHash)) {
                j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.D($composer, rowMaterialized, setModifier);
            // The phoneLink and coPermission fields are forwarded from $dirty. 0x180 flags the
            // constant previewWidth.
            DestinationScreens.PermissionPreview(phoneLink, coPermission, previewWidth, $composer, $dirty & 0xe | 0x180 | $dirty & 0x70);
            float dividerThickness = 1;
            Spacers.spacer($composer, androidx.compose.foundation.layout.a_2.s(modifierCompanion, dividerThickness));
            // The weight is the constant 1.0, so this never fires. Any weight used here must stay
            // above zero.
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // The text column takes the row width left after the 171-wide preview, the 1-wide
            // spacer and the 18 spacing between them.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            s.n_2 columnMeasurePolicy = s.m_2.a(s.e_2.g(8), centerHorizontally, $composer, 6);
            long columnKeyHashLong = $composer.T;
            int columnKeyHash = (int) (columnKeyHashLong ^ columnKeyHashLong >>> 32);
            C.w0_2 columnLocalMap = $composer.l();
            O.p columnMaterialized = O.a_2.b($composer, weight);
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory);
            } else {
                $composer.o0();
            }
            C.b_2.D($composer, columnMeasurePolicy, setMeasurePolicy);
            C.b_2.D($composer, columnLocalMap, setLocalMap);
            if ($composer.S || !q3.j_2.a($composer.P(), columnKeyHash)) {
                j1.a_2.r(columnKeyHash, $composer, columnKeyHash, setCompositeKeyHash);
            }
            C.b_2.D($composer, columnMaterialized, setModifier);
            Texts.StyledText(s0.e_2.r(2131493480, $composer), null, TextStyles.label, null, 0, false, 0, 0, $composer, 384, 250);
            Texts.StyledText(s0.e_2.r(2131493481, $composer), null,
                    x0.M_2.a(TextStyles.footnote, SliderColorsDefaults.thumbColors, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, $composer,
                    0, 250);
            O.p fullWidth = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
            // The focus properties are rebuilt only when the shared form state instance changes.
            boolean formStateChanged = $composer.f(formState);
            Object focusProperties = $composer.P();
            if (formStateChanged || focusProperties == empty) {
                focusProperties = new FocusPropertiesLambda(formState, 2);
                $composer.l0(focusProperties);
            }
            O.p buttonModifier = androidx.compose.ui.focus.a_2.a(fullWidth, (p3.c_2) focusProperties);
            String comprehend = s0.e_2.r(2131493482, $composer);
            boolean contextChanged = $composer.h(context);
            Object onOpen = $composer.P();
            if (contextChanged || onOpen == empty) {
                onOpen = new HomeLauncherTask(context, 15);
                $composer.l0(onOpen);
            }
            PressableKt.clickable((p3.a_2) onOpen, buttonModifier, false, homePreview, 1.0F, null, null, comprehend, false, false,
                    K.j_2.e(772610721, new PressableButtonContent(showHomeAvatar, showHomeGreeting), $composer), $composer, 27648, 868);
            // The avatar and greeting handlers are bound to AppSettings and rebuilt only when that
            // instance changes.
            boolean settingsChanged = $composer.h(appSettings);
            Object chooseAvatar = $composer.P();
            if (settingsChanged || chooseAvatar == empty) {
                chooseAvatar = new A3.k0_2(1, appSettings, AppSettings.class, "chooseShowHomeAvatar", "chooseShowHomeAvatar(Z)V", 0, 0, 17);
                $composer.l0(chooseAvatar);
            }
            OptionGroup(2131493490, showHomeAvatar, (p3.c_2) chooseAvatar, $composer, 0);
            // Thin divider between the two option rows
            s.i_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(modifierCompanion,
                    1.0F), dividerThickness), dividerColor, V.M_2.a), $composer, 6);
            boolean settingsChangedAgain = $composer.h(appSettings);
            Object chooseGreeting = $composer.P();
            if (settingsChangedAgain || chooseGreeting == empty) {
                chooseGreeting = new A3.k0_2(1, appSettings, AppSettings.class, "chooseShowHomeGreeting", "chooseShowHomeGreeting(Z)V", 0, 0, 18);
                $composer.l0(chooseGreeting);
            }
            OptionGroup(2131493491, showHomeGreeting, (p3.c_2) chooseGreeting, $composer, 0);
            // The delete entry appears only while an avatar bitmap is set. The field is read again
            // here rather than reusing the earlier value.
            if ((Bitmap) AppSettings.homeAvatarBitmap.getValue() != null) {
                $composer.b0(-189017061);
                String deleteLabel = s0.e_2.r(2131493478, $composer);
                Object onDelete = $composer.P();
                // No key is needed because showModeDialog is itself remembered once for this
                // composition.
                if (onDelete == empty) {
                    onDelete = new StateAccessor(showModeDialog, 7);
                    $composer.l0(onDelete);
                }
                SettingItem(deleteLabel, IconType.Trash, avatarFormState, true, (p3.a_2) onDelete, $composer, 905970096, 248);
            } else {
                $composer.b0(-246794179);
            }
            $composer.p(false);
            $composer.p(true);
            $composer.p(true);
            // The dialog is composed only while showModeDialog holds true. Setting it to false
            // removes the dialog on the next pass.
            if ((Boolean) showModeDialog.getValue()) {
                $composer.b0(1930072520);
                Object rememberedDialogState = $composer.P();
                T.t_2 dialogFormState = (T.t_2) (rememberedDialogState == empty ? A.l_2.y($composer) : rememberedDialogState);
                boolean scopeChanged = $composer.h(coroutineScope);
                Object onDismissDialog = $composer.P();
                // The dismiss action is rebuilt only when the coroutine scope instance changes.
                if (scopeChanged || onDismissDialog == empty) {
                    StartAction startAction = new StartAction(coroutineScope, showModeDialog, homePreview, avatarFormState, 0);
                    $composer.l0(startAction);
                    onDismissDialog = startAction;
                }
                a.a_2.e((p3.a_2) onDismissDialog, null, K.j_2.e(275225008, new ScreenContent2(dialogFormState, coroutineScope, homePreview, context, showModeDialog, avatarFormState), $composer), $composer,
                        384, 2);
            } else {
                $composer.b0(1872023811);
            }
            $composer.p(false);
        } else {
            $composer.V();
        }
        restartScope = $composer.t();
        if (restartScope == null) {
            return;
        }
        recompose = new RecomposeBlock(phoneLink, coPermission, homePreview, onLaunchApp, onToast, $changed, 0);
        restartScope.d = recompose;
    }

    /**
     * Hides the dialog first, then launches the apply work on scope. The dialog is already closed
     * by the time that work runs, and it runs even if that work later fails.
     */
    public static final void dismissAndApply(A3.B_2 scope, C.g0_2 showModeDialog, T.t_2 formState, T.t_2 otherFormState, boolean value) {
        showModeDialog.setValue(Boolean.FALSE);
        A3.E_2.r(scope, null, new ResumableTask(value, formState, otherFormState, null, 5), 3);
    }

    /**
     * One labelled row with a choice for each entry in options. The entry whose value equals
     * selectedValue is marked selected.
     */
    public static final void OptionGroup(int labelRes, boolean selectedValue, p3.c_2 onSelect, C.u_2 $composer, int $changed) {
        $composer.c0(-1129642316);
        int $dirty = $changed | ($composer.d(labelRes) ? 4 : 2) | ($composer.g(selectedValue) ? 32 : 16) | ($composer.h(onSelect) ? 256 : 128);
        if ($composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            T.t_2 formState = (T.t_2) $composer.j(LocalFormState);
            O.m_2 modifierCompanion = O.m_2.a;
            O.p rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(modifierCompanion,
                    1.0F), 43, 0.0F, 2), 8, 0.0F, 2);
            O.g_2 centerVertically = O.c_2.s;
            s.M_2 rowMeasurePolicy = s.L_2.a(s.e_2.g(6), centerVertically, $composer, 54);
            long compositeKeyHash = $composer.T;
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            C.w0_2 localMap = $composer.l();
            O.p materialized = O.a_2.b($composer, rowModifier);
            n0.e_2 factory = n0.f_2.b;
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory);
            } else {
                $composer.o0();
            }
            C.b_2.D($composer, rowMeasurePolicy, n0.f_2.f);
            C.b_2.D($composer, localMap, n0.f_2.e);
            n0.d_2 setCompositeKeyHash = n0.f_2.g;
            if ($composer.S || !q3.j_2.a($composer.P(), keyHash)) {
                j1.a_2.r(keyHash, $composer, keyHash, setCompositeKeyHash);
            }
            C.b_2.D($composer, materialized, n0.f_2.d);
            String optionLabel = s0.e_2.r(labelRes, $composer);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            Texts.StyledText(optionLabel, new LayoutWeightElement(1.0F, true), TextStyles.caption, null, 0, false, 0, 0, $composer, 384, 248);
            $composer.b0(1179970702);
            // Iterates the shared options list. Each entry pairs a Boolean value with a string
            // resource id.
            for (a3.g_2 option : (List<a3.g_2>) options) {
                boolean value = (Boolean) option.i;
                String choiceLabel = s0.e_2.r(((Number) option.j).intValue(), $composer);
                boolean isSelected = selectedValue == value;
                // The semantics block depends on selectedValue and value. It is rebuilt when the
                // selectedValue field is flagged changed (bits equal to 32) or when value changed.
                boolean invalid = ($dirty & 0x70) == 32 | $composer.g(value);
                Object semantics = $composer.P();
                C.c0_2 empty = C.n_2.a;
                if (invalid || semantics == empty) {
                    semantics = new SliderThumbDrawer(1, selectedValue, value);
                    $composer.l0(semantics);
                }
                O.p choiceModifier = u0.l_2.a(modifierCompanion, (p3.c_2) semantics);
                // Only the true entry gets the shared form state. The false entry gets null.
                T.t_2 choiceFormState = value ? formState : null;
                // isLast depends on the value, not on the list position: the false entry is always
                // treated as last, wherever it sits in options.
                boolean isLast = !value;
                // The click handler is rebuilt when onSelect is flagged changed (bits equal to
                // 256) or when value changed.
                boolean invalidClick = ($dirty & 0x380) == 256 | $composer.g(value);
                Object onClick = $composer.P();
                if (invalidClick || onClick == empty) {
                    onClick = new BooleanDispatch(onSelect, value, 1);
                    $composer.l0(onClick);
                }
                LabeledInput(choiceLabel, isSelected, choiceModifier, false, true, true, null, choiceFormState, null, isLast, (p3.a_2) onClick, $composer, 1769472, 0, 2712);
            }
            $composer.p(false);
            $composer.p(true);
        } else {
            $composer.V();
        }
        C.C0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new OptionRowUpdater(labelRes, selectedValue, onSelect, $changed);
        }
    }
}

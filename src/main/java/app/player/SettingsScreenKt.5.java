package app.player;

import C.c1_2;
import aerial.sources.TlsConnector;
import app.aerial.uhd.PressableKt;
import app.family.AppSettings;
import app.launcher.Category;
import app.launcher.FlagPage;
import app.launcher.SettingsPage;
import app.preview.UiActionTask;
import app.theme.Easings;
import app.theme.MotionLocals;
import app.ui.DeferredAction;
import app.ui.FocusPropertiesLambda;
import app.ui.IslandSettings;
import app.ui.RecomposeBlock;
import app.wallpaper.ActionTask;
import app.wallpaper.PickerFocusEffect;
import app.wallpaper.RowContentLambda;
import app.wallpaper.StateAccessor;
import app.wallpaper2.Tab;
import app.weather.WeatherLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class SettingsScreenKt {

    public static final C.F_2 LocalFormState;
    public static final float itemHeight;
    public static final float cornerRadius;
    public static final Object cacheLock;

    public static final void IslandSettingsContent(
            boolean visible,
            FlagPage showPlayerSetting,
            SettingsPage pickerContent,
            IslandSettings settings,
            p3.a_2 islandApps,
            p3.c_2 verifySystemAccess,
            p3.a_2 onDismiss,
            int calibrationPosition,
            p3.a_2 onHiddenApps,
            p3.c_2 onHomeLock,
            p3.a_2 onStartScreensaver,
            p3.c_2 onPin,
            p3.c_2 onKids,
            C.u_2 composer,
            int changed) {
        FlagPage shownFlag = showPlayerSetting;
        SettingsPage shownPage = pickerContent;
        composer.c0(-1105712426);
        // Each argument gets its own slot of bits. The larger value in each pair marks it changed,
        // the smaller marks it unchanged. onPin and onKids do not fit in one int, so they go into
        // $dirty1. onStartScreensaver has no slot.
        int $dirty = changed
                | (composer.g(visible) ? 4 : 2)
                | (composer.f(showPlayerSetting) ? 32 : 16)
                | (composer.f(pickerContent) ? 256 : 128)
                | (composer.h(settings) ? 2048 : 1024)
                | (composer.h(islandApps) ? 16384 : 8192)
                | (composer.h(verifySystemAccess) ? 131072 : 65536)
                | (composer.h(onDismiss) ? 1048576 : 524288)
                | (composer.d(calibrationPosition) ? 8388608 : 4194304)
                | (composer.h(onHiddenApps) ? 67108864 : 33554432)
                | (composer.h(onHomeLock) ? 536870912 : 268435456);
        int $dirty1 = (composer.h(onPin) ? 32 : 16)
                | (composer.h(onKids) ? 256 : 128);
        // The body runs unless every slot carries the unchanged pattern and the composer allows
        // skipping.
        if (composer.S($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x91) != 144)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            int visibleBits = $dirty & 0xe;
            Object cached = composer.P();
            C.c0_2 empty = C.n_2.a;
            Tab menuTab = null;
            if (cached == empty) {
                cached = C.b_2.u(null);
                composer.l0(cached);
            }
            c1_2 lastFlag = (C.g0_2) cached;
            boolean visibleChangedFlag = (visibleBits ^ 6) > 4 && composer.g(visible) || ($dirty & 6) == 4;
            boolean flagInvalid = ((($dirty & 0x70) ^ 0x30) > 32 && composer.f(showPlayerSetting) || ($dirty & 0x30) == 32)
                    | visibleChangedFlag;
            Object syncFlag = composer.P();
            if (flagInvalid || syncFlag == empty) {
                syncFlag = new DeferredAction(3, showPlayerSetting, lastFlag, visible);
                composer.l0(syncFlag);
            }
            C.b_2.j((p3.a_2) syncFlag, composer);
            if (!visible) {
                // While hidden, the flag page comes from lastFlag instead of showPlayerSetting.
                // The exit transition keeps the page that was showing rather than going blank.
                shownFlag = (FlagPage) lastFlag.getValue();
            }
            boolean hasPicker;
            if (shownFlag != null) {
                hasPicker = true;
            } else {
                hasPicker = false;
            }
            Boolean bool = shownFlag != null ? shownFlag.flag : null;
            boolean flagStateChanged = composer.f(shownFlag);
            Object pageValue = composer.P();
            if (flagStateChanged || pageValue == empty) {
                // pageState is recreated whenever shownFlag changes. With no flag page it starts
                // at 0.
                pageValue = C.b_2.u(shownFlag != null ? q3.j_2.a(shownFlag.flag, Boolean.TRUE) ? 1 : 0 : 0);
                composer.l0(pageValue);
            }
            C.g0_2 pageState = (C.g0_2) pageValue;
            Object lastPageValue = composer.P();
            if (lastPageValue == empty) {
                lastPageValue = C.b_2.u(null);
                composer.l0(lastPageValue);
            }
            c1_2 lastPage = (C.g0_2) lastPageValue;
            int pageBits = $dirty & 0x380;
            // 256 is the changed pattern of pickerContent's slot.
            boolean pageParamChanged = pageBits == 256;
            Object syncPage = composer.P();
            if (pageParamChanged || syncPage == empty) {
                syncPage = new UiActionTask(pickerContent, 25, lastPage);
                composer.l0(syncPage);
            }
            C.b_2.j((p3.a_2) syncPage, composer);
            if (pickerContent == null) {
                // While pickerContent is null, the last page held in lastPage is shown instead.
                shownPage = (SettingsPage) lastPage.getValue();
            }
            Category category;
            if (shownPage != null) {
                category = shownPage.kind;
            } else {
                category = null;
            }
            boolean pageChanged = composer.f(shownPage);
            Object indexValue = composer.P();
            C.m0_2 pageIndex = (C.m0_2) (pageChanged || indexValue == empty
                    ? A.l_2.x(category != null ? category.level : 10, composer) : indexValue);
            boolean pageOpenedChanged = composer.f(shownPage);
            Object openedValue = composer.P();
            // pageOpened goes back to false for every new page.
            if (pageOpenedChanged || openedValue == empty) {
                openedValue = C.b_2.u(Boolean.FALSE);
                composer.l0(openedValue);
            }
            C.g0_2 pageOpened = (C.g0_2) openedValue;
            Object requestersValue = composer.P();
            if (requestersValue == empty) {
                ArrayList<T.t_2> requesters = new ArrayList<>(3);
                requestersValue = requesters;
                for (int i = 0; i < 3; i++) {
                    requesters.add(new T.t_2());
                }
                composer.l0(requestersValue);
            }
            List list = (List) requestersValue;
            Object value1 = composer.P();
            T.t_2 focusRequester1 = (T.t_2) (value1 == empty ? A.l_2.y(composer) : value1);
            Object value2 = composer.P();
            T.t_2 focusRequester2 = (T.t_2) (value2 == empty ? A.l_2.y(composer) : value2);
            Object value3 = composer.P();
            T.t_2 focusRequester3 = (T.t_2) (value3 == empty ? A.l_2.y(composer) : value3);
            Object value4 = composer.P();
            T.t_2 focusRequester4 = (T.t_2) (value4 == empty ? A.l_2.y(composer) : value4);
            Object value5 = composer.P();
            T.t_2 focusRequester5 = (T.t_2) (value5 == empty ? A.l_2.y(composer) : value5);
            Object scopeValue = composer.P();
            if (scopeValue == empty) {
                scopeValue = C.b_2.m(composer);
                composer.l0(scopeValue);
            }
            A3.B_2 coroutineScope = (A3.B_2) scopeValue;
            Object value6 = composer.P();
            T.t_2 focusRequester6 = (T.t_2) (value6 == empty ? A.l_2.y(composer) : value6);
            Object value7 = composer.P();
            T.t_2 focusRequester7 = (T.t_2) (value7 == empty ? A.l_2.y(composer) : value7);
            Object value8 = composer.P();
            T.t_2 focusRequester8 = (T.t_2) (value8 == empty ? A.l_2.y(composer) : value8);
            Object transitionValue = composer.P();
            if (transitionValue == empty) {
                transitionValue = new l.E_2(Boolean.FALSE);
                composer.l0(transitionValue);
            }
            l.E_2 transitionState = (l.E_2) transitionValue;
            // The transition starts from false and then follows visible on each composition, so
            // the first show animates in.
            transitionState.c.setValue(Boolean.valueOf(visible));
            boolean effectChanged = pageBits == 256 | composer.h(transitionState)
                    | composer.d(category == null ? -1 : category.ordinal()) | composer.f(pageOpened);
            Object effect = composer.P();
            if (effectChanged || effect == empty) {
                effect = new PickerFocusEffect(pickerContent, category, focusRequester2, focusRequester1, focusRequester8,
                        focusRequester7, transitionState, pageOpened, null);
                composer.l0(effect);
            }
            C.b_2.f(composer, pickerContent, (p3.e_2) effect);
            boolean reduceMotion = (Boolean) composer.j(MotionLocals.reduceMotion);
            S0.e_2.a(visible, onDismiss, composer, $dirty >> 15 & 0x70 | visibleBits, 0);
            int pageNumber = ((Number) pageState.getValue()).intValue();
            boolean visibleChanged = visibleBits == 4;
            boolean flagOrVisibleChanged = composer.f(shownFlag) | visibleChanged;
            boolean dialogChanged = composer.d(pageNumber) | flagOrVisibleChanged;
            Object dialogValue = composer.P();
            // dialogShown resets to false whenever the page number, the flag page or visibility
            // changes, so the dialog never outlives the page it was opened on.
            if (dialogChanged || dialogValue == empty) {
                dialogValue = C.b_2.u(Boolean.FALSE);
                composer.l0(dialogValue);
            }
            C.g0_2 dialogShown = (C.g0_2) dialogValue;
            if ((Boolean) dialogShown.getValue()) {
                composer.b0(-1732611201);
                boolean dialogStateChanged = composer.f(dialogShown);
                Object dismiss = composer.P();
                if (dialogStateChanged || dismiss == empty) {
                    dismiss = new StateAccessor(dialogShown, 5);
                    composer.l0(dismiss);
                }
                OverlayDialog((p3.a_2) dismiss, composer, 0);
            } else {
                composer.b0(2111691596);
            }
            composer.p(false);
            boolean settingsOpened;
            if (!hasPicker && pageIndex.h() == 11) {
                settingsOpened = true;
            } else {
                settingsOpened = false;
            }
            if (hasPicker && ((Number) pageState.getValue()).intValue() == 4) {
                menuTab = Tab.Media;
            } else if (!hasPicker && pageIndex.h() == 10) {
                menuTab = Tab.Settings;
            }
            boolean panelVisible;
            if (visible) {
                if (menuTab == null) {
                    if (!settingsOpened) {
                        panelVisible = false;
                    } else {
                        // An opened settings panel stays hidden while AppSettings.isRestricted()
                        // is true. Panels selected through a menuTab are not affected.
                        if (AppSettings.isRestricted()) {
                            panelVisible = false;
                        } else {
                            panelVisible = true;
                        }
                    }
                } else {
                    panelVisible = true;
                }
            } else {
                panelVisible = false;
            }
            PanelSpec spec = PanelSpecs.rememberPanelSpec(panelVisible, composer, 0);
            PanelPosition position = spec.position;
            int offset = spec.offset;
            int page;
            boolean topPage;
            // topPage holds only for picker pages 0 and 1.
            if (hasPicker && (page = ((Number) pageState.getValue()).intValue()) >= 0 && page < 2) {
                topPage = true;
            } else {
                topPage = false;
            }
            androidx.compose.animation.b_2.b(transitionState, null,
                    hasPicker ? k.I_2.a(l.d_2.l(reduceMotion ? 1 : 160, 2, Easings.standard), 2) : k.N_2.b,
                    hasPicker ? k.I_2.b(l.d_2.l(reduceMotion ? 1 : 130, 2, Easings.standard), 2) : k.O_2.b, null,
                    K.j_2.e(-131525378,
                    new MediaPanelContent(hasPicker, shownFlag, shownPage, topPage, pageState, visible, focusRequester2,
                    focusRequester3, coroutineScope, focusRequester5, list, focusRequester1, focusRequester4,
                    focusRequester6, focusRequester8, pageOpened, pageIndex, settingsOpened, menuTab, transitionState,
                    category, position, offset, onHomeLock, onKids, bool, dialogShown, focusRequester7,
                    calibrationPosition, settings, islandApps, verifySystemAccess, onHiddenApps, onPin), composer),
                    composer, 196608);
        } else {
            composer.V();
        }
        C.C0_2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart block re-invokes with the original changed value, not $dirty.
            restartScope.d = new PickerContent(visible, showPlayerSetting, pickerContent, settings, islandApps,
                    verifySystemAccess, onDismiss, calibrationPosition, onHiddenApps, onHomeLock, onStartScreensaver,
                    onPin, onKids, changed);
        }
    }

    public static final void AnimatedIcon(String title, V.h_2 offset, O.p relHeight, T.t_2 modifier, p3.a_2 relWidth,
            C.u_2 composer, int changed) {
        composer.c0(-1343310232);
        int $dirty = (composer.f(title) ? 4 : 2)
                | changed
                | (composer.h(offset) ? 32 : 16)
                | (composer.f(relHeight) ? 256 : 128);
        // relWidth's slot is computed only when the caller has not already filled it in changed.
        if ((changed & 0x6000) == 0) {
            $dirty |= composer.h(relWidth) ? 16384 : 8192;
        }
        if (composer.S($dirty & 1, ($dirty & 0x2493) != 9362)) {
            PressableKt.clickable(
                    relWidth,
                    relHeight,
                    false,
                    modifier,
                    1.0F,
                    null,
                    null,
                    null,
                    false,
                    false,
                    K.j_2.e(-618735932, new RowContentLambda(offset, 1, title), composer),
                    composer,
                    $dirty >> 3 & 0x70 | ($dirty >> 12 & 0xe | 0x6000) | 0xc00,
                    996);
        } else {
            composer.V();
        }
        C.C0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ContentWrapper(title, offset, relHeight, modifier, relWidth, changed);
        }
    }

    public static final void SetupPrompt(int changed, C.u_2 composer) {
        composer.c0(-192003082);
        // The body runs whenever changed is nonzero.
        if (composer.S(changed & 1, changed != 0)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object cs = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (cs == empty) {
                cs = C.b_2.m(composer);
                composer.l0(cs);
            }
            A3.B_2 coroutineScope = (A3.B_2) cs;
            String title = s0.e_2.r(2131493780, composer);
            String createBtn = s0.e_2.r(2131493782, composer);
            String message = s0.e_2.r(2131493781, composer);
            T.t_2 controller = (T.t_2) composer.j(LocalFormState);
            String heading = s0.e_2.r(2131493825, composer);
            String city = WeatherLoader.currentCity();
            if (city == null) {
                city = A.l_2.B(composer, 168645598, 2131493827, composer, false);
            } else {
                composer.b0(168645071);
                composer.p(false);
            }
            boolean controllerChanged = composer.f(controller);
            Object focusValue = composer.P();
            if (controllerChanged || focusValue == empty) {
                focusValue = new FocusPropertiesLambda(controller, 7);
                composer.l0(focusValue);
            }
            p3.c_2 focusProperties = (p3.c_2) focusValue;
            O.p focusModifier = androidx.compose.ui.focus.a_2.a(O.m_2.a, focusProperties);
            // The action is rebuilt when the context, the scope or any of its three strings
            // changes. heading and city are not inputs to it.
            boolean actionChanged = composer.h(context) | composer.f(createBtn) | composer.f(title)
                    | composer.h(coroutineScope) | composer.f(message);
            Object actionValue = composer.P();
            if (actionChanged || actionValue == empty) {
                ActionTask action = new ActionTask(context, title, createBtn, coroutineScope, message);
                composer.l0(action);
                actionValue = action;
            }
            showTitle(heading, city, null, focusModifier, false, false, false, (p3.a_2) actionValue, composer, 384, 240);
        } else {
            composer.V();
        }
        C.C0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new RecomposeBlock(changed, 6);
        }
    }

    public static final V.h_2 rememberPreviewState(
            String mimeType,
            v.s_2 dataSource,
            String data,
            p3.a_2 onFrame,
            C.u_2 composer,
            int changed) {
        // When bit 8 of changed is set, onFrame is ignored and null is passed on.
        p3.a_2 onFrame2 = (changed & 8) == 0 ? onFrame : null;
        // The remembered state is rebuilt only for a new dataSource or data. A change to mimeType
        // or onFrame keeps the old state.
        boolean invalid$iv = composer.f(dataSource) | composer.f(data);
        Object value$iv2 = composer.P();
        if (invalid$iv || value$iv2 == C.n_2.a) {
            value$iv2 = C.b_2.o(new UiActionTask(dataSource, 29, data));
            composer.l0(value$iv2);
        }
        return rememberPreviewPainter(mimeType, (Boolean) ((c1_2) value$iv2).getValue(), onFrame2, composer, 0, 0);
    }

    // Keeps only the most recently downloaded preview in the cache directory.
    public static final byte[] loadCachedPreview(Context context, String url) throws IOException, URISyntaxException {
        byte[] bytes;
        // cacheLock serializes the cache lookup, the download, the shared download.tmp file and
        // the sweep. Without it, two calls could write into the same temp file at once, or one
        // call could delete the other's fresh entry.
        synchronized (cacheLock) {
            File dir = new File(context.getCacheDir(), "bing-preview");
            byte[] urlBytes = url.getBytes(y3.a_2.a);
            String uuid = UUID.nameUUIDFromBytes(urlBytes).toString();
            File cached = new File(dir, uuid);
            long length = cached.length();
            // length() is 0 for a missing file, so missing, empty and oversized files all count as
            // not cached. The range 1..16,000,001 matches the 16,000,000-byte download cap at 409.
            if (!(1L <= length && length < 16000001L)) {
                bytes = null;
            } else {
                Object result;
                try {
                    result = m3.l_2.T(cached);
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
                // The catch above wraps any read failure into a value of this type. Turning it
                // into null sends a read error to a fresh download instead of throwing.
                if (result instanceof a3.i_2) {
                    result = null;
                }
                bytes = (byte[]) result;
            }
            if (bytes == null) {
                bytes = downloadPreview(url, 16000000);
                // This bounds-only decode proves the bytes are an image before anything is
                // written. Non-image data throws here, leaves the cache untouched and reaches the
                // caller as IllegalArgumentException.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // If the directory cannot be made, the downloaded bytes are still returned, just
                // not cached.
                if (dir.isDirectory() || dir.mkdirs()) {
                    // Writing to a temp name and renaming means the cached file never exists
                    // half-written. A later call sees either no file or the whole file.
                    File tmp = new File(dir, "download.tmp");
                    try {
                        try {
                            m3.l_2.V(tmp, bytes);
                            // The sweep runs only after a successful rename. It deletes every
                            // other entry, including leftovers, so at most one preview remains.
                            if (tmp.renameTo(cached)) {
                                File[] listFiles = dir.listFiles();
                                if (listFiles != null) {
                                    ArrayList<File> stale = new ArrayList<>();
                                    for (File element : listFiles) {
                                        if (!q3.j_2.a(element, cached)) {
                                            stale.add(element);
                                        }
                                    }
                                    for (File it : stale) {
                                        it.delete();
                                    }
                                }
                            }
                        } catch (IOException e2) {
                        }
                    } finally {
                        // This removes a partial temp file after a failed write or rename. After a
                        // successful rename it has nothing to delete.
                        tmp.delete();
                    }
                }
            }
        }
        return bytes;
    }

    public static final byte[] downloadPreview(String str, int i) throws IOException, URISyntaxException {
        URI uri = new URI(str);
        // Only https URLs on the three listed hosts pass. A URL with no host also fails the
        // contains check and throws before any connection is opened.
        if (!q3.j_2.a(uri.getScheme(), "https") || !b3.J_2.S(new String[]{"wallpaper-mirror.example",
                "www.bing.com", "cdn.bimg.cc"}).contains(uri.getHost())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        HttpURLConnection connection = TlsConnector.open(str);
        try {
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(15000);
            // Redirects are not followed, so a 3xx reply fails the 200 check at 458 instead of
            // reaching a host outside the list.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent", "HaloTV/2.1 (https://tvapp.example)");
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("Check failed.");
            }
            String header = connection.getHeaderField("Content-Length");
            Long declared;
            long contentLength;
            // A missing header, or a null parse result, counts as 0. That passes the check at 469,
            // so the streaming limit at 482 is then the only cap.
            if (header != null && (declared = y3.p.y(header)) != null) {
                contentLength = declared;
            } else {
                contentLength = 0L;
            }
            // This rejects early on the declared size. The header can understate the body, so 482
            // checks again.
            if (contentLength > i) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            InputStream responseStream = connection.getInputStream();
            byte[] byteArray;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] bytes = new byte[16384];
                while (true) {
                    int n2 = responseStream.read(bytes);
                    if (n2 < 0) {
                        break;
                    }
                    // The size is checked before writing, so the buffer never holds more than i
                    // bytes. With i = 16,000,000 and 15,990,000 bytes already held, a 16,384-byte
                    // read throws.
                    if (out.size() + n2 > i) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    out.write(bytes, 0, n2);
                }
                byteArray = out.toByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    R2.e_2.m(responseStream, th);
                    throw th2;
                }
            }
            responseStream.close();
            return byteArray;
        } finally {
            // The connection is disconnected on every path, including the scheme, host, status and
            // size failures.
            connection.disconnect();
        }
    }

    // Decodes only JPEG, PNG and WebP data, downsampled to fit 640x400.
    public static final Bitmap decodePreviewBitmap(byte[] bytes) {
        // The webp check reads bytes 8 to 11, so shorter input returns null before any index goes
        // out of range.
        if (bytes.length < 12) {
            return null;
        }
        byte first = bytes[0];
        boolean jpeg = first == -1 && bytes[1] == -40 && bytes[2] == -1;
        boolean png = first == -119 && new String(bytes, 1, 3, y3.a_2.b).equals("PNG");
        boolean webp = new String(bytes, 0, 4, y3.a_2.b).equals("RIFF") && new String(bytes, 8, 4, y3.a_2.b).equals("WEBP");
        if (!jpeg && !png && !webp) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        // Data with a matching signature that still does not decode to positive dimensions returns
        // null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // sample doubles until both sides fit. For 1920x1080: 2 gives 960 > 640, so it moves to 4,
        // which gives 480x270. Powers of two keep the value exact, since BitmapFactory rounds
        // inSampleSize down to a power of two.
        while (bounds.outWidth / sample > 640 || bounds.outHeight / sample > 400) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        // RGB_565 uses half the memory of ARGB_8888 but has no alpha, so transparent PNG or WebP
        // areas decode opaque.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // This decode can still return null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }
}

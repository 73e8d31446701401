/*
 * Packs many small callbacks into one Function2, with the int switchId picking a case inside
 * invoke and captured supplying that case's one captured value. Several cases are composable
 * bodies that take a Composer and change flags. They render screensaver, panel, settings, list,
 * clock, bitmap or home screen content. The other cases are plain helpers: a span setter, a
 * list-saver check, a natural-order string comparator, a size-limited HTTP fetch, an alignment
 * offset and a delimiter search. Any throwable raised in a case leaves invoke unwrapped through
 * rethrowUnchecked.
 */
package overlay;

import aerial.sources.TlsConnector;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import app.wallpaper.ClockState;

import app.font.OutlineSpan;

import app.launcher.SourcesViewModel;

import app.orchard.tv.MainActivity;
import app.orchard.tv.dream.AerialDream;

import app.player.GeoLineMapper;
import app.player.Panels;
import app.player.SettingsScreenKt;

import androidx.compose.runtime.saveable.SaverScope;

import app.wallpaper.ClockViews;
import app.wallpaper.ScreensaverScreensKt;
import app.wallpaper.HomeScreen;

import app.launcher.LauncherAction;

import app.player.OpenReference;

import app.wallpaper2.NaturalSort;

import app.weather.WeatherException;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import content.ContentLambda;

import collections.CollectionOps;
import kotlin.collections.EmptyList;


import kotlin.Pair;
import kotlin.jvm.internal.FunctionReference;

import androidx.lifecycle.J_2;

import references.MethodReference;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.AndroidImageBitmap;

import java.time.LocalDateTime;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import screens.ListScreens;

import kotlin.sequences.SequencesKt;

import kotlin.io.CloseableKt;

import kotlin.text.Regex;
import app.text.StringUtils;

import androidx.compose.ui.unit.LayoutDirection;

import android.text.SpannableString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * One Function2 shared by many call sites. switchId chooses the behaviour and captured holds that
 * case's single captured value, cast to the type the case expects. A switchId with no case
 * throws IllegalStateException.
 */
public final class DispatchLambda implements Function2 {
    /**
     * Selects the case in invoke; values with no case, such as 1 to 3, 12 and 15 to 17, end in
     * IllegalStateException.
     */
    public final int switchId;
    /**
     * Holds the one value the selected case reads; its runtime type must match that case's cast or
     * invoke throws ClassCastException.
     */
    public final Object captured;

    public DispatchLambda(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * Same as the two-argument constructor with the arguments reordered; unusedTag is not stored
     * anywhere.
     */
    public DispatchLambda(Object captured, int unusedTag, int switchId) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override // functions.Function2
    public final Object invoke(Object first, Object second) {
        try {
            int switchId = this.switchId;
            // Stays null unless case 20 finds a delimiter; case 11 also returns it when the saved
            // list is empty.
            Object result = null;
            // Serves as the loop counter in case 11 and is still 0 wherever the skip tests in
            // cases 8 and 19 read it.
            int index = 0;
            switch (switchId) {
                case 0: {
                    AerialDream aerialDream = (AerialDream) this.captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    AerialDream dreamInstance = AerialDream.current;
                    // The body runs unless the low two bits of changed equal 2 and the composer
                    // can skip; a skipped group must still be closed with skipToGroupEnd.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        MutableState composeState = ClockState.rememberClockState(composer);
                        // Draws the screensaver layer with an empty item list, the freshly
                        // remembered clock state and the dream's keyFilter, leaving the four
                        // nullable arguments unset.
                        ScreensaverScreensKt.screensaverLayer(true, EmptyList.INSTANCE, composeState, aerialDream.keyFilter, null, null, null, null, composer, 54, 240);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    List items = (List) this.captured;
                    Composer composer = (Composer) first;
                    // Cases 4, 5, 6, 9 and 10 each forward their captured value straight to one
                    // composable, ignore second, and pass ComposerKt.changedFlag(1) as the change
                    // flags.
                    ListScreens.itemList(items, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 5: {
                    LocalDateTime dateTime = (LocalDateTime) this.captured;
                    Composer composer = (Composer) first;
                    ClockViews.dateTime(dateTime, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 6: {
                    AndroidImageBitmap bitmapHolder = (AndroidImageBitmap) this.captured;
                    Composer composer = (Composer) first;
                    ClockViews.bitmapView(bitmapHolder, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 7: {
                    SpannableString spannableString = (SpannableString) this.captured;
                    int start = (Integer) first;
                    int end = (Integer) second;
                    // Here first and second are Integer indexes rather than a Composer, and the
                    // OutlineSpan covers the characters from start up to end.
                    spannableString.setSpan(new OutlineSpan(), start, end, 33);
                    return Unit.INSTANCE;
                }
                case 8: {
                    FocusRequester callback = (FocusRequester) this.captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : index != 0, changed & 1)) {
                        // The panel content is a remembered ContentLambda case 3 holding the
                        // captured FocusRequester, so recompositions reuse the same lambda
                        // instance.
                        Panels.content(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(497892901, true, new ContentLambda(3, callback), composer, 54), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    Function1 action = (Function1) this.captured;
                    Composer composer = (Composer) first;
                    SettingsScreenKt.Showcase(action, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 10: {
                    Modifier modifier = (Modifier) this.captured;
                    Composer composer = (Composer) first;
                    SettingsScreenKt.SettingsSection(modifier, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 11: {
                    Function2 function2 = (Function2) this.captured;
                    SaverScope transitionState = (SaverScope) first;
                    // Calls the captured saver function with the scope and the value, then checks
                    // each non-null item against the scope before keeping the list.
                    List list = (List) function2.invoke(transitionState, second);
                    int size = list.size();
                    for (; index < size; index++) {
                        Object item = list.get(index);
                        if (item != null) {
                            SaverScope validator = transitionState;
                            // A null scope skips the check; the first item the scope cannot save
                            // stops the loop with an IllegalArgumentException naming its index and
                            // value.
                            if (validator != null && !validator.canBeSaved(item)) {
                                throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                            }
                        }
                    }
                    // An empty list yields null rather than an empty copy; a non-empty one is
                    // returned as a new ArrayList.
                    return !list.isEmpty() ? new ArrayList(list) : result;
                }
                case 13: {
                    Function1 lookup = (Function1) this.captured;
                    // Both arguments pass through the captured lookup to get the strings compared,
                    // so this case works as a comparator over whatever element type the lookup
                    // accepts.
                    String leftText = (String) lookup.invoke(first);
                    String rightText = (String) lookup.invoke(second);
                    Regex pattern = NaturalSort.NUMBER_REGEX;
                    // Each string is split into the matches of NaturalSort.NUMBER_REGEX, each
                    // mapped to a String part, and CollectionOps.zip pairs the two part lists by
                    // position.
                    List leftParts = SequencesKt.toList(SequencesKt.map(pattern.findAll(leftText, 0), new GeoLineMapper(14)));
                    List rightParts = SequencesKt.toList(SequencesKt.map(pattern.findAll(rightText, 0), new GeoLineMapper(15)));
                    ArrayList pairs = CollectionOps.zip(leftParts, rightParts);
                    int size = pairs.size();
                    int pairIndex = 0;
                    // Natural ordering: numeric parts compare by value, other parts ignore case.
                    while (true) {
                        int comparison;
                        if (pairIndex < size) {
                            Pair pair = (Pair) pairs.get(pairIndex);
                            pairIndex++;
                            String leftPart = (String) pair.getFirst();
                            String rightPart = (String) pair.getSecond();
                            char leftChar = leftPart.charAt(0);
                            // Only when both parts start with a character from '0' to '9' are they
                            // compared as numbers; otherwise compareToIgnoreCase decides. An empty
                            // part would make charAt(0) throw.
                            if ('0' > leftChar || leftChar >= ':') {
                                Intrinsics.checkNotNullParameter(rightPart, "other");
                                comparison = leftPart.compareToIgnoreCase(rightPart);
                            } else {
                                char rightChar = rightPart.charAt(0);
                                if ('0' > rightChar || rightChar >= ':') {
                                    Intrinsics.checkNotNullParameter(rightPart, "other");
                                    comparison = leftPart.compareToIgnoreCase(rightPart);
                                } else {
                                    String leftDigits = StringUtils.trimLeadingZeros(leftPart, '0');
                                    String rightDigits = StringUtils.trimLeadingZeros(rightPart, '0');
                                    // Among digit strings a longer one is the larger number, and
                                    // equal lengths fall back to character order, which then
                                    // matches numeric order: for '12' against '9' the lengths are
                                    // 2 and 1, so the left side is greater.
                                    comparison = Intrinsics.compare(leftDigits.length(), rightDigits.length());
                                    if (comparison == 0) {
                                        comparison = leftDigits.compareTo(rightDigits);
                                    }
                                }
                            }
                            // A tie moves on to the next pair; the first non-zero result is
                            // returned.
                            if (comparison == 0) {
                                continue;
                            }
                        } else {
                            // When every paired part ties, the side with fewer parts sorts first.
                            comparison = Intrinsics.compare(leftParts.size(), rightParts.size());
                        }
                        return comparison;
                    }
                }
                case 14: {
                    GeoLineMapper geoLineMapper = (GeoLineMapper) this.captured;
                    String url = (String) first;
                    boolean closeAfter = (Boolean) second;
                    Intrinsics.checkNotNullParameter(url, "url");
                    TlsConnector tlsConnector = TlsConnector.INSTANCE;
                    // The captured GeoLineMapper receives the opened connection before the
                    // timeouts and headers below are applied.
                    HttpURLConnection connection = TlsConnector.openConnection2(url);
                    geoLineMapper.invoke(connection);
                    try {
                        connection.setConnectTimeout(5000);
                        // The connect timeout is 5 s. The read timeout is 9 s when closeAfter is
                        // true and 6 s otherwise, and only the closeAfter case asks the server to
                        // close the connection.
                        connection.setReadTimeout(closeAfter ? 9000 : 6000);
                        connection.setUseCaches(false);
                        if (closeAfter) {
                            connection.setRequestProperty("Connection", "close");
                        }
                        int responseCode = connection.getResponseCode();
                        // Any status outside 200 to 299 fails with a WeatherException whose
                        // message carries the status, such as "HTTP 503".
                        if (200 > responseCode || responseCode >= 300) {
                            throw new WeatherException("HTTP " + responseCode);
                        }
                        InputStream inputStream = connection.getInputStream();
                        String body;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[4096];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                // The total is checked before each write, so a body of exactly
                                // 65536 bytes passes but one byte more raises IOException; with
                                // the 4096-byte buffer at most 65536 bytes are ever held.
                                if (byteArrayOutputStream.size() + read > 65536) {
                                    throw new IOException("Forecast response exceeds size limit");
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                            // The collected bytes are decoded as UTF-8 only after read reports end
                            // of input.
                            body = byteArrayOutputStream.toString("UTF-8");
                        } catch (Throwable failure) {
                            try {
                                throw failure;
                            } catch (Throwable rethrown) {
                                // On a read failure the stream is closed through closeFinally,
                                // which keeps the original failure as the one rethrown.
                                CloseableKt.closeFinally(inputStream, failure);
                                throw rethrown;
                            }
                        }
                        inputStream.close();
                        Intrinsics.checkNotNullExpressionValue(body, "use(...)");
                        return body;
                    } finally {
                        // disconnect runs on every exit from the try, including the HTTP status
                        // and size-limit failures.
                        connection.disconnect();
                    }
                }
                case 18:
                    // Returns the offset the captured horizontal alignment gives an item of size 0
                    // within the space passed as first, in the given layout direction.
                    return ((Alignment.Horizontal) this.captured).align(0, (Integer) first, (LayoutDirection) second);
                case 19: {
                    MainActivity mainActivity = (MainActivity) this.captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    boolean activeFlag = MainActivity.skipSystemDream;
                    Object empty = ComposerKt.EMPTY;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : index != 0, changed & 1)) {
                        SourcesViewModel viewModel = mainActivity.getSourcesViewModel();
                        boolean launchChanged = composer.changed(mainActivity);
                        Object launchReference = composer.rememberedValue();
                        // Each callback below is remembered in its own slot and rebuilt when
                        // composer.changed reports a different MainActivity or the slot is still
                        // EMPTY. The five remember steps must keep this order, since Compose
                        // matches remembered values by position.
                        if (launchChanged || launchReference == empty) {
                            // The function reference targets MainActivity.launch, which takes an
                            // app entry and a Rect.
                            launchReference = new MethodReference(2, mainActivity, MainActivity.class, "launch",
                                    "launch(Lapp/orchard/tv/apps/AppEntry;Landroidx/compose/ui/geometry/Rect;)V", 0,
                                    0, 5);
                            composer.updateRememberedValue(launchReference);
                        }
                        Function2 launchAction = (Function2) (FunctionReference) launchReference;
                        boolean openChanged = composer.changed(mainActivity);
                        Object openReference = composer.rememberedValue();
                        if (openChanged || openReference == empty) {
                            // The function reference targets MainActivity.open, which takes an
                            // Intent.
                            openReference = new OpenReference(1, mainActivity, MainActivity.class, "open", "open(Landroid/content/Intent;)V", 0, 0,
                                    21);
                            composer.updateRememberedValue(openReference);
                        }
                        Function1 openAction = (Function1) (FunctionReference) openReference;
                        boolean firstChanged = composer.changed(mainActivity);
                        Object firstLauncherAction = composer.rememberedValue();
                        if (firstChanged || firstLauncherAction == empty) {
                            firstLauncherAction = new LauncherAction(mainActivity, 1);
                            composer.updateRememberedValue(firstLauncherAction);
                        }
                        Function1 firstAction = (Function1) firstLauncherAction;
                        boolean secondChanged = composer.changed(mainActivity);
                        Object secondLauncherAction = composer.rememberedValue();
                        if (secondChanged || secondLauncherAction == empty) {
                            secondLauncherAction = new LauncherAction(mainActivity, 2);
                            composer.updateRememberedValue(secondLauncherAction);
                        }
                        Function1 secondAction = (Function1) secondLauncherAction;
                        boolean lifecycleChanged = composer.changed(mainActivity);
                        Object lifecycleAction = composer.rememberedValue();
                        if (lifecycleChanged || lifecycleAction == empty) {
                            lifecycleAction = new J_2(mainActivity, 2);
                            composer.updateRememberedValue(lifecycleAction);
                        }
                        // The home screen receives the sources view model, the five remembered
                        // callbacks and the current value of mainActivity.selection.
                        HomeScreen.render(viewModel, launchAction, openAction, firstAction, secondAction, (Function0) lifecycleAction, (Pair) mainActivity.selection.getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    char[] delimiters = (char[]) this.captured;
                    CharSequence sequence = (CharSequence) first;
                    int startIndex = (Integer) second;
                    // Searches sequence from startIndex for the first character that appears in
                    // the captured delimiters.
                    int foundIndex = StringUtils.indexOfAny(sequence, delimiters, startIndex, false);
                    if (foundIndex >= 0) {
                        Integer position = foundIndex;
                        Integer length = 1;
                        // A hit returns its index with a length of 1, covering one delimiter
                        // character; no hit leaves result null.
                        result = new Pair(position, length);
                    }
                    return result;
                }
            }
            // This is reached only for a switchId with no case above, and the catch below passes
            // the exception through unchanged.
            throw new IllegalStateException("switchId " + switchId);
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones such as IOException from case 14, propagates
            // as is instead of being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Throws its argument cast to T; since T is inferred as an unchecked type at the call site,
     * checked exceptions leave invoke without a throws clause, and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

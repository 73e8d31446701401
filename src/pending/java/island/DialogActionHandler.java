/*
 * Acts as a single-argument callback whose behavior is fixed by the mode passed at construction.
 * invoke casts its argument to the type that mode expects and does one job with the stored
 * Context. Mode 0 filters launcher item entries, 1 handles a greeting-option choice, 2 reads this
 * app's package info, and 3 hands an HttpURLConnection to SystemHelper. Every other mode sends a
 * URL through CecClient. Any Throwable leaves invoke unchanged through the rethrow helper.
 */
package island;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.cec.CecClient;
import app.peltedex.AppSettings;
import launcher.ItemEntry;
import app.frost.DialogClickListener;
import app.frost.DialogShowListener;
import app.frost.EditorActionHandler;
import app.refs.Second;
import app.update.SystemHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

public final class DialogActionHandler implements Function1 {
    public final Context context;
    /**
     * Selects the branch in invoke; any value outside 0 to 3 takes the URL-sending default branch.
     */
    public final int mode;

    public DialogActionHandler(final Context value, final int value2) {
        this.mode = value2;
        this.context = value;
    }

    @Override
    public final Object invoke(final Object o) {
        // The whole switch sits in a try so that the checked exception getPackageInfo can throw in
        // mode 2 compiles without a throws clause.
        try {
            final int mode = this.mode;
            final Unit instance = Unit.INSTANCE;
            final Context context = this.context;
            switch (mode) {
                default: {
                    // A non-String argument fails here with ClassCastException, before the null
                    // check runs.
                    final String url = (String)o;
                    Intrinsics.checkNotNullParameter(url, "url");
                    final CecClient instance2 = CecClient.INSTANCE;
                    return CecClient.send(context, url);
                }
                case 3: {
                    final HttpURLConnection httpURLConnection = (HttpURLConnection)o;
                    Intrinsics.checkNotNullParameter(httpURLConnection, "it");
                    SystemHelper.configureTrustedSsl(context, httpURLConnection);
                    return instance;
                }
                case 2: {
                    // Unboxing the argument: null gives a NullPointerException, and anything but
                    // an Integer gives a ClassCastException.
                    final int flags = (int)o;
                    // getPackageInfo may throw NameNotFoundException, which reaches the caller
                    // through the catch below.
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
                }
                case 1: {
                    final int choice = (int)o;
                    // Choice 2 opens the editor dialog; 0 and every other value fall through to
                    // the show-greeting toggle below.
                    if (choice == 2) {
                        final AppSettings settingsInstance = AppSettings.settingsInstance;
                        final String greeting = AppSettings.getCustomGreeting();
                        // Second wraps a reference to AppSettings.chooseCustomGreeting. The same
                        // instance goes to both the positive button listener and the editor action
                        // handler, so both receive one target.
                        final Second second = new Second(1, settingsInstance, AppSettings.class, "chooseCustomGreeting", "chooseCustomGreeting(Ljava/lang/String;)V", 0, 0, 29);
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(greeting, "greeting");
                        final EditText editText = new EditText(context);
                        editText.setSingleLine(true);
                        editText.setTextColor(-1);
                        editText.setHintTextColor(-5260080);
                        editText.setHint(2131493409);
                        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard's action key fires the
                        // editor action handler set below.
                        editText.setImeOptions(6);
                        // Caps input at 120 characters; setText runs after the filter is
                        // installed, so a longer stored greeting is also cut when loaded.
                        final InputFilter[] filters = { new InputFilter.LengthFilter(120) };
                        editText.setFilters(filters);
                        editText.setText(greeting);
                        // Puts the cursor after the prefilled text.
                        editText.setSelection(editText.length());
                        // 24 density-independent pixels converted to pixels. At density 2.0 this
                        // gives 48 px on the sides, 24 px on top and no bottom padding.
                        final int padding = (int)(24 * context.getResources().getDisplayMetrics().density);
                        final FrameLayout frameLayout = new FrameLayout(context);
                        frameLayout.setPadding(padding, padding / 2, padding, 0);
                        // MATCH_PARENT width and WRAP_CONTENT height.
                        frameLayout.addView(editText, new FrameLayout.LayoutParams(-1, -2));
                        // The negative button has no listener, so cancel only dismisses the
                        // dialog.
                        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(2131493408).setView(frameLayout).setNegativeButton(android.R.string.cancel, null).setPositiveButton(2131493411, new DialogClickListener(second, 0, editText)).create();
                        final EditorActionHandler editorActionHandler = new EditorActionHandler(second, editText, dialog);
                        editText.setOnEditorActionListener(editorActionHandler);
                        // The show listener receives the same dialog, padding and field once the
                        // dialog is shown.
                        dialog.setOnShowListener(new DialogShowListener(dialog, padding, editText));
                        dialog.show();
                        return instance;
                    }
                    final AppSettings settingsInstance2 = AppSettings.settingsInstance;
                    // Choice 0 turns the home greeting on; 1 or any value other than 2 turns it
                    // off.
                    final boolean showHomeGreeting = choice == 0;
                    AppSettings.setShowHomeGreeting(showHomeGreeting);
                    return instance;
                }
                case 0: {
                    final ItemEntry itemEntry = (ItemEntry)o;
                    Intrinsics.checkNotNullParameter(itemEntry, "it");
                    // True only when the entry has no title, subtitle or intent and its
                    // packageName is not this app's. For example, an entry holding only package
                    // "com.other" yields true, while one with any title yields false.
                    return true ^ (itemEntry.title != null || itemEntry.subtitle != null || itemEntry.intent != null || Intrinsics.areEqual(itemEntry.packageName, context.getPackageName()));
                }
            }
        }
        catch (Throwable undeclared) {
            // The generic helper throws the original Throwable unchanged, so callers see the real
            // exception type rather than a wrapper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as from getPackageInfo) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime, so the throw never fails and the
        // method never returns. Its RuntimeException return type only lets the caller write throw
        // rethrow(...).
        throw (T) thrown;
    }
}

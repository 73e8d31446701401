package app.orchard.tv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs MainActivity as the Home app under Robolectric, presses the D-pad keys named in
 * -Dkeys (for example DPAD_RIGHT,DPAD_CENTER), and writes target/start-N.png and target/start-N.txt after
 * start-up and after each key. Run: mvn -q test -Dtest=Start -Dkeys=DPAD_RIGHT
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, home).setup().windowFocusChanged(true);
        View root = controller.get().getWindow().getDecorView();
        int shot = 0;
        write(root, shot++);
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.isBlank()) continue;
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                long now = SystemClock.uptimeMillis();
                root.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, code, 0));
                shadowOf(Looper.getMainLooper()).idle();
            }
            write(root, shot++);
        }
    }

    /** Draws the window into target/start-N.png and lists what it shows in target/start-N.txt. */
    static void write(View root, int n) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-" + n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File("target", "start-" + n + ".txt"))) {
            dump(root, text);
        }
    }

    static void dump(View view, PrintWriter out) {
        if (view instanceof ViewRootForTest) {
            dump(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof TextView) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void dump(SemanticsNode node, PrintWriter out) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null && !text.isEmpty()) {
            boolean focused = Boolean.TRUE.equals(
                    node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null));
            out.println((focused ? "* " : "  ") + text + " " + node.getBoundsInRoot());
        }
        for (SemanticsNode child : node.getChildren()) dump(child, out);
    }
}

/*
 * Stand-in for the TV input service of a TV (test host only, not part of the app).
 *
 * Robolectric has no "tv_input" system service, so TvInputManager is null there and the app lists no
 * inputs. This Robolectric plugin puts a service under that name before each test or start: the
 * framework's own TvInputManager then talks to it, and the app's code runs on what it answers.
 * It answers the calls TvInputManager makes (getTvInputList, getTvInputState, getTvInputInfo; callbacks
 * are taken and never called); every other call gets an empty answer.
 *
 * The inputs come from a tab-separated file named by -Dtv.inputs, read on each call:
 *   id      the input id, "<package>/<service class>/HW<n>" as TV input ids are
 *   type    HDMI, TUNER, COMPOSITE, COMPONENT, SVIDEO, DISPLAY_PORT or OTHER
 *   label   the name the TV gives the input
 *   state   connected, standby or disconnected
 * Lines starting with '#' are comments. As on a TV, every input but a tuner is a passthrough input, and
 * each input belongs to its system service.
 */

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.tv.ITvInputManager;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowServiceManager;

public final class TvInputHost implements TestEnvironmentLifecyclePlugin {
    private static final Map<String, Integer> TYPES = Map.of("TUNER", TvInputInfo.TYPE_TUNER,
            "OTHER", TvInputInfo.TYPE_OTHER, "COMPOSITE", TvInputInfo.TYPE_COMPOSITE,
            "SVIDEO", TvInputInfo.TYPE_SVIDEO, "COMPONENT", TvInputInfo.TYPE_COMPONENT,
            "HDMI", TvInputInfo.TYPE_HDMI, "DISPLAY_PORT", TvInputInfo.TYPE_DISPLAY_PORT);
    private static final Map<String, Integer> STATES = Map.of("connected", TvInputManager.INPUT_STATE_CONNECTED,
            "standby", TvInputManager.INPUT_STATE_CONNECTED_STANDBY, "disconnected", TvInputManager.INPUT_STATE_DISCONNECTED);

    @Override
    public void onSetupApplicationState() {
        ITvInputManager service = (ITvInputManager) Proxy.newProxyInstance(ITvInputManager.class.getClassLoader(),
                new Class<?>[] {ITvInputManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTvInputList":
                            List<TvInputInfo> inputs = new ArrayList<>();
                            for (String[] row : rows()) inputs.add(info(row));
                            return inputs;
                        case "getTvInputInfo":
                            for (String[] row : rows()) if (row[0].equals(args[0])) return info(row);
                            return null;
                        case "getTvInputState":
                            for (String[] row : rows()) if (row[0].equals(args[0])) return STATES.get(row[3]);
                            return TvInputManager.INPUT_STATE_DISCONNECTED;
                        case "asBinder":
                            return null;
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) return false;
                            if (type == int.class || type == long.class) return 0;
                            return type == List.class ? new ArrayList<>() : null;
                    }
                });
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class, service);
    }

    /** The rows of the inputs file: id, type, label, state. */
    private static List<String[]> rows() throws IOException {
        List<String[]> rows = new ArrayList<>();
        String file = System.getProperty("tv.inputs");
        if (file == null) return rows;
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            rows.add(line.split("\t"));
        }
        return rows;
    }

    /** The input of one row, held by the system service its id names. */
    private static TvInputInfo info(String[] row) throws ReflectiveOperationException {
        ComponentName component = ComponentName.unflattenFromString(row[0].substring(0, row[0].lastIndexOf('/')));
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = component.getPackageName();
        service.serviceInfo.name = component.getClassName();
        service.serviceInfo.applicationInfo = new ApplicationInfo();
        service.serviceInfo.applicationInfo.packageName = component.getPackageName();
        service.serviceInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        int type = TYPES.get(row[1]);
        // The framework builds these from the service's metadata; its constructor takes the same fields.
        Constructor<TvInputInfo> make = TvInputInfo.class.getDeclaredConstructor(ResolveInfo.class, String.class,
                int.class, boolean.class, CharSequence.class, int.class, android.graphics.drawable.Icon.class,
                android.graphics.drawable.Icon.class, android.graphics.drawable.Icon.class, String.class,
                boolean.class, boolean.class, int.class, android.hardware.hdmi.HdmiDeviceInfo.class, boolean.class,
                int.class, String.class, android.os.Bundle.class);
        make.setAccessible(true);
        return make.newInstance(service, row[0], type, true, row[2], 0, null, null, null, null,
                false, false, type == TvInputInfo.TYPE_TUNER ? 1 : 0, null, false, 0, null, null);
    }
}

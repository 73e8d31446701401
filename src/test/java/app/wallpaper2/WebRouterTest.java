package app.wallpaper2;

import app.testing.UiDispatcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;

import app.orchard.tv.MainActivity;
import app.orchard.tv.Start;
import app.testing.StubServer;
import app.weather.WeatherLoader;
import apps.AppNames;
import kotlin.jvm.functions.Function2;
import overlay.DispatchLambda;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The phone page's server: started by the link panel, it answers its routes under the token and refuses others;
 * and its pages ship. The TV's Wi-Fi address is the test's (192.0.2.10); the server listens on every address, so
 * the test reaches it through the loopback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WebRouterTest {
    private final ExecutorService phone = Executors.newSingleThreadExecutor();

    @After
    public void stopServer() {
        WebRouter server = WebRouter.instance;
        if (server != null) {
            server.stop();
            WebRouter.instance = null;
        }
        phone.shutdownNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void linkPanelStartsTheServerWhoseRoutesChangeWhatHomeReads() throws Exception {
        Start.install("com.example.player", "Player", Intent.CATEGORY_LAUNCHER);
        UiDispatcher.startFresh();
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        String url = showLinkPanel();
        Matcher address = Pattern.compile("http://192\\.0\\.2\\.10:(\\d+)/(\\w{8})/").matcher(url);
        assertTrue(url, address.matches());
        assertNotNull(WebRouter.instance);
        String base = "http://127.0.0.1:" + address.group(1);
        String token = address.group(2);

        assertEquals("404", call("GET", base + "/api/state", null).split("\n")[0]);
        JSONObject state = json(call("GET", base + "/" + token + "/api/state", null));
        String key = null;
        for (int i = 0; i < state.getJSONArray("apps").length(); i++) {
            JSONObject app = state.getJSONArray("apps").getJSONObject(i);
            if (app.getString("label").equals("Player")) key = app.getString("key");
        }
        assertNotNull(state.toString(), key);

        JSONObject renamed = json(call("POST", base + "/" + token + "/api/app/name", "app=" + key + "&name=Cinema"));
        assertTrue(renamed.getBoolean("saved"));
        assertEquals("Cinema", AppNames.names.getValue().get(key));

        // A photo of any size is kept at the 192x192 that Home's start reads back.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertTrue(json(request("POST", base + "/" + token + "/api/halo/avatar", png.toByteArray())).getBoolean("saved"));
        WebRouter.avatarStore.loadAvatar(ApplicationProvider.getApplicationContext());
        assertNotNull("no avatar after a restart", AerialPhoneLink.avatarBitmap);

        // A body that the route does not read is skipped: the next request on the connection is answered.
        String twoRequests = "POST /" + token + "/api/halo/avatar/remove HTTP/1.1\r\nHost: tv\r\n"
                + "Content-Type: application/x-www-form-urlencoded\r\nContent-Length: 3\r\n\r\nx=1"
                + "GET /" + token + "/api/state HTTP/1.1\r\nHost: tv\r\nConnection: close\r\n\r\n";
        String answers = onPhone(() -> {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(address.group(1)))) {
                socket.getOutputStream().write(twoRequests.getBytes(StandardCharsets.US_ASCII));
                return new String(readAll(socket.getInputStream()), StandardCharsets.UTF_8);
            }
        });
        assertEquals(answers, 2, answers.split("HTTP/1.1 200 OK", -1).length - 1);
    }

    @Test
    public void cityRouteLooksTheCityUpAndMakesItTheWeatherPlace() throws Exception {
        try (AutoCloseable server = StubServer.start("WeatherServer", Paths.get("src/test/resources/weather"))) {
            Application app = ApplicationProvider.getApplicationContext();
            WeatherLoader.init(app);
            String page = startServer(app);
            JSONObject answer = json(call("POST", page + "api/weather/city", "name=Munich"));
            assertTrue(answer.toString(), answer.getBoolean("found"));
            // cities.tsv: the most populous Munich is the one in Bavaria.
            assertEquals("Munich", WeatherLoader.getPlace());
            assertEquals(48.13743f, WeatherLoader.INSTANCE.getPrefs().getFloat("lat", Float.NaN), 0f);
            assertFalse(json(call("POST", page + "api/weather/city", "name=Atlantis")).getBoolean("found"));
        }
    }

    @Test
    public void pagesShipAndEveryRouteThePageNamesIsAnswered() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String page = startServer(app);
        String index = call("GET", page, null);
        assertTrue(index, index.startsWith("200\ntext/html"));
        assertFalse(index, index.contains("{{DEVICE}}"));
        Set<String> files = new LinkedHashSet<>();
        Matcher script = Pattern.compile("src=\"([\\w/.-]+\\.(?:js|svg))\"").matcher(index);
        while (script.find()) files.add(script.group(1));
        assertTrue(files.toString(), files.contains("halo.js") && files.contains("parent-quiz.js") && files.contains("icons/apps.svg"));
        for (String file : files) assertTrue(file, call("GET", page + file, null).startsWith("200\n"));

        Matcher form = Pattern.compile("<form data-route=\"([\\w/.-]+)\"( data-method=\"get\")?").matcher(index);
        Set<String> routes = new LinkedHashSet<>();
        while (form.find()) {
            routes.add(form.group(1));
            String answer = call(form.group(2) == null ? "POST" : "GET", page + form.group(1), form.group(2) == null ? "" : null);
            assertFalse(form.group(1) + " " + answer, answer.startsWith("404\n"));
        }
        assertTrue(routes.toString(), routes.containsAll(List.of("api/icon", "api/weather/city", "api/kids/config", "api/halo/update-apk", "api/upload")));
        String halo = call("GET", page + "halo.js", null);
        assertTrue(halo.contains("'api/app/name'") && halo.contains("'api/state'"));

        String guide = call("GET", page.substring(0, page.indexOf('/', 7)) + "/guard-guide", null);
        assertTrue(guide, guide.startsWith("200\ntext/html") && guide.contains("adb connect 192.0.2.10"));
        assertFalse(guide, guide.contains("@@"));
    }

    /** Shows the phone-link panel (DispatchLambda case 8) and waits until it shows the page's address. */
    private String showLinkPanel() throws Exception {
        giveTheTvAnAddress();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) new DispatchLambda(8, new FocusRequester()));
        activity.setContentView(view);
        long deadline = System.currentTimeMillis() + 30000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            StringBuilder text = new StringBuilder();
            texts(((ViewRootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            Matcher url = Pattern.compile("http://[\\d.]+:\\d+/\\w+/").matcher(text.toString());
            if (url.find() && text.toString().contains("QR code")) return url.group();
            assertTrue("the link panel shows no address:\n" + text, System.currentTimeMillis() < deadline);
            Thread.sleep(50L);
        }
    }

    private static void texts(SemanticsNode node, StringBuilder out) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) out.append(text).append('\n');
        List<?> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (described != null) out.append(described).append('\n');
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }

    /** Starts the server as the link panel does and answers its page's address on the loopback. */
    private String startServer(Context context) throws Exception {
        giveTheTvAnAddress();
        WebRouter server = AerialPhoneLink.linkInstance.startServer(context);
        return "http://127.0.0.1:" + server.getListeningPort() + "/" + server.basePath + "/";
    }

    /** A connected Wi-Fi network with the address 192.0.2.10, as the TV's connectivity service reports it. */
    private static void giveTheTvAnAddress() throws Exception {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        Network wifi = ShadowNetwork.newInstance(101);
        shadowOf(connectivity).addNetwork(wifi, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(wifi, capabilities);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("192.0.2.10"), 24));
        shadowOf(connectivity).setLinkProperties(wifi, link);
    }

    /** Status, content type and body of one request made from the phone's side. */
    private String call(String method, String url, String form) throws Exception {
        return request(method, url, form == null ? null : form.getBytes(StandardCharsets.UTF_8));
    }

    private String request(String method, String url, byte[] form) throws Exception {
        return onPhone(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
            }
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            return status + "\n" + connection.getContentType() + "\n"
                    + (body == null ? "" : new String(readAll(body), StandardCharsets.UTF_8));
        });
    }

    private static JSONObject json(String answer) throws Exception {
        assertTrue(answer, answer.startsWith("200\n"));
        return new JSONObject(answer.substring(answer.indexOf('\n', 4) + 1));
    }

    /** Runs a request off the main thread, which meanwhile serves the routes that hand work to it. */
    private <T> T onPhone(Callable<T> request) throws Exception {
        Future<T> answer = phone.submit(request);
        long deadline = System.currentTimeMillis() + 60000L;
        while (!answer.isDone()) {
            assertTrue("no answer", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5L);
        }
        return answer.get();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }
}

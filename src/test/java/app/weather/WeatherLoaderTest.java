package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;

import app.testing.StubServer;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The weather job against the stand-in of {@code stubs/WeatherServer.java}, which answers for icanhazip, ipwho.is,
 * ipinfo.io and open-meteo from src/test/resources/weather; the names and trust come from surefire's argLine.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherLoaderTest {
    @Test
    public void refreshLocatesTheCallerAndPublishesTheNearestGridPointsWeather() throws Exception {
        try (AutoCloseable server = StubServer.start("WeatherServer", Paths.get("src/test/resources/weather"))) {
            WeatherLoader.init((Application) ApplicationProvider.getApplicationContext());
            // Home starts the loader too; an attempt of an earlier test without the stand-in would hold refreshIfStale back.
            WeatherLoader.refresh();
            long deadline = System.currentTimeMillis() + 30000L;
            while (WeatherLoader.INSTANCE.describeState().contains("inFlight=true")) {
                assertTrue("weather refresh did not finish", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10L);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(WeatherLoader.INSTANCE.describeState(), WeatherLoader.INSTANCE.describeState().contains("result=ok"));

            // places.tsv: 127.0.0.1 (the caller icanhazip reports) is Berlin, 52.5200 13.4050.
            SharedPreferences prefs = WeatherLoader.INSTANCE.getPrefs();
            assertEquals("Berlin", prefs.getString("place", null));
            assertEquals("Berlin", WeatherLoader.getPlace());
            assertEquals(52.52f, prefs.getFloat("lat", Float.NaN), 0f);
            assertEquals(13.405f, prefs.getFloat("lon", Float.NaN), 0f);
            // forecast.tsv: the nearest row, 52.5200 13.4000, has -1.4 °C, code 63, night, max 1.6, min -3.3.
            WeatherResult weather = WeatherLoader.getWeather();
            assertEquals(-1, weather.celsius);
            assertEquals(PlaybackState2.Rain, weather.kind);
            assertEquals(false, weather.day);
            assertEquals(Integer.valueOf(2), weather.high);
            assertEquals(Integer.valueOf(-3), weather.low);
        }
    }
}

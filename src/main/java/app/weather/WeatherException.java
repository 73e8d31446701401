package app.weather;

import java.io.IOException;

/**
 * A weather request that the server answered with a status outside 2xx. The message, such as
 * "HTTP 404", is the text the weather fetch logs and hands to its caller.
 */
public final class WeatherException extends IOException {
    public WeatherException(String message) {
        super(message);
    }
}

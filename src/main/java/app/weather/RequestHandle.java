/*
 * Holds at most one HttpURLConnection for a request. attach disconnects it and throws
 * InterruptedIOException when cancelled is already true; detach clears it. Both synchronize on the
 * handle.
 */
package app.weather;

import java.io.InterruptedIOException;
import java.net.HttpURLConnection;

public final class RequestHandle {
    public HttpURLConnection connection;
    public boolean cancelled;

    public final synchronized void attach(HttpURLConnection connection) throws InterruptedIOException {
        if (cancelled) {
            connection.disconnect();
            throw new InterruptedIOException("Request cancelled");
        }
        this.connection = connection;
    }
    public final synchronized void detach() {
        connection = null;
    }
}

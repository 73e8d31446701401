package server;

import fi.iki.elonen.NanoHTTPD;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the {@link Router}: its headers, parameters and body. The body stream ends where
 * the request's body ends, and the router skips what a route leaves of it.
 */
public final class Session implements NanoHTTPD.IHTTPSession {
    /** Request headers, their names in lower case. */
    public final Map headers;
    /** Query parameters; {@link #parseBody} adds those of a form body. */
    public final HashMap parameters;
    /** The request body, read up to its Content-Length. */
    public final BufferedInputStream inputStream;
    public final NanoHTTPD.IHTTPSession request;
    /** Body bytes not yet read, or -1 once a failed parse leaves the place in the stream unknown. */
    public long remaining;

    public Session(NanoHTTPD.IHTTPSession request) {
        this.request = request;
        this.headers = request.getHeaders();
        this.parameters = (HashMap) request.getParameters();
        long length = 0L;
        String header = (String) headers.get("content-length");
        if (header != null) {
            try {
                length = Math.max(0L, Long.parseLong(header.trim()));
            } catch (NumberFormatException e) {
                length = 0L;
            }
        }
        this.remaining = length;
        this.inputStream = new BufferedInputStream(new Body(), 8192);
    }

    /** The request method as the routes compare it: 1 for GET, 3 for POST. */
    public int methodCode() {
        return request.getMethod().ordinal() + 1;
    }

    /** Reads the rest of the body; false when the stream ends before it or its place is unknown. */
    public boolean skipBody() throws IOException {
        byte[] buffer = new byte[8192];
        while (remaining > 0L) {
            if (inputStream.read(buffer, 0, buffer.length) < 0) {
                return false;
            }
        }
        return remaining == 0L;
    }

    @Override
    public void parseBody(Map<String, String> files) throws IOException, NanoHTTPD.ResponseException {
        // The parser reads the whole body from the connection itself.
        remaining = -1L;
        request.parseBody(files);
        remaining = 0L;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, List<String>> getParameters() {
        return parameters;
    }

    @Override
    public void execute() throws IOException {
        request.execute();
    }

    @Override
    public NanoHTTPD.CookieHandler getCookies() {
        return request.getCookies();
    }

    @Override
    public NanoHTTPD.Method getMethod() {
        return request.getMethod();
    }

    @Override
    @Deprecated
    public Map<String, String> getParms() {
        return request.getParms();
    }

    @Override
    public String getQueryParameterString() {
        return request.getQueryParameterString();
    }

    @Override
    public String getUri() {
        return request.getUri();
    }

    @Override
    public String getRemoteIpAddress() {
        return request.getRemoteIpAddress();
    }

    @Override
    public String getRemoteHostName() {
        return request.getRemoteHostName();
    }

    /** The connection's stream, cut off at the end of the body. */
    private final class Body extends InputStream {
        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) <= 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            if (remaining <= 0L) {
                return -1;
            }
            int read = request.getInputStream().read(buffer, offset, (int) Math.min(count, remaining));
            if (read > 0) {
                remaining -= read;
            }
            return read;
        }
    }
}

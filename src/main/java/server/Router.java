package server;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

/**
 * The phone page's HTTP server: each request goes to {@link #serve(Session)}, and what the route
 * leaves unread of the request body is skipped before the answer goes out, so that the next request
 * on a kept-alive connection starts at its own first byte.
 */
public abstract class Router extends NanoHTTPD {

    public Router(int port) {
        super(port);
    }

    /** A whole answer of the given status, type and text. */
    public static Response fixedResponse(Response.IStatus status, String mimeType, String text) {
        return newFixedLengthResponse(status, mimeType, text);
    }

    /** Answers one request. */
    public abstract Response serve(Session session);

    @Override
    public final Response serve(IHTTPSession request) {
        Session session = new Session(request);
        Response response = serve(session);
        if (!response.isCloseConnection()) {
            try {
                // A body that cannot be read to its end leaves the stream at an unknown place.
                if (!session.skipBody()) {
                    response.closeConnection(true);
                }
            } catch (IOException e) {
                response.closeConnection(true);
            }
        }
        return response;
    }
}

package aerial.sources;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Wraps another factory so that every SSLSocket it creates keeps only its TLS
// protocols enabled, plus TLSv1.2 and TLSv1.3 wherever the socket supports them.
public final class TlsSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Leaves non-SSL sockets untouched. Enabled protocols whose names lack the "TLS" prefix, such
     * as SSLv3, are dropped. TLSv1.2 and TLSv1.3 are added only if the socket lists them as
     * supported, because setEnabledProtocols rejects unsupported names. Example: enabled {SSLv3,
     * TLSv1} with only TLSv1.2 supported gives {TLSv1, TLSv1.2}.
     */
    public static void restrictTlsProtocols(Socket s) {
        if (s instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) s;
            String[] supported = ssl.getSupportedProtocols();
            List<String> desired = Arrays.asList("TLSv1.2", "TLSv1.3");
            List<String> supportedDesired = new ArrayList<>();
            for (String p : desired) {
                // Protocol names are compared exactly, so a differently spelled name is not
                // matched.
                if (Arrays.asList(supported).contains(p)) supportedDesired.add(p);
            }
            String[] enabled = ssl.getEnabledProtocols();
            List<String> tlsOnly = new ArrayList<>();
            for (String p : enabled) {
                if (p.startsWith("TLS")) tlsOnly.add(p);
            }
            // Enabled TLS protocols first, then the supported modern ones, without duplicates.
            Set<String> combined = new LinkedHashSet<>(tlsOnly);
            combined.addAll(supportedDesired);
            ssl.setEnabledProtocols(combined.toArray(new String[0]));
        }
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Every overload must call restrictTlsProtocols. A socket returned without it keeps the
        // delegate's protocol set.
        Socket s = delegate.createSocket();
        restrictTlsProtocols(s);
        return s;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over the already connected socket s. The result is restricted
        // the same way.
        Socket ss = delegate.createSocket(s, host, port, autoClose);
        restrictTlsProtocols(ss);
        return ss;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket s = delegate.createSocket(host, port);
        restrictTlsProtocols(s);
        return s;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket s = delegate.createSocket(host, port, localHost, localPort);
        restrictTlsProtocols(s);
        return s;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket s = delegate.createSocket(host, port);
        restrictTlsProtocols(s);
        return s;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket s = delegate.createSocket(address, port, localAddress, localPort);
        restrictTlsProtocols(s);
        return s;
    }
}

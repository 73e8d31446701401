package app.testing;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The stand-in servers of {@code stubs/}, for the tests that reach the app's outside hosts through them. */
public final class StubServer {
    /** The app's URLs carry no port, so a stand-in listens on the HTTPS default. */
    private static final int HTTPS_PORT = 443;

    private StubServer() {
    }

    /**
     * Compiles stubs/[name].java and starts its class outside the Robolectric sandbox, serving [folder] with the
     * key of the trust store that surefire passes in.
     */
    public static AutoCloseable start(String name, Path folder) throws Exception {
        Path classes = Paths.get(System.getProperty("stubs.classes", "target/stubs-classes"));
        Files.createDirectories(classes);
        int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
                Paths.get(System.getProperty("stubs.dir", "stubs")).resolve(name + ".java").toString());
        assertEquals("stubs/" + name + ".java does not compile", 0, rc);
        Class<?> type = new URLClassLoader(new URL[] {classes.toUri().toURL()}, ClassLoader.getPlatformClassLoader())
                .loadClass(name);
        Path keystore = Paths.get(System.getProperty("javax.net.ssl.trustStore", "src/test/resources/stub-tls.p12"));
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        long deadline = System.currentTimeMillis() + 30000L;
        while (true) {  // another test JVM may still hold the port for a moment
            try {
                return (AutoCloseable) type.getMethod("start", Path.class, Path.class, char[].class, int.class)
                        .invoke(null, folder, keystore, password, HTTPS_PORT);
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof BindException) || System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(250L);
            }
        }
    }
}

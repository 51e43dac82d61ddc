package ru.vallera.cft;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import ru.vallera.stubs.cft.CftServer;
import ru.vallera.stubs.pos.PosHost;
import ru.vallera.stubs.pos.PosSettings;

/**
 * Base of the plug-in tests: the plug-ins loaded by the POS stand-in as in stubs/pos/pos.properties,
 * against a CFT stand-in with a fresh state for each test. The plug-ins keep their HTTP client for
 * the whole JVM, so every test's service listens on the same port.
 */
public abstract class Till {

    private static final int PORT = freePort();

    protected CftServer cft;
    protected PosHost host;
    /** Settings that a test sets over those of stubs/pos/pos.properties. */
    protected final Properties extraSettings = new Properties();

    @BeforeEach
    void startService() {
        cft = CftServer.start(PORT);
    }

    @AfterEach
    void stopService() {
        cft.stop();
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs commands and form answers on a new till, in order, and returns what it printed. A
     * Supplier is asked for its line only when that line is read, such as an SMS code.
     */
    protected String run(Object... lines) throws Exception {
        Properties settings = PosSettings.read(Paths.get("stubs/pos/pos.properties"));
        settings.setProperty("cft.url.purchase.api", "https://localhost:" + PORT);
        settings.putAll(extraSettings);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        host = new PosHost(settings, new Script(lines), new PrintStream(output, true, "UTF-8"));
        host.run();
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The SMS code that the service last sent to the phone, read when the form asks for it. */
    protected Supplier<String> sms(String phone) {
        return () -> cft.lastSmsCode(phone);
    }

    /** An empty command line that stops the service first, as an outage would. */
    protected Supplier<String> outage() {
        return () -> {
            cft.stop();
            return "";
        };
    }

    /** An empty command line that starts the stopped service again with the state it had. */
    protected Supplier<String> recovery() {
        return () -> {
            cft = cft.restart();
            return "";
        };
    }

    private static final class Script extends BufferedReader {
        private final Iterator<Object> lines;

        Script(Object... lines) {
            super(new StringReader(""));
            this.lines = Arrays.asList(lines).iterator();
        }

        @Override
        public String readLine() {
            if (!lines.hasNext()) {
                return null;
            }
            Object line = lines.next();
            return line instanceof Supplier ? String.valueOf(((Supplier<?>) line).get()) : line.toString();
        }
    }
}

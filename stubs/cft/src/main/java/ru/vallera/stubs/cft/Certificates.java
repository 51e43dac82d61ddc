// Part of the stand-in for the CFT service (not the service itself): its certificates.
package ru.vallera.stubs.cft;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Makes, once, the key pairs of the stand-in and of the POS side with the JDK's keytool, in the
 * directory named by the system property cft.certs (default stubs/certs, relative to the working
 * directory). Each creation has its own random password, so nothing secret is ever committed:
 *
 * <ul>
 * <li>server.p12: the server's self-signed key pair, CN=localhost, SAN localhost and 127.0.0.1;</li>
 * <li>server-truststore.p12: the client certificate, the only one the server trusts;</li>
 * <li>client.p12: the client's key pair, under the same password as the store;</li>
 * <li>client.properties: the POS side's settings cft.certificate.client.file (client.p12 in
 * Base64), cft.certificate.root.file (the server certificate, DER, in Base64),
 * and cft.certkey.password.</li>
 * </ul>
 */
public final class Certificates {

    static final String SERVER_STORE = "server.p12";
    static final String SERVER_TRUST_STORE = "server-truststore.p12";
    static final String CLIENT_STORE = "client.p12";
    static final String CLIENT_PROPERTIES = "client.properties";

    private static final List<String> FILES =
            Arrays.asList(SERVER_STORE, SERVER_TRUST_STORE, CLIENT_STORE, CLIENT_PROPERTIES);

    private Certificates() {
    }

    /** The certificates' directory, with its files made when any of them is missing. */
    public static synchronized Path ensure() {
        Path dir = Paths.get(System.getProperty("cft.certs", "stubs/certs")).toAbsolutePath().normalize();
        for (String file : FILES) {
            if (!Files.isRegularFile(dir.resolve(file))) {
                try {
                    create(dir);
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException("Cannot make the CFT stand-in's certificates in " + dir + ": " + e.getMessage(), e);
                }
                break;
            }
        }
        return dir;
    }

    /** The server's TLS context: its key pair, and trust in the client certificate only. */
    static SSLContext serverContext(Path dir) throws IOException, GeneralSecurityException {
        Properties properties = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve(CLIENT_PROPERTIES), StandardCharsets.ISO_8859_1)) {
            properties.load(in);
        }
        char[] password = properties.getProperty("cft.certkey.password").toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(load(dir.resolve(SERVER_STORE), password), password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(load(dir.resolve(SERVER_TRUST_STORE), password));
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    private static KeyStore load(Path file, char[] password) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, password);
        }
        return store;
    }

    /** Makes every file in a scratch directory, then moves them in, client.properties last. */
    private static void create(Path dir) throws IOException, InterruptedException {
        Files.createDirectories(dir);
        Path work = Files.createTempDirectory(dir, "new-");
        try {
            String password = password();
            String server = work.resolve(SERVER_STORE).toString();
            String client = work.resolve(CLIENT_STORE).toString();
            String serverCert = work.resolve("server.cer").toString();
            String clientCert = work.resolve("client.cer").toString();
            keytool(password, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-keystore", server, "-storetype", "PKCS12", "-storepass:env", "CFT_PASSWORD", "-keypass:env", "CFT_PASSWORD");
            keytool(password, "-genkeypair", "-alias", "client", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=POS client of the CFT stand-in",
                    "-keystore", client, "-storetype", "PKCS12", "-storepass:env", "CFT_PASSWORD", "-keypass:env", "CFT_PASSWORD");
            keytool(password, "-exportcert", "-alias", "server", "-keystore", server, "-storepass:env", "CFT_PASSWORD", "-file", serverCert);
            keytool(password, "-exportcert", "-alias", "client", "-keystore", client, "-storepass:env", "CFT_PASSWORD", "-file", clientCert);
            keytool(password, "-importcert", "-noprompt", "-alias", "client", "-file", clientCert,
                    "-keystore", work.resolve(SERVER_TRUST_STORE).toString(), "-storetype", "PKCS12", "-storepass:env", "CFT_PASSWORD");

            Base64.Encoder base64 = Base64.getEncoder();
            String properties = "# Part of the stand-in for the CFT service (not the service itself): the POS side's settings\n"
                    + "# for its certificates, made by " + Certificates.class.getName() + " with a new password each time.\n"
                    + "cft.certificate.client.file=" + base64.encodeToString(Files.readAllBytes(Paths.get(client))) + "\n"
                    + "cft.certificate.root.file=" + base64.encodeToString(Files.readAllBytes(Paths.get(serverCert))) + "\n"
                    + "cft.certkey.password=" + password + "\n";
            Files.write(work.resolve(CLIENT_PROPERTIES), properties.getBytes(StandardCharsets.ISO_8859_1));
            for (String file : FILES) {
                Files.move(work.resolve(file), dir.resolve(file), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            try (Stream<Path> files = Files.walk(work)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }

    private static void keytool(String password, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // The password goes through the environment, not the command line.
        builder.environment().put("CFT_PASSWORD", password);
        Process process = builder.start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
        }
        if (process.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed: " + output.toString("UTF-8").trim());
        }
    }

    private static String password() {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            password.append(letters.charAt(random.nextInt(letters.length())));
        }
        return password.toString();
    }
}

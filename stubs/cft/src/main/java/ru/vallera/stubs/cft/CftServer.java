// Part of the stand-in for the CFT service (not the service itself): its HTTPS server.
package ru.vallera.stubs.cft;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLParameters;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

/**
 * A stand-in for the CFT loyalty and gift card service, for the plug-ins to run against: HTTPS on
 * the loopback address, a client certificate required (see {@link Certificates}), every path under
 * /networks/{network}/partners/{partner}/, state in memory seeded from cft-data.json. Every answer
 * is computed from the request and that state.
 */
public final class CftServer {

    private static final Pattern PATH = Pattern.compile("/networks/[^/]+/partners/[^/]+/(.*)");

    private static final ObjectMapper json = new ObjectMapper()
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .enable(SerializationFeature.WRITE_BIGDECIMAL_AS_PLAIN);

    private final HttpsServer server;
    private final int port;
    private final ExecutorService executor;
    private final Loyalty loyalty;
    private final GiftCards giftCards;

    private CftServer(HttpsServer server, ExecutorService executor, Loyalty loyalty, GiftCards giftCards) {
        this.server = server;
        this.port = server.getAddress().getPort();
        this.executor = executor;
        this.loyalty = loyalty;
        this.giftCards = giftCards;
    }

    /** Starts the stand-in on a port of the loopback address; port 0 takes a free one. */
    public static CftServer start(int port) {
        CftData data = CftData.load();
        return start(port, new Loyalty(data, json), new GiftCards(data, json));
    }

    /**
     * Starts a stopped stand-in again on the same port with the state it had, as a service comes
     * back after an outage.
     */
    public CftServer restart() {
        return start(getPort(), loyalty, giftCards);
    }

    private static CftServer start(int port, Loyalty loyalty, GiftCards giftCards) {
        try {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(Certificates.serverContext(Certificates.ensure())) {
                @Override
                public void configure(HttpsParameters params) {
                    // Through SSLParameters: the JDK applies a bare params.setNeedClientAuth(true)
                    // and then setWantClientAuth(false), which turns client authentication off.
                    SSLParameters ssl = getSSLContext().getDefaultSSLParameters();
                    ssl.setNeedClientAuth(true);
                    params.setSSLParameters(ssl);
                }
            });
            ExecutorService executor = Executors.newFixedThreadPool(4, task -> {
                Thread thread = new Thread(task, "cft-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            CftServer cft = new CftServer(server, executor, loyalty, giftCards);
            server.createContext("/", cft::handle);
            server.setExecutor(executor);
            server.start();
            return cft;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Cannot start the CFT stand-in: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return port;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to a phone (11 digits starting with 7), or null when none was. */
    public String lastSmsCode(String phone) {
        synchronized (loyalty) {
            return loyalty.lastSmsCode(phone);
        }
    }

    /** Runs on the port of the system property cft.port (default 8443) until killed. */
    public static void main(String[] args) throws InterruptedException, UnsupportedEncodingException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CftServer server = start(Integer.parseInt(System.getProperty("cft.port", "8443")));
        Path certs = Certificates.ensure();
        System.out.println("CFT stand-in (not the CFT service) on https://localhost:" + server.getPort()
                + "/networks/{network}/partners/{partner}/");
        System.out.println("Certificates in " + certs + "; the POS side's settings in "
                + certs.resolve(Certificates.CLIENT_PROPERTIES));
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode answer;
        try {
            answer = route(exchange);
        } catch (CftError e) {
            status = e.status;
            answer = json.createObjectNode().put("errorCode", e.code).put("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = json.createObjectNode().put("errorCode", "INTERNAL_ERROR").put("message", "Ошибка сервиса: " + e);
        }
        byte[] bytes = json.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("CFT stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + " -> " + status + (status == 200 ? "" : " " + answer.path("errorCode").asText()));
    }

    private JsonNode route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher matcher = PATH.matcher(path);
        if (!matcher.matches()) {
            throw new CftError(404, "NOT_FOUND", "Нет такого адреса: " + path);
        }
        Request r = new Request(exchange.getRequestMethod(), matcher.group(1), exchange.getRequestURI().getRawQuery(),
                body(exchange.getRequestBody()));
        Map<String, String> q = r.query;
        String[] s = r.segments;
        synchronized (loyalty) {
            if (r.is("GET clients/*/*")) {
                return loyalty.clientInfo(s[1], s[2], r.personalFields);
            } else if (r.is("PUT clients/*/*")) {
                return loyalty.verifyClient(s[1], s[2], r.body());
            } else if (r.is("POST purchases")) {
                return loyalty.register(r.body(), q);
            } else if (r.is("PUT purchases")) {
                return loyalty.registerAndConfirm(r.body(), q);
            } else if (r.is("PUT purchases/*")) {
                return loyalty.update(s[1], r.body(), q);
            } else if (r.is("PUT purchases/*/bonusHold")) {
                return loyalty.bonusHold(s[1], r.body());
            } else if (r.is("PUT purchases/*/cancelation")) {
                return loyalty.cancel(s[1]);
            } else if (r.is("PUT purchases/*/confirmation")) {
                return loyalty.confirm(s[1], r.body());
            } else if (r.is("PUT purchases/*/refunds")) {
                return loyalty.refund(s[1], r.body(), q);
            } else if (r.is("POST phoneVerificationRequest")) {
                return loyalty.phoneVerification(r.body());
            } else if (r.is("PUT virtualBonusCard")) {
                return loyalty.virtualCard(r.body());
            } else if (r.is("POST cards/*/*/replace")) {
                return loyalty.replaceCard(s[1], s[2], r.body());
            } else if (r.is("GET giftCards/*/*")) {
                return giftCards.info(s[1], s[2], q.get("pinCode"));
            } else if (r.is("PUT giftCards/*/*/activation")) {
                return giftCards.activate(s[1], s[2], r.body());
            } else if (r.is("PUT giftCards/*/*/hold")) {
                return giftCards.hold(s[1], s[2], r.body());
            } else if (r.is("POST giftCards/cancel")) {
                return giftCards.cancel(r.body());
            } else if (r.is("POST giftCards/confirmation")) {
                return giftCards.confirm(r.body());
            }
        }
        throw new CftError(404, "NOT_FOUND", "Нет такого запроса: " + r.method + " " + path);
    }

    /** The request's JSON object, or null when it has no body. */
    private ObjectNode body(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8");
        if (text.trim().isEmpty()) {
            return null;
        }
        JsonNode body;
        try {
            body = json.readTree(text);
        } catch (JsonProcessingException e) {
            throw CftError.badRequest("Не удалось прочитать JSON: " + e.getOriginalMessage());
        }
        if (!body.isObject()) {
            throw CftError.badRequest("Тело запроса не объект JSON");
        }
        return (ObjectNode) body;
    }

    /** A request: its method, its path after the partner, its query and its body. */
    private static final class Request {
        final String method;
        final String[] segments;
        final Map<String, String> query = new HashMap<>();
        final List<String> personalFields = new ArrayList<>();
        private final ObjectNode body;

        Request(String method, String path, String rawQuery, ObjectNode body) throws UnsupportedEncodingException {
            this.method = method;
            this.segments = (path.endsWith("/") ? path.substring(0, path.length() - 1) : path).split("/");
            this.body = body;
            for (String pair : rawQuery == null ? Collections.<String>emptyList() : Arrays.asList(rawQuery.split("&"))) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8");
                if ("personalFields".equals(key)) {
                    personalFields.add(value);
                } else {
                    query.put(key, value);
                }
            }
        }

        /** Whether the request is, say, "PUT purchases/{any}/bonusHold": "PUT purchases/x/bonusHold". */
        boolean is(String spec) {
            String[] parts = spec.split(" ");
            String[] pattern = parts[1].split("/");
            if (!parts[0].equals(method) || pattern.length != segments.length) {
                return false;
            }
            for (int i = 0; i < pattern.length; i++) {
                if (!"*".equals(pattern[i]) && !pattern[i].equals(segments[i])) {
                    return false;
                }
            }
            return true;
        }

        ObjectNode body() {
            if (body == null) {
                throw CftError.badRequest("Нет тела запроса");
            }
            return body;
        }
    }
}

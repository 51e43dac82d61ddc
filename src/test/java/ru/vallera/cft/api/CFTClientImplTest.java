/*
 * Tests CFTClientImpl against a JDK HttpServer on a loopback port that records each request as
 * method, URI and body, and answers with the status and body that the test last set through reply.
 * Each test gets a new server and client, while the mapper fixture and client certificates are
 * loaded once for the class. Success answers must be parsed, and error answers and service error
 * codes must become CFTExceptions. Retry codes, refused connections and timeouts must give
 * ConnectionExceptions whose feedback replays the request, and empty feedback must be rejected
 * before anything is sent.
 */
package ru.vallera.cft.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ru.vallera.cft.data.CFTMapperFixture;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.exception.ConnectionException;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.pos.spi.feedback.Feedback;
import ru.vallera.pos.spi.receipt.ReceiptType;
import ru.vallera.stubs.cft.Certificates;
import ru.vallera.stubs.pos.PosReceipt;

class CFTClientImplTest {

    private static final Logger LOG = LoggerFactory.getLogger(CFTClientImplTest.class);
    /** The loyalty network id "1" comes from CFTMapper's settings (stubs/pos/pos.properties). */
    private static final String BONUS_HOLD = "PUT /networks/1/partners/P/purchases/42/bonusHold?servicePointExtId=SP&terminal=T";

    /**
     * Set in setUpMapper and read by every settings instance for the certificate bytes and key
     * password, so it must be loaded before any client is built.
     */
    private static Properties certificates;

    private HttpServer server;
    /**
     * Filled by answer on the server thread, in arrival order.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Together with body, this is set by reply and read by answer. A request that arrives before
     * any reply finds body null.
     */
    private int status;
    private String body;
    private CFTClientImpl client;

    @BeforeAll
    static void setUpMapper() throws Exception {
        // Called once before all tests; its result is not kept.
        CFTMapperFixture.mapper();
        certificates = new Properties();
        try (Reader reader = Files.newBufferedReader(Certificates.ensure().resolve("client.properties"), StandardCharsets.UTF_8)) {
            certificates.load(reader);
        }
    }

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path goes to answer, which ignores the path when choosing its reply.
        server.createContext("/", this::answer);
        server.start();
        // The client is built with the port actually bound, read back from the server.
        client = new CFTClientImpl(settings(server.getAddress().getPort()), LOG);
    }

    @AfterEach
    void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    void successfulAnswerIsParsed() throws Exception {
        reply(200, "{\"id\": 7}");

        assertEquals(Integer.valueOf(7), client.getClientInfo("BARCODE", "2770000000011").getId());
        // The trailing space is the empty request body that answer appends after the URI.
        assertEquals(Arrays.asList("GET /networks/1/partners/P/clients/BARCODE/2770000000011/?servicePointExtId=SP&terminal=T"
                + "&personalFields=MOBILE_PHONE&personalFields=FIRST_NAME&personalFields=LAST_NAME "), requests);

        // Answers with codes 201 and 202 are accepted as success too, and 202 has an empty body.
        reply(201, "{\"bonusHoldAmount\": 50}");
        assertNotNull(client.getBonusHold(receipt(), new BigDecimal("50"), null));
        reply(202, "");
        client.cancelDiscounts(receipt());
    }

    @Test
    void errorAnswersBecomeCFTExceptionsWithTheServiceCode() throws Exception {
        // Each code, client error or server error, must give a plain CFTException carrying the
        // errorCode and message from the body.
        for (int code : new int[] {400, 401, 403, 404, 422, 500}) {
            reply(code, "{\"errorCode\": \"E" + code + "\", \"message\": \"failed " + code + "\"}");

            CFTException e = assertThrows(CFTException.class, () -> client.getBonusHold(receipt(), BigDecimal.ONE, null));

            // Compares the exact class, so a subclass of CFTException would fail here.
            assertEquals(CFTException.class, e.getClass(), "HTTP " + code);
            assertEquals("E" + code, e.getCode());
            assertEquals("failed " + code, e.getMessage());
            assertThrows(CFTException.class, () -> client.cancelGiftCards(receipt()), "HTTP " + code);
        }
    }

    @Test
    void serviceErrorCodesAreRecognised() throws Exception {
        // For each code, all six predicates are checked, and only the one that matches may be
        // true. For OTP_FAILURE, isOtpFailed must hold and the other five must not.
        Map<String, Predicate<CFTException>> checks = new LinkedHashMap<>();
        checks.put("OTP_REQUIRED", CFTException::isOtpRequired);
        checks.put("OTP_FAILURE", CFTException::isOtpFailed);
        checks.put("OTP_EXPIRED", CFTException::isOtpExpired);
        checks.put("ALREADY_EXISTS", CFTException::isClientAlreadyRegistered);
        checks.put("IDENTITY_NOT_FOUND", CFTException::isClientNotFound);
        checks.put("IDENTITY_BLOCKED", CFTException::isIdentityBlocked);

        for (String code : checks.keySet()) {
            reply(422, "{\"errorCode\": \"" + code + "\", \"message\": \"m\"}");
            CFTException e = assertThrows(CFTException.class, () -> client.getBonusHold(receipt(), BigDecimal.ONE, "1234"));
            checks.forEach((name, check) -> assertEquals(name.equals(code), check.test(e), code + " checked as " + name));
        }
    }

    @Test
    void retryCodeGivesFeedbackThatReplaysTheSameRequest() throws Exception {
        // 503 is the only code that settings lists in getErrorCodes, so both calls must end in
        // ConnectionException.
        reply(503, "");
        ConnectionException hold = assertThrows(ConnectionException.class,
                () -> client.getBonusHold(receipt(), new BigDecimal("50"), "1234"));
        ConnectionException info = assertThrows(ConnectionException.class, () -> client.getClientInfo("PHONE", "79161234567"));

        // The replays now get 200, so sendFeedback succeeds.
        reply(200, "{}");
        client.sendFeedback(hold.getFeedback());
        client.sendFeedback(info.getFeedback());

        // Four requests: the two failed originals, then their two replays.
        assertEquals(4, requests.size());
        assertTrue(requests.get(0).startsWith(BONUS_HOLD + " {"), requests.get(0));
        assertTrue(requests.get(1).startsWith("GET /networks/1/partners/P/clients/PHONE/79161234567/"), requests.get(1));
        // Each replay must match its original in method, URI and body, in the same order.
        assertEquals(requests.subList(0, 2), requests.subList(2, 4));
    }

    @Test
    void refusedConnectionGivesConnectionExceptionWithFeedback() throws Exception {
        int closedPort;
        // Binds a free loopback port and closes it at once, leaving a port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        CFTClientImpl offline = new CFTClientImpl(settings(closedPort), LOG);

        ConnectionException e = assertThrows(ConnectionException.class, () -> offline.getBonusHold(receipt(), BigDecimal.ONE, null));

        assertFalse(e.getFeedback().getPayload().isEmpty());
    }

    @Test
    void silentServiceTimesOutWithConnectionExceptionWithFeedback() throws Exception {
        // The socket queues the connection but never reads or answers, so only the timeout of 1
        // from settings ends the call.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CFTClientImpl waiting = new CFTClientImpl(settings(silent.getLocalPort(), 1), LOG);

            // assertTimeoutPreemptively fails the test if the timeout does not fire within 30
            // seconds.
            ConnectionException e = assertTimeoutPreemptively(Duration.ofSeconds(30),
                    () -> assertThrows(ConnectionException.class, () -> waiting.getBonusHold(receipt(), BigDecimal.ONE, null)));

            assertFalse(e.getFeedback().getPayload().isEmpty());
        }
    }

    @Test
    void unexpectedSuccessCodeIsCFTExceptionWithoutFeedback() throws Exception {
        // 206, 302 and 299 are not accepted as success and must give a plain CFTException, not a
        // ConnectionException.
        for (int code : new int[] {206, 302, 299}) {
            reply(code, "{}");

            CFTException e = assertThrows(CFTException.class, () -> client.getBonusHold(receipt(), BigDecimal.ONE, null));

            assertEquals(CFTException.class, e.getClass(), "HTTP " + code);
        }
    }

    @Test
    void emptyFeedbackIsRejected() {
        Feedback empty = new Feedback();
        Feedback blank = new Feedback();
        blank.setPayload("");

        // Null, no payload and an empty payload must each be rejected.
        for (Feedback feedback : Arrays.asList(null, empty, blank)) {
            assertThrows(CFTException.class, () -> client.sendFeedback(feedback));
        }
        // No call should reach the server, because each rejection comes before any request.
        assertTrue(requests.isEmpty());
    }

    private void reply(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /**
     * synchronized makes each exchange append to the requests ArrayList and read status and body
     * one at a time.
     */
    private synchronized void answer(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] request = readAll(in);
            // A GET with no body is stored as, for example, "GET /path?query " with a trailing
            // space.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(request, StandardCharsets.UTF_8));
        }
        byte[] response = body.getBytes(StandardCharsets.UTF_8);
        // Length -1 tells the server that there is no response body, so an empty reply such as the
        // 202 is sent without one.
        exchange.sendResponseHeaders(status, response.length == 0 ? -1 : response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static PosReceipt receipt() {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        // The receipt id 42 appears in the purchase URL, as in BONUS_HOLD.
        receipt.getData().put("receiptId", "42");
        return receipt;
    }

    private static CFTSettings settings(int port) {
        // Tests use a timeout of 5 unless they need a short one.
        return settings(port, 5);
    }

    private static CFTSettings settings(int port, int timeout) {
        return new CFTSettings() {
            @Override public int getConnectionTimeout() { return timeout; }
            @Override public int getResponseTimeout() { return timeout; }
            // Plain http on the test server's port, though certificates are still supplied.
            @Override public String getUrl() { return "http://localhost:" + port; }
            @Override public int[] getErrorCodes() { return new int[] {503}; }
            // The MIME decoder accepts line breaks inside the Base64 property values.
            @Override public byte[] getRootCertificates() { return Base64.getMimeDecoder().decode(certificates.getProperty("cft.certificate.root.file")); }
            @Override public byte[] getClientCertificate() { return Base64.getMimeDecoder().decode(certificates.getProperty("cft.certificate.client.file")); }
            @Override public byte[] getTemplates() { return null; }
            @Override public String getPassword() { return certificates.getProperty("cft.certkey.password"); }
            @Override public int getShopNumber() { return 1; }
            @Override public int getCashNumber() { return 1; }
            @Override public boolean isSeparated() { return false; }
            // The network ids are not used in the request paths checked here.
            @Override public String getLoyaltyCardNetworkId() { return "unused"; }
            @Override public String getGiftCardNetworkId() { return "unused"; }
            // SP, T and P are the values that appear in the expected URLs.
            @Override public String getServicePointExternalId() { return "SP"; }
            @Override public String getTerminal() { return "T"; }
            @Override public String getPartnerId() { return "P"; }
        };
    }
}

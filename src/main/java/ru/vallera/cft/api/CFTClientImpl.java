/*
 * Sends HTTP requests to the CFT service over mutual TLS and maps their status codes to
 * CFTResponse values. The constructor builds one SSLContext from the client and root certificates
 * in the settings, and every request uses it. Each doX method builds a request with createRequest
 * or createRequestWithBody, which also record a CFTFeedbackRequest describing the call, then hands
 * it to sendRequest. When sending fails with an I/O error or a configured error code, that
 * description is serialized into the ConnectionException's feedback. sendFeedback later parses it
 * back, rebuilds the same request class by reflection and sends it again.
 */
package ru.vallera.cft.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;

import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.exception.ConnectionException;
import ru.vallera.cft.utils.CFTParser;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.LoyProviderFeedback;
import ru.vallera.pos.spi.feedback.Feedback;

public class CFTClientImpl extends AbstractCFTClient {

    private final Logger log;
    private final CFTSettings settings;


    /**
     * Status codes that mark a request as postponed rather than failed; sendRequest checks them
     * before any other status mapping.
     */
    private final int[] errorCodes;
    /**
     * Set once by loadCertificates during construction and used by the client that each
     * sendRequest call builds.
     */
    private SSLContext context;


    /**
     * Certificates load eagerly, so any failure (bad bytes, wrong password, missing algorithm) is
     * wrapped in a CFTException and no instance exists without an SSL context.
     */
    public CFTClientImpl(CFTSettings cftSettings, Logger logger) throws CFTException {
        settings = cftSettings;
        log = logger;
        errorCodes = cftSettings.getErrorCodes();
        try {
            loadCertificates(cftSettings);
        } catch (Exception e) {
            log.error("Can't load certificates due to an error: {}",e.getLocalizedMessage());
            throw new CFTException(e);
        }
    }

    @Override
    CFTResponse doGet(String path, String params, String networkId) throws CFTException {
        return sendRequest(createRequest(path, params, networkId, HttpGet::new));
    }

    @Override
    CFTResponse doPost(String path, String params, String networkId, String payload) throws CFTException {
        return sendRequest(createRequestWithBody(path, params, networkId, payload, HttpPost::new));
    }

    @Override
    CFTResponse doPut(String path, String params, String networkId, String payload) throws CFTException {
        return sendRequest(createRequestWithBody(path, params, networkId, payload, HttpPut::new));
    }

    @Override
    CFTResponse doPut(String path, String params, String networkId) throws CFTException {
        return sendRequest(createRequest(path, params, networkId, HttpPut::new));
    }

    @Override
    public void sendFeedback(Feedback feedback) throws CFTException {
        log.debug("Inside sendFeedback(\"{}\")", feedback);
        if (feedback == null || StringUtils.isEmpty(feedback.getPayload())) {
            throw new CFTException("Feedback argument is empty");
        }
        CFTFeedbackRequest feedbackRequest = CFTParser.fromJson(feedback.getPayload(), CFTFeedbackRequest.class);

        CFTRequest request;
        // A stored payload means the original call carried a body, so the entity-enclosing builder
        // is used; otherwise only URL and headers are rebuilt.
        if (StringUtils.isNotEmpty(feedbackRequest.getPayload())) {
            request = createRequestWithBody(feedbackRequest.getEndpoint(), feedbackRequest.getParam(), feedbackRequest.getNetworkId(), feedbackRequest.getPayload(), getRequestFactory(feedbackRequest));
        } else {
            request = createRequest(feedbackRequest.getEndpoint(), feedbackRequest.getParam(), feedbackRequest.getNetworkId(), getRequestFactory(feedbackRequest));
        }
        sendRequest(request);
    }

    @SuppressWarnings("unchecked")
    private CFTResponse sendRequest(CFTRequest cftRequest) throws CFTException {
        log.info("Sending HTTP request: {}", cftRequest.toString());
        int code;
        try (CloseableHttpClient client = HttpClients.custom().setSSLContext(context).build();
             CloseableHttpResponse response = client.execute(cftRequest.getHttpRequest())) {
            code = response.getStatusLine().getStatusCode();
            log.debug("Received HTTP status code: {}", code);
            String body = EntityUtils.toString(response.getEntity());
            log.debug("Received response from CFT: {}", body);

            // exceptional cases - keep request unprocessed
            if (Arrays.stream(errorCodes).anyMatch(c -> code == c))
                throw new IOException(String.format("Request %s should be postponed, because response code %s is one of the list %s", cftRequest, code, Arrays.toString(errorCodes)));
            else if (code == HttpStatus.SC_UNAUTHORIZED || code == HttpStatus.SC_FORBIDDEN) return new CFTResponse(CFTResponse.Status.UNAUTHORIZED, body);
            else if (code == HttpStatus.SC_UNPROCESSABLE_ENTITY) return new CFTResponse(CFTResponse.Status.UNPROCESSED, body);
            else if (code >= HttpStatus.SC_BAD_REQUEST) return new CFTResponse(CFTResponse.Status.ERROR, body);
            else
                switch (code) {
                    case HttpStatus.SC_ACCEPTED:
                    case HttpStatus.SC_CREATED:
                    case HttpStatus.SC_OK:
                        if (StringUtils.isNotBlank(body)) {
                            return new CFTResponse(CFTResponse.Status.MESSAGE, body);
                        } else return new CFTResponse();
                    // Any code below 400 other than 200, 201 and 202 (for example 204 or a 3xx)
                    // lands here; this CFTException is not an IOException, so it skips the catch
                    // and carries no feedback.
                    default:
                        throw new CFTException(String.format("Unexpected HTTP response code : %s", code));
                }
        } catch (IOException e) {
            log.error("Can't proceed request due to an error: {}", e.getLocalizedMessage());

            LoyProviderFeedback feedbackDTO = new LoyProviderFeedback();
            feedbackDTO.setPayload(CFTParser.toJson(cftRequest.getFeedbackRequest()));
            throw new ConnectionException(e, feedbackDTO, e.getLocalizedMessage());
        }
    }

    /**
     * Pairs the Apache request with the description needed to rebuild it, so a failed send can be
     * turned into feedback.
     */
    class CFTRequest<T extends HttpRequestBase> {
        private T httpRequest;
        private CFTFeedbackRequest feedbackRequest;

        public CFTRequest(T httpRequest, CFTFeedbackRequest feedbackRequest) {
            this.httpRequest = httpRequest;
            this.feedbackRequest = feedbackRequest;
        }

        public T getHttpRequest() {
            return httpRequest;
        }

        public CFTFeedbackRequest getFeedbackRequest() {
            return feedbackRequest;
        }

        /**
         * Adds the body to log output for POST and PUT requests; returns an empty string when
         * there is no entity or reading it fails.
         */
        private String getPayloadInfo() {
            String str = "";
            if (httpRequest instanceof HttpEntityEnclosingRequestBase) {
                try {
                    HttpEntity entity = ((HttpEntityEnclosingRequestBase) httpRequest).getEntity();
                    if (entity != null) {
                        InputStream inputStream = entity.getContent();
                        str = ". Payload is " + IOUtils.toString(inputStream);
                    }
                } catch (IOException e) {
                    log.error("Can't parse http request entity content {}", e.getLocalizedMessage());
                }
            }
            return str;
        }

        @Override
        public String toString() {
            return "CFTRequest{" +
                    "httpRequest=" + httpRequest +
                    getPayloadInfo() +
                    '}';
        }
    }

    /**
     * The recorded class name, such as HttpGet's fully qualified name, is what getRequestFactory
     * loads later to recreate the same method.
     */
    private <T extends HttpRequestBase> CFTRequest createRequest(String path, String params, String networkId, Function<String, T> requestFactory) {
        T request = requestFactory.apply(generateUrl(path, params, networkId));
        request.setConfig(generateConfig(settings));
        request.setHeader(HTTP.CONTENT_TYPE, "application/json");

        return new CFTRequest<>(request, new CFTFeedbackRequest(request.getClass().getName(), path, params, networkId));
    }

    private <T extends HttpEntityEnclosingRequestBase> CFTRequest createRequestWithBody(String path, String params, String networkId, String payload, Function<String, T> requestFactory) {
        // Reuses createRequest for URL, config and headers, then adds the UTF-8 body and a
        // description that also holds the payload.
        CFTRequest<T> cftRequest = createRequest(path, params, networkId, requestFactory);
        T request = cftRequest.getHttpRequest();
        request.setEntity(new StringEntity(payload, StandardCharsets.UTF_8));

        return new CFTRequest<>(request, new CFTFeedbackRequest(cftRequest.getFeedbackRequest(), networkId, payload));
    }

    private String partnerPath(String networkId) {
        return String.format("/networks/%s/partners/%s/", networkId, settings.getPartnerId());
    }

    private String params() {
        return String.format("?servicePointExtId=%s&terminal=%s", this.settings.getServicePointExternalId(), this.settings.getTerminal());
    }

    /**
     * Settings hold seconds; for example 30 becomes 30000 ms, and the connection timeout is used
     * both for getting a pooled connection and for connecting.
     */
    private RequestConfig generateConfig(CFTSettings settings) {
        return RequestConfig.custom()
                    .setConnectionRequestTimeout((int) TimeUnit.SECONDS.toMillis(settings.getConnectionTimeout()))
                    .setConnectTimeout((int) TimeUnit.SECONDS.toMillis(settings.getConnectionTimeout()))
                    .setSocketTimeout((int) TimeUnit.SECONDS.toMillis(settings.getResponseTimeout()))
                    .build();
        }


    /**
     * For networkId "n1", partnerId "p7", path "orders" and params "&x=1", this yields base URL +
     * "/networks/n1/partners/p7/orders?servicePointExtId=S&terminal=T&x=1"; params is appended
     * as-is, and null adds nothing.
     */
    private String generateUrl(String path, String params, String networkId) {
        return settings.getUrl() + partnerPath(networkId) + path + params() + (params == null ? "" : params);
    }

    private void loadCertificates(CFTSettings settings) throws Exception{
        // The same password opens the PKCS12 keystore and unlocks its key in the KeyManagerFactory
        // below.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream inputStream = new ByteArrayInputStream(settings.getClientCertificate())) {
            store.load(inputStream, settings.getPassword().toCharArray());
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        // Loading with null creates an empty store, which then receives only the certificate read
        // from the root certificate bytes.
        trusted.load(null, null);

        try (InputStream inputStream = new ByteArrayInputStream(settings.getRootCertificates());) {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            Certificate trustedCert = certFactory.generateCertificate(inputStream);
            trusted.setCertificateEntry("cft.certificate.root.file", trustedCert);
        }

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, settings.getPassword().toCharArray());
        KeyManager[] kms = kmf.getKeyManagers();

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Only the root certificate from the settings is trusted.
        tmf.init(trusted);
        TrustManager[] tms = tmf.getTrustManagers();

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kms, tms, new SecureRandom());

        context = sslContext;
        // This also replaces the JVM-wide default factory, so later HttpsURLConnection instances
        // without their own factory use these certificates.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

        log.info("Certificate successfully loaded!");
    }

    /**
     * The class is looked up once, and an unknown name fails at once with CFTException; the
     * returned function calls the public String constructor, and if that fails it logs and returns
     * null.
     */
    private <T> Function<String, T> getRequestFactory(CFTFeedbackRequest feedbackRequest) throws CFTException {
        Class requestClass;
        try {
            requestClass = Class.forName(feedbackRequest.getClassName());
        } catch (ClassNotFoundException e) {
            throw new CFTException(e);
        }

        return str -> {
            T requestInstance = null;
            try {
                Constructor<T> constructor = requestClass.getConstructor(String.class);
                requestInstance = constructor.newInstance(str);
            } catch (Exception e) {
                log.error("Request new instance creation error", e);
            }
            return requestInstance;
        };
    }
}

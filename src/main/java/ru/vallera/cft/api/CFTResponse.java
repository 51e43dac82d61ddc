package ru.vallera.cft.api;

/**
 * Result of one HTTP exchange with the service: the status that CFTClientImpl derives from the
 * HTTP code, and the response body. An empty response has no body.
 */
public class CFTResponse {

    public enum Status {
        EMPTY,
        MESSAGE,
        UNPROCESSED,
        UNAUTHORIZED,
        ERROR
    }

    private final Status status;
    private final String body;

    public CFTResponse() {
        this(Status.EMPTY, null);
    }

    public CFTResponse(Status status, String body) {
        this.status = status;
        this.body = body;
    }

    public Status getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}

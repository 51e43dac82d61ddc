/*
 * Serializable description of one CFT call (request class name, endpoint, query params, network id
 * and optional body), stored as feedback payload so the call can be rebuilt and resent.
 */
package ru.vallera.cft.api;

public class CFTFeedbackRequest {
    private String className;
    private String endpoint;
    private String param;
    private String payload;
    private String networkId;

    public CFTFeedbackRequest() {
    }

    public CFTFeedbackRequest(String className, String endpoint, String param, String networkId) {
        this.className = className;
        this.endpoint = endpoint;
        this.param = param;
        this.networkId = networkId;
    }

    /**
     * Copies class name, endpoint and params from the URL-only description and adds the body and
     * network id taken from the arguments.
     */
    public CFTFeedbackRequest(CFTFeedbackRequest cftFeedbackRequest, String networkId, String payload) {
        this.className = cftFeedbackRequest.getClassName();
        this.endpoint = cftFeedbackRequest.getEndpoint();
        this.param = cftFeedbackRequest.getParam();
        this.networkId = networkId;
        this.payload = payload;
    }

    public String getClassName() {
        return className;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getParam() {
        return param;
    }

    public String getPayload() {
        return payload;
    }


    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }
}

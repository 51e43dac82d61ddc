package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The request body when Refund request
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "externalId",
    "refundDate",
    "servicePointExtId",
    "terminal",
    "productPositions",
    "payments",
    "attributes"
})
public class RefundRequest {

    // The class-level NON_NULL rule leaves null fields out of the JSON, so an identifier that was
    // never set is not sent at all.
    @JsonProperty("externalId")
    private String externalId;
    
    // Kept as plain text. Nothing here parses or checks the ISO-8601 form, so the caller must
    // format it before setting it.
    @JsonProperty("refundDate")
    private String refundDate;
    
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    
    @JsonProperty("terminal")
    private String terminal;
    
    // Starts as an empty list, so it is sent as [] by default. Setting it to null drops the key
    // from the body entirely.
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<ProductPosition>();
    
    // Has no initial value, so the payments key is left out until a value is set.
    @JsonProperty("payments")
    private Payments payments;
    
    // Works like productPositions: an empty list is sent as [] and null omits the key.
    @JsonProperty("attributes")
    private List<Attribute> attributes = new ArrayList<Attribute>();

    /**
     * Unique external identifier
     * 
     * @return
     *     The externalId
     */
    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    /**
     * Unique external identifier
     * 
     * @param externalId
     *     The externalId
     */
    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    // The fluent setters change this object and return it. They do not make a copy, so chained
    // calls all build the same request.
    public RefundRequest withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    /**
     * ISO-8601
     * 
     * @return
     *     The refundDate
     */
    @JsonProperty("refundDate")
    public String getRefundDate() {
        return refundDate;
    }

    /**
     * ISO-8601
     * 
     * @param refundDate
     *     The refundDate
     */
    @JsonProperty("refundDate")
    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public RefundRequest withRefundDate(String refundDate) {
        this.refundDate = refundDate;
        return this;
    }

    /**
     * Store identifier
     * 
     * @return
     *     The servicePointExtId
     */
    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    /**
     * Store identifier
     * 
     * @param servicePointExtId
     *     The servicePointExtId
     */
    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public RefundRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    /**
     * Cash terminal identifier
     * 
     * @return
     *     The terminal
     */
    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    /**
     * Cash terminal identifier
     * 
     * @param terminal
     *     The terminal
     */
    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public RefundRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    /**
     * List of refunded products. Only the minimum set of fields from the ProductPosition object should be transferred. Single mandatory field is externalId.
     * 
     * @return
     *     The productPositions
     */
    @JsonProperty("productPositions")
    public List<ProductPosition> getProductPositions() {
        // Returns the live list, so adding to it changes what is serialized.
        return productPositions;
    }

    /**
     * List of refunded products. Only the minimum set of fields from the ProductPosition object should be transferred. Single mandatory field is externalId.
     * 
     * @param productPositions
     *     The productPositions
     */
    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition> productPositions) {
        // Stores the given list reference as is. Later changes the caller makes to that list show
        // up in the request.
        this.productPositions = productPositions;
    }

    public RefundRequest withProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
        return this;
    }

    /**
     * Payments List 
     * 
     * @return
     *     The payments
     */
    @JsonProperty("payments")
    public Payments getPayments() {
        return payments;
    }

    /**
     * Payments List 
     * 
     * @param payments
     *     The payments
     */
    @JsonProperty("payments")
    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public RefundRequest withPayments(Payments payments) {
        this.payments = payments;
        return this;
    }

    /**
     * List of arbitrary attributes, optional
     * 
     * @return
     *     The attributes
     * 
     *     List of arbitrary attributes, optional
     */
    @JsonProperty("attributes")
    public List<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * List of arbitrary attributes, optional
     * 
     * @param attributes
     *     The attributes
     */
    @JsonProperty("attributes")
    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public RefundRequest withAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
        return this;
    }

}

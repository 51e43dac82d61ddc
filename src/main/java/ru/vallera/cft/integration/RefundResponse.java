package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <b>RESPONSE:</b>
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
    "attributes",
    "bonusChange",
    "bonusBalance",
    "receiptMessage"
})
public class RefundResponse {

    // NON_NULL only affects writing. When a response is read, keys that are missing leave these
    // fields at their initial values.
    @JsonProperty("externalId")
    private String externalId;
    
    @JsonProperty("refundDate")
    private String refundDate;
    
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    
    @JsonProperty("terminal")
    private String terminal;
    
    // If the response has no productPositions key, the list stays empty. An explicit null in the
    // JSON replaces it with null, so callers iterating it should handle both.
    @JsonProperty("productPositions")
    private List<ProductPosition__6> productPositions = new ArrayList<ProductPosition__6>();
    
    // Works like productPositions: a missing key keeps the empty list and a JSON null sets null.
    @JsonProperty("attributes")
    private List<Attribute__8> attributes = new ArrayList<Attribute__8>();
    
    // Stays null when the response omits it, so check it before reading its amounts.
    @JsonProperty("bonusChange")
    private BonusChange__3 bonusChange;

    // Stays null when the response omits it.
    @JsonProperty("bonusBalance")
    private BonusBalance__4 bonusBalance;
    
    // Stays null when the response omits it. Code that prints it on a receipt needs to handle
    // null.
    @JsonProperty("receiptMessage")
    private String receiptMessage;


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

    // The fluent setters mutate this instance and return it, without making a copy.
    public RefundResponse withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    /**
     * ISO-8601
     * 
     * @return
     *     The refundDate
     * 
     *     ISO-8601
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

    public RefundResponse withRefundDate(String refundDate) {
        this.refundDate = refundDate;
        return this;
    }

    /**
     * Store identifier
     * 
     * @return
     *     The servicePointExtId
     * 
     *     Store identifier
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

    public RefundResponse withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    /**
     * Cash terminal identifier
     * 
     * @return
     *     The terminal
     * 
     *     Cash terminal identifier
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

    public RefundResponse withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    /**
     * List of refunded products. Only the minimum set of fields from the ProductPosition object should be transferred. Single mandatory field is externalId.
     * 
     * @return
     *     The productPositions
     * 
     *     List of refunded products. Only the minimum set of fields from the ProductPosition object should be transferred. Single mandatory field is externalId.
     */
    @JsonProperty("productPositions")
    public List<ProductPosition__6> getProductPositions() {
        // Returns the live list, not a copy.
        return productPositions;
    }

    /**
     * List of refunded products. Only the minimum set of fields from the ProductPosition object should be transferred. Single mandatory field is externalId.
     * 
     * @param productPositions
     *     The productPositions
     */
    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition__6> productPositions) {
        // Stores the reference it is given, so the caller and this object share one list.
        this.productPositions = productPositions;
    }

    public RefundResponse withProductPositions(List<ProductPosition__6> productPositions) {
        this.productPositions = productPositions;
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
    public List<Attribute__8> getAttributes() {
        return attributes;
    }

    /**
     * List of arbitrary attributes, optional
     * 
     * @param attributes
     *     The attributes
     */
    @JsonProperty("attributes")
    public void setAttributes(List<Attribute__8> attributes) {
        this.attributes = attributes;
    }

    public RefundResponse withAttributes(List<Attribute__8> attributes) {
        this.attributes = attributes;
        return this;
    }

    /**
     * Bonus changes
     * 
     * @return
     *     The bonusChange
     */
    @JsonProperty("bonusChange")
    public BonusChange__3 getBonusChange() {
        return bonusChange;
    }

    /**
     * Bonus changes
     * 
     * @param bonusChange
     *     The bonusChange
     */
    @JsonProperty("bonusChange")
    public void setBonusChange(BonusChange__3 bonusChange) {
        this.bonusChange = bonusChange;
    }
    
    public RefundResponse withBonusChange(BonusChange__3 bonusChange) {
        this.bonusChange = bonusChange;
        return this;
    }
    
    /**
     * Informational bonus balance 
     * 
     * @return
     *     The bonusBalance
     */
    @JsonProperty("bonusBalance")
    public BonusBalance__4 getBonusBalance() {
        return bonusBalance;
    }

    /**
     * Informational bonus balance 
     * 
     * @param bonusBalance
     *     The bonusBalance
     */
    @JsonProperty("bonusBalance")
    public void setBonusBalance(BonusBalance__4 bonusBalance) {
        this.bonusBalance = bonusBalance;
    }
    
    public RefundResponse withBonusBalance(BonusBalance__4 bonusBalance) {
        this.bonusBalance = bonusBalance;
        return this;
    }

    /**
     * Text of the message to be displayed on a receipt
     * 
     * @return
     *     The receiptMessage
     */
    @JsonProperty("receiptMessage")
    public String getReceiptMessage() {
        return receiptMessage;
    }

    /**
     * Text of the message to be displayed on a receipt
     * 
     * @param receiptMessage
     *     The receiptMessage
     */
    @JsonProperty("receiptMessage")
    public void setReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    public RefundResponse withReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }

}

/*
 * Models the JSON body of a refund reply as a mutable Jackson bean. Jackson reads keys through the
 * annotated setters and writes them back through the getters, in the order listed below, omitting
 * any property that is null. It uses the same ProductPosition, Attribute, BonusChange and
 * BonusBalance types as the purchase response, so a change to one of those types affects both
 * messages. Each property also has a with method that assigns the field and returns the same
 * instance for chaining.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Empty lists are not null, so productPositions and attributes are written as [] unless set to
 * null explicitly.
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

    @JsonProperty("externalId")
    private String externalId;
    // refundDate is plain text; no parsing happens here, so a date in any format passes through
    // unchanged.
    @JsonProperty("refundDate")
    private String refundDate;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // Both lists start empty, so the getters never return null on a new instance. The setter and
    // with method store the caller's list reference directly, without copying it.
    @JsonProperty("productPositions")
    private List<ProductPosition> productPositions = new ArrayList<ProductPosition>();
    @JsonProperty("attributes")
    private List<Attribute> attributes = new ArrayList<Attribute>();
    @JsonProperty("bonusChange")
    private BonusChange bonusChange;
    @JsonProperty("bonusBalance")
    private BonusBalance bonusBalance;
    // Typed String, unlike the Object field in PurchaseRegistrationResponse. A JSON number under
    // this key is read as its text, but a JSON object cannot be bound and fails deserialization.
    @JsonProperty("receiptMessage")
    private String receiptMessage;

    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public RefundResponse withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    @JsonProperty("refundDate")
    public String getRefundDate() {
        return refundDate;
    }

    @JsonProperty("refundDate")
    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public RefundResponse withRefundDate(String refundDate) {
        this.refundDate = refundDate;
        return this;
    }

    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public RefundResponse withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public RefundResponse withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    // Returns the live list, so callers can append positions directly without calling the setter.
    @JsonProperty("productPositions")
    public List<ProductPosition> getProductPositions() {
        return productPositions;
    }

    @JsonProperty("productPositions")
    public void setProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
    }

    public RefundResponse withProductPositions(List<ProductPosition> productPositions) {
        this.productPositions = productPositions;
        return this;
    }

    @JsonProperty("attributes")
    public List<Attribute> getAttributes() {
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    // Assigns the reference and returns this; chaining after it continues to modify the same
    // response.
    public RefundResponse withAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
        return this;
    }

    @JsonProperty("bonusChange")
    public BonusChange getBonusChange() {
        return bonusChange;
    }

    @JsonProperty("bonusChange")
    public void setBonusChange(BonusChange bonusChange) {
        this.bonusChange = bonusChange;
    }

    public RefundResponse withBonusChange(BonusChange bonusChange) {
        this.bonusChange = bonusChange;
        return this;
    }

    @JsonProperty("bonusBalance")
    public BonusBalance getBonusBalance() {
        return bonusBalance;
    }

    @JsonProperty("bonusBalance")
    public void setBonusBalance(BonusBalance bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public RefundResponse withBonusBalance(BonusBalance bonusBalance) {
        this.bonusBalance = bonusBalance;
        return this;
    }

    @JsonProperty("receiptMessage")
    public String getReceiptMessage() {
        return receiptMessage;
    }

    @JsonProperty("receiptMessage")
    public void setReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
    }

    // Returns the same instance, so a chain ending here yields the object that was first created,
    // now carrying every value set along the way.
    public RefundResponse withReceiptMessage(String receiptMessage) {
        this.receiptMessage = receiptMessage;
        return this;
    }    
}

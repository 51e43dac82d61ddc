/*
 * Models one product line as eleven JSON properties. These are an Integer position, a String code,
 * BigDecimal quantity, price and discount values, two Object-typed values, and a list of
 * Attribute. Each property has its own getter, setter and chainable with-method, and none of them
 * reads or checks another field. Keeping quantities, prices and discounts consistent is therefore
 * left to callers. Null properties are omitted, and the rest are written in the listed order.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.vallera.cft.model.Attribute;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"position", "code", "quantity", "refundQuantity", "basePrice", "minPrice", "externalDiscount",
        "pcBonusDiscount", "pcDiscount", "issuedBonus", "attributes"})
public class ProductPosition {

    @JsonProperty("position")
    private Integer position;
    @JsonProperty("code")
    private String code;
    @JsonProperty("quantity")
    private BigDecimal quantity;
    @JsonProperty("refundQuantity")
    private Object refundQuantity;
    @JsonProperty("basePrice")
    private BigDecimal basePrice;
    @JsonProperty("minPrice")
    private BigDecimal minPrice;
    @JsonProperty("externalDiscount")
    private BigDecimal externalDiscount;
    @JsonProperty("pcBonusDiscount")
    private BigDecimal pcBonusDiscount;
    @JsonProperty("pcDiscount")
    private BigDecimal pcDiscount;
    @JsonProperty("issuedBonus")
    private Object issuedBonus;
    @JsonProperty("attributes")
    private List<Attribute> attributes = new ArrayList<Attribute>();

    @JsonProperty("position")
    public Integer getPosition() {
        return position;
    }

    @JsonProperty("position")
    public void setPosition(Integer position) {
        this.position = position;
    }

    public ProductPosition withPosition(Integer position) {
        this.position = position;
        return this;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    public ProductPosition withCode(String code) {
        this.code = code;
        return this;
    }

    @JsonProperty("quantity")
    public BigDecimal getQuantity() {
        return quantity;
    }

    @JsonProperty("quantity")
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    // Like every with-method here, this changes the current instance and returns it for chaining,
    // rather than producing a modified copy.
    public ProductPosition withQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    @JsonProperty("refundQuantity")
    public Object getRefundQuantity() {
        return refundQuantity;
    }

    @JsonProperty("refundQuantity")
    public void setRefundQuantity(Object refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public ProductPosition withRefundQuantity(Object refundQuantity) {
        this.refundQuantity = refundQuantity;
        return this;
    }

    @JsonProperty("basePrice")
    public BigDecimal getBasePrice() {
        return basePrice;
    }

    @JsonProperty("basePrice")
    public void setBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
    }

    public ProductPosition withBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
        return this;
    }

    @JsonProperty("minPrice")
    public BigDecimal getMinPrice() {
        return minPrice;
    }

    @JsonProperty("minPrice")
    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public ProductPosition withMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    @JsonProperty("externalDiscount")
    public BigDecimal getExternalDiscount() {
        return externalDiscount;
    }

    @JsonProperty("externalDiscount")
    public void setExternalDiscount(BigDecimal externalDiscount) {
        this.externalDiscount = externalDiscount;
    }

    public ProductPosition withExternalDiscount(BigDecimal externalDiscount) {
        this.externalDiscount = externalDiscount;
        return this;
    }

    @JsonProperty("pcBonusDiscount")
    public BigDecimal getPcBonusDiscount() {
        return pcBonusDiscount;
    }

    @JsonProperty("pcBonusDiscount")
    public void setPcBonusDiscount(BigDecimal pcBonusDiscount) {
        this.pcBonusDiscount = pcBonusDiscount;
    }

    public ProductPosition withPcBonusDiscount(BigDecimal pcBonusDiscount) {
        this.pcBonusDiscount = pcBonusDiscount;
        return this;
    }

    @JsonProperty("pcDiscount")
    public BigDecimal getPcDiscount() {
        return pcDiscount;
    }

    @JsonProperty("pcDiscount")
    public void setPcDiscount(BigDecimal pcDiscount) {
        this.pcDiscount = pcDiscount;
    }

    public ProductPosition withPcDiscount(BigDecimal pcDiscount) {
        this.pcDiscount = pcDiscount;
        return this;
    }

    @JsonProperty("issuedBonus")
    public Object getIssuedBonus() {
        return issuedBonus;
    }

    @JsonProperty("issuedBonus")
    public void setIssuedBonus(Object issuedBonus) {
        this.issuedBonus = issuedBonus;
    }

    public ProductPosition withIssuedBonus(Object issuedBonus) {
        this.issuedBonus = issuedBonus;
        return this;
    }

    @JsonProperty("attributes")
    public List<Attribute> getAttributes() {
        // Returns the live list, so edits made through the returned reference change this product
        // line.
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(List<Attribute> attributes) {
        // Keeps the caller's list reference rather than copying its elements.
        this.attributes = attributes;
    }

    public ProductPosition withAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
        return this;
    }

}

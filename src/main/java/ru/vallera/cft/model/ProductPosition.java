/*
 * Holds one line of goods as a Jackson-mapped JSON object. It carries a position number, a code, a
 * quantity, two prices, three discount amounts, two loosely typed values and a list of Attribute
 * entries. Quantity and amounts are BigDecimal to keep exact decimals, while refundQuantity and
 * issuedBonus are plain Object so any JSON value fits them. Every property has a getter, a setter
 * and a chaining with-method over the same field. The class does no arithmetic or checks, so no
 * relation between the prices is enforced here.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL drops null fields, but attributes starts as an empty list and is written as an empty
 * array unless it is set to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "position",
                "code",
                "quantity",
                "refundQuantity",
                "basePrice",
                "minPrice",
                "externalDiscount",
                "pcBonusDiscount",
                "pcDiscount",
                "issuedBonus",
                "attributes"
        })
public class ProductPosition {

    @JsonProperty("position")
    private Integer position;
    @JsonProperty("code")
    private String code;
    // As a BigDecimal, a fractional quantity such as 0.25 is held exactly.
    @JsonProperty("quantity")
    private BigDecimal quantity;
    // Typed as Object, so on reading, Jackson fills it with whatever the JSON holds. By default a
    // 2 becomes an Integer, 1.5 a Double, text a String, an object a Map and an array a List. Code
    // reading the value must check its runtime type before casting.
    @JsonProperty("refundQuantity")
    private Object refundQuantity;
    @JsonProperty("basePrice")
    private BigDecimal basePrice;
    @JsonProperty("minPrice")
    private BigDecimal minPrice;
    // The three discount amounts are stored side by side with no combined total kept, and nothing
    // here applies them to the prices.
    @JsonProperty("externalDiscount")
    private BigDecimal externalDiscount;
    @JsonProperty("pcBonusDiscount")
    private BigDecimal pcBonusDiscount;
    @JsonProperty("pcDiscount")
    private BigDecimal pcDiscount;
    // This is also an Object, open to any JSON value like refundQuantity. On writing, Jackson
    // serializes whatever is stored here according to its runtime type.
    @JsonProperty("issuedBonus")
    private Object issuedBonus;
    // The getter hands out this same list, so changes made through getAttributes change this
    // position.
    @JsonProperty("attributes")
    private List<Attribute> attributes = new ArrayList<>();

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
        return attributes;
    }

    @JsonProperty("attributes")
    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public ProductPosition withAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
        return this;
    }

}

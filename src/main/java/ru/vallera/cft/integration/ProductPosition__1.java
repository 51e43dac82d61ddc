/*
 * Maps a JSON object with position, code, quantity, price, discount, bonus and attributes keys
 * onto private fields through Jackson, each read and written by its annotated getter and setter.
 * There is no logic and no shared state beyond the instance's own fields, so calls may come in any
 * order and any field may stay null. Amounts are BigDecimal, but refundQuantity and
 * pcBonusDiscount are untyped Object, and attributes holds Attribute__2 entries. Every with-method
 * sets the same field as its setter and returns this instance, so values can be chained while
 * building one.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL leaves each null field out of the written JSON, and the property order fixes the key
 * order of what remains. The attributes list starts empty rather than null, so it is written as []
 * unless it is set to null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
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
public class ProductPosition__1 {

	@JsonProperty("position")
	private Integer position;
	@JsonProperty("code")
	private String code;
	@JsonProperty("quantity")
	private BigDecimal quantity;
	// Being Object, this takes whatever Jackson binds to an untyped value: 2 becomes an Integer,
	// 1.5 a Double unless the mapper is set to use BigDecimal for floats, "2" a String, and a JSON
	// object a Map. Check the runtime type before doing arithmetic with it.
	@JsonProperty("refundQuantity")
	private Object refundQuantity;
	// BigDecimal keeps the exact digits and scale that were read, so 10.50 stays 10.50. equals()
	// treats 10.50 and 10.5 as different, so compare amounts with compareTo.
	@JsonProperty("basePrice")
	private BigDecimal basePrice;
	@JsonProperty("minPrice")
	private BigDecimal minPrice;
	@JsonProperty("externalDiscount")
	private BigDecimal externalDiscount;
	// Untyped like refundQuantity, so a caller must check what Java type Jackson produced before
	// using it as a discount amount.
	@JsonProperty("pcBonusDiscount")
	private Object pcBonusDiscount;
	@JsonProperty("pcDiscount")
	private BigDecimal pcDiscount;
	@JsonProperty("issuedBonus")
	private BigDecimal issuedBonus;
	// Starts as a mutable empty list, so code can add entries through the getter without creating
	// a list first. If the key is missing from the input, this empty default is kept.
	@JsonProperty("attributes")
	private List<Attribute__2> attributes = new ArrayList<Attribute__2>();

	/**
	 * @return the position
	 */
	@JsonProperty("position")
	public Integer getPosition() {
		// The value is boxed and is null when the key was absent, so unboxing it into an int
		// throws a NullPointerException.
		return position;
	}


	/**
	 * @param position the position to set
	 */
	@JsonProperty("position")
	public void setPosition(Integer position) {
		this.position = position;
	}


	// The with-methods carry no @JsonProperty and are not named as setters, so Jackson does not
	// use them. They change this object in place and return it, not a copy.
	public ProductPosition__1 withPosition(Integer position) {
		this.position = position;
		return this;
	}


	/**
	 * @return the code
	 */
	@JsonProperty("code")
	public String getCode() {
		return code;
	}


	/**
	 * @param code the code to set
	 */
	@JsonProperty("code")
	public void setCode(String code) {
		this.code = code;
	}


	public ProductPosition__1 withCode(String code) {
		this.code = code;
		return this;
	}


	/**
	 * @return the quantity
	 */
	@JsonProperty("quantity")
	public BigDecimal getQuantity() {
		return quantity;
	}


	/**
	 * @param quantity the quantity to set
	 */
	@JsonProperty("quantity")
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}


	public ProductPosition__1 withQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}


	/**
	 * @return the refundQuantity
	 */
	@JsonProperty("refundQuantity")
	public Object getRefundQuantity() {
		return refundQuantity;
	}


	/**
	 * @param refundQuantity the refundQuantity to set
	 */
	@JsonProperty("refundQuantity")
	public void setRefundQuantity(Object refundQuantity) {
		this.refundQuantity = refundQuantity;
	}


	public ProductPosition__1 withRefundQuantity(Object refundQuantity) {
		this.refundQuantity = refundQuantity;
		return this;
	}


	/**
	 * @return the basePrice
	 */
	@JsonProperty("basePrice")
	public BigDecimal getBasePrice() {
		return basePrice;
	}


	/**
	 * @param basePrice the basePrice to set
	 */
	@JsonProperty("basePrice")
	public void setBasePrice(BigDecimal basePrice) {
		this.basePrice = basePrice;
	}


	public ProductPosition__1 withBasePrice(BigDecimal basePrice) {
		this.basePrice = basePrice;
		return this;
	}


	/**
	 * @return the minPrice
	 */
	@JsonProperty("minPrice")
	public BigDecimal getMinPrice() {
		return minPrice;
	}


	/**
	 * @param minPrice the minPrice to set
	 */
	@JsonProperty("minPrice")
	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}


	public ProductPosition__1 withMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
		return this;
	}


	/**
	 * @return the externalDiscount
	 */
	@JsonProperty("externalDiscount")
	public BigDecimal getExternalDiscount() {
		return externalDiscount;
	}


	/**
	 * @param externalDiscount the externalDiscount to set
	 */
	@JsonProperty("externalDiscount")
	public void setExternalDiscount(BigDecimal externalDiscount) {
		this.externalDiscount = externalDiscount;
	}


	public ProductPosition__1 withExternalDiscount(BigDecimal externalDiscount) {
		this.externalDiscount = externalDiscount;
		return this;
	}


	/**
	 * @return the pcBonusDiscount
	 */
	@JsonProperty("pcBonusDiscount")
	public Object getPcBonusDiscount() {
		return pcBonusDiscount;
	}


	/**
	 * @param pcBonusDiscount the pcBonusDiscount to set
	 */
	@JsonProperty("pcBonusDiscount")
	public void setPcBonusDiscount(Object pcBonusDiscount) {
		this.pcBonusDiscount = pcBonusDiscount;
	}


	public ProductPosition__1 withPcBonusDiscount(Object pcBonusDiscount) {
		this.pcBonusDiscount = pcBonusDiscount;
		return this;
	}


	/**
	 * @return the pcDiscount
	 */
	@JsonProperty("pcDiscount")
	public BigDecimal getPcDiscount() {
		return pcDiscount;
	}


	/**
	 * @param pcDiscount the pcDiscount to set
	 */
	@JsonProperty("pcDiscount")
	public void setPcDiscount(BigDecimal pcDiscount) {
		this.pcDiscount = pcDiscount;
	}


	public ProductPosition__1 withPcDiscount(BigDecimal pcDiscount) {
		this.pcDiscount = pcDiscount;
		return this;
	}


	/**
	 * @return the issuedBonus
	 */
	@JsonProperty("issuedBonus")
	public BigDecimal getIssuedBonus() {
		return issuedBonus;
	}


	/**
	 * @param issuedBonus the issuedBonus to set
	 */
	@JsonProperty("issuedBonus")
	public void setIssuedBonus(BigDecimal issuedBonus) {
		this.issuedBonus = issuedBonus;
	}


	public ProductPosition__1 withIssuedBonus(BigDecimal issuedBonus) {
		this.issuedBonus = issuedBonus;
		return this;
	}


	/**
	 * @return the attributes
	 */
	@JsonProperty("attributes")
	public List<Attribute__2> getAttributes() {
		// Returns the stored list itself, so any changes made to it show up in this object and in
		// what is serialized next.
		return attributes;
	}


	/**
	 * @param attributes the attributes to set
	 */
	@JsonProperty("attributes")
	public void setAttributes(List<Attribute__2> attributes) {
		// Stores the caller's reference without copying it, so later edits by the caller also
		// change this object. With Jackson's default settings, a JSON null lands here and removes
		// the key from the output.
		this.attributes = attributes;
	}


	public ProductPosition__1 withAttributes(List<Attribute__2> attributes) {
		this.attributes = attributes;
		return this;
	}

}

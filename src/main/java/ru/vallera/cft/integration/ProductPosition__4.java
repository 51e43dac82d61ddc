/*
 * Maps a smaller JSON object with position, code, quantity, basePrice, minPrice, externalDiscount
 * and attributes onto fields for Jackson. It has no refund, bonus or loyalty-discount fields, so
 * those keys are not written from this type. All numeric amounts are BigDecimal and attributes
 * holds Attribute__6 entries. Values are set either through the annotated setters or through
 * with-methods that return this for chaining, and nothing is validated or computed.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL omits unset fields, so an instance built with only withCode writes just code and an
 * empty attributes array, in the listed key order.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"position",
	"code",
	"quantity",
	"basePrice",
	"minPrice",
	"externalDiscount",
	"attributes"
})
public class ProductPosition__4 {

	@JsonProperty("position")
	private Integer position;
	@JsonProperty("code")
	private String code;
	// Quantity is BigDecimal, so fractional amounts such as 0.375 keep their exact value. Nothing
	// here rejects zero or negative numbers.
	@JsonProperty("quantity")
	private BigDecimal quantity;
	@JsonProperty("basePrice")
	private BigDecimal basePrice;
	@JsonProperty("minPrice")
	private BigDecimal minPrice;
	@JsonProperty("externalDiscount")
	private BigDecimal externalDiscount;
	// Starts non-null and empty, and Jackson keeps this default when the input has no attributes
	// key.
	@JsonProperty("attributes")
	private List<Attribute__6> attributes = new ArrayList<Attribute__6>();

	/**
	 * @return the position
	 */
	@JsonProperty("position")
	public Integer getPosition() {
		return position;
	}


	/**
	 * @param position the position to set
	 */
	@JsonProperty("position")
	public void setPosition(Integer position) {
		this.position = position;
	}


	// Mutates and returns this instance, not a copy. Jackson ignores these methods because they
	// carry no JSON annotation and are not setter-named.
	public ProductPosition__4 withPosition(Integer position) {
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


	public ProductPosition__4 withCode(String code) {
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


	public ProductPosition__4 withQuantity(BigDecimal quantity) {
		this.quantity = quantity;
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


	public ProductPosition__4 withBasePrice(BigDecimal basePrice) {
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


	public ProductPosition__4 withMinPrice(BigDecimal minPrice) {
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


	public ProductPosition__4 withExternalDiscount(BigDecimal externalDiscount) {
		this.externalDiscount = externalDiscount;
		return this;
	}


	/**
	 * @return the attributes
	 */
	@JsonProperty("attributes")
	public List<Attribute__6> getAttributes() {
		// Hands out the stored list itself, so edits through it change what this object
		// serializes.
		return attributes;
	}


	/**
	 * @param attributes the attributes to set
	 */
	@JsonProperty("attributes")
	public void setAttributes(List<Attribute__6> attributes) {
		// Stores the reference without copying. Setting null removes attributes from the written
		// JSON.
		this.attributes = attributes;
	}


	public ProductPosition__4 withAttributes(List<Attribute__6> attributes) {
		this.attributes = attributes;
		return this;
	}

}

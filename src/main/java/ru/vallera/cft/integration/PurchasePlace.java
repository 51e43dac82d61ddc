/*
 * Maps a JSON object describing a place by trade organization id, its external id, service point
 * id, its external id, and terminal onto fields for Jackson. Each field has an annotated getter
 * and setter plus a with-method that assigns and returns this for chaining. Nothing requires
 * either the numeric or the external form of an id to be present, and no field is validated.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL omits every null field, so an instance with nothing set is written as {}, and the order
 * list fixes the sequence of the keys that remain.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"tradeOrgId",
	"tradeOrgExtId",
	"servicePointId",
	"servicePointExtId",
	"terminal"
})
public class PurchasePlace {

	// Integer is boxed, so an absent id stays null, while a JSON number above Integer.MAX_VALUE
	// makes deserialization fail.
	@JsonProperty("tradeOrgId")
	private Integer tradeOrgId;
	// The external ids are kept as text, independent of the numeric ids, and may be set alone or
	// together with them.
	@JsonProperty("tradeOrgExtId")
	private String tradeOrgExtId;
	@JsonProperty("servicePointId")
	private Integer servicePointId;
	@JsonProperty("servicePointExtId")
	private String servicePointExtId;
	@JsonProperty("terminal")
	private String terminal;

	/**
	 * @return the tradeOrgId
	 */
	@JsonProperty("tradeOrgId")
	public Integer getTradeOrgId() {
		// May return null when the key was absent; unboxing it into an int throws a
		// NullPointerException.
		return tradeOrgId;
	}


	/**
	 * @param tradeOrgId the tradeOrgId to set
	 */
	@JsonProperty("tradeOrgId")
	public void setTradeOrgId(Integer tradeOrgId) {
		this.tradeOrgId = tradeOrgId;
	}


	// Assigns and returns this instance, so calls can be chained while building one place. Jackson
	// does not call these methods when reading.
	public PurchasePlace withTradeOrgId(Integer tradeOrgId) {
		this.tradeOrgId = tradeOrgId;
		return this;
	}


	/**
	 * @return the tradeOrgExtId
	 */
	@JsonProperty("tradeOrgExtId")
	public String getTradeOrgExtId() {
		return tradeOrgExtId;
	}


	/**
	 * @param tradeOrgExtId the tradeOrgExtId to set
	 */
	@JsonProperty("tradeOrgExtId")
	public void setTradeOrgExtId(String tradeOrgExtId) {
		this.tradeOrgExtId = tradeOrgExtId;
	}


	public PurchasePlace withTradeOrgExtId(String tradeOrgExtId) {
		this.tradeOrgExtId = tradeOrgExtId;
		return this;
	}


	/**
	 * @return the servicePointId
	 */
	@JsonProperty("servicePointId")
	public Integer getServicePointId() {
		return servicePointId;
	}


	/**
	 * @param servicePointId the servicePointId to set
	 */
	@JsonProperty("servicePointId")
	public void setServicePointId(Integer servicePointId) {
		this.servicePointId = servicePointId;
	}


	public PurchasePlace withServicePointId(Integer servicePointId) {
		this.servicePointId = servicePointId;
		return this;
	}


	/**
	 * @return the servicePointExtId
	 */
	@JsonProperty("servicePointExtId")
	public String getServicePointExtId() {
		return servicePointExtId;
	}


	/**
	 * @param servicePointExtId the servicePointExtId to set
	 */
	@JsonProperty("servicePointExtId")
	public void setServicePointExtId(String servicePointExtId) {
		this.servicePointExtId = servicePointExtId;
	}


	public PurchasePlace withServicePointExtId(String servicePointExtId) {
		this.servicePointExtId = servicePointExtId;
		return this;
	}


	/**
	 * @return the terminal
	 */
	@JsonProperty("terminal")
	public String getTerminal() {
		return terminal;
	}


	/**
	 * @param terminal the terminal to set
	 */
	@JsonProperty("terminal")
	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}


	public PurchasePlace withTerminal(String terminal) {
		this.terminal = terminal;
		return this;
	}

}

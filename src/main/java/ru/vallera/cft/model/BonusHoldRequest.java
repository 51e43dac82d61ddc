package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * Hold the same bonuses 
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "holdDate",
    "desiredDiscountAmount",
    "authentication"
})
public class BonusHoldRequest {

    // Leave this null to skip the field. NON_NULL then drops it from the JSON, which triggers the
    // current-datetime default described below.
    @JsonProperty("holdDate")
    private String holdDate;
    
    // Exact decimal amount. Nothing here checks its sign or scale before it is sent.
    @JsonProperty("desiredDiscountAmount")
    private BigDecimal desiredDiscountAmount;
    
    // While null, authentication is left out of the request body.
    @JsonProperty("authentication")
    private Authentication authentication;


    /**
     * ISO-8601, current datetime if field is skipped
     * 
     * @return
     *     The holdDate
     * 
     *     ISO-8601, current datetime if field is skipped
     */
    @JsonProperty("holdDate")
    public String getHoldDate() {
        return holdDate;
    }

    /**
     * ISO-8601, current datetime if field is skipped
     * 
     * @param holdDate
     *     The holdDate
     */
    @JsonProperty("holdDate")
    public void setHoldDate(String holdDate) {
        this.holdDate = holdDate;
    }
    
    // The fluent setters change this instance and return it, without making a copy.
    public BonusHoldRequest withHoldDate(String holdDate) {
        this.holdDate = holdDate;
        return this;
    }

    /**
     * Desired discount size
     * 
     * @return
     *     The desiredDiscountAmount
     * 
     *     Desired discount size
     */
    @JsonProperty("desiredDiscountAmount")
    public BigDecimal getDesiredDiscountAmount() {
        return desiredDiscountAmount;
    }

    /**
     * Desired discount size
     * 
     * @param desiredDiscountAmount
     *     The desiredDiscountAmount
     */
    @JsonProperty("desiredDiscountAmount")
    public void setDesiredDiscountAmount(BigDecimal desiredDiscountAmount) {
        this.desiredDiscountAmount = desiredDiscountAmount;
    }
    
    public BonusHoldRequest withDesiredDiscountAmount(BigDecimal desiredDiscountAmount) {
        this.desiredDiscountAmount = desiredDiscountAmount;
        return this;
    }

    /**
     * authentication bonus card in the cash register
     * 
     * @return
     *     The authentication
     */
    @JsonProperty("authentication")
    public Authentication getAuthentication() {
        return authentication;
    }

    /**
     * authentication bonus card in the cash register
     * 
     * @param authentication
     *     The authentication
     */
    @JsonProperty("authentication")
    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public BonusHoldRequest withAuthentication(Authentication authentication) {
        this.authentication = authentication;
        return this;
    }

}

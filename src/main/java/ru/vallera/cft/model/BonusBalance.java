package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * Bonus balance 
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "total",
    "active",
    "inactive",
    "debt",
    "hold"
})
public class BonusBalance {

    // The total is stored as received and is never computed from the other fields here. For
    // example, active 100, inactive 20 and debt 5 give a total of 115. Changing active does not
    // update total.
    @JsonProperty("total")
    private BigDecimal total;
    
    // Amounts are exact BigDecimal values. Compare them with compareTo, because equals also
    // compares scale, so 1.0 does not equal 1.00.
    @JsonProperty("active")
    private BigDecimal active;
    
    @JsonProperty("inactive")
    private BigDecimal inactive;
    
    @JsonProperty("debt")
    private BigDecimal debt;
    
    // Hold is not part of the total formula. In the example above, a hold of 30 still leaves the
    // total at 115.
    @JsonProperty("hold")
    private BigDecimal hold;


    /**
     * total balance calculated as active + inactive - debt
     * 
     * @return
     *     The total
     * 
     *     total balance calculated as active + inactive - debt
     */
    @JsonProperty("total")
    public BigDecimal getTotal() {
        return total;
    }

    /**
     * total balance calculated as active + inactive - debt
     * 
     * @param total
     *     The total
     */
    @JsonProperty("total")
    public void setTotal(BigDecimal total) {
        this.total = total;
    }
    
    // The fluent setters mutate this instance and return it, without making a copy.
    public BonusBalance withTotal(BigDecimal total) {
        this.total = total;
        return this;
    }

    /**
     * available to write-off bonuses
     * 
     * @return
     *     The active
     * 
     *     available to write-off bonuses
     */
    @JsonProperty("active")
    public BigDecimal getActive() {
        return active;
    }

    /**
     * available to write-off bonuses
     * 
     * @param active
     *     The active
     */
    @JsonProperty("active")
    public void setActive(BigDecimal active) {
        this.active = active;
    }
    
    public BonusBalance withActive(BigDecimal active) {
        this.active = active;
        return this;
    }

    /**
     * bonuses that are not yet available (for the future usage)
     * 
     * @return
     *     The inactive
     * 
     *     bonuses that are not yet available (for the future usage)
     */
    @JsonProperty("inactive")
    public BigDecimal getInactive() {
        return inactive;
    }

    /**
     * bonuses that are not yet available (for the future usage)
     * 
     * @param inactive
     *     The inactive
     */
    @JsonProperty("inactive")
    public void setInactive(BigDecimal inactive) {
        this.inactive = inactive;
    }
    
    public BonusBalance withInactive(BigDecimal inactive) {
        this.inactive = inactive;
        return this;
    }

    /**
     * bonuses used in excess of purchase amount
     * 
     * @return
     *     The debt
     * 
     *     bonuses used in excess of purchase amount
     */
    @JsonProperty("debt")
    public BigDecimal getDebt() {
        return debt;
    }

    /**
     * bonuses used in excess of purchase amount
     * 
     * @param debt
     *     The debt
     */
    @JsonProperty("debt")
    public void setDebt(BigDecimal debt) {
        this.debt = debt;
    }
    
    public BonusBalance withDebt(BigDecimal debt) {
        this.debt = debt;
        return this;
    }

    /**
     * bonuses held for a limited time
     * 
     * @return
     *     The hold
     * 
     *     bonuses held for a limited time
     */
    @JsonProperty("hold")
    public BigDecimal getHold() {
        return hold;
    }

    /**
     * bonuses held for a limited time
     * 
     * @param hold
     *     The hold
     */
    @JsonProperty("hold")
    public void setHold(BigDecimal hold) {
        this.hold = hold;
    }

    public BonusBalance withHold(BigDecimal hold) {
        this.hold = hold;
        return this;
    }

}

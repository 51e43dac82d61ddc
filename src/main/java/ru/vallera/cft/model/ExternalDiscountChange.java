/*
 * Built by chaining the with-methods, each of which sets one field on this same object and returns
 * it. The class-level NON_NULL rule drops every field left unset from the JSON.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;

/**
 * The discount that the POS itself gave on a registered position, sent with the confirmation.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "position",
    "code",
    "externalDiscount"
})
public class ExternalDiscountChange {

    // Boxed, so a position that was never set stays null and is left out.
    @JsonProperty("position")
    private Integer position;
    @JsonProperty("code")
    private String code;
    // BigDecimal keeps the amount exact, with no binary rounding.
    @JsonProperty("externalDiscount")
    private BigDecimal externalDiscount;

    public ExternalDiscountChange withPosition(Integer position) {
        this.position = position;
        return this;
    }

    public ExternalDiscountChange withCode(String code) {
        this.code = code;
        return this;
    }

    public ExternalDiscountChange withExternalDiscount(BigDecimal externalDiscount) {
        this.externalDiscount = externalDiscount;
        return this;
    }
}

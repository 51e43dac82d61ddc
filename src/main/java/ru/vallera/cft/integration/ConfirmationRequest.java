/*
 * Models a confirmation payload as a mutable JSON bean. Jackson writes its four properties in the
 * order confirmDate, externalDiscountChanges, payments, positionSplits, and omits any that are
 * null. Both list properties start as empty ArrayLists. Every setter or with method replaces the
 * whole field, and the with methods return this for chaining.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import ru.vallera.cft.model.ExternalDiscountChange;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "confirmDate",
    "externalDiscountChanges",
    "payments",
    "positionSplits"
})
public class ConfirmationRequest {

    // Held as a plain string with no date parsing or format check here. The caller must supply the
    // text in whatever form the receiver expects.
    @JsonProperty("confirmDate")
    private String confirmDate;
    @JsonProperty("externalDiscountChanges")
    private List<ExternalDiscountChange> externalDiscountChanges = new ArrayList<ExternalDiscountChange>();
    // Unlike the two lists, this starts null, so it is left out of the JSON unless it is set.
    @JsonProperty("payments")
    private Payments__1 payments;
    @JsonProperty("positionSplits")
    private List<PositionSplit> positionSplits = new ArrayList<PositionSplit>();

    @JsonProperty("confirmDate")
    public String getConfirmDate() {
        return confirmDate;
    }

    @JsonProperty("confirmDate")
    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public ConfirmationRequest withConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
        return this;
    }

    @JsonProperty("externalDiscountChanges")
    public List<ExternalDiscountChange> getExternalDiscountChanges() {
        return externalDiscountChanges;
    }

    @JsonProperty("externalDiscountChanges")
    public void setExternalDiscountChanges(List<ExternalDiscountChange> externalDiscountChanges) {
        this.externalDiscountChanges = externalDiscountChanges;
    }

    public ConfirmationRequest withExternalDiscountChanges(List<ExternalDiscountChange> externalDiscountChanges) {
        this.externalDiscountChanges = externalDiscountChanges;
        return this;
    }

    @JsonProperty("payments")
    public Payments__1 getPayments() {
        return payments;
    }

    @JsonProperty("payments")
    public void setPayments(Payments__1 payments) {
        this.payments = payments;
    }

    public ConfirmationRequest withPayments(Payments__1 payments) {
        this.payments = payments;
        return this;
    }

    // Returns the live list, not a copy, so splits appended through it are serialized with this
    // request without calling the setter.
    @JsonProperty("positionSplits")
    public List<PositionSplit> getPositionSplits() {
        return positionSplits;
    }

    @JsonProperty("positionSplits")
    public void setPositionSplits(List<PositionSplit> positionSplits) {
        this.positionSplits = positionSplits;
    }

    public ConfirmationRequest withPositionSplits(List<PositionSplit> positionSplits) {
        this.positionSplits = positionSplits;
        return this;
    }
}

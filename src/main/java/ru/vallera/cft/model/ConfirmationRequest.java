/*
 * Carries the JSON body of a confirmation request: a confirmation date, external discount changes,
 * payments and position splits. Jackson writes only the non-null properties, in the order set by
 * JsonPropertyOrder. The with-methods set fields on one mutable instance and return it for
 * chaining.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"confirmDate", "externalDiscountChanges", "payments", "positionSplits"})
public class ConfirmationRequest {

    // The date is sent exactly as the string given; nothing here formats or checks it.
    @JsonProperty("confirmDate")
    private String confirmDate;
    // Both lists start empty and are written as [] when nothing is added. Setting one to null
    // drops its key.
    @JsonProperty("externalDiscountChanges")
    private List<ExternalDiscountChange> externalDiscountChanges = new ArrayList<>();
    // The same Payments type the hold response uses. It is null by default, so payments is omitted
    // unless set.
    @JsonProperty("payments")
    private Payments payments;
    @JsonProperty("positionSplits")
    private List<PositionSplit> positionSplits = new ArrayList<>();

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
    public Payments getPayments() {
        return payments;
    }

    @JsonProperty("payments")
    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public ConfirmationRequest withPayments(Payments payments) {
        this.payments = payments;
        return this;
    }

    @JsonProperty("positionSplits")
    public List<PositionSplit> getPositionSplits() {
        // Returns the stored list, so elements can be added in place without calling the setter.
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

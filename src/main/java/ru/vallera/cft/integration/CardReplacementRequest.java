/*
 * Models a JSON object holding a service point external id, a terminal string and a nested
 * NewCard. These are written in that order, and nulls are dropped.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A request built with only withNewCard(card) serializes as {"newCard":{...}}, because the two
 * unset string fields are null and therefore omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "servicePointExtId",
    "terminal",
    "newCard"
})
public class CardReplacementRequest {

    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    // terminal is a plain string, and no format check is applied to it here.
    @JsonProperty("terminal")
    private String terminal;
    @JsonProperty("newCard")
    private NewCard newCard;

    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public CardReplacementRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public CardReplacementRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    @JsonProperty("newCard")
    public NewCard getNewCard() {
        return newCard;
    }

    @JsonProperty("newCard")
    public void setNewCard(NewCard newCard) {
        this.newCard = newCard;
    }

    // Stores the NewCard reference itself, so changes made to that object afterwards appear in
    // this request's JSON.
    public CardReplacementRequest withNewCard(NewCard newCard) {
        this.newCard = newCard;
        return this;
    }

}

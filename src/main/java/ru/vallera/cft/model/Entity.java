package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * A card or another entity of the client, with its state (A, D, R, L, ...) and the identities it
 * is known by.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "type",
    "state",
    "identities"
})
public class Entity {

    @JsonProperty("type")
    private String type;
    @JsonProperty("state")
    private String state;
    @JsonProperty("identities")
    private List<Identity> identities = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public List<Identity> getIdentities() {
        return identities;
    }
}

package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The card that replaces the old one: its scan type name and its number.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "type"
})
public class NewCard {

    @JsonProperty("id")
    private String id;
    @JsonProperty("type")
    private String type;

    public NewCard withId(String id) {
        this.id = id;
        return this;
    }

    public NewCard withType(String type) {
        this.type = type;
        return this;
    }
}

package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A named value sent with a purchase or a position, or received with them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "value"
})
public class Attribute {

    @JsonProperty("name")
    private String name;
    @JsonProperty("value")
    private String value;

    public Attribute withName(String name) {
        this.name = name;
        return this;
    }

    public Attribute withValue(String value) {
        this.value = value;
        return this;
    }
}

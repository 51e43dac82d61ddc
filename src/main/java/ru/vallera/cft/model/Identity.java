package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A card or a phone as the service knows it: the scan type name and the value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "type",
    "id"
})
public class Identity {

    @JsonProperty("type")
    private String type;
    @JsonProperty("id")
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Identity withType(String type) {
        this.type = type;
        return this;
    }

    public Identity withId(String id) {
        this.id = id;
        return this;
    }
}

/*
 * Holds the text of one template line read from JSON. A missing value key leaves getValue
 * returning null.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One line of a slip template.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "value"
})
public class TemplateLine {

    @JsonProperty("value")
    private String value;

    public String getValue() {
        return value;
    }
}

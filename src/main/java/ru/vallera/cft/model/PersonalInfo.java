/*
 * Holds one code and value pair read from a response. With no setters, Jackson fills the private
 * fields, and absent keys stay null.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A field of the client's worksheet as the service returns it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "code",
    "value"
})
public class PersonalInfo {

    @JsonProperty("code")
    private String code;
    @JsonProperty("value")
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}

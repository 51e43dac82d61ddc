package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A field of the client's worksheet sent on issue or verification, such as MOBILE_PHONE or GENDER.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "code",
    "value"
})
public class PersonalField {

    @JsonProperty("code")
    private String code;
    @JsonProperty("value")
    private String value;

    public PersonalField withCode(String code) {
        this.code = code;
        return this;
    }

    public PersonalField withValue(String value) {
        this.value = value;
        return this;
    }
}

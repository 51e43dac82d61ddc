package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The client's confirmation of a bonus hold: the code of the SMS sent to the client.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "otp"
})
public class Authentication {

    @JsonProperty("otp")
    private String otp;

    public Authentication withOtp(String otp) {
        this.otp = otp;
        return this;
    }
}

package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The phone verification that an issue or a client verification rests on: the request id from the
 * verification request and the code that the client got by SMS.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "requestId",
    "otp"
})
public class PhoneVerification {

    @JsonProperty("requestId")
    private Integer requestId;
    @JsonProperty("otp")
    private String otp;

    public PhoneVerification withRequestId(Integer requestId) {
        this.requestId = requestId;
        return this;
    }

    public PhoneVerification withOtp(String otp) {
        this.otp = otp;
        return this;
    }
}

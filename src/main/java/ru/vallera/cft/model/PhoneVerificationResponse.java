package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The id of a phone verification request, which the SMS code is later sent with.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "requestId"
})
public class PhoneVerificationResponse {

    @JsonProperty("requestId")
    private Integer requestId;

    public Integer getRequestId() {
        return requestId;
    }
}

/*
 * Carries the fields of a client verification call as a mutable JSON bean: three string
 * identifiers, a list of personal fields and a phone verification object. Jackson maps each
 * property by the name in its @JsonProperty and writes them in the @JsonPropertyOrder sequence.
 * Through NON_NULL, it leaves out whichever properties are null. Setters and the chaining with
 * methods write the same fields, so a request can be built as new
 * ClientVerificationRequest().withExternalId(...).withTerminal(...).
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import ru.vallera.cft.model.PersonalField;
import ru.vallera.cft.model.PhoneVerification;

/**
 * With only externalId "a1" set, the output is {"externalId":"a1","personalFields":[]}. The three
 * null properties vanish, but the initial empty list is still written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "externalId",
    "servicePointExtId",
    "terminal",
    "personalFields",
    "phoneVerification"
})
public class ClientVerificationRequest {

    @JsonProperty("externalId")
    private String externalId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // Starts empty rather than null, so callers can add to getPersonalFields() straight away.
    // Passing null to the setter makes the property disappear from the output.
    @JsonProperty("personalFields")
    private List<PersonalField> personalFields = new ArrayList<PersonalField>();
    @JsonProperty("phoneVerification")
    private PhoneVerification phoneVerification;

    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public ClientVerificationRequest withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public ClientVerificationRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public ClientVerificationRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    @JsonProperty("personalFields")
    public List<PersonalField> getPersonalFields() {
        return personalFields;
    }

    // Keeps the caller's list reference rather than copying it, so later changes to that list show
    // up in this request.
    @JsonProperty("personalFields")
    public void setPersonalFields(List<PersonalField> personalFields) {
        this.personalFields = personalFields;
    }

    public ClientVerificationRequest withPersonalFields(List<PersonalField> personalFields) {
        this.personalFields = personalFields;
        return this;
    }

    @JsonProperty("phoneVerification")
    public PhoneVerification getPhoneVerification() {
        return phoneVerification;
    }

    @JsonProperty("phoneVerification")
    public void setPhoneVerification(PhoneVerification phoneVerification) {
        this.phoneVerification = phoneVerification;
    }

    public ClientVerificationRequest withPhoneVerification(PhoneVerification phoneVerification) {
        this.phoneVerification = phoneVerification;
        return this;
    }
}

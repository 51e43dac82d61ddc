/*
 * Builds the JSON body of a client verification request: identifiers for the external id, service
 * point and terminal, a list of personal fields and a nested phone verification block. Each
 * with-method sets one field on the same object and returns it. Jackson then writes the object
 * with null properties left out, in the order externalId, servicePointExtId, terminal,
 * personalFields, phoneVerification.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"externalId", "servicePointExtId", "terminal", "personalFields", "phoneVerification"})
public class ClientVerificationRequest {

    // All three identifiers are free strings with no format check. Leaving one unset drops its key
    // from the JSON instead of sending null.
    @JsonProperty("externalId")
    private String externalId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // Starts empty, so with no fields added the request still carries personalFields as an empty
    // array.
    @JsonProperty("personalFields")
    private List<PersonalField> personalFields = new ArrayList<>();
    // Left null unless set, in which case the phoneVerification key is not written at all.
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

    @JsonProperty("personalFields")
    public void setPersonalFields(List<PersonalField> personalFields) {
        this.personalFields = personalFields;
    }

    // Replaces the list by reference. withPersonalFields(null) removes the key from output, while
    // an empty list still sends [].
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

/*
 * Carries the fields of a virtual card request as a Jackson bean, written to JSON in the listed
 * key order with null properties omitted. Callers can fill it with setters or by chaining the with
 * methods, each of which sets one field and returns the same instance.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * personalFields starts as an empty list, so it is sent as [] even when nothing was added; set it
 * to null to omit the key entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "externalId",
    "servicePointExtId",
    "terminal",
    "personalFields",
    "phoneVerification"
})
public class VirtualCardRequest {

    @JsonProperty("externalId")
    private String externalId;
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // Entries can be added through getPersonalFields().add(...), which changes this request's own
    // list. Alternatively, the whole list can be replaced through the setter, which keeps the
    // caller's reference.
    @JsonProperty("personalFields")
    private List<PersonalField> personalFields = new ArrayList<PersonalField>();
    // Null by default, so the phoneVerification key is absent from the output until a value is
    // set.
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

    public VirtualCardRequest withExternalId(String externalId) {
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

    public VirtualCardRequest withServicePointExtId(String servicePointExtId) {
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

    public VirtualCardRequest withTerminal(String terminal) {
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

    // Replaces the list reference rather than appending, so entries added earlier through the
    // getter are discarded.
    public VirtualCardRequest withPersonalFields(List<PersonalField> personalFields) {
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

    public VirtualCardRequest withPhoneVerification(PhoneVerification phoneVerification) {
        this.phoneVerification = phoneVerification;
        return this;
    }    
}

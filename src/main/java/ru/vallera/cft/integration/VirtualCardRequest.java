package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import ru.vallera.cft.model.PersonalField;
import ru.vallera.cft.model.PhoneVerification;

/**
 * The request body when generate virtual card
 * 
 * 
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

    // Null fields are left out of the JSON because of the class-level NON_NULL rule.
    @JsonProperty("externalId")
    private String externalId;
    
    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    
    @JsonProperty("terminal")
    private String terminal;
    
    // Starts empty, so it is sent as [] unless set to null, which omits the key.
    @JsonProperty("personalFields")
    private List<PersonalField__1> personalFields = new ArrayList<PersonalField__1>();
    
    // Optional. While null it is omitted from the body, so a card request without verification
    // needs no extra handling.
    @JsonProperty("phoneVerification")
    private PhoneVerification__1 phoneVerification;

    
    /**
     * Unique external identifier
     * 
     * @return
     *     The externalId
     */
    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    /**
     * Unique external identifier
     * 
     * @param externalId
     *     The externalId
     */
    @JsonProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    // Fluent setters change this instance and return it, without making a copy.
    public VirtualCardRequest withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    /**
     * Store code
     * 
     * @return
     *     The servicePointExtId
     */
    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    /**
     * Store code
     * 
     * @param servicePointExtId
     *     The servicePointExtId
     */
    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public VirtualCardRequest withServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
        return this;
    }

    /**
     * Cash terminal identifier
     * 
     * @return
     *     The terminal
     */
    @JsonProperty("terminal")
    public String getTerminal() {
        return terminal;
    }

    /**
     * Cash terminal identifier
     * 
     * @param terminal
     *     The terminal
     */
    @JsonProperty("terminal")
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public VirtualCardRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    /**
     * List of personal data for Holder
     * 
     * @return
     *     The personalFields
     */
    @JsonProperty("personalFields")
    public List<PersonalField__1> getPersonalFields() {
        // Returns the live list, so adding personal fields through it changes the request.
        return personalFields;
    }

    /**
     * List of personal data for Holder
     * 
     * @param personalFields
     *     The personalFields
     */
    @JsonProperty("personalFields")
    public void setPersonalFields(List<PersonalField__1> personalFields) {
        // Stores the given list by reference, without copying it.
        this.personalFields = personalFields;
    }

    public VirtualCardRequest withPersonalFields(List<PersonalField__1> personalFields) {
        this.personalFields = personalFields;
        return this;
    }

    /**
     * Optional confirmation of the phone (when creating card)
     * 
     * @return
     *     The phoneVerification
     */
    @JsonProperty("phoneVerification")
    public PhoneVerification__1 getPhoneVerification() {
        return phoneVerification;
    }

    /**
     * Optional confirmation of the phone (when creating card)
     * 
     * @param phoneVerification
     *     The phoneVerification
     */
    @JsonProperty("phoneVerification")
    public void setPhoneVerification(PhoneVerification__1 phoneVerification) {
        this.phoneVerification = phoneVerification;
    }

    public VirtualCardRequest withPhoneVerification(PhoneVerification__1 phoneVerification) {
        this.phoneVerification = phoneVerification;
        return this;
    }

}

/*
 * Forms a JSON request with a service point id, a terminal, a mobile phone string and a
 * checkPhoneUnique flag. Jackson writes the four properties in the order below and omits any left
 * null. Values are set by setters or by chained with-methods that return this instance.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "servicePointExtId",
                "terminal",
                "mobilePhone",
                "checkPhoneUnique"
        })
public class PhoneVerificationRequest {

    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    // The phone is sent as the exact string given, with no normalisation or format check here.
    @JsonProperty("mobilePhone")
    private String mobilePhone;
    // A boxed Boolean has three states. Null leaves the key out of the JSON, so the receiver sees
    // no flag at all, while true and false are written explicitly.
    @JsonProperty("checkPhoneUnique")
    private Boolean checkPhoneUnique;

    @JsonProperty("servicePointExtId")
    public String getServicePointExtId() {
        return servicePointExtId;
    }

    @JsonProperty("servicePointExtId")
    public void setServicePointExtId(String servicePointExtId) {
        this.servicePointExtId = servicePointExtId;
    }

    public PhoneVerificationRequest withServicePointExtId(String servicePointExtId) {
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

    public PhoneVerificationRequest withTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    @JsonProperty("mobilePhone")
    public String getMobilePhone() {
        return mobilePhone;
    }

    @JsonProperty("mobilePhone")
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public PhoneVerificationRequest withMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
        return this;
    }

    @JsonProperty("checkPhoneUnique")
    public Boolean getCheckPhoneUnique() {
        return checkPhoneUnique;
    }

    @JsonProperty("checkPhoneUnique")
    public void setCheckPhoneUnique(Boolean checkPhoneUnique) {
        this.checkPhoneUnique = checkPhoneUnique;
    }

    public PhoneVerificationRequest withCheckPhoneUnique(Boolean checkPhoneUnique) {
        this.checkPhoneUnique = checkPhoneUnique;
        return this;
    }

}

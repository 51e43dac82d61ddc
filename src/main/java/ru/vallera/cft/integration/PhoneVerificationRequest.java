/*
 * Forms a JSON body with three optional strings and one optional Boolean flag, written in a fixed
 * order with null fields omitted. Each field has a getter, a setter and a chainable with-method,
 * and no method validates or relates one field to another.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"servicePointExtId", "terminal", "mobilePhone", "checkPhoneUnique"})
public class PhoneVerificationRequest {

    @JsonProperty("servicePointExtId")
    private String servicePointExtId;
    @JsonProperty("terminal")
    private String terminal;
    @JsonProperty("mobilePhone")
    private String mobilePhone;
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

    // Returns this instead of a copy, so one request can be built in a single chained expression.
    public PhoneVerificationRequest withCheckPhoneUnique(Boolean checkPhoneUnique) {
        this.checkPhoneUnique = checkPhoneUnique;
        return this;
    }

}

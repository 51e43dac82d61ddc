/*
 * Maps the JSON reply carrying a virtual card's number and barcode type onto two string
 * properties, which Jackson writes in that order and omits when null.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cardNumber",
    "barcodeType"
})
public class VirtualCardResponse {

    // Held as a String, so leading zeros and digit runs longer than a long can hold are kept
    // exactly as sent.
    @JsonProperty("cardNumber")
    private String cardNumber;
    @JsonProperty("barcodeType")
    private String barcodeType;

    @JsonProperty("cardNumber")
    public String getCardNumber() {
        return cardNumber;
    }

    @JsonProperty("cardNumber")
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public VirtualCardResponse withCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    // Kept as free text; no set of allowed barcode types is enforced here.
    @JsonProperty("barcodeType")
    public String getBarcodeType() {
        return barcodeType;
    }

    @JsonProperty("barcodeType")
    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public VirtualCardResponse withBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
        return this;
    }    
    
}

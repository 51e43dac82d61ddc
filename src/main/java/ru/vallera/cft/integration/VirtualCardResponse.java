package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * 
 * <b>RESPONSE:</b>
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cardNumber",
    "barcodeType"
})
public class VirtualCardResponse {

    // Either field is null when the response omits it.
    @JsonProperty("cardNumber")
    private String cardNumber;
    
    // Declared as a String, so the -1 value listed below is compared as the text "-1", not as a
    // number.
    @JsonProperty("barcodeType")
    private String barcodeType;

    /**
     * Card number in the form of text
     * 
     * @return
     *     The cardNumber
     * 
     *     Card number in the form of text
     */
    @JsonProperty("cardNumber")
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Card number in the form of text
     * 
     * @param cardNumber
     *     The cardNumber
     */
    @JsonProperty("cardNumber")
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public VirtualCardResponse withCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    /**
     * Card number position type: Qr, EAN-8, EAN-13, Code128 or -1
     * 
     * @return
     *     The barcodeType
     * 
     *     Card number position type: Qr, EAN-8, EAN-13, Code128 or -1
     */
    @JsonProperty("barcodeType")
    public String getBarcodeType() {
        return barcodeType;
    }

    /**
     * Card number position type: Qr, EAN-8, EAN-13, Code128 or -1
     * 
     * @param barcodeType
     *     The barcodeType
     */
    @JsonProperty("barcodeType")
    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public VirtualCardResponse withBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
        return this;
    }

}

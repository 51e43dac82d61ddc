/*
 * Value object for the "giftcard_payment" slip. It holds the card number, amount, operation date
 * string and receipt message, and it has no expiration date, unlike the goods slip. It is always
 * printable, and equality covers all four fields.
 */
package ru.vallera.cft.slip;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ru.vallera.cft.data.CFTMapper;

public class GiftCardPaymentSlip implements CFTSlip{

    private final String cardNumber;
    private final BigDecimal amount;
    private final String operationDate;
    private final String receiptMessage;

    public GiftCardPaymentSlip(String cardNumber, BigDecimal amount, String operationDate, String receiptMessage) {
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.operationDate = operationDate;
        this.receiptMessage = receiptMessage;
    }



    @Override
    public String getName() {
        return "giftcard_payment";
    }

    @Override
    public boolean needToPrint() {
        return true;
    }

    @Override
    public Map<String, Object> getContext() {
        HashMap<String, Object> context = new HashMap<>();
        context.put("card_number", cardNumber);
        // The service point id comes from CFTMapper's static settings at render time, so it
        // reflects the settings current when the slip is rendered.
        context.put("sp_ext_id", CFTMapper.getSettings().getServicePointExternalId());
        context.put("amount", amount);
        // The operation date string is parsed by CFTDate. If parsing fails, the raw string is
        // printed unchanged.
        context.put("date", new CFTDate(operationDate));
        context.put("receipt_msg", receiptMessage);
        return context;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftCardPaymentSlip that = (GiftCardPaymentSlip) o;
        // Equality is by value, so two payments with the same card, amount, date and message are
        // treated as duplicates.
        return Objects.equals(cardNumber, that.cardNumber) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(operationDate, that.operationDate) &&
                Objects.equals(receiptMessage, that.receiptMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardNumber, amount, operationDate, receiptMessage);
    }
}

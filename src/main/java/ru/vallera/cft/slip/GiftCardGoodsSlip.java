/*
 * Value object for the "giftcard_goods" slip. It holds the card number, the amount, the operation
 * and expiration dates as raw strings, and a receipt message, and it is always printable. equals
 * and hashCode cover all five fields, so two slips with the same values count as one in a set or
 * in distinct().
 */
package ru.vallera.cft.slip;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ru.vallera.cft.data.CFTMapper;

public class GiftCardGoodsSlip implements CFTSlip{

    private final String cardNumber;
    private final BigDecimal amount;
    private final String operationDate;
    private final String expirationDate;
    private final String receiptMessage;

    public GiftCardGoodsSlip(String cardNumber, BigDecimal amount, String operationDate, String expirationDate, String receiptMessage) {
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.operationDate = operationDate;
        this.expirationDate = expirationDate;
        this.receiptMessage = receiptMessage;
    }

    @Override
    public String getName() {
        return "giftcard_goods";
    }

    @Override
    public boolean needToPrint() {
        return true;
    }

    @Override
    public Map<String, Object> getContext() {
        HashMap<String, Object> context = new HashMap<>();
        context.put("card_number", cardNumber);
        // The service point id is read from CFTMapper's static settings on every render; it is not
        // captured at construction.
        context.put("sp_ext_id", CFTMapper.getSettings().getServicePointExternalId());
        context.put("amount", amount);
        // Each date string goes through CFTDate. An ISO string with an offset becomes a date that
        // a template can reformat, and any other string prints as given.
        context.put("date", new CFTDate(operationDate));
        context.put("expirationDate", new CFTDate(expirationDate));
        context.put("receipt_msg", receiptMessage);
        return context;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftCardGoodsSlip that = (GiftCardGoodsSlip) o;
        return Objects.equals(cardNumber, that.cardNumber) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(operationDate, that.operationDate) &&
                Objects.equals(expirationDate, that.expirationDate) &&
                Objects.equals(receiptMessage, that.receiptMessage);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, which keeps hash-based collections consistent.
        return Objects.hash(cardNumber, amount, operationDate, expirationDate, receiptMessage);
    }
}

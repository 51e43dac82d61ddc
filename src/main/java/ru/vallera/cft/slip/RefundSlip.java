/*
 * Supplies the "bns_refund" slip context from the receipt total, card number, service point id and
 * current time. The refund's receipt message is added only when online.
 */
package ru.vallera.cft.slip;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ru.vallera.cft.data.CFTMapper;
import ru.vallera.cft.model.RefundResponse;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.Receipt;

public class RefundSlip implements CFTSlip{
    private final Receipt receipt;
    private final RefundResponse refund;
    private final boolean isOnline;
    private final String cardNumber;

    public RefundSlip(Receipt receipt, RefundResponse refund, Card card, boolean isOnline) {
        this.receipt = receipt;
        this.refund = refund;
        this.cardNumber = card.getCardNumber();
        this.isOnline = isOnline;
    }

    @Override
    public String getName() {
        return "bns_refund";
    }

    @Override
    public Map<String, Object> getContext() {
        HashMap<String, Object> context = new HashMap<>();
        context.put("is_online", isOnline);
        context.put("amount", receipt.getSumWithDiscount());
        context.put("card_number", cardNumber);
        context.put("sp_ext_id", CFTMapper.getSettings().getServicePointExternalId());
        // The date is the moment of rendering, not a time from the refund response, so rendering
        // twice can give different dates.
        context.put("date", new CFTDate(new Date()));
        // When offline, the refund response is not read, so it may be null in that case.
        if (isOnline) {
            context.put("receipt_msg", refund.getReceiptMessage());
        }
        return context;
    }
}

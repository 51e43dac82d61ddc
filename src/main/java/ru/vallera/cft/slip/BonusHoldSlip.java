/*
 * Supplies the "bns_hold" slip context from a BonusDiscount stored as JSON under the receipt's
 * "bonusDiscount" data entry, and prints only when that entry exists.
 */
package ru.vallera.cft.slip;

import java.util.HashMap;
import java.util.Map;

import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.model.BonusDiscount;
import ru.vallera.cft.utils.CFTParser;
import ru.vallera.pos.spi.receipt.Receipt;

public class BonusHoldSlip implements CFTSlip {
    private final Receipt receipt;

    public BonusHoldSlip(Receipt receipt) {
        this.receipt = receipt;
    }

    @Override
    public String getName() {
        return "bns_hold";
    }

    @Override
    public boolean needToPrint() {
        // This is only a presence check: any non-null value, even one that will not parse, marks
        // the slip printable. Parsing happens later, in getContext.
        return receipt.getData().get("bonusDiscount") != null;
    }

    @Override
    public Map<String, Object> getContext() throws CFTException {
        // The entry is parsed on every call, so a malformed value fails each time the slip is
        // rendered.
        BonusDiscount bonusDiscount = CFTParser.fromJson(receipt.getData().get("bonusDiscount"), BonusDiscount.class);

        HashMap<String, Object> context = new HashMap<>();
        context.put("amount", bonusDiscount.getAmount());
        // The date is the receipt's creation time, wrapped in CFTDate so a template can call
        // format with its own pattern.
        context.put("date", new CFTDate(receipt.getDateCreate()));
        context.put("cardNumber", bonusDiscount.getCardNumber());
        context.put("receipt_msg", bonusDiscount.getReceiptMessage());

        return context;
    }
}

/*
 * Supplies the "bns_confirm" slip context from the receipt total and the card number. When online,
 * it adds the confirmation response's date, service point, and the active and inactive bonus
 * change and balance.
 */
package ru.vallera.cft.slip;

import java.util.HashMap;
import java.util.Map;

import ru.vallera.cft.model.ConfirmationResponse;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.Receipt;

public class ConfirmationSlip implements CFTSlip {
    private final Receipt receipt;
    private final ConfirmationResponse confirmation;
    private final boolean isOnline;
    private final String cardNumber;

    public ConfirmationSlip(Receipt receipt, ConfirmationResponse confirmation, Card card, boolean isOnline) {
        this.receipt = receipt;
        this.confirmation = confirmation;
        this.isOnline = isOnline;
        // Only the card number is kept, and it is read once here, so a null card throws at
        // construction.
        this.cardNumber = card.getCardNumber();
    }

    public ConfirmationResponse getConfirmation() {
        return confirmation;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    @Override
    public String getName() {
        return "bns_confirm";
    }

    @Override
    public Map<String, Object> getContext() {
        HashMap<String, Object> context = new HashMap<>();
        context.put("is_online", isOnline);
        // The amount is the receipt's sum after discount, not a figure taken from the confirmation
        // response.
        context.put("amount", receipt.getSumWithDiscount());
        context.put("card_number", cardNumber);
        // When offline or without a response, only is_online, amount and card_number reach the
        // template, so it sees none of the bonus keys.
        if (isOnline && confirmation != null) {
            context.put("confirm_date", new CFTDate(confirmation.getConfirmDate()));
            context.put("sp_ext_id", confirmation.getPurchasePlace().getServicePointExtId());
            context.put("bns_chg_act", confirmation.getBonusChange().getActive());
            context.put("bns_chg_inact", confirmation.getBonusChange().getInactive());
            context.put("bns_bal_act", confirmation.getBonusBalance().getActive());
            context.put("bns_bal_inact", confirmation.getBonusBalance().getInactive());
        }
        return context;
    }
}

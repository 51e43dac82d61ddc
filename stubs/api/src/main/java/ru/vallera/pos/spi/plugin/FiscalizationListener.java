// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.plugin;

import ru.vallera.pos.spi.feedback.Feedback;
import ru.vallera.pos.spi.receipt.Receipt;

public interface FiscalizationListener {

    /**
     * Returns a feedback to keep for a later resend, or null.
     */
    Feedback eventReceiptFiscalized(Receipt receipt, boolean isCancelReceipt);

    /**
     * Throws when the resend failed and the feedback is to be kept.
     */
    void onRepeatSend(Feedback feedback) throws Exception;
}

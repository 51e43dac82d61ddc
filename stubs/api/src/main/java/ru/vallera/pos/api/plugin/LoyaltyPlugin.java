// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin;

import java.util.Collection;

import ru.vallera.pos.api.ext.loyal.dto.DiscountCancellationResult;
import ru.vallera.pos.api.ext.loyal.dto.LoyaltyResult;
import ru.vallera.pos.api.ext.loyal.dto.PostDiscountResult;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.LoyProviderFeedback;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.PreFiscalizationFeedback;
import ru.vallera.pos.spi.receipt.Receipt;

public interface LoyaltyPlugin {

    LoyaltyResult doDiscount(Receipt receipt);

    PostDiscountResult onDiscountCalculationFinished(Receipt receipt);

    DiscountCancellationResult cancelDiscount(Receipt receipt, LoyaltyResult results);

    PreFiscalizationFeedback eventBeforeReceiptFiscalized(Receipt receipt, LoyaltyResult loyResults);

    /**
     * Returns the feedbacks to keep for another try.
     */
    Collection<LoyProviderFeedback> onSendFeedback(Collection<LoyProviderFeedback> feedbacks);
}

// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin;

import java.math.BigDecimal;

import ru.vallera.pos.api.plugin.card.CardInfo;
import ru.vallera.pos.spi.plugin.card.BonusWriteOffCallback;
import ru.vallera.pos.spi.plugin.card.CardSearchCallback;
import ru.vallera.pos.spi.plugin.card.CardSearchRequest;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.Receipt;

public interface CardPlugin {

    CardInfo getCardInfo(CardSearchRequest request);

    void searchCardAsync(CardSearchRequest request, CardSearchCallback callback);

    void writeOffAsync(Card card, BigDecimal amount, Receipt receipt, BonusWriteOffCallback callback);
}

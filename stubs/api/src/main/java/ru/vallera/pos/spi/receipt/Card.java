// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.receipt;

import java.util.Map;

import ru.vallera.pos.api.card.BonusBalanceEntity;

/**
 * A card added to a receipt. The plug-in that found it keeps its own data in the extended
 * attributes.
 */
public interface Card {

    Long getId();

    String getCardNumber();

    CardType getCardType();

    String getProcessingId();

    BonusBalanceEntity getBonusBalance();

    Map<String, Object> getExtendedAttributes();
}

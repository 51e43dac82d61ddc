// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin.card;

import ru.vallera.pos.api.card.CardEntity;

/**
 * The card that was issued, or none when the operation issued no card.
 */
public class CardIssueResponse {

    private CardEntity card;

    public CardEntity getCard() {
        return card;
    }

    public void setCard(CardEntity card) {
        this.card = card;
    }
}

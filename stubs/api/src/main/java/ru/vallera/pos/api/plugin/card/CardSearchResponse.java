// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin.card;

import java.util.ArrayList;
import java.util.List;

import ru.vallera.pos.api.card.CardEntity;
import ru.vallera.pos.api.comm.CommunicationMessage;

/**
 * With status OK the host adds the card to the receipt.
 */
public class CardSearchResponse {

    private final CardSearchResponseStatus status;
    private final CardEntity card;
    private final List<CommunicationMessage> communicationMessages = new ArrayList<>();
    private final List<String> cashierMessages = new ArrayList<>();

    public CardSearchResponse(CardSearchResponseStatus status) {
        this(status, null);
    }

    public CardSearchResponse(CardSearchResponseStatus status, CardEntity card) {
        this.status = status;
        this.card = card;
    }

    public CardSearchResponseStatus getStatus() {
        return status;
    }

    public CardEntity getCard() {
        return card;
    }

    public List<CommunicationMessage> getCommunicationMessages() {
        return communicationMessages;
    }

    public List<String> getCashierMessages() {
        return cashierMessages;
    }
}

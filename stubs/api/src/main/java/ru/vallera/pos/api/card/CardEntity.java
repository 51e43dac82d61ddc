// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.card;

import java.util.HashMap;
import java.util.Map;

import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.CardStatus;
import ru.vallera.pos.spi.receipt.CardType;

/**
 * A card that a plug-in found; the host adds it to the receipt and gives it an id.
 */
public class CardEntity implements Card {

    private Long id;
    private final String cardNumber;
    private final CardType cardType;
    private final String processingId;
    private CardStatus cardStatus;
    private BonusBalanceEntity bonusBalance;
    private final Map<String, Object> extendedAttributes = new HashMap<>();

    public CardEntity(String cardNumber, CardType cardType, String processingId) {
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.processingId = processingId;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public CardType getCardType() {
        return cardType;
    }

    @Override
    public String getProcessingId() {
        return processingId;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    @Override
    public BonusBalanceEntity getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(BonusBalanceEntity bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    @Override
    public Map<String, Object> getExtendedAttributes() {
        return extendedAttributes;
    }

    @Override
    public String toString() {
        return "CardEntity{" + cardNumber + ", " + processingId + ", " + extendedAttributes + '}';
    }
}

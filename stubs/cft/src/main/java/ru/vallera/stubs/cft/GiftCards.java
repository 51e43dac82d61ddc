// Part of the stand-in for the CFT service (not the service itself): the gift card network.
package ru.vallera.stubs.cft;

import static ru.vallera.stubs.cft.Values.DATE;
import static ru.vallera.stubs.cft.Values.cardNumber;
import static ru.vallera.stubs.cft.Values.decimal;
import static ru.vallera.stubs.cft.Values.elements;
import static ru.vallera.stubs.cft.Values.masked;
import static ru.vallera.stubs.cft.Values.money;
import static ru.vallera.stubs.cft.Values.now;
import static ru.vallera.stubs.cft.Values.required;
import static ru.vallera.stubs.cft.Values.text;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Gift cards and the operations of each purchase on them (purchaseExternalId): an activation
 * (R to W) or a hold for a payment (A to H), until the purchase's confirmation or cancel.
 */
final class GiftCards {

    private static final String CURRENCY = "643";

    private final ObjectMapper json;
    private final List<CftData.GiftCard> cards;
    private final List<Operation> operations = new ArrayList<>();

    private static final class Operation {
        final String purchaseExternalId;
        final CftData.GiftCard card;
        final boolean activation;

        Operation(String purchaseExternalId, CftData.GiftCard card, boolean activation) {
            this.purchaseExternalId = purchaseExternalId;
            this.card = card;
            this.activation = activation;
        }
    }

    GiftCards(CftData data, ObjectMapper json) {
        this.json = json;
        this.cards = data.giftCards;
    }

    /** GET giftCards/{typeId}/{id}, with an optional pinCode checked when given. */
    ObjectNode info(String typeId, String id, String pinCode) {
        CftData.GiftCard card = card(typeId, id);
        if (pinCode != null && card.pin != null && !card.pin.equals(pinCode)) {
            throw pinFailure();
        }
        ObjectNode answer = json.createObjectNode().put("cardStatus", card.status);
        BigDecimal amount = card.activationAmount != null ? card.activationAmount : card.nominal;
        if (amount != null) {
            answer.put("activationAmount", money(amount));
        }
        if (card.balance != null) {
            answer.put("balance", money(card.balance));
        }
        return answer.put("currency", CURRENCY);
    }

    /** PUT giftCards/{typeId}/{id}/activation: a card ready for sale gets its amount. */
    ObjectNode activate(String typeId, String id, JsonNode body) {
        CftData.GiftCard card = card(typeId, id);
        String purchase = required(body, "purchaseExternalId");
        if ("L".equals(card.status)) {
            throw blocked();
        }
        if (!"R".equals(card.status)) {
            throw CftError.business("IDENTITY_ALREADY_ACTIVATED", "Карта " + masked(card.number) + " уже активирована");
        }
        BigDecimal amount = money(card.nominal != null ? card.nominal : decimal(body, "activationAmount", null));
        if (amount.signum() <= 0) {
            throw CftError.badRequest("Неверная сумма активации " + amount);
        }
        OffsetDateTime date = date(text(body, "activationDate"));
        card.status = "W";
        card.activationAmount = amount;
        card.balance = amount;
        card.activationDate = date.format(DATE);
        card.expirationDate = date.plusYears(1).format(DATE);
        operations.add(new Operation(purchase, card, true));
        return json.createObjectNode()
                .put("cardStatus", card.status)
                .put("activationDate", card.activationDate)
                .put("activationAmount", amount)
                .put("currency", CURRENCY)
                .put("receiptMessage", "Карта " + masked(card.number) + " активирована на " + amount
                        + " руб. Действует до " + card.expirationDate.substring(0, 10))
                .put("expirationDate", card.expirationDate)
                .put("createdAt", now());
    }

    /**
     * PUT giftCards/{typeId}/{id}/hold: an active card is held for a payment. A card that this
     * purchase already holds is answered as held again.
     */
    ObjectNode hold(String typeId, String id, JsonNode body) {
        CftData.GiftCard card = card(typeId, id);
        String purchase = required(body, "purchaseExternalId");
        boolean heldHere = "H".equals(card.status) && operation(purchase, card, false) != null;
        if ("L".equals(card.status)) {
            throw blocked();
        }
        if (!heldHere && (!"A".equals(card.status) || card.balance == null || card.balance.signum() <= 0)) {
            throw CftError.business("IDENTITY_WRONG_STATE", stateMessage(card));
        }
        if (card.expirationDate != null && OffsetDateTime.parse(card.expirationDate, DATE).isBefore(OffsetDateTime.now())) {
            throw CftError.business("IDENTITY_EXPIRED", "Срок действия карты " + masked(card.number) + " истёк");
        }
        if (card.pin != null && !card.pin.equals(text(body, "pinCode"))) {
            throw pinFailure();
        }
        if (!heldHere) {
            card.status = "H";
            operations.add(new Operation(purchase, card, false));
        }
        String holdDate = date(text(body, "holdDate")).format(DATE);
        return json.createObjectNode()
                .put("cardStatus", card.status)
                .put("holdDate", holdDate)
                .put("currency", CURRENCY)
                .put("balance", money(card.balance))
                .put("receiptMessage", "Оплата картой " + masked(card.number) + ". Доступно: " + money(card.balance) + " руб.")
                .put("createdAt", now());
    }

    /**
     * POST giftCards/confirmation: the purchase's activated cards become active, and its card
     * payments are taken from the held cards' balances. Nothing changes unless all of it holds.
     * The purchase's other operations (cards taken off the receipt) are undone.
     */
    ObjectNode confirm(JsonNode body) {
        String purchase = required(body, "purchaseExternalId");
        Set<CftData.GiftCard> activated = new LinkedHashSet<>();
        for (JsonNode n : elements(body, "activatedCards")) {
            CftData.GiftCard card = byNumber(n.asText());
            if (!"W".equals(card.status) || operation(purchase, card, true) == null) {
                throw CftError.business("IDENTITY_WRONG_STATE", "Карта " + masked(card.number) + " не активировалась в этой покупке");
            }
            activated.add(card);
        }
        Map<CftData.GiftCard, BigDecimal> payments = new LinkedHashMap<>();
        for (JsonNode n : elements(body, "cardPayments")) {
            CftData.GiftCard card = byNumber(required(n, "cardNumber"));
            BigDecimal amount = payments.getOrDefault(card, BigDecimal.ZERO).add(decimal(n, "paymentAmount", null));
            if (!"H".equals(card.status) || operation(purchase, card, false) == null) {
                throw CftError.business("IDENTITY_WRONG_STATE", "Карта " + masked(card.number) + " не удерживалась в этой покупке");
            }
            if (amount.signum() <= 0 || amount.compareTo(card.balance) > 0) {
                throw CftError.business("NOT_ENOUGH_BALANCE", "На карте " + masked(card.number) + " недостаточно средств: "
                        + money(card.balance) + " руб.");
            }
            payments.put(card, amount);
        }
        for (CftData.GiftCard card : activated) {
            card.status = "A";
            operations.remove(operation(purchase, card, true));
        }
        payments.forEach((card, amount) -> {
            card.balance = money(card.balance.subtract(amount));
            card.status = card.balance.signum() == 0 ? "D" : "A";
            operations.remove(operation(purchase, card, false));
        });
        undo(purchase);
        activated.addAll(payments.keySet());
        ObjectNode answer = json.createObjectNode()
                .put("purchaseExternalId", purchase)
                .put("confirmDate", date(text(body, "confirmDate")).format(DATE));
        ArrayNode list = answer.putArray("cards");
        for (CftData.GiftCard card : activated) {
            list.addObject().put("cardNumber", masked(card.number)).put("cardStatus", card.status).put("balance", money(card.balance));
        }
        return answer;
    }

    /** POST giftCards/cancel: every open operation of the purchase is undone. */
    ObjectNode cancel(JsonNode body) {
        String purchase = required(body, "purchaseExternalId");
        return json.createObjectNode().put("purchaseExternalId", purchase).put("canceledOperations", undo(purchase));
    }

    /** Undoes the open operations of a purchase: W back to R, H back to A. */
    private int undo(String purchase) {
        int undone = 0;
        for (Iterator<Operation> i = operations.iterator(); i.hasNext(); ) {
            Operation op = i.next();
            if (!op.purchaseExternalId.equals(purchase)) {
                continue;
            }
            if (op.activation && "W".equals(op.card.status)) {
                op.card.status = "R";
                op.card.activationAmount = null;
                op.card.balance = null;
                op.card.activationDate = null;
                op.card.expirationDate = null;
            } else if (!op.activation && "H".equals(op.card.status)) {
                op.card.status = "A";
            }
            i.remove();
            undone++;
        }
        return undone;
    }

    private CftData.GiftCard card(String typeId, String id) {
        if (!"PAN".equals(typeId) && !"BARCODE".equals(typeId) && !"TRACK2".equals(typeId)) {
            throw CftError.badRequest("Неизвестный тип идентификатора " + typeId);
        }
        return byNumber(id);
    }

    /** The card of a number, which may be raw track 2 data "number=rest". */
    private CftData.GiftCard byNumber(String id) {
        String number = cardNumber(id);
        for (CftData.GiftCard card : cards) {
            if (card.number.equals(number)) {
                return card;
            }
        }
        throw CftError.notFound("Подарочная карта " + number + " не найдена");
    }

    private Operation operation(String purchase, CftData.GiftCard card, boolean activation) {
        for (Operation op : operations) {
            if (op.purchaseExternalId.equals(purchase) && op.card == card && op.activation == activation) {
                return op;
            }
        }
        return null;
    }

    private static String stateMessage(CftData.GiftCard card) {
        switch (card.status) {
            case "R":
            case "W":
                return "Карта " + masked(card.number) + " не активирована";
            case "H":
                return "Карта " + masked(card.number) + " уже используется в другой оплате";
            default:
                return "На карте " + masked(card.number) + " нет средств";
        }
    }

    /** The date given in a request, or now when none is given or it cannot be read. */
    private static OffsetDateTime date(String value) {
        if (value != null) {
            try {
                return OffsetDateTime.parse(value, DATE);
            } catch (DateTimeParseException e) {
                // not in the service's format: now instead
            }
        }
        return OffsetDateTime.now();
    }

    private static CftError pinFailure() {
        return CftError.business("PIN_FAILURE", "Неверный PIN-код");
    }

    private static CftError blocked() {
        return CftError.business("IDENTITY_BLOCKED", "Карта заблокирована");
    }
}

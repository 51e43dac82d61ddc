// Part of the stand-in for the CFT service (not the service itself): the loyalty network.
package ru.vallera.stubs.cft;

import static java.math.BigDecimal.ZERO;
import static ru.vallera.stubs.cft.Values.cardNumber;
import static ru.vallera.stubs.cft.Values.decimal;
import static ru.vallera.stubs.cft.Values.elements;
import static ru.vallera.stubs.cft.Values.money;
import static ru.vallera.stubs.cft.Values.now;
import static ru.vallera.stubs.cft.Values.percent;
import static ru.vallera.stubs.cft.Values.required;
import static ru.vallera.stubs.cft.Values.text;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Bonus clients, their cards and purchases, and the SMS codes sent to their phones. Each method
 * answers one endpoint of the loyalty network; the server calls them one at a time.
 *
 * A purchase's bonus hold is taken from the client's active bonuses at once and kept in the
 * client's hold until the purchase is confirmed (written off) or the hold is dropped.
 */
final class Loyalty {

    private static final String REGISTERED = "REGISTERED";
    private static final String CONFIRMED = "CONFIRMED";
    private static final String CANCELED = "CANCELED";

    private final ObjectMapper json;
    private final CftData.Rules rules;
    private final List<CftData.Client> clients;
    private final List<String> freeCards;
    /**
     * Purchases and the SMS codes below are kept only in this object's memory in this stub, so
     * they are gone once the process stops, unlike the real service, which keeps purchases across
     * restarts.
     */
    private final Map<Integer, Purchase> purchases = new HashMap<>();
    /** Codes sent by phoneVerificationRequest, by requestId. */
    private final Map<Integer, Sms> verifications = new HashMap<>();
    /** Codes sent for a bonus write-off, by phone. */
    private final Map<String, Sms> writeOffCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextReceiptId = 1;
    private int nextRequestId = 1;
    private int nextCardSerial = 500000;

    private static final class Sms {
        final String phone;
        final String code;
        final long sentAt = System.currentTimeMillis();

        Sms(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private static final class Position {
        int number;
        String code;
        BigDecimal quantity;
        BigDecimal basePrice;
        BigDecimal minPrice;
        BigDecimal externalDiscount;
        BigDecimal pcDiscount = ZERO;
        BigDecimal bonusDiscount = ZERO;
        BigDecimal refunded = ZERO;

        /** basePrice x quantity - externalDiscount. */
        BigDecimal amount() {
            return money(basePrice.multiply(quantity)).subtract(externalDiscount).max(ZERO);
        }

        /** The least the position may cost: minPrice x quantity. */
        BigDecimal floor() {
            return money(minPrice.multiply(quantity));
        }

        BigDecimal paid() {
            return amount().subtract(pcDiscount).subtract(bonusDiscount).max(ZERO);
        }
    }

    private static final class Purchase {
        int receiptId;
        String externalId;
        String purchaseDate;
        String currency;
        String servicePointExtId;
        String terminal;
        String confirmDate;
        String status = REGISTERED;
        CftData.Client client;
        List<Position> positions = new ArrayList<>();
        BigDecimal hold = ZERO;
        BigDecimal writtenOff = ZERO;
        BigDecimal accrued = ZERO;
        BigDecimal paid = ZERO;
        BigDecimal returned = ZERO;
        BigDecimal takenBack = ZERO;
    }

    Loyalty(CftData data, ObjectMapper json) {
        this.json = json;
        this.rules = data.rules;
        this.clients = data.clients;
        this.freeCards = data.freeCards;
    }

    /**
     * Hands back the last code generated for a phone so that a caller can read it directly; the
     * real service never returns a code it has sent, it only checks the code the client types in.
     */
    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** GET clients/{typeId}/{id}/ with the personal fields asked for (all when none). */
    ObjectNode clientInfo(String typeId, String id, List<String> fields) {
        CftData.Client c = client(typeId, id);
        if ("L".equals(c.state)) {
            throw blocked();
        }
        ObjectNode answer = json.createObjectNode().put("id", c.id);
        ArrayNode info = answer.putArray("personalInfo");
        c.personalInfo.forEach((code, value) -> {
            if (fields.isEmpty() || fields.contains(code)) {
                info.addObject().put("code", code).put("value", value);
            }
        });
        answer.set("bonusBalance", balance(c));
        ObjectNode card = answer.putArray("entities").addObject().put("type", "CARD").put("state", c.state);
        card.putArray("identities").addObject().put("type", "PAN").put("id", c.card);
        return answer;
    }

    /** POST purchases. */
    ObjectNode register(JsonNode body, Map<String, String> query) {
        Purchase p = parse(body, query);
        p.receiptId = nextReceiptId++;
        purchases.put(p.receiptId, p);
        return registration(p);
    }

    /** PUT purchases/{receiptId}: new positions; the hold stays unless resetHold asks to drop it. */
    ObjectNode update(String receiptId, JsonNode body, Map<String, String> query) {
        Purchase old = open(receiptId);
        Purchase p = parse(body, query);
        BigDecimal keep = body.path("resetHold").asBoolean(false) ? ZERO : old.hold;
        release(old);
        p.receiptId = old.receiptId;
        purchases.put(p.receiptId, p);
        hold(p, keep.min(maxBonus(p)));
        return registration(p);
    }

    /** PUT purchases: registration and confirmation at once, without bonuses spent. */
    ObjectNode registerAndConfirm(JsonNode body, Map<String, String> query) {
        Purchase p = parse(body, query);
        p.receiptId = nextReceiptId++;
        purchases.put(p.receiptId, p);
        confirm(p, null);
        return confirmation(p);
    }

    /** PUT purchases/{receiptId}/bonusHold. */
    ObjectNode bonusHold(String receiptId, JsonNode body) {
        Purchase p = open(receiptId);
        BigDecimal desired = money(decimal(body, "desiredDiscountAmount", null));
        if (desired.signum() < 0) {
            throw CftError.badRequest("Отрицательная сумма списания " + desired);
        }
        BigDecimal available = p.client.active.add(p.hold);
        if (desired.compareTo(available) > 0) {
            throw CftError.business("NOT_ENOUGH_BONUSES", "Недостаточно бонусов: доступно " + money(available));
        }
        BigDecimal max = maxBonus(p);
        if (desired.compareTo(max) > 0) {
            throw CftError.business("NOT_ENOUGH_BONUSES", "По этому чеку можно списать не больше " + max + " бонусов");
        }
        if (p.client.smsForWriteOff) {
            checkWriteOffCode(p.client, text(body.get("authentication"), "otp"));
        }
        release(p);
        hold(p, desired);
        ObjectNode answer = registration(p);
        answer.put("holdDate", orNow(text(body, "holdDate")));
        answer.put("receiptMessage", "Списание бонусов: " + desired + ". Остаток бонусов: " + money(p.client.active));
        return answer;
    }

    /** PUT purchases/{receiptId}/confirmation, with externalDiscountChanges or positionSplits. */
    ObjectNode confirm(String receiptId, JsonNode body) {
        Purchase p = open(receiptId);
        Map<Position, BigDecimal> discounts = new HashMap<>();
        for (JsonNode change : elements(body, "externalDiscountChanges")) {
            discounts.put(position(p, change), decimal(change, "externalDiscount", ZERO));
        }
        // A split cuts a registered position into pieces; their external discounts add up.
        for (JsonNode split : elements(body, "positionSplits")) {
            BigDecimal sum = decimal(split, "externalDiscount", ZERO);
            for (JsonNode piece : elements(split, "newPositions")) {
                sum = sum.add(decimal(piece, "externalDiscount", ZERO));
            }
            discounts.put(position(p, split), sum);
        }
        discounts.forEach((x, discount) -> x.externalDiscount = discount);
        confirm(p, text(body, "confirmDate"));
        return confirmation(p);
    }

    /** PUT purchases/{receiptId}/refunds: positions by their registered numbers. */
    ObjectNode refund(String receiptId, JsonNode body, Map<String, String> query) {
        Purchase p = find(receiptId);
        if (!CONFIRMED.equals(p.status)) {
            throw CftError.business("PURCHASE_NOT_CONFIRMED", "Покупка " + p.receiptId + " не подтверждена");
        }
        Map<Position, BigDecimal> quantities = new LinkedHashMap<>();
        BigDecimal back = ZERO;
        for (JsonNode n : elements(body, "productPositions")) {
            Position x = position(p, n);
            BigDecimal quantity = decimal(n, "quantity", x.quantity.subtract(x.refunded));
            BigDecimal total = quantities.getOrDefault(x, ZERO).add(quantity);
            if (quantity.signum() <= 0 || x.refunded.add(total).compareTo(x.quantity) > 0) {
                throw CftError.business("REFUND_EXCEEDS_PURCHASE", "Возврат по позиции " + x.number + " больше проданного");
            }
            quantities.put(x, total);
            back = back.add(decimal(n, "pcBonusDiscount", ZERO));
        }
        if (quantities.isEmpty()) {
            throw CftError.badRequest("Нет позиций для возврата");
        }
        BigDecimal refundPaid = ZERO;
        for (Map.Entry<Position, BigDecimal> e : quantities.entrySet()) {
            Position x = e.getKey();
            refundPaid = refundPaid.add(x.paid().multiply(e.getValue()).divide(x.quantity, 2, RoundingMode.HALF_UP));
        }
        back = money(back.min(p.writtenOff.subtract(p.returned)).max(ZERO));
        BigDecimal takeBack = p.paid.signum() == 0 ? ZERO
                : p.accrued.multiply(refundPaid).divide(p.paid, 2, RoundingMode.HALF_UP).min(p.accrued.subtract(p.takenBack));
        quantities.forEach((x, quantity) -> x.refunded = x.refunded.add(quantity));
        p.returned = p.returned.add(back);
        p.takenBack = p.takenBack.add(takeBack);
        p.client.active = p.client.active.add(back).subtract(takeBack);

        ObjectNode answer = json.createObjectNode()
                .put("externalId", text(body, "externalId"))
                .put("refundDate", orNow(text(body, "refundDate")))
                .put("servicePointExtId", first(text(body, "servicePointExtId"), query.get("servicePointExtId")))
                .put("terminal", first(text(body, "terminal"), query.get("terminal")));
        ArrayNode positions = answer.putArray("productPositions");
        quantities.forEach((x, quantity) -> positions.addObject()
                .put("position", x.number).put("code", x.code).put("quantity", quantity));
        answer.set("bonusChange", change(back.subtract(takeBack)));
        answer.set("bonusBalance", balance(p.client));
        answer.put("receiptMessage", "Возвращено бонусов: " + back + ". Отменено начисленных бонусов: " + takeBack
                + ". Баланс: " + money(p.client.active));
        return answer;
    }

    /** PUT purchases/{receiptId}/cancelation: undoes a confirmed purchase, or drops a hold. */
    ObjectNode cancel(String receiptId) {
        Purchase p = find(receiptId);
        if (CANCELED.equals(p.status)) {
            throw CftError.business("PURCHASE_CLOSED", "Покупка " + p.receiptId + " уже отменена");
        }
        BigDecimal change = ZERO;
        if (REGISTERED.equals(p.status)) {
            release(p);
        } else {
            change = p.writtenOff.subtract(p.returned).subtract(p.accrued.subtract(p.takenBack));
            p.client.active = p.client.active.add(change);
        }
        p.status = CANCELED;
        ObjectNode answer = json.createObjectNode()
                .put("receiptId", p.receiptId).put("status", p.status).put("cancelDate", now());
        answer.set("bonusChange", change(change));
        answer.set("bonusBalance", balance(p.client));
        return answer;
    }

    /** POST phoneVerificationRequest: sends a code to the phone. */
    ObjectNode phoneVerification(JsonNode body) {
        String phone = phone(required(body, "mobilePhone"));
        if (body.path("checkPhoneUnique").asBoolean(false) && byPhone(phone) != null) {
            throw alreadyExists(phone);
        }
        int requestId = nextRequestId++;
        verifications.put(requestId, sms(phone));
        return json.createObjectNode().put("requestId", requestId);
    }

    /** PUT virtualBonusCard: a new client with a new virtual card. */
    ObjectNode virtualCard(JsonNode body) {
        Map<String, String> fields = fields(body);
        String phone = phone(fields.get("MOBILE_PHONE"));
        if (byPhone(phone) != null) {
            throw alreadyExists(phone);
        }
        verify(body, phone);
        String card = newCardNumber();
        newClient(card, fields);
        return json.createObjectNode().put("cardNumber", card).put("barcodeType", "EAN13");
    }

    /**
     * PUT clients/{typeId}/{id}: with PHONE confirms that client's phone; with a card type
     * registers a new client on that physical card, which no client may hold yet.
     */
    ObjectNode verifyClient(String typeId, String id, JsonNode body) {
        Map<String, String> fields = fields(body);
        if ("PHONE".equals(typeId)) {
            CftData.Client c = client(typeId, id);
            if ("L".equals(c.state)) {
                throw blocked();
            }
            verify(body, id);
            c.personalInfo.putAll(fields);
            return json.createObjectNode().put("id", c.id).put("phoneVerified", true);
        }
        String card = freeCard(typeId, id);
        String phone = phone(fields.get("MOBILE_PHONE"));
        if (byPhone(phone) != null) {
            throw alreadyExists(phone);
        }
        verify(body, phone);
        freeCards.remove(card);
        CftData.Client c = newClient(card, fields);
        return json.createObjectNode().put("id", c.id).put("cardNumber", card);
    }

    /** POST cards/{typeId}/{id}/replace: the client moves to newCard and drops the old one. */
    ObjectNode replaceCard(String typeId, String id, JsonNode body) {
        CftData.Client c = client(typeId, id);
        JsonNode newCard = body.get("newCard");
        String card = freeCard(required(newCard, "type"), required(newCard, "id"));
        freeCards.remove(card);
        String old = c.card;
        c.card = card;
        return json.createObjectNode().put("id", c.id).put("oldCardNumber", old).put("cardNumber", card);
    }

    // ---- purchases

    private Purchase parse(JsonNode body, Map<String, String> query) {
        JsonNode identity = body.get("identity");
        CftData.Client c = client(required(identity, "type"), required(identity, "id"));
        if ("L".equals(c.state)) {
            throw blocked();
        }
        if (!"A".equals(c.state)) {
            throw CftError.business("IDENTITY_INACTIVE", "Карта не активна");
        }
        Purchase p = new Purchase();
        p.client = c;
        p.externalId = text(body, "externalId");
        p.purchaseDate = orNow(text(body, "purchaseDate"));
        p.currency = first(text(body, "currency"), "643");
        p.servicePointExtId = first(text(body, "servicePointExtId"), query.get("servicePointExtId"));
        p.terminal = first(text(body, "terminal"), query.get("terminal"));
        Set<Integer> numbers = new HashSet<>();
        for (JsonNode n : elements(body, "productPositions")) {
            Position x = new Position();
            x.number = decimal(n, "position", null).intValue();
            x.code = text(n, "code");
            x.quantity = decimal(n, "quantity", null);
            x.basePrice = decimal(n, "basePrice", null);
            x.minPrice = decimal(n, "minPrice", ZERO);
            x.externalDiscount = decimal(n, "externalDiscount", ZERO);
            if (!numbers.add(x.number) || x.quantity.signum() <= 0 || x.basePrice.signum() < 0) {
                throw CftError.badRequest("Неверная позиция " + x.number);
            }
            x.pcDiscount = percent(x.amount(), rules.positionDiscountPercent).min(x.amount().subtract(x.floor())).max(ZERO);
            p.positions.add(x);
        }
        if (p.positions.isEmpty()) {
            throw CftError.badRequest("В покупке нет позиций");
        }
        return p;
    }

    private Purchase find(String receiptId) {
        Purchase p = null;
        try {
            p = purchases.get(Integer.valueOf(receiptId));
        } catch (NumberFormatException e) {
            // not a number: no such purchase
        }
        if (p == null) {
            throw new CftError(404, "PURCHASE_NOT_FOUND", "Покупка " + receiptId + " не найдена");
        }
        return p;
    }

    /** A purchase that is registered and neither confirmed nor canceled yet. */
    private Purchase open(String receiptId) {
        Purchase p = find(receiptId);
        if (!REGISTERED.equals(p.status)) {
            throw CftError.business("PURCHASE_CLOSED", "Покупка " + p.receiptId
                    + (CONFIRMED.equals(p.status) ? " уже подтверждена" : " уже отменена"));
        }
        return p;
    }

    private Position position(Purchase p, JsonNode node) {
        int number = decimal(node, "position", null).intValue();
        for (Position x : p.positions) {
            if (x.number == number) {
                return x;
            }
        }
        throw CftError.badRequest("В покупке " + p.receiptId + " нет позиции " + number);
    }

    /** Bonuses a position may take: a share of its amount after the discount, above its floor. */
    private BigDecimal bonusRoom(Position x) {
        BigDecimal rest = x.amount().subtract(x.pcDiscount);
        return percent(rest, rules.maxBonusDiscountPercent).min(rest.subtract(x.floor())).max(ZERO);
    }

    private BigDecimal maxBonus(Purchase p) {
        BigDecimal rooms = ZERO;
        for (Position x : p.positions) {
            rooms = rooms.add(bonusRoom(x));
        }
        return rooms.min(p.client.active.add(p.hold)).max(ZERO);
    }

    private void hold(Purchase p, BigDecimal amount) {
        p.client.active = p.client.active.subtract(amount);
        p.client.hold = p.client.hold.add(amount);
        p.hold = amount;
        spread(p, amount);
    }

    private void release(Purchase p) {
        p.client.active = p.client.active.add(p.hold);
        p.client.hold = p.client.hold.subtract(p.hold);
        p.hold = ZERO;
        spread(p, ZERO);
    }

    /** Spreads bonuses over the positions in proportion to what each may take, to the kopeck. */
    private void spread(Purchase p, BigDecimal amount) {
        BigDecimal rooms = ZERO;
        for (Position x : p.positions) {
            rooms = rooms.add(bonusRoom(x));
        }
        BigDecimal left = amount;
        for (Position x : p.positions) {
            x.bonusDiscount = rooms.signum() == 0 ? ZERO : amount.multiply(bonusRoom(x)).divide(rooms, 2, RoundingMode.DOWN);
            left = left.subtract(x.bonusDiscount);
        }
        for (Position x : p.positions) {
            BigDecimal extra = left.min(bonusRoom(x).subtract(x.bonusDiscount)).max(ZERO);
            x.bonusDiscount = x.bonusDiscount.add(extra);
            left = left.subtract(extra);
        }
    }

    /** Writes off the hold and accrues the percentage of what was paid. */
    private void confirm(Purchase p, String date) {
        p.writtenOff = p.hold;
        p.client.hold = p.client.hold.subtract(p.hold);
        p.hold = ZERO;
        p.paid = ZERO;
        for (Position x : p.positions) {
            p.paid = p.paid.add(x.paid());
        }
        p.accrued = percent(p.paid, rules.accrualPercent);
        p.client.active = p.client.active.add(p.accrued);
        p.status = CONFIRMED;
        p.confirmDate = orNow(date);
    }

    private ObjectNode head(Purchase p) {
        ObjectNode answer = json.createObjectNode()
                .put("receiptId", p.receiptId)
                .put("externalId", p.externalId)
                .put("status", p.status)
                .put("purchaseDate", p.purchaseDate)
                .put("currency", p.currency);
        answer.putObject("purchasePlace")
                .put("servicePointExtId", p.servicePointExtId)
                .put("terminal", p.terminal);
        ArrayNode positions = answer.putArray("productPositions");
        for (Position x : p.positions) {
            positions.addObject()
                    .put("position", x.number)
                    .put("code", x.code)
                    .put("quantity", x.quantity)
                    .put("basePrice", x.basePrice)
                    .put("minPrice", x.minPrice)
                    .put("externalDiscount", money(x.externalDiscount))
                    .put("pcDiscount", money(x.pcDiscount))
                    .put("pcBonusDiscount", money(x.bonusDiscount));
        }
        return answer;
    }

    private ObjectNode registration(Purchase p) {
        ObjectNode answer = head(p);
        BigDecimal paid = ZERO;
        for (Position x : p.positions) {
            paid = paid.add(x.paid());
        }
        if (p.client.active.add(p.hold).signum() <= 0) {
            answer.put("bonusSpendForbidden", true);
        }
        answer.put("minBonusDiscount", money(ZERO))
                .put("maxBonusDiscount", money(maxBonus(p)))
                .put("precalculatedBonuses", percent(paid, rules.accrualPercent));
        answer.set("bonusBalance", balance(p.client));
        return answer;
    }

    private ObjectNode confirmation(Purchase p) {
        ObjectNode answer = head(p).put("confirmDate", p.confirmDate);
        answer.set("bonusChange", change(p.accrued));
        answer.set("bonusBalance", balance(p.client));
        answer.put("receiptMessage", "Начислено бонусов: " + p.accrued + ". Списано бонусов: " + money(p.writtenOff)
                + ". Баланс: " + money(p.client.active));
        return answer;
    }

    private ObjectNode balance(CftData.Client c) {
        return json.createObjectNode()
                .put("total", money(c.active.add(c.inactive).add(c.hold)))
                .put("active", money(c.active))
                .put("inactive", money(c.inactive))
                .put("hold", money(c.hold));
    }

    private ObjectNode change(BigDecimal active) {
        return json.createObjectNode().put("total", money(active)).put("active", money(active)).put("inactive", money(ZERO));
    }

    // ---- clients, cards and codes

    private CftData.Client client(String typeId, String id) {
        CftData.Client c = "PHONE".equals(typeId) ? byPhone(id) : byCard(card(typeId, id));
        if (c == null) {
            throw CftError.notFound("PHONE".equals(typeId) ? "Клиент с телефоном " + id + " не найден"
                    : "Карта " + cardNumber(id) + " не найдена");
        }
        return c;
    }

    /** The card number that a PAN, BARCODE or TRACK2 id gives. */
    private static String card(String typeId, String id) {
        if (!"PAN".equals(typeId) && !"BARCODE".equals(typeId) && !"TRACK2".equals(typeId)) {
            throw CftError.badRequest("Неизвестный тип идентификатора " + typeId);
        }
        return cardNumber(id);
    }

    /** A physical card that is known and that no client holds. */
    private String freeCard(String typeId, String id) {
        String card = card(typeId, id);
        if (byCard(card) != null) {
            throw CftError.business("ALREADY_EXISTS", "Карта " + card + " уже выдана клиенту");
        }
        if (!freeCards.contains(card)) {
            throw CftError.notFound("Карта " + card + " не найдена");
        }
        return card;
    }

    private CftData.Client byCard(String card) {
        for (CftData.Client c : clients) {
            if (card.equals(c.card)) {
                return c;
            }
        }
        return null;
    }

    private CftData.Client byPhone(String phone) {
        for (CftData.Client c : clients) {
            if (phone.equals(c.phone())) {
                return c;
            }
        }
        return null;
    }

    private CftData.Client newClient(String card, Map<String, String> fields) {
        CftData.Client c = new CftData.Client();
        for (CftData.Client other : clients) {
            c.id = Math.max(c.id, other.id);
        }
        c.id++;
        c.card = card;
        c.personalInfo.putAll(fields);
        clients.add(c);
        return c;
    }

    /** 277, a serial and an EAN-13 check digit, clashing with no known card. */
    private String newCardNumber() {
        while (true) {
            String base = "277" + String.format("%09d", nextCardSerial++);
            int sum = 0;
            for (int i = 0; i < base.length(); i++) {
                sum += (base.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
            }
            String number = base + (10 - sum % 10) % 10;
            if (byCard(number) == null && !freeCards.contains(number)) {
                return number;
            }
        }
    }

    private static Map<String, String> fields(JsonNode body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (JsonNode n : elements(body, "personalFields")) {
            fields.put(required(n, "code"), text(n, "value"));
        }
        return fields;
    }

    private static String phone(String value) {
        if (value == null || !value.matches("7\\d{10}")) {
            throw CftError.badRequest("Неверный номер телефона: " + value);
        }
        return value;
    }

    private Sms sms(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        lastSms.put(phone, code);
        // In this stub the code is only printed to standard output, unlike the real service, which
        // delivers it to the client's phone by SMS.
        System.out.println("SMS to " + phone + ": код " + code);
        return new Sms(phone, code);
    }

    private void checkWriteOffCode(CftData.Client c, String otp) {
        if (otp == null) {
            writeOffCodes.put(c.phone(), sms(c.phone()));
            throw CftError.business("OTP_REQUIRED", "Для списания бонусов нужен код из SMS, отправленного клиенту");
        }
        check(writeOffCodes.get(c.phone()), otp);
        writeOffCodes.remove(c.phone());
    }

    /** Checks phoneVerification {requestId, otp} against the code sent to the phone. */
    private void verify(JsonNode body, String phone) {
        JsonNode verification = body.get("phoneVerification");
        Sms sms = null;
        try {
            sms = verifications.get(Integer.valueOf(String.valueOf(text(verification, "requestId"))));
        } catch (NumberFormatException e) {
            // no such request
        }
        check(sms == null || !sms.phone.equals(phone) ? null : sms, text(verification, "otp"));
        verifications.values().remove(sms);
    }

    private void check(Sms sms, String otp) {
        if (sms == null) {
            throw CftError.business("OTP_FAILURE", "Код из SMS для этого телефона не запрашивался");
        }
        if (System.currentTimeMillis() - sms.sentAt > rules.otpLifetimeSeconds * 1000L) {
            throw CftError.business("OTP_EXPIRED", "Срок действия кода из SMS истёк");
        }
        if (!sms.code.equals(otp)) {
            throw CftError.business("OTP_FAILURE", "Неверный код из SMS");
        }
    }

    private static CftError blocked() {
        return CftError.business("IDENTITY_BLOCKED", "Карта заблокирована");
    }

    private static CftError alreadyExists(String phone) {
        return CftError.business("ALREADY_EXISTS", "Клиент с телефоном " + phone + " уже зарегистрирован");
    }

    private static String orNow(String date) {
        return date != null ? date : now();
    }

    private static String first(String value, String otherwise) {
        return value != null ? value : otherwise;
    }
}

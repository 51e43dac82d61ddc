/*
 * Checks how CFTMapper turns CFT service responses into POS objects and POS receipts into CFT
 * requests. Covered are the loyalty result of a purchase registration, confirmation and refund
 * requests, bonus and gift card info views, and card search. One mapper, built in setUp, is shared
 * by the instance-method tests, while toConfirmationRequest and toRefundRequest are static and
 * need none. Inputs are JSON parsed by CFTParser, and several outputs are compared as JSON
 * strings, so field order and omitted fields are part of what is asserted.
 */
package ru.vallera.cft.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.vallera.cft.model.ClientInfoResponse;
import ru.vallera.cft.model.ConfirmationRequest;
import ru.vallera.cft.model.GiftCardInfoResponse;
import ru.vallera.cft.model.PositionSplit;
import ru.vallera.cft.model.ProductPosition;
import ru.vallera.cft.model.PurchaseRegistrationResponse;
import ru.vallera.cft.utils.CFTCardScanType;
import ru.vallera.cft.utils.CFTParser;
import ru.vallera.cft.utils.CFTScanResult;
import ru.vallera.pos.api.card.BonusBalanceEntity;
import ru.vallera.pos.api.card.CardEntity;
import ru.vallera.pos.api.ext.loyal.dto.LoyaltyResult;
import ru.vallera.pos.api.ext.loyal.dto.WriteOffInfo;
import ru.vallera.pos.api.plugin.card.CardSearchResponse;
import ru.vallera.pos.api.plugin.card.CardSearchResponseStatus;
import ru.vallera.pos.api.plugin.payment.Payment;
import ru.vallera.pos.api.receipt.MerchandiseEntity;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.receipt.CardType;
import ru.vallera.pos.spi.receipt.ReceiptType;
import ru.vallera.stubs.pos.PosDiscount;
import ru.vallera.stubs.pos.PosLineItem;
import ru.vallera.stubs.pos.PosPayment;
import ru.vallera.stubs.pos.PosReceipt;

class CFTMapperTest {

    /**
     * Key in a line's data for the position number the line had when the receipt was registered.
     * toLoyaltyResult writes it, and the confirmation tests preset it through registered() to pair
     * lines with registered positions.
     */
    private static final String BEFORE = "lineNumberBeforeRegistration";
    /**
     * Receipt data key that toLoyaltyResult copies unchanged into the result's extended receipt
     * attributes.
     */
    private static final String EXTERNAL_ID = "cft.plugin.receipt.external.id";

    private static CFTMapper mapper;
    private static ResBundle texts;

    /**
     * Texts are loaded next to the mapper so expected labels and cashier messages are looked up by
     * key instead of being written out in the asserts.
     */
    @BeforeAll
    static void setUp() throws Exception {
        mapper = CFTMapperFixture.mapper();
        texts = CFTMapperFixture.texts();
    }

    /**
     * Position 1 has a percentage discount of 10 and a bonus discount of 5. Position 3 has neither
     * field, yet still gets both discounts with amount 0. The four discounts come out per
     * position, percentage before bonus, which is why the list is compared in order.
     */
    @Test
    void loyaltyResultGivesTwoDiscountsPerPositionAndTheWriteOffLimit() throws Exception {
        PurchaseRegistrationResponse purchase = CFTParser.fromJson("{\"receiptId\": 42, \"maxBonusDiscount\": 30,"
                + " \"productPositions\": [{\"position\": 1, \"pcDiscount\": 10, \"pcBonusDiscount\": 5}, {\"position\": 3}]}",
                PurchaseRegistrationResponse.class);
        // A sale receipt numbered 1 with no base receipt.
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        receipt.getData().put(EXTERNAL_ID, "ext-1");
        PosLineItem first = line(1, "A");
        PosLineItem third = line(3, "B");
        receipt.getLineItems().addAll(Arrays.asList(first, third));
        CardEntity card = card();

        LoyaltyResult result = mapper.toLoyaltyResult(purchase, receipt, card);

        // Amounts go through toPlainString, so the missing fields of position 3 must yield an
        // amount printed as "0", not a null.
        assertEquals(Arrays.asList("1 cftPcDiscountId 10", "1 cftBonusDiscountId 5", "3 cftPcDiscountId 0", "3 cftBonusDiscountId 0"),
                result.getDiscounts().stream()
                        .map(d -> d.getPositionNumber() + " " + d.getDiscountId() + " " + d.getAmount().toPlainString())
                        .collect(Collectors.toList()));
        // Every discount carries the number of the card passed to toLoyaltyResult.
        assertTrue(result.getDiscounts().stream().allMatch(d -> "2770000000011".equals(d.getCardNumber())));
        // The write-off limits map is keyed by card id, and card() sets that id to 5.
        List<WriteOffInfo> limits = result.getWriteOffsLimits().get(5L);
        assertEquals(1, limits.size());
        // assertSame requires the limit to hold the card's own BonusBalanceEntity, not an equal
        // copy. Its max amount comes from maxBonusDiscount (30), not from the balance (100).
        assertSame(card.getBonusBalance(), limits.get(0).getBalance());
        assertEquals(new BigDecimal("30"), limits.get(0).getMaxAmount());
        assertTrue(result.getMessagesToCashier().isEmpty());
        assertEquals("42", result.getExtendedReceiptAttributesMap().get("receiptId"));
        assertEquals("ext-1", result.getExtendedReceiptAttributesMap().get(EXTERNAL_ID));
        // After mapping, each line records its position number at registration, here the same as
        // its line number.
        assertEquals("1", first.getData().get(BEFORE));
        assertEquals("3", third.getData().get(BEFORE));
    }

    /**
     * With bonusSpendForbidden set, no write-off limit is produced despite maxBonusDiscount 30.
     * The cashier gets the forbidden-spend text first and the terminal message second.
     */
    @Test
    void forbiddenBonusSpendGivesMessageInsteadOfWriteOffLimit() throws Exception {
        PurchaseRegistrationResponse purchase = CFTParser.fromJson("{\"receiptId\": 42, \"maxBonusDiscount\": 30,"
                + " \"bonusSpendForbidden\": true, \"terminalMessage\": \"Hello\", \"productPositions\": []}",
                PurchaseRegistrationResponse.class);

        LoyaltyResult result = mapper.toLoyaltyResult(purchase, new PosReceipt(1, ReceiptType.SALE, null), card());

        assertTrue(result.getWriteOffsLimits().isEmpty());
        assertEquals(Arrays.asList(texts.getString("cft.message.bonus.spend.forbidden"), "Hello"), result.getMessagesToCashier());
    }

    @Test
    void confirmationWithoutSplitsSendsExternalDiscountChangesOnly() throws Exception {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        PosLineItem first = registered(line(1, "A"), "1");
        first.getAppliedDiscounts().addAll(Arrays.asList(new PosDiscount(new BigDecimal("3"), "promo"),
                new PosDiscount(new BigDecimal("10"), "cftPcDiscountId"), new PosDiscount(new BigDecimal("4"), "cftBonusDiscountId")));
        receipt.getLineItems().addAll(Arrays.asList(first, registered(line(2, "B"), "2")));

        ConfirmationRequest request = CFTMapper.toConfirmationRequest(receipt);

        assertTrue(request.getPositionSplits().isEmpty());
        // Each change serializes as position, code from the merchandise marking, and
        // externalDiscount, in that order.
        assertEquals("[{\"position\":1,\"code\":\"A\",\"externalDiscount\":3},{\"position\":2,\"code\":\"B\",\"externalDiscount\":0}]",
                CFTParser.toJson(request.getExternalDiscountChanges()));
    }

    @Test
    void confirmationWithSplitPositionSendsPositionSplitsOnly() throws Exception {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        PosLineItem kept = registered(line(2, "B"), "2");
        kept.getAppliedDiscounts().add(new PosDiscount(new BigDecimal("1"), "promo"));
        // Quantity 2000 goes through the fixture's q -> BigDecimal.valueOf(q, 3) and becomes
        // 2.000.
        PosLineItem split = registered(new PosLineItem(3, merchandise("B"), 2000, null), "2");
        split.getAppliedDiscounts().add(new PosDiscount(new BigDecimal("4"), "promo"));
        split.getData().put("cftPcDiscountId", "5.00");
        // The new position takes its CFT discounts from line data: "5.00" becomes pcDiscount,
        // while a stored "0" bonus discount comes out as null.
        split.getData().put("cftBonusDiscountId", "0");
        receipt.getLineItems().addAll(Arrays.asList(registered(line(1, "A"), "1"), kept, split));

        ConfirmationRequest request = CFTMapper.toConfirmationRequest(receipt);

        assertTrue(request.getExternalDiscountChanges().isEmpty());
        assertEquals(1, request.getPositionSplits().size());
        PositionSplit positionSplit = request.getPositionSplits().get(0);
        assertEquals(Integer.valueOf(2), positionSplit.getPosition());
        assertEquals("B", positionSplit.getCode());
        assertEquals(new BigDecimal("1"), positionSplit.getExternalDiscount());
        assertEquals(1, positionSplit.getNewPositions().size());
        ProductPosition newPosition = positionSplit.getNewPositions().get(0);
        assertEquals(Integer.valueOf(3), newPosition.getPosition());
        assertEquals("B", newPosition.getCode());
        // BigDecimal.equals compares scale too, so the quantity must be 2.000 with scale 3, not 2.
        assertEquals(new BigDecimal("2.000"), newPosition.getQuantity());
        assertEquals(new BigDecimal("4"), newPosition.getExternalDiscount());
        assertEquals(new BigDecimal("5.00"), newPosition.getPcDiscount());
        assertNull(newPosition.getPcBonusDiscount());
    }

    /**
     * Payments are grouped by plugin id. Two cash payments give 100 + 50 = 150. Bank card gives
     * 30. "cft.payment.plugin" counts as the gift card amount (20). Any other id falls into
     * otherAmount (5 + 7 = 12). Kinds with no payment are left out of the JSON.
     */
    @Test
    void paymentsAreSummedByKindAndAbsentKindsAreNotSent() throws Exception {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        receipt.getPayments().addAll(Arrays.asList(payment("CashPaymentEntity", "100"), payment("CashPaymentEntity", "50"),
                payment("BankCardPaymentEntity", "30"), payment("cft.payment.plugin", "20"),
                payment("SomePaymentEntity", "5"), payment("other.plugin", "7")));
        assertEquals("{\"cashAmount\":150,\"bankCardAmount\":30,\"giftCardAmount\":20,\"otherAmount\":12}",
                CFTParser.toJson(CFTMapper.toConfirmationRequest(receipt).getPayments()));

        // A refund built on the sale receipt with only a bank card payment sends bankCardAmount
        // alone.
        PosReceipt refund = new PosReceipt(2, ReceiptType.REFUND, receipt);
        refund.getPayments().add(payment("BankCardPaymentEntity", "10"));
        assertEquals("{\"bankCardAmount\":10}", CFTParser.toJson(CFTMapper.toRefundRequest(refund).getPayments()));
    }

    /**
     * An inactive balance of 0.04 is treated as zero and its row is left out, while 20 is shown as
     * "20.0".
     */
    @Test
    void cardInfoMasksThePhoneAndShowsInactiveBonusesOnlyWhenNotZero() throws Exception {
        Map<String, String> info = mapper.toCardInfo(clientInfo("0.04")).getInfo();

        // The phone keeps its first and last four digits, and the rest is starred inside the
        // number format.
        assertEquals("7(***)***-45-67", info.get(texts.getString("cft.card.info.phone.number")));
        // The name shows the first name and only the first letter of the last name.
        assertEquals("Иван П", info.get(texts.getString("cft.card.info.customer.name")));
        assertEquals(texts.getString("cft.card.status.state.a"), info.get(texts.getString("cft.card.info.client.state")));
        assertFalse(info.containsKey(texts.getString("cft.card.info.inactive")));

        info = mapper.toCardInfo(clientInfo("20")).getInfo();
        assertEquals("20.0", info.get(texts.getString("cft.card.info.inactive")));
    }

    /**
     * Both cards have 13-digit numbers. The masked value keeps the length, with nine stars and the
     * last four digits. For track data, only the part before '=' is used.
     */
    @Test
    void giftCardInfoShowsOnlyTheLastFourDigitsBeforeTheTrackSeparator() throws Exception {
        GiftCardInfoResponse giftCard = CFTParser.fromJson("{\"cardStatus\": \"A\", \"balance\": 500, \"currency\": \"643\"}",
                GiftCardInfoResponse.class);
        String numberLabel = texts.getString("cft.gift.card.info.card.number");

        assertEquals("*********0011", mapper.toCardInfo(giftCard, "2020000000011=2512101").getInfo().get(numberLabel));
        assertEquals("*********0015", mapper.toCardInfo(giftCard, "2000000000015").getInfo().get(numberLabel));
    }

    /**
     * ACCOUNT entities are skipped even in state A, and a CARD in state D is passed over. The
     * first CARD in state R or A wins, so "3" is taken and the later active "4" is ignored. The
     * card's bonus balance is the active balance (80). Its identity attributes come from the
     * chosen entity, and scanResult is the scan type's name.
     */
    @Test
    void cardSearchTakesTheFirstCardInStateAOrR() throws Exception {
        ClientInfoResponse clientInfo = CFTParser.fromJson("{\"bonusBalance\": {\"active\": 80}, \"entities\": ["
                + entity("ACCOUNT", "A", "BARCODE", "1") + "," + entity("CARD", "D", "BARCODE", "2") + ","
                + entity("CARD", "R", "PAN", "3") + "," + entity("CARD", "A", "BARCODE", "4") + "]}", ClientInfoResponse.class);

        CardSearchResponse response = mapper.toCardSearchResponse(clientInfo, new CFTScanResult(CFTCardScanType.TRACK2, "3=2512"));

        assertEquals(CardSearchResponseStatus.OK, response.getStatus());
        CardEntity card = response.getCard();
        assertEquals("3", card.getCardNumber());
        assertEquals(CardType.EXTERNAL, card.getCardType());
        assertEquals("cft.card.plugin", card.getProcessingId());
        assertEquals(new BigDecimal("80"), card.getBonusBalance().getBalance());
        assertEquals("PAN", card.getExtendedAttributes().get("identity.type"));
        assertEquals("3", card.getExtendedAttributes().get("identity.id"));
        assertEquals("ONLINE", card.getExtendedAttributes().get("cardMode"));
        assertEquals("TRACK2", card.getExtendedAttributes().get("scanResult"));
    }

    /**
     * With no card in state A or R, the status is CARD_NOT_FOUND with no card. The single cashier
     * message names the state of the first entity: L here, not the D that follows it.
     */
    @Test
    void cardSearchWithoutAnActiveCardRejectsTheFirstEntity() throws Exception {
        ClientInfoResponse clientInfo = CFTParser.fromJson("{\"bonusBalance\": {\"active\": 80}, \"entities\": ["
                + entity("CARD", "L", "BARCODE", "1") + "," + entity("CARD", "D", "BARCODE", "2") + "]}", ClientInfoResponse.class);
        CardSearchResponse blocked = mapper.toCardSearchResponse(clientInfo, new CFTScanResult(CFTCardScanType.BARCODE, "1"));

        assertEquals(CardSearchResponseStatus.CARD_NOT_FOUND, blocked.getStatus());
        assertNull(blocked.getCard());
        assertEquals(Collections.singletonList(String.format(texts.getString("cft.message.card.not.added"),
                texts.getString("cft.card.status.state.l"))), blocked.getCashierMessages());

        clientInfo = CFTParser.fromJson("{\"bonusBalance\": {\"active\": 80}, \"entities\": ["
                + entity("CARD", "D", "BARCODE", "2") + "]}", ClientInfoResponse.class);
        CardSearchResponse deactivated = mapper.toCardSearchResponse(clientInfo, new CFTScanResult(CFTCardScanType.BARCODE, "2"));

        assertEquals(CardSearchResponseStatus.CARD_NOT_FOUND, deactivated.getStatus());
        assertEquals(Collections.singletonList(String.format(texts.getString("cft.message.card.not.added"),
                texts.getString("cft.card.status.state.d"))), deactivated.getCashierMessages());
    }

    /**
     * An identity type the mapper doesn't know, such as QR, is reported as BARCODE, while its id
     * is kept as is.
     */
    @Test
    void cardSearchTurnsAnUnknownIdentityTypeIntoBarcode() throws Exception {
        ClientInfoResponse clientInfo = CFTParser.fromJson("{\"bonusBalance\": {\"active\": 80}, \"entities\": ["
                + entity("CARD", "A", "QR", "2770000000011") + "]}", ClientInfoResponse.class);

        CardEntity card = mapper.toCardSearchResponse(clientInfo, new CFTScanResult(CFTCardScanType.BARCODE, "2770000000011")).getCard();

        assertEquals("BARCODE", card.getExtendedAttributes().get("identity.type"));
        assertEquals("2770000000011", card.getExtendedAttributes().get("identity.id"));
    }

    /**
     * The id 5 is the key the write-off limits test looks up. The balance of 100 differs from
     * maxBonusDiscount 30, so the two can't be confused.
     */
    private static CardEntity card() {
        CardEntity card = new CardEntity("2770000000011", CardType.EXTERNAL, "cft.card.plugin");
        card.setId(5L);
        card.setBonusBalance(new BonusBalanceEntity(new BigDecimal("100")));
        return card;
    }

    /**
     * The marking is what the requests send as a position's code.
     */
    private static MerchandiseEntity merchandise(String marking) {
        MerchandiseEntity merchandise = new MerchandiseEntity();
        merchandise.setMarking(marking);
        merchandise.setPrice(new BigDecimal("100"));
        return merchandise;
    }

    /**
     * Quantity 1000 is one unit, given that the mapper scales quantities by three decimal places.
     */
    private static PosLineItem line(int number, String marking) {
        return new PosLineItem(number, merchandise(marking), 1000, null);
    }

    /**
     * Presets the registered position number on a line, as a prior toLoyaltyResult call would have
     * done.
     */
    private static PosLineItem registered(PosLineItem line, String numberBeforeRegistration) {
        line.getData().put(BEFORE, numberBeforeRegistration);
        return line;
    }

    /**
     * Only the plugin id and the sum matter to the payment grouping tested above.
     */
    private static PosPayment payment(String pluginId, String sum) {
        Payment payment = new Payment();
        payment.setSum(new BigDecimal(sum));
        return new PosPayment(pluginId, payment);
    }

    /**
     * The inactive value is pasted into the JSON unquoted, so it must be a valid JSON number.
     */
    private static ClientInfoResponse clientInfo(String inactive) throws Exception {
        return CFTParser.fromJson("{\"personalInfo\": [{\"code\": \"FIRST_NAME\", \"value\": \"Иван\"},"
                + " {\"code\": \"LAST_NAME\", \"value\": \"Петров\"}, {\"code\": \"MOBILE_PHONE\", \"value\": \"79161234567\"}],"
                + " \"bonusBalance\": {\"total\": 100, \"active\": 80, \"inactive\": " + inactive + "},"
                + " \"entities\": [" + entity("CARD", "A", "BARCODE", "2770000000011") + "]}", ClientInfoResponse.class);
    }

    /**
     * Builds the JSON of one client entity with a single identity.
     */
    private static String entity(String type, String state, String identityType, String id) {
        return "{\"type\": \"" + type + "\", \"state\": \"" + state + "\", \"identities\": [{\"type\": \"" + identityType
                + "\", \"id\": \"" + id + "\"}]}";
    }
}

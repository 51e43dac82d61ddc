/*
 * Tests the static helpers of CFTUtils against stub POS objects. It covers parsing of
 * length-prefix lists, choice of gift card settings by scan type and id, checking and reordering
 * of birth dates, phone unmasking, and finding a card's goods line or payment in a receipt by
 * plugin id, scan type and number kept in line or payment data. It also covers reuse or creation
 * of a receipt's external id. Gift card settings come from one JSON property, and the tests use
 * each entry's maxRate to tell which entry matched.
 */
package ru.vallera.cft.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.pos.api.plugin.payment.Payment;
import ru.vallera.pos.api.receipt.MerchandiseEntity;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.receipt.ReceiptType;
import ru.vallera.stubs.pos.PosLineItem;
import ru.vallera.stubs.pos.PosPayment;
import ru.vallera.stubs.pos.PosReceipt;
import ru.vallera.stubs.pos.PosSettings;

class CFTUtilsTest {

    private static final Logger LOG = LoggerFactory.getLogger(CFTUtilsTest.class);

    /** Two ranges told apart by their maxRate. */
    private static final String GIFT_CARD_SETTINGS = "["
            + "{\"barcodePrefixes\": \"13-200,201;16-77\", \"cardPrefixes\": [\"778\"], \"maxRate\": 1000},"
            + "{\"barcodePrefixes\": \"13-300\", \"cardPrefixes\": [\"300\"], \"maxRate\": 2000}]";

    @Test
    void lengthAndPrefixesAreGroupedByLength() {
        Map<String, List<String>> expected = new HashMap<>();
        expected.put("13", Arrays.asList("20", "21"));
        expected.put("16", Collections.singletonList("77"));

        // Groups are split by ';', then each into a length and its comma-separated prefixes, so
        // "13-20,21;16-77" gives {13=[20, 21], 16=[77]}.
        assertEquals(expected, CFTUtils.getLengthAndPrefixes("13-20,21;16-77"));
        // Spaces around any separator are ignored.
        assertEquals(expected, CFTUtils.getLengthAndPrefixes(" 13 - 20 , 21 ; 16 - 77 "));
        // An empty string gives an empty map, not an error.
        assertTrue(CFTUtils.getLengthAndPrefixes("").isEmpty());
        // Listing length 13 twice fails instead of merging the prefixes.
        assertThrows(IllegalStateException.class, () -> CFTUtils.getLengthAndPrefixes("13-20;13-21"));
    }

    @Test
    void giftCardSettingsAreMatchedByScanType() {
        IntegrationProperties properties = settings(GIFT_CARD_SETTINGS);

        // Barcodes and other non-TRACK2 types: barcode prefixes under the id's length.
        assertEquals(Optional.of(1000), maxRate(CFTCardScanType.BARCODE, "2010000000018", properties));
        // "3000000000011" has 13 digits and starts with 300, which is only in the second entry, so
        // its maxRate 2000 is chosen.
        assertEquals(Optional.of(2000), maxRate(CFTCardScanType.BARCODE, "3000000000011", properties));
        // A 16-digit PAN starting with 77 matches the first entry's 16-77 group, so PAN is looked
        // up by barcode prefixes too.
        assertEquals(Optional.of(1000), maxRate(CFTCardScanType.PAN, "7700000000000001", properties));
        // Prefix 77 is listed only for length 16, so a 13-digit id starting with it matches
        // nothing.
        assertEquals(Optional.empty(), maxRate(CFTCardScanType.BARCODE, "7700000000001", properties));
        // No prefixes are listed for 10 digits.
        assertEquals(Optional.empty(), maxRate(CFTCardScanType.BARCODE, "2010000000", properties));
        // The card prefix 778 plays no part for a barcode.
        assertEquals(Optional.empty(), maxRate(CFTCardScanType.BARCODE, "7780000000001", properties));

        // TRACK2: card prefixes, whatever the length.
        assertEquals(Optional.of(1000), maxRate(CFTCardScanType.TRACK2, "7781234=2512", properties));
        // TRACK2 matches card prefixes with no length check, so the bare "300" is enough.
        assertEquals(Optional.of(2000), maxRate(CFTCardScanType.TRACK2, "300", properties));
        // A barcode prefix does not count for TRACK2.
        assertEquals(Optional.empty(), maxRate(CFTCardScanType.TRACK2, "2010000000018", properties));
    }

    @Test
    void giftCardSettingsAreEmptyWithoutSettingsOrScan() {
        CFTScanResult scan = new CFTScanResult(CFTCardScanType.BARCODE, "2010000000018");
        IntegrationProperties properties = settings(GIFT_CARD_SETTINGS);

        // A missing property, unreadable JSON, a null scan, a scan without a type and an empty id
        // each give an empty Optional rather than an exception.
        assertFalse(CFTUtils.getGiftCardSettings(scan, new PosSettings(new Properties()), LOG).isPresent());
        assertFalse(CFTUtils.getGiftCardSettings(scan, settings("{not json"), LOG).isPresent());
        assertFalse(CFTUtils.getGiftCardSettings(null, properties, LOG).isPresent());
        assertFalse(CFTUtils.getGiftCardSettings(new CFTScanResult(null, "2010000000018"), properties, LOG).isPresent());
        assertFalse(CFTUtils.getGiftCardSettings(new CFTScanResult(CFTCardScanType.BARCODE, ""), properties, LOG).isPresent());
    }

    @Test
    void birthDateIsCheckedThenTurnedIntoYearMonthDay() {
        assertTrue(CFTUtils.isDateValid("05.03.1990"));
        // dd.MM.yyyy is reordered to yyyyMMdd: "05.03.1990" becomes "19900305".
        assertEquals("19900305", CFTUtils.generateDate("05.03.1990"));
        assertTrue(CFTUtils.isDateValid("05.03.2021"));

        // Day 32, day 00 and month 13 are out of range.
        assertFalse(CFTUtils.isDateValid("32.03.1990"));
        assertFalse(CFTUtils.isDateValid("00.03.1990"));
        assertFalse(CFTUtils.isDateValid("05.13.1990"));
        // Year 1899 is refused, so years have a lower bound.
        assertFalse(CFTUtils.isDateValid("05.03.1899"));
        // Day and month need two digits each, dots as separators and digits only.
        assertFalse(CFTUtils.isDateValid("5.3.1990"));
        assertFalse(CFTUtils.isDateValid("05-03-1990"));
        assertFalse(CFTUtils.isDateValid("aa.03.1990"));
    }

    @Test
    void phoneIsUnmasked() {
        // Only the digits are kept: "+7(900)123-45-67" becomes "79001234567".
        assertEquals("79001234567", CFTUtils.unmasked("+7(900)123-45-67"));
    }

    @Test
    void receiptContainsGiftCardGoodsOfTheGoodsPluginWithTheSameScan() {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        receipt.getLineItems().add(line(1, "cft.goods.plugin", "BARCODE", "2000000000015"));
        receipt.getLineItems().add(line(2, "other.plugin", "BARCODE", "2010000000018"));

        assertTrue(CFTUtils.isReceiptContainsGoods(scan(CFTCardScanType.BARCODE, "2000000000015"), receipt));
        // The number matches but the scan type does not, so the line is not counted.
        assertFalse(CFTUtils.isReceiptContainsGoods(scan(CFTCardScanType.PAN, "2000000000015"), receipt));
        assertFalse(CFTUtils.isReceiptContainsGoods(scan(CFTCardScanType.BARCODE, "2000000000022"), receipt));
        // A matching scan on another plugin's line is ignored.
        assertFalse(CFTUtils.isReceiptContainsGoods(scan(CFTCardScanType.BARCODE, "2010000000018"), receipt));
        // A null receipt gives false rather than an exception.
        assertFalse(CFTUtils.isReceiptContainsGoods(scan(CFTCardScanType.BARCODE, "2000000000015"), null));
    }

    @Test
    void receiptContainsGiftCardPaymentOfThePaymentPluginWithTheSameScan() {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        // Only the first payment is from the payment plugin, and the cash one carries card data to
        // show that the plugin id is checked.
        receipt.getPayments().add(payment("cft.payment.plugin", "TRACK2", "2020000000011"));
        receipt.getPayments().add(payment("CashPaymentEntity", "BARCODE", "2010000000018"));

        assertTrue(CFTUtils.isReceiptContainsPayment(scan(CFTCardScanType.TRACK2, "2020000000011"), receipt));
        // The number matches but the scan type differs, so the payment is not counted.
        assertFalse(CFTUtils.isReceiptContainsPayment(scan(CFTCardScanType.BARCODE, "2020000000011"), receipt));
        assertFalse(CFTUtils.isReceiptContainsPayment(scan(CFTCardScanType.TRACK2, "2020000000028"), receipt));
        assertFalse(CFTUtils.isReceiptContainsPayment(scan(CFTCardScanType.BARCODE, "2010000000018"), receipt));
        // A null receipt gives false rather than an exception.
        assertFalse(CFTUtils.isReceiptContainsPayment(scan(CFTCardScanType.TRACK2, "2020000000011"), null));
    }

    @Test
    void externalIdIsReusedFromReceiptDataElseNew() {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        String generated = CFTUtils.generateExternalId(receipt);

        assertFalse(generated.isEmpty());
        // While the receipt data lacks the key, each call makes a new id, so the generated id is
        // not stored in the receipt.
        assertNotEquals(generated, CFTUtils.generateExternalId(receipt));

        // Once the data holds cft.plugin.receipt.external.id, that value is returned as is.
        receipt.getData().put("cft.plugin.receipt.external.id", "ext-1");
        assertEquals("ext-1", CFTUtils.generateExternalId(receipt));
    }

    private static IntegrationProperties settings(String giftCardSettings) {
        Properties properties = new Properties();
        properties.setProperty("cft.gift.card.settings", giftCardSettings);
        return new PosSettings(properties);
    }

    private static Optional<Integer> maxRate(CFTCardScanType type, String id, IntegrationProperties properties) {
        // intValueExact throws ArithmeticException if a maxRate has a fraction, so the rates
        // compared here must be whole numbers.
        return CFTUtils.getGiftCardSettings(scan(type, id), properties, LOG).map(s -> s.getMaxRate().intValueExact());
    }

    private static CFTScanResult scan(CFTCardScanType type, String id) {
        return new CFTScanResult(type, id);
    }

    /**
     * Puts the scan type and card number under the data keys that isReceiptContainsGoods reads.
     */
    private static PosLineItem line(int number, String pluginId, String scanType, String cardNumber) {
        PosLineItem line = new PosLineItem(number, new MerchandiseEntity(), 1000, pluginId);
        line.getData().put("cft.gift.card.goods.card.scan.type", scanType);
        line.getData().put("cft.gift.card.goods.card.number", cardNumber);
        return line;
    }

    /**
     * Puts the scan type and card number under the payment data keys that isReceiptContainsPayment
     * reads.
     */
    private static PosPayment payment(String pluginId, String scanType, String cardNumber) {
        Payment payment = new Payment();
        payment.setSum(BigDecimal.TEN);
        payment.getData().put("cft.gift.card.payment.card.scan.type", scanType);
        payment.getData().put("cft.gift.card.payment.card.number", cardNumber);
        return new PosPayment(pluginId, payment);
    }
}

/*
 * Static helpers for the CFT plugins. They find the plugin's card and external id on a receipt,
 * and match a scanned code against gift-card settings parsed from a JSON property. They check
 * whether a scanned card already sits on a receipt as goods or as a payment, and parse prefix,
 * phone and date strings. Gift-card lookup runs from getGiftCardSettings through
 * getGiftCardsSettings into CFTParser; isGiftCard only tests whether that path found a match.
 */
package ru.vallera.cft.utils;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

import ru.vallera.cft.common.CFTConstants;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.CardType;
import ru.vallera.pos.spi.receipt.LineItem;
import ru.vallera.pos.spi.receipt.ProcessedPayment;
import ru.vallera.pos.spi.receipt.Receipt;

public class CFTUtils {
	/**
	 * A relative path, so it resolves against the process working directory.
	 */
	private static final String CARD_INFO_SLIP_TEMPLATE_PATH = "modules/fiscalPrinter/templates/api-card-info.xml";

	public static Card getCFTCard(Receipt receipt) {
		// Takes the first card whose processing id is the card plugin's and whose type is
		// EXTERNAL, or null if none matches.
		return receipt.getCards().stream().filter(c -> "cft.card.plugin".equals(c.getProcessingId()) && CardType.EXTERNAL.equals(c.getCardType())).findFirst().orElse(null);
	}

	public static String generateExternalId(Receipt receipt) {
		final String externalId = receipt.getData().get("cft.plugin.receipt.external.id");
		// Reuses an id already stored on the receipt. Otherwise each call yields a new random
		// UUID, so a caller that needs a stable id must store the result.
		return StringUtils.isNotEmpty(externalId) ? externalId : UUID.randomUUID().toString();
	}

	public static Map<String, String> createGiftCardReceiptAttributes(Receipt receipt) {
		final Map<String, String> result = new HashMap<>();
		result.put("cft.plugin.receipt.external.id", generateExternalId(receipt));
		result.put("cft.plugin.receipt.gift.card.changes", Boolean.TRUE.toString());
		return result;
	}

	public static Optional<GiftCardSettings> getGiftCardSettings(CFTScanResult scanResult, IntegrationProperties properties, Logger log) {
		// A missing scan, scan type or id means no match.
		if (scanResult == null || scanResult.getType() == null || StringUtils.isEmpty(scanResult.getId())) {
			return Optional.empty();
		}
		final Predicate<GiftCardSettings> barcodePredicate = settings -> {
			// Barcodes are matched by length first: a 13-character id looks up key "13", then
			// tests whether it starts with any prefix listed under that key.
			final String barcodeLength = String.valueOf(scanResult.getId().length());
			return settings.getBarcodePrefixes().containsKey(barcodeLength) &&
					settings.getBarcodePrefixes().get(barcodeLength).stream().anyMatch(scanResult.getId()::startsWith);
		};
		final Predicate<GiftCardSettings> magneticStripePredicate = settings -> settings.getCardPrefixes().stream().anyMatch(scanResult.getId()::startsWith);
		// TRACK2 scans match card prefixes whatever their length, and every other type uses the
		// barcode rule. The first matching entry in the JSON array's order wins.
		return getGiftCardsSettings(properties, log).stream().filter(CFTCardScanType.TRACK2.equals(scanResult.getType()) ? magneticStripePredicate : barcodePredicate).findFirst();
	}

	public static boolean isGiftCard(CFTScanResult scanResult, IntegrationProperties properties, Logger log) {
		return getGiftCardSettings(scanResult, properties, log).isPresent();
	}

	private static Collection<GiftCardSettings> getGiftCardsSettings(IntegrationProperties properties, Logger log) {
		byte[] property = properties.getServiceProperties().getBytes("cft.gift.card.settings");
		// A missing property means no gift cards are configured.
		if (property == null) {
			return Collections.emptyList();
		}
		try {
			// Bytes are decoded with the platform default charset. A parse error is logged and
			// treated as an empty list, so gift-card checks return no match instead of throwing.
			return Lists.newArrayList(CFTParser.fromJson(new String(property), GiftCardSettings[].class));
		} catch (Exception e) {
			log.error("Failed to parse gift cards settings!", e);
			return Collections.emptyList();
		}
	}

	public static String currencyCodeToString(String code) {
		// Both codes map to the same label; any other code, null included, gives an empty string.
		if ("643".equals(code) || "810".equals(code)) {
			return "rus";
		}
		return "";
	}

	public static void updateCardInfoSlipTemplate(byte[] template, Logger log) throws IOException {
		// With a null template, any existing file stays as it is.
		if (template == null) {
			log.debug("Card info print template is not set.");
			return;
		}
		final File file = new File(CARD_INFO_SLIP_TEMPLATE_PATH);
		// Replaces the whole file, and commons-io creates missing parent directories.
		FileUtils.writeByteArrayToFile(file, template);
	}

	public static Map<String, List<String>> getLengthAndPrefixes(String settings) {
		if (StringUtils.isEmpty(settings)) {
			return Collections.emptyMap();
		}
		// Groups are "length-prefixes" separated by ';': "13-20,21; 8-5" gives {"13":["20","21"],
		// "8":["5"]}. A repeated length makes toMap throw IllegalStateException. A group without
		// '-' maps its whole text to a list holding one empty string.
		return Stream.of(settings.split(";")).map(String::trim)
				.collect(Collectors.toMap(
						s -> StringUtils.substringBefore(s, "-").trim(),
						s -> Stream.of(StringUtils.substringAfter(s, "-").trim().split(",")).map(String::trim).collect(Collectors.toList())
				));
	}

	public static String unmasked(String phone) {
		// Removes dashes, plus signs and parentheses but keeps inner spaces: "+7 (912) 345-67-89"
		// becomes "7 912 3456789".
		return phone.replaceAll("[-+()]", "").trim();
	}

	/**
	 *
	 * @param value - формат  ДД.ММ.ГГГГ
	 * @return формат  ГГГГММДД
	 */
	public static String generateDate(String value) {
		// Does no checking of its own: "05.03.1990" gives "19900305", and input with fewer than
		// three dot-separated parts throws ArrayIndexOutOfBoundsException, so isDateValid should
		// pass first.
		String[] times = value.split("\\.");
		String year = times[2];
		String month = times[1];
		String day = times[0];
		return year + month + day;
	}

	public static boolean isDateValid(String value) {
		// Length is compared after trimming, but the parts are parsed untrimmed, so surrounding
		// spaces make parseInt fail and the result false.
		if (CFTConstants.DATE_LENGTH == value.trim().length()) {
			String[] times = value.split("\\.");
			if (times.length == 3) {
				String year = times[2];
				String month = times[1];
				String day = times[0];
				boolean isDayValid = false;
				boolean isMonthValid = false;
				boolean isYearValid = false;
				try {
					// Each part is checked on its own, so "31.02.2000" passes. The year must lie
					// between 1900 and the current year inclusive. A non-numeric part leaves the
					// flags it had not yet set false.
					isDayValid = inRange(Integer.parseInt(day), 1, 31);
					isMonthValid = inRange(Integer.parseInt(month), 1, 12);
					isYearValid = inRange(Integer.parseInt(year), 1900, LocalDate.now().getYear());
				} catch (NumberFormatException e) {
					//do nothing
				}

				return isDayValid && isMonthValid && isYearValid;
			}
		}
		return false;
	}

	private static boolean inRange(int val, int min, int max) {
		return val >= min && val <= max;
	}

	public static boolean isReceiptContainsGoods(CFTScanResult scanResult, Receipt receipt) {
		// A null receipt counts as having no items. Only goods-plugin lines whose stored scan type
		// name and card number both equal the scan's count as a match; scanResult and its type
		// must be non-null once such a line exists.
		return Optional.ofNullable(receipt).map(Receipt::getLineItems).orElse(Collections.emptyList()).stream()
				.filter(item -> "cft.goods.plugin".equals(item.getPluginId()))
				.map(LineItem::getData)
				.anyMatch(data -> scanResult.getType().name().equals(data.get("cft.gift.card.goods.card.scan.type")) && scanResult.getId().equals(data.get("cft.gift.card.goods.card.number")));
	}

	public static boolean isReceiptContainsPayment(CFTScanResult scanResult, Receipt receipt) {
		// The same check as for goods, applied to payments from the payment plugin under their own
		// data keys.
		return Optional.ofNullable(receipt).map(Receipt::getPayments).orElse(Collections.emptyList()).stream()
				.filter(item -> "cft.payment.plugin".equals(item.getPluginId()))
				.map(ProcessedPayment::getData)
				.anyMatch(data -> scanResult.getType().name().equals(data.get("cft.gift.card.payment.card.scan.type")) && scanResult.getId().equals(data.get("cft.gift.card.payment.card.number")));
	}

}

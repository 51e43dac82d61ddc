/*
 * Translates between the point-of-sale receipt and card model and the loyalty service's request
 * and response objects, and builds card information for the cashier. Static builders turn a
 * Receipt and Card into purchase registration, confirmation, refund, bonus hold, gift card and
 * verification requests, filling in the service point and terminal from shared settings. Instance
 * methods turn service responses into CardInfo displays, a CardSearchResponse or a LoyaltyResult,
 * using the resource bundle and cashier messages. The static settings, currency handler and logger
 * are assigned only by the constructor, so a CFTMapper must be constructed before any static
 * builder runs. Line-number data that toLoyaltyResult writes onto line items is read back when the
 * confirmation request is built.
 */
package ru.vallera.cft.data;

import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrBuilder;
import org.slf4j.Logger;

import ru.vallera.cft.common.CFTConstants;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.integration.CardReplacementRequest;
import ru.vallera.cft.integration.NewCard;
import ru.vallera.cft.model.Attribute;
import ru.vallera.cft.model.Authentication;
import ru.vallera.cft.model.BonusDiscount;
import ru.vallera.cft.model.BonusHoldRequest;
import ru.vallera.cft.model.BonusHoldResponse;
import ru.vallera.cft.model.CardPayment;
import ru.vallera.cft.model.ClientInfoResponse;
import ru.vallera.cft.model.ClientVerificationRequest;
import ru.vallera.cft.model.ConfirmationRequest;
import ru.vallera.cft.model.Entity;
import ru.vallera.cft.model.ExternalDiscountChange;
import ru.vallera.cft.model.GiftCardActivationRequest;
import ru.vallera.cft.model.GiftCardDeactivationRequest;
import ru.vallera.cft.model.GiftCardHoldRequest;
import ru.vallera.cft.model.GiftCardInfoResponse;
import ru.vallera.cft.model.GiftCardsConfirmationRequest;
import ru.vallera.cft.model.Identity;
import ru.vallera.cft.model.Payments;
import ru.vallera.cft.model.PersonalField;
import ru.vallera.cft.model.PersonalInfo;
import ru.vallera.cft.model.PhoneVerification;
import ru.vallera.cft.model.PhoneVerificationRequest;
import ru.vallera.cft.model.PositionSplit;
import ru.vallera.cft.model.ProductPosition;
import ru.vallera.cft.model.PurchaseRegistrationResponse;
import ru.vallera.cft.model.PurchaseRegistrationWithConfirmationRequest;
import ru.vallera.cft.model.PurhaseRegistrationRequest;
import ru.vallera.cft.model.RefundRequest;
import ru.vallera.cft.model.VirtualCardRequest;
import ru.vallera.cft.utils.CFTCardScanType;
import ru.vallera.cft.utils.CFTParser;
import ru.vallera.cft.utils.CFTScanResult;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.cft.utils.CFTUtils;
import ru.vallera.cft.utils.CashierMessages;
import ru.vallera.pos.api.card.BonusBalanceEntity;
import ru.vallera.pos.api.card.CardEntity;
import ru.vallera.pos.api.ext.loyal.dto.Discount;
import ru.vallera.pos.api.ext.loyal.dto.LoyaltyResult;
import ru.vallera.pos.api.ext.loyal.dto.WriteOffInfo;
import ru.vallera.pos.api.plugin.card.BonusWriteOffOperationResponse;
import ru.vallera.pos.api.plugin.card.CardInfo;
import ru.vallera.pos.api.plugin.card.CardSearchResponse;
import ru.vallera.pos.api.plugin.card.CardSearchResponseStatus;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.currency.ExtCurrencyHandler;
import ru.vallera.pos.spi.receipt.AppliedDiscount;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.CardStatus;
import ru.vallera.pos.spi.receipt.CardType;
import ru.vallera.pos.spi.receipt.LineItem;
import ru.vallera.pos.spi.receipt.Receipt;

public class CFTMapper {

	/**
	 * Display labels and state texts are looked up here by prefixed keys.
	 */
	private final ResBundle strings;
	private final CashierMessages messages;

	/**
	 * Produces timestamps with seconds and a colon-separated zone offset, and is used for every
	 * date field sent to the service.
	 */
	private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
	/**
	 * These three fields are static and stay null until a CFTMapper is constructed, yet the static
	 * builders read them, so a mapper must be constructed first.
	 */
	private static ExtCurrencyHandler CURRENCY = null;
	private static CFTSettings SETTINGS = null;
	private static Logger LOG = null;

	public CFTMapper(ResBundle strings, Logger log, CashierMessages messages, ExtCurrencyHandler currencyHandler, CFTSettings settings) {
		// Each construction overwrites the shared static fields, so all static methods use the
		// settings and handlers of the most recently constructed mapper.
		LOG = log;
		CURRENCY = currencyHandler;
		SETTINGS = settings;
		this.strings = strings;
		this.messages = messages;
	}

	/**
	 * Возвращает настройки плагина
	 */
	public static CFTSettings getSettings() {
		return SETTINGS;
	}

    /**
     * Serializes the hold response, the requested amount and the card to JSON and stores the
     * result in the response's receipt attributes under bonusDiscount, the same key
     * toLoyaltyResultWithBonuses reads from receipt data. A CFTException from the JSON conversion
     * propagates to the caller.
     */
    public static void holdBonuses(BonusWriteOffOperationResponse result, BonusHoldResponse holdResponse, BigDecimal amount, Card card) throws CFTException {
        result.getReceiptExtendedAttributesMap().put("bonusDiscount", getBonusDiscount(holdResponse, amount, card));
    }

    public static ConfirmationRequest toConfirmationRequest(Receipt receipt) {
		ConfirmationRequest confirmationRequest = new ConfirmationRequest()
			.withConfirmDate(FORMATTER.format(new Date()))
			.withPayments(getPayments(receipt));
		
		// Collects the distinct pre-registration line numbers that toLoyaltyResult stamped on each
		// line when it registered the purchase.
		Set<String> uniqueNumbers = receipt.getLineItems()
			.stream()
			.map(i -> i.getData().get("lineNumberBeforeRegistration"))
			.collect(toSet());

		// More lines than distinct numbers means at least two lines share a pre-registration
		// number. For example, lines stamped 1, 2 and 2 give a set of size 2 against 3 lines, so
		// splits are reported instead of discount changes.
		boolean splitsExist = receipt.getLineItems().size() != uniqueNumbers.size();

		// The two branches are exclusive: a split receipt sends only position splits, and any
		// other receipt sends every line as an external discount change.
		if (splitsExist) {
			LOG.info("Positions split(s) is/are found in receipt. Building confirmation request with new positions...");
			return confirmationRequest.withPositionSplits(getPositionSplits(receipt, uniqueNumbers));
		} else {
			return confirmationRequest.withExternalDiscountChanges(getDiscountChanges(receipt));
		}
	}

	/**
	 * Builds one split entry for each pre-registration number that more than one line shares;
	 * numbers held by a single line are skipped. The first matching line in receipt order is
	 * reported as the original position, with its marking and external discount, and each further
	 * line becomes a new position.
	 */
	private static List<PositionSplit> getPositionSplits(Receipt receipt, Set<String> numbers) {
		List<PositionSplit> splits = new ArrayList<>();

		numbers.forEach(number -> {
			List<LineItem> dividedPositions = receipt.getLineItems()
				.stream()
				.filter(i -> number.equals(i.getData().get("lineNumberBeforeRegistration")))
				.collect(toList());

			if (dividedPositions.size() > 1){
				LineItem position = dividedPositions.get(0);
				splits.add(
					new PositionSplit()
						.withPosition(Integer.valueOf(position.getData().get("lineNumberBeforeRegistration")))
						.withCode(position.getMerchandise().getMarking())
						.withExternalDiscount(getExternalDiscount(position))
						.withNewPositions(getNewPositions(dividedPositions.subList(1, dividedPositions.size())))
				);
			}
		});

		return splits;
	}

	/**
	 * Each later part of a split line becomes a ProductPosition with its current line number and a
	 * quantity converted by the currency handler. Discounts of zero or less are sent as null, so
	 * only positive amounts appear in the request.
	 */
	private static List<ProductPosition> getNewPositions(List<LineItem> dividedPositions) {

		return dividedPositions.stream().map(i -> {
			// Both CFT discount amounts come from line data keyed by the discount ids and must be
			// numeric strings, because the BigDecimal string constructor throws otherwise.
			BigDecimal pcDiscount = new BigDecimal(i.getData().get("cftPcDiscountId"));
			BigDecimal pcBonusDiscount = new BigDecimal(i.getData().get("cftBonusDiscountId"));
			return new ProductPosition()
				.withPosition(i.getNumber())
				.withQuantity(CURRENCY.convertQuantity(i.getQuantity()))
				.withCode(i.getMerchandise().getMarking())
				.withExternalDiscount(getExternalDiscount(i).compareTo(BigDecimal.ZERO) > 0 ? getExternalDiscount(i) : null)
				.withPcDiscount(pcDiscount.compareTo(BigDecimal.ZERO) > 0 ? pcDiscount : null)
				.withPcBonusDiscount(pcBonusDiscount.compareTo(BigDecimal.ZERO) > 0 ? pcBonusDiscount : null);
		}).collect(toList());
	}


	/**
	 * Used when no split is found: one change per line, carrying its current number, its marking
	 * and its external discount, zero amounts included.
	 */
	private static List<ExternalDiscountChange> getDiscountChanges(Receipt receipt) {
		return receipt.getLineItems().stream().map(CFTMapper::mapToExternalDiscount).collect(toList());
	}

	private static ExternalDiscountChange mapToExternalDiscount(LineItem i) {
		return new ExternalDiscountChange()
			.withCode(i.getMerchandise().getMarking())
			.withPosition(i.getNumber())
			.withExternalDiscount(getExternalDiscount(i));
	}

	/**
	 * Sums the positive applied discounts whose id is neither CFT discount id. For example,
	 * amounts of 10 (another id), 5 (cftPcDiscountId) and 0 give 10, and a line with no qualifying
	 * discounts gives ZERO.
	 */
	private static BigDecimal getExternalDiscount(LineItem lineItem) {
		return lineItem
				.getAppliedDiscounts()
				.stream()
				.filter(d -> d.getAmount().compareTo(BigDecimal.ZERO) > 0
					 && !"cftPcDiscountId".equals(d.getDiscountId())
					 && !"cftBonusDiscountId".equals(d.getDiscountId()))
				.map(AppliedDiscount::getAmount)
				.reduce(BigDecimal::add)
				.orElse(BigDecimal.ZERO);
	}

    /**
     * Counterpart of getExternalDiscount: sums only the positive amounts of the bonus discount
     * when isBonus is true, otherwise those of the pc discount, and returns ZERO when none apply.
     * For example, bonus entries of 3 and 2 give 5 when isBonus is true.
     */
    public static BigDecimal getCftDiscount(LineItem lineItem, boolean isBonus) {
        return lineItem
            .getAppliedDiscounts()
            .stream()
            .filter(d -> d.getAmount().compareTo(BigDecimal.ZERO) > 0 && (isBonus
                ? "cftBonusDiscountId".equals(d.getDiscountId()) : "cftPcDiscountId".equals(d.getDiscountId())))
            .map(AppliedDiscount::getAmount)
            .reduce(BigDecimal::add)
            .orElse(BigDecimal.ZERO);
    }

	/**
	 * Totals the receipt payments into four buckets by plugin id: cash, bank card,
	 * cft.payment.plugin counted as gift card, and everything else. Each bucket starts null and
	 * its first payment is added to zero, so a bucket with no payments stays null. For example,
	 * cash payments of 100 and 50 give a cash amount of 150.
	 */
	private static Payments getPayments(Receipt receipt) {
		Payments payments = new Payments();

		receipt.getPayments().forEach(payment -> {
			switch (payment.getPluginId()) {
				case "CashPaymentEntity":
					payments.withCashAmount(Optional.ofNullable(payments.getCashAmount()).orElse(BigDecimal.ZERO).add(payment.getSum()));
					break;
				case "BankCardPaymentEntity":
					payments.withBankCardAmount(Optional.ofNullable(payments.getBankCardAmount()).orElse(BigDecimal.ZERO).add(payment.getSum()));
					break;
				case "cft.payment.plugin":
					payments.withGiftCardAmount(Optional.ofNullable(payments.getGiftCardAmount()).orElse(BigDecimal.ZERO).add(payment.getSum()));
					break;
				default:
					payments.withOtherAmount(Optional.ofNullable(payments.getOtherAmount()).orElse(BigDecimal.ZERO).add(payment.getSum()));
					break;
			}
		});

		return payments;
	}

	private static String getBonusDiscount(BonusHoldResponse holdResponse, BigDecimal amount, Card card) throws CFTException {
		return CFTParser.toJson(new BonusDiscount(holdResponse, amount, card));
	}

	/**
	 * Each call generates a fresh random external id, so two calls for the same receipt give
	 * different ids. Positions use the post-registration line numbers and carry only the bonus
	 * discount; attributes are sent as an empty list.
	 */
	public static RefundRequest toRefundRequest(Receipt receipt) {
		return new RefundRequest()
			.withExternalId(UUID.randomUUID().toString())
			.withRefundDate(FORMATTER.format(new Date()))
			.withServicePointExtId(SETTINGS.getServicePointExternalId())
			.withTerminal(SETTINGS.getTerminal())
			.withProductPositions(getRefundPositions(receipt))
			.withPayments(getPayments(receipt))
			.withAttributes(new ArrayList<>());
	}

	/**
	 * Wraps the phone and the uniqueness flag with the service point and terminal ids from the
	 * shared settings.
	 */
	public static PhoneVerificationRequest toPhoneVerification(String phone, boolean checkPhoneUnique) {
		return new PhoneVerificationRequest()
			.withServicePointExtId(SETTINGS.getServicePointExternalId())
			.withTerminal(SETTINGS.getTerminal())
			.withMobilePhone(phone)
			.withCheckPhoneUnique(checkPhoneUnique);
	}

	/**
	 * Pairs the one-time code with its request id inside a PhoneVerification and adds a fresh
	 * random external id on each call.
	 */
	public static VirtualCardRequest toVirtualCardRequest(String code, Integer requestId, List<PersonalField> personalFields) {
		return new VirtualCardRequest()
			.withExternalId(UUID.randomUUID().toString())
			.withServicePointExtId(SETTINGS.getServicePointExternalId())
			.withTerminal(SETTINGS.getTerminal())
			.withPersonalFields(personalFields)
			.withPhoneVerification(new PhoneVerification().withOtp(code).withRequestId(requestId));
	}


	/**
	 * Same shape as the virtual card request, but built as a client verification request.
	 */
	public static ClientVerificationRequest toClientVerificationRequest(String code, Integer requestId, List<PersonalField> personalFields) {
		return new ClientVerificationRequest()
			.withExternalId(UUID.randomUUID().toString())
			.withServicePointExtId(SETTINGS.getServicePointExternalId())
			.withTerminal(SETTINGS.getTerminal())
			.withPersonalFields(personalFields)
			.withPhoneVerification(new PhoneVerification().withRequestId(requestId).withOtp(code));
	}

	/**
	 * Only the new card's id and type are sent, together with the service point and terminal.
	 */
	public static CardReplacementRequest toCardReplacementRequest(String newTypeId, String newId) {
		return new CardReplacementRequest()
				.withServicePointExtId(SETTINGS.getServicePointExternalId())
				.withTerminal(SETTINGS.getTerminal())
				.withNewCard(new NewCard().withId(newId).withType(newTypeId));
	}

	public CardInfo toCardInfo(ClientInfoResponse clientInfo) throws CFTException {

		// The entity, the card identity and the state are required: a null from any of them ends
		// in a CFTException naming the field, not a partial display. Names and phone may be absent
		// and then show as empty strings.
		Entity entity = requireNonNull(getEntity(clientInfo), "entity");
		String firstName = getPersonalInfo(clientInfo, "FIRST_NAME");
		String lastName = getPersonalInfo(clientInfo, "LAST_NAME");
		String cardNumber = requireNonNull(getIdentity(entity), "identity").getId();
		String phoneNumber = masked(getPersonalInfo(clientInfo, "MOBILE_PHONE"));
		String state = requireNonNull(entity.getState(), "state");
		String totalBonuses = getTotal(clientInfo);
		String activeBonuses = getActive(clientInfo);
		String inactiveBonuses = getInactive(clientInfo);

		// LinkedHashMap keeps insertion order, so the entries stay in the order they are put in.
		Map<String, String> info = new LinkedHashMap<>();
		info.put(getCardString("customer.name"), getName(firstName, lastName));
		info.put(getCardString("card.number"), getAttribute(cardNumber));
		info.put(getCardString("phone.number"), getAttribute(phoneNumber));
		info.put(getCardString("client.state"), getStateMessage(getAttribute(state)));

		info.put(getCardString("total.accrued"), getAttribute(totalBonuses));
		info.put(getCardString("active"), getAttribute(activeBonuses));

		// The inactive line is skipped when the balance, rounded to one decimal with HALF_EVEN,
		// prints as 0.0. For example, 0.05 rounds to 0.0 and is hidden, while 0.15 rounds to 0.2
		// and is shown.
		if (!BigDecimal.ZERO.setScale(1, RoundingMode.HALF_EVEN).toPlainString().equals(inactiveBonuses)) {
			info.put(getCardString("inactive"), getAttribute(inactiveBonuses));
		}

		CardInfo cardInfo = new CardInfo(CardSearchResponseStatus.OK, info);
		cardInfo.setTitle(getCardString("title"));
		cardInfo.setAllowPrint(true);

		return cardInfo;
	}

    /**
     * Builds a gift card display from the status response and the scanned number, and both must be
     * non-null.
     */
    public CardInfo toCardInfo(GiftCardInfoResponse giftCardInfo, String cardNumber) throws CFTException {
        requireNonNull(giftCardInfo, "giftCardInfo");
		requireNonNull(cardNumber, "cardNumber");

		// Drops everything from the first '=' onward unless '=' is the first character, then stars
		// all but the last four characters. For example, 1234567890=99 becomes 1234567890 and then
		// ******7890.
		cardNumber = cardNumber.indexOf("=") > 0 ? cardNumber.substring(0, cardNumber.indexOf("=")) : cardNumber;
		cardNumber = maskCardNumber(cardNumber);

		Map<String, String> info = new LinkedHashMap<>();
		info.put(getGiftCardString("card.number"), cardNumber);
		// The status label key is built from the lowercased status, so each status value needs a
		// matching resource entry.
		info.put(getGiftCardString("status"), getGiftCardString("status." + giftCardInfo.getCardStatus().toLowerCase()));
		// A missing amount is shown as an empty string rather than the text null.
		info.put(getGiftCardString("activation.amount"), giftCardInfo.getActivationAmount() != null ? String.valueOf(giftCardInfo.getActivationAmount()) : "" );
		info.put(getGiftCardString("balance"), giftCardInfo.getBalance() != null ? String.valueOf(giftCardInfo.getBalance()) : "");
		// The currency label key is derived from the response's currency code through CFTUtils.
		info.put(getGiftCardString("currency"), strings.getString("cft.currency." + CFTUtils.currencyCodeToString(giftCardInfo.getCurrency())));

		CardInfo cardInfo = new CardInfo(CardSearchResponseStatus.OK, info);
		cardInfo.setTitle(getGiftCardString("title"));
		cardInfo.setAllowPrint(true);

		return cardInfo;
	}

	/**
	 * Only states A and R produce a card; any other state yields CARD_NOT_FOUND with a cashier
	 * message naming the state. The identity and scan type saved here as extended attributes are
	 * what getIdentity(Card) and getAttributes(Card) read later when building purchase requests.
	 */
	public CardSearchResponse toCardSearchResponse(ClientInfoResponse clientInfo, CFTScanResult scanResult) throws CFTException {
		Entity entity = requireNonNull(getEntity(clientInfo), "entity");
		Identity identity = requireNonNull(getIdentity(entity), "identity");

		if (isStateValid(entity.getState())) {
			CardEntity card = new CardEntity(identity.getId(), CardType.EXTERNAL, "cft.card.plugin");
			card.setCardStatus(CardStatus.ACTIVE);
			// The card's bonus balance is set to the active bonus amount only.
			card.setBonusBalance(new BonusBalanceEntity(clientInfo.getBonusBalance().getActive()));
			card.getExtendedAttributes().put("identity.type", identity.getType());
			card.getExtendedAttributes().put("identity.id", identity.getId());
			card.getExtendedAttributes().put("cardMode", "ONLINE");
			card.getExtendedAttributes().put("scanResult", scanResult.getType().name());
			return new CardSearchResponse(CardSearchResponseStatus.OK, card);
		} else {
			CardSearchResponse cardSearch = new CardSearchResponse(CardSearchResponseStatus.CARD_NOT_FOUND);
			cardSearch.getCashierMessages().add(messages.cardNotAdded(getStateMessage(entity.getState())));
			return cardSearch;
		}
	}

	/**
	 * Each returned position yields two discounts, pc and bonus, both keyed by the card number. A
	 * write-off limit is offered only when the response has no bonusSpendForbidden value; any
	 * non-null value adds the forbidden message instead.
	 */
	public LoyaltyResult toLoyaltyResult(PurchaseRegistrationResponse purchase, Receipt receipt, Card card) {
		LoyaltyResult result = new LoyaltyResult();
		result.getDiscounts().addAll(getDiscounts(purchase.getProductPositions(), card));

		if (purchase.getBonusSpendForbidden() == null) {
			result.getWriteOffsLimits().put(card.getId(), Collections.singletonList(new WriteOffInfo(card.getBonusBalance(), purchase.getMaxBonusDiscount())));
		} else {
			result.getMessagesToCashier().add(messages.bonusSpentForbidden());
		}

		if (!StringUtils.isEmpty(purchase.getTerminalMessage())) {
			result.getMessagesToCashier().add(purchase.getTerminalMessage());
		}

		// Records the service receipt id and the external id generated from the receipt in the
		// receipt attributes.
		result.getExtendedReceiptAttributesMap().put("receiptId", String.valueOf(purchase.getReceiptId()));
		result.getExtendedReceiptAttributesMap().put("cft.plugin.receipt.external.id", CFTUtils.generateExternalId(receipt));

		// Stamps each line with its current number. toConfirmationRequest later groups lines by
		// this value to detect lines split after registration, so this must run before the
		// confirmation is built.
		receipt.getLineItems().forEach(i -> i.getData().put("lineNumberBeforeRegistration", String.valueOf(i.getNumber())));

		return result;
	}

    /**
     * Rebuilds the discounts from the BonusDiscount JSON kept in receipt data under bonusDiscount,
     * the key holdBonuses uses, instead of from a registration response. No write-off limits or
     * cashier messages are added.
     */
    public LoyaltyResult toLoyaltyResultWithBonuses(Receipt receipt, Card card) throws CFTException {
        LoyaltyResult result = new LoyaltyResult();
        BonusDiscount bonusDiscount = CFTParser.fromJson(receipt.getData().get("bonusDiscount"), BonusDiscount.class);
        List<Discount> discounts = getDiscounts(bonusDiscount.getProductPositions(), card);
        result.getDiscounts().addAll(discounts);
        result.getExtendedReceiptAttributesMap().put("cft.plugin.receipt.external.id", CFTUtils.generateExternalId(receipt));
        return result;
    }

	private List<Discount> getDiscounts(List<ProductPosition> positions, Card card) {
		return positions.stream()
			.map(p -> toDiscounts(p, card))
			.flatMap(Collection::stream)
			.collect(toList());
	}

	/**
	 * Always two entries per position, pc first and then bonus, even when an amount is zero.
	 */
	private List<Discount> toDiscounts(ProductPosition p, Card card) {
		return Arrays.asList(
			toDiscount(p,card, false),
			toDiscount(p,card, true)
		);
	}

	/**
	 * A null amount becomes ZERO, so every discount carries a position, card number and id. The id
	 * tells apart the two CFT discounts that getExternalDiscount and getCftDiscount filter by.
	 */
	private Discount toDiscount(ProductPosition position, Card card, boolean isBonus) {
        int posNo = position.getPosition();
        String cardNumber = card.getCardNumber();
        String discountId = isBonus ? "cftBonusDiscountId" : "cftPcDiscountId";
        BigDecimal discount = isBonus
            ? (position.getPcBonusDiscount() == null ? BigDecimal.ZERO : position.getPcBonusDiscount())
            : (position.getPcDiscount() == null ? BigDecimal.ZERO : position.getPcDiscount());

		return new Discount(posNo, cardNumber, discount, discountId);
	}

	/**
	 * resetHold is passed through unchanged. The identity comes from the card's extended
	 * attributes, and the purchase date is the receipt creation time, not the current time.
	 */
	public static PurhaseRegistrationRequest toPurchaseRegistrationRequest(Receipt receipt, Card card, boolean resetHold) {
		return new PurhaseRegistrationRequest()
			.withExternalId(CFTUtils.generateExternalId(receipt))
			.withServicePointExtId(SETTINGS.getServicePointExternalId())
			.withTerminal(SETTINGS.getTerminal())
			.withPurchaseDate(FORMATTER.format(receipt.getDateCreate()))
			.withCurrency("643")
			.withAttributes(getAttributes(card))
			.withProductPositions(getPositions(receipt))
			.withIdentity(getIdentity(card))
			.withResetHold(resetHold);
	}

	/**
	 * The scan type saved on the card becomes the CLIENT_IDENTIFY_TYPE attribute. TRACK2 is sent
	 * as MSR and other names pass through unchanged, including null when the attribute is missing.
	 */
	private static List<Attribute> getAttributes(Card card) {
		String idType = (String) card.getExtendedAttributes().get("scanResult");
		String idValue = CFTCardScanType.TRACK2.name().equals(idType) ? "MSR" : idType;
		return Collections.singletonList(new Attribute().withName("CLIENT_IDENTIFY_TYPE").withValue(idValue));
	}

	/**
	 * Differs from toPurchaseRegistrationRequest by sending payments and an empty attribute list,
	 * and by having no resetHold flag.
	 */
	public static PurchaseRegistrationWithConfirmationRequest toPurchaseRegistrationWithConfirmationRequest(Receipt receipt, Card card) {
		return new PurchaseRegistrationWithConfirmationRequest()
			.withExternalId(CFTUtils.generateExternalId(receipt))
			.withServicePointExtId(SETTINGS.getServicePointExternalId())
			.withTerminal(SETTINGS.getTerminal())
			.withPurchaseDate(FORMATTER.format(receipt.getDateCreate()))
			.withCurrency("643")
			.withAttributes(new ArrayList<>())
			.withProductPositions(getPositions(receipt))
			.withIdentity(getIdentity(card))
			.withPayments(getPayments(receipt));
	}

	/**
	 * Authentication is left out entirely when no one-time code is given.
	 */
	public static BonusHoldRequest toBonusHoldRequest(BigDecimal amount, String otpCode) {
		return new BonusHoldRequest()
				.withHoldDate(FORMATTER.format(new Date()))
				.withDesiredDiscountAmount(amount)
				.withAuthentication(otpCode == null ? null : new Authentication().withOtp(otpCode));
	}

	/**
	 * The activation amount is sent in the BigDecimal's string form, and only when present;
	 * otherwise the field is left unset. The activation date is the current time.
	 */
	public static GiftCardActivationRequest toGiftCardActivation(Receipt receipt, Optional<BigDecimal> activationAmount) {
		final GiftCardActivationRequest request = new GiftCardActivationRequest()
				.withPurchaseExternalId(CFTUtils.generateExternalId(receipt))
				.withServicePointExtId(SETTINGS.getServicePointExternalId())
				.withTerminal(SETTINGS.getTerminal())
				.withActivationDate(FORMATTER.format(new Date()));

		if (activationAmount.isPresent()) {
			request.setActivationAmount(activationAmount.get().toString());
		}

		return request;
	}

    /**
     * Identifies the purchase only by the external id derived from the receipt.
     */
    public static GiftCardDeactivationRequest toGiftCardDeactivation(Receipt receipt) {
        return new GiftCardDeactivationRequest()
                        .withPurchaseExternalId(CFTUtils.generateExternalId(receipt))
                        .withServicePointExtId(SETTINGS.getServicePointExternalId())
                        .withTerminal(SETTINGS.getTerminal());
    }

    /**
     * The pin code is set only when present.
     */
    public static GiftCardHoldRequest toGiftCardHold(Receipt receipt, Optional<String> pinCode) {
		final GiftCardHoldRequest request = new GiftCardHoldRequest()
				.withPurchaseExternalId(CFTUtils.generateExternalId(receipt))
				.withServicePointExtId(SETTINGS.getServicePointExternalId())
				.withTerminal(SETTINGS.getTerminal())
				.withHoldDate(FORMATTER.format(new Date()));

		if (pinCode.isPresent()) {
			request.setPinCode(pinCode.get());
		}

		return request;
	}

	/**
	 * Uses the receipt creation time as the confirm date, whereas toConfirmationRequest uses the
	 * current time.
	 */
	public static GiftCardsConfirmationRequest toGiftCardsConfirmation(Receipt receipt, List<String> activatedCards, List<CardPayment> cardPayments) {
		return new GiftCardsConfirmationRequest()
				.withPurchaseExternalId(CFTUtils.generateExternalId(receipt))
				.withServicePointExtId(SETTINGS.getServicePointExternalId())
				.withTerminal(SETTINGS.getTerminal())
				.withConfirmDate(FORMATTER.format(receipt.getDateCreate()))
				.withActivatedCards(activatedCards)
				.withCardPayments(cardPayments);
	}

	private static List<ProductPosition> getPositions(Receipt receipt) {
		return receipt.getLineItems().stream().map(CFTMapper::toPosition).collect(toList());
	}

	private static List<ProductPosition> getRefundPositions(Receipt receipt) {
		return receipt.getLineItems().stream().map(CFTMapper::toRefundPosition).collect(toList());
	}

	/**
	 * Registration positions carry the current line number, the converted quantity, the original
	 * price, the external discount and a minimum price clamped to at least zero. For example, a
	 * minimum price of -5 is sent as 0, while 12 stays 12.
	 */
	private static ProductPosition toPosition(LineItem item) {
		return new ProductPosition()
			.withPosition(item.getNumber())
			.withCode(item.getMerchandise().getMarking())
			.withQuantity(CURRENCY.convertQuantity(item.getQuantity()))
			.withBasePrice(item.getOriginalPrice())
			.withMinPrice(BigDecimal.ZERO.max(item.getMinPrice()))
			.withExternalDiscount(getExternalDiscount(item))
			.withAttributes(new ArrayList<>());
	}

	/**
	 * Refund positions use the number stored under lineNumberAfterRegistration instead of the
	 * current line number, and send only the bonus discount, as null unless positive. Both data
	 * values must be numeric strings, or parsing throws.
	 */
	private static ProductPosition toRefundPosition(LineItem item) {
		BigDecimal pcBonusDiscount = new BigDecimal(item.getData().get("cftBonusDiscountId"));
        int position = Integer.parseInt(item.getData().get("lineNumberAfterRegistration"));

		return new ProductPosition()
			.withPosition(position)
			.withCode(item.getMerchandise().getMarking())
			.withQuantity(CURRENCY.convertQuantity(item.getQuantity()))
			.withPcBonusDiscount(pcBonusDiscount.compareTo(BigDecimal.ZERO) > 0 ? pcBonusDiscount : null);
	}

	/**
	 * Возвращает идентификатор карты из её расширенных атрибутов
	 * @param card
	 * @return
	 */
	private static Identity getIdentity(Card card) {
		// Reads the values that toCardSearchResponse stored; a missing attribute gives a null type
		// or id.
		return new Identity()
				.withType((String) card.getExtendedAttributes().get("identity.type"))
				.withId((String) card.getExtendedAttributes().get("identity.id"));
	}

	/**
	 * Возвращает замаскированное значение телефона
	 * @param phoneNumber
	 * @return
	 */
	private String masked(String phoneNumber) {
		// Numbers of any other length, and null, are returned unmasked. For a number of the
		// expected length ending in 4567, the result is its first character followed by
		// (***)***-45-67.
		if (phoneNumber != null && phoneNumber.length() == CFTConstants.RUS_PHONE_LENGTH) {
			StrBuilder builder = new StrBuilder();
			return builder
				.append(phoneNumber, 0, 1)
				.append("(")
				.append(StringUtils.repeat("*", 3))
				.append(")")
				.append(StringUtils.repeat("*", 3))
				.append("-")
				.append(phoneNumber, phoneNumber.length() - 4, 2)
				.append("-")
				.append(phoneNumber, phoneNumber.length() - 2, 2).toString();
		}
		return phoneNumber;
	}
	
	/**
	 * Возвращает признак того, что статус карты <b>A</b> или <b>R</b>
	 * @param state
	 * @return
	 */
	private boolean isStateValid(String state) {
		return "A".equals(state) || "R".equals(state);
	}
	
	/**
	 * Возвращает имя клиента и первую букву фамилии через пробел
	 * @param firstName имя
	 * @param lastName фамилия
	 * @return
	 */
	private String getName(String firstName, String lastName) {
		// An empty first name hides the whole name, even when a last name exists. For example,
		// first name X and last name Yz give X Y.
		if (StringUtils.isEmpty(firstName)) {
			return "";
		}
		return StringUtils.isEmpty(lastName) ? firstName : firstName.concat(" ").concat(String.valueOf(lastName.charAt(0)));
	}

	/**
	 * Возвращает сообщение для кассира с локализацией
	 * @param state статус карты
	 * @return
	 */
	private String getStateMessage(String state) {
		// Codes other than A, D, R and L fall back to the unknown-state text.
		switch (state) {
			case "A":
				return strings.getString("cft.card.status.state.a");
			case "D":
				return strings.getString("cft.card.status.state.d");
			case "R":
				return strings.getString("cft.card.status.state.r");
			case "L":
				return strings.getString("cft.card.status.state.l");
		default:
			return strings.getString("cft.card.status.state.unknown");
		}
	}

	/**
	 * Возвращает значение атрибута. Если значение оригинального атрибута null, то вернется пустая строка иначе само значение
	 * @param attribute
	 * @return
	 */
	private String getAttribute(String attribute) {
		return attribute == null ? "" : attribute;
	}

	/**
	 * Возвращает локализованную строку по ключу
	 * @param s
	 * @return
	 */
	private String getCardString(String s) {
		// Prefixes the key, so title is looked up as cft.card.info.title.
		return strings.getString("cft.card.info.".concat(s));
	}

    /**
     * Возвращает локализованную строку по ключу
     * @param s
     * @return
     */
    private String getGiftCardString(String s) {
        return strings.getString("cft.gift.card.info.".concat(s));
    }

    /**
	 * Возвращает неактивные бонусы
	 * @param clientInfo
	 * @return
	 */
	private String getInactive(ClientInfoResponse clientInfo) {
		// Rounded to one decimal so toCardInfo can compare it with the text 0.0; active and total
		// amounts are printed without rounding.
		return clientInfo.getBonusBalance().getInactive().setScale(1, RoundingMode.HALF_EVEN).toPlainString();
	}

	/**
	 * Возвращает активные бонусы
	 * @param clientInfo
	 * @return
	 */
	private String getActive(ClientInfoResponse clientInfo) {
		return clientInfo.getBonusBalance().getActive().toPlainString();
	}

	/**
	 * Возвращает общую сумму бонусных начислений
	 * @param clientInfo
	 * @return
	 */
	private String getTotal(ClientInfoResponse clientInfo) {
		return clientInfo.getBonusBalance().getTotal().toPlainString();
	}

	/**
	 * Возвращает значение из ответа по коду атрибута
	 * @param clientInfo ответ от CFT на запрос информации клиенте
	 * @param attribute код атрибута {@code ClientInfoResponse.PersonalInfo.code}
	 * @return
	 */
	private String getPersonalInfo(ClientInfoResponse clientInfo, String attribute) {
		// Returns the value of the first entry whose code matches, or null when none does.
		return clientInfo.getPersonalInfo()
				.stream()
				.filter(i -> attribute.equals(i.getCode()))
				.findFirst()
				.map(PersonalInfo::getValue)
				.orElse(null);
	}

	/**
	 * Возвращает первое встреченное значение идентити; при неизвестном типе подставляется тип BARCODE
	 * @param entity данные по карте
	 * @return
	 */
	private Identity getIdentity(Entity entity) {
		// Only the first identity is considered. A type that CFTCardScanType rejects is replaced
		// by BARCODE and the id is kept; an empty list gives null, which both callers turn into a
		// CFTException.
		Optional<Identity> identity = entity.getIdentities().stream().findFirst();
		if (identity.isPresent()) {
			if (CFTCardScanType.isScanTypeValid(identity.get().getType())) {
				return identity.get();
			} else {
				return new Identity().withType(CFTCardScanType.BARCODE.name()).withId(identity.get().getId());	
			}
		}
		return null;
	}

    /**
     * Keeps the last four characters and stars the rest; values of four or fewer characters, and
     * null, pass through unchanged.
     */
    private String maskCardNumber(String cardNumber) {
        if (cardNumber != null && cardNumber.length() > 4) {
            return StringUtils.leftPad("", cardNumber.length() - 4, "*") + cardNumber.substring(cardNumber.length() - 4);
        }
        return cardNumber;
    }

	/**
	 * Возвращает первую карту в статусе A или R, а если такой нет, то первое встреченное значение энтити
	 * @param clientInfo информация по клиенту
	 * @return
	 */
	private Entity getEntity(ClientInfoResponse clientInfo) {
		// Prefers the first entity of type CARD in state A or R. Otherwise it falls back to the
		// first entity of any type and state, or to null when the list is empty, so the fallback
		// may carry a state that toCardSearchResponse then rejects.
		return clientInfo.getEntities()
				.stream()
				.filter(c -> "CARD".equals(c.getType()) && ("A".equals(c.getState()) || "R".equals(c.getState())))
				.findFirst()
				.orElse(clientInfo.getEntities().stream().findFirst().orElse(null));
	}
	
	/**
	 * Валидирует значение на {@code NULL} и если не {@code NULL} то возвращает его иначе выкидывает исключение.
	 * См. {@link java.util.Objects#requireNonNull(Object)}
	 * @param obj ссылка для проверки
	 * @param fieldName название переменной
	 * @throws CFTException возникает, если ссылка имеет пустое значение
	 * @return
	 */
	private <T> T requireNonNull(T obj, String fieldName) throws CFTException {
		// Unlike Objects.requireNonNull, this throws the checked CFTException, with the field name
		// in the message.
		if (obj != null) {
			return obj;
		} else {
			throw new CFTException(String.format("Unexpected null value for '%s'", fieldName));
		}
	}

}

/*
 * Recognises gift-card barcodes, sells such a card by activating it on the CFT service, and adds
 * the sold card to the receipt as a line item with a slip. findByBarcode only builds a zero-priced
 * item once the card settings pass validation. addForSale checks the request and settings, asks
 * for an amount when the rate is not fixed, and hands off to activateGiftCard, which answers the
 * request callback. Failure branches show an error form whose action calls cancelSaleRequest.
 * start must run first, because it creates pluginProperties and initialises the client and slip
 * factories used later.
 */
package ru.vallera.cft.plugins.goods;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

import ru.vallera.cft.api.CFTClientFactory;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.exception.ConnectionException;
import ru.vallera.cft.model.GiftCardActivationResponse;
import ru.vallera.cft.slip.GiftCardGoodsSlip;
import ru.vallera.cft.slip.SlipGeneratorFactory;
import ru.vallera.cft.utils.CFTCardScanType;
import ru.vallera.cft.utils.CFTScanResult;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.cft.utils.CFTSettingsImpl;
import ru.vallera.cft.utils.CFTUtils;
import ru.vallera.cft.utils.GiftCardSettings;
import ru.vallera.cft.utils.ReceiptProxy;
import ru.vallera.pos.api.ext.loyal.dto.AddForSaleResult;
import ru.vallera.pos.api.ext.loyal.dto.Slip;
import ru.vallera.pos.api.plugin.GoodsPlugin;
import ru.vallera.pos.api.plugin.goods.NewLineItem;
import ru.vallera.pos.api.receipt.MerchandiseEntity;
import ru.vallera.pos.api.ui.listener.InputListener;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.annotation.Inject;
import ru.vallera.pos.spi.annotation.POSPlugin;
import ru.vallera.pos.spi.plugin.goods.AddForSaleRequest;
import ru.vallera.pos.spi.plugin.goods.RemoveFromSaleRequest;
import ru.vallera.pos.spi.receipt.Receipt;
import ru.vallera.pos.spi.ui.UIForms;

/**
 * Плагин платежной системы ЦФТ. Отвечает за поиск подарочной (электронной карты оплаты) по штрихкоду,
 * помещение ее в чек при продаже и выдача слипа по ней.
 */
@POSPlugin(id = "cft.goods.plugin") 
public class CFTGoodsPlugin implements GoodsPlugin {	

	@Inject
	private Logger log;
	@Inject
	private POSInfo posInfo;
	@Inject
	private IntegrationProperties properties;
	@Inject
	private UIForms uiForms;
	@Inject
	private ResBundle strings;
	
	/**
	 * Built in start from the injected properties and null until then, so createMerchandise
	 * depends on start having run.
	 */
	private GoodsPluginProperties pluginProperties;

	/**
	 * Runs after injection. The factories initialised here are later reached through their static
	 * getInstance in activateGiftCard, so this must happen before any sale.
	 */
	@PostConstruct
	public void start() {
		pluginProperties = new GoodsPluginProperties(properties);
		
		CFTSettings settings = new CFTSettingsImpl(properties.getServiceProperties(), posInfo);		
		SlipGeneratorFactory.init(log, settings);
		CFTClientFactory.init(log, settings);
		
		log.info("{} started", getClass());
		log.info("Properties: {}", pluginProperties.toString());
	}
	
	@Override
	public MerchandiseEntity findByBarcode(String barcode) {
		log.debug("Inside findByBarcode(\"{}\")", barcode);
		
		// An empty result means the barcode matches no configured gift card, and returning null
		// leaves the barcode to others.
		Optional<GiftCardSettings> settings = CFTUtils.getGiftCardSettings(new CFTScanResult(CFTCardScanType.BARCODE, barcode), properties, log);
		if (!settings.isPresent()) {
			log.debug("\"{}\" is not my barcode", barcode);
			return null;
		}
		// A variable-amount card needs a minimum of at least 1. For example, minRate 0.5 gives
		// ONE.compareTo(0.5) = 1, which is greater than 0, so the barcode is rejected.
		if (!settings.get().isFixedRate() && (settings.get().getMinRate() == null || BigDecimal.ONE.compareTo(settings.get().getMinRate()) > 0)) {
			log.warn("\"{}\" min rate setting is invalid", barcode);
			return null;
		}
		// minRate is non-null here because the previous check returned otherwise. maxRate must
		// exist and be no smaller: min 500 with max 100 is rejected, while min equal to max is
		// allowed.
		if (!settings.get().isFixedRate() && (settings.get().getMaxRate() == null || settings.get().getMinRate().compareTo(settings.get().getMaxRate()) > 0)) {
			log.warn("\"{}\" max rate setting is invalid", barcode);
			return null;
		}
		// The price is zero here; the real price comes from the activation response in
		// activateGiftCard.
		MerchandiseEntity me = createMerchandise(Optional.of(barcode), Optional.empty());

		log.debug("Leaving findByBarcode(), result: {}", me);
		return me;
	}

	@Override
	public void addForSale(AddForSaleRequest request) {		
		log.debug("Inside addForSale(\"{}\")", request);
		
		// Each early exit cancels the request only when the error form's action runs, and passes
		// empty attributes because nothing was sent to the service.
		if (request == null || request.getMerchandise() == null || StringUtils.isBlank(request.getMerchandise().getBarcode())) {
			log.warn("Invalid parameters for addForSale");
			uiForms.showErrorForm(
					strings.getString("cft.gift.card.goods.message.sale.denied"), 
					() -> {cancelSaleRequest(request, Collections.emptyMap());});
			return;
		}
		
		CFTScanResult scanResult = new CFTScanResult(CFTCardScanType.BARCODE, request.getMerchandise().getBarcode());
		Optional<GiftCardSettings> settings = CFTUtils.getGiftCardSettings(scanResult, properties, log);
		if (!settings.isPresent() || settings.get().isSaleDenied()) {
			log.debug("\"{}\" sale denied by settings or settings not found", scanResult.getId());
			uiForms.showErrorForm(
					strings.getString("cft.gift.card.goods.message.sale.denied"), 
					() -> {cancelSaleRequest(request, Collections.emptyMap());});
			return;			
		}
		log.trace("Setting for gift card \"{}\": {}", scanResult.getId(), settings.get());

		// Stops the same card from being added twice to one receipt.
		if (CFTUtils.isReceiptContainsGoods(scanResult, request.getReceipt())) {
			log.warn("\"{}\" already exists in receipt", scanResult.getId());
			uiForms.showErrorForm(
					strings.getString("cft.message.card.already.added"), 
					() -> {cancelSaleRequest(request, Collections.emptyMap());});
			return;
		}
		
		// Fixed-rate cards go straight to activation with no amount. Other cards prompt the
		// cashier, and dismissing the input cancels the request.
		if (settings.get().isFixedRate()) {
			activateGiftCard(request, scanResult, Optional.empty());
		} else {
			enterGiftCardAmount(settings.get(), value -> onCardAmountEntered(request, scanResult, settings.get(), value), () -> cancelSaleRequest(request, Collections.emptyMap()));
		}
	}

	@Override
	public void removeFromSale(RemoveFromSaleRequest request) {
		log.debug("Inside removeFromSale(\"{}\")", request);
		// Removal is always accepted without contacting the service.
		request.getCallback().completed(true);
	}

	/**
	 * The input length limit is the character count of maxRate's string form: maxRate 5000 allows
	 * 4 characters, while 5000.00 would allow 7.
	 */
	private void enterGiftCardAmount(GiftCardSettings settings, Consumer<String> onEntered, Runnable onCancel) {
		log.debug("Inside enterGiftCardAmount()");
		uiForms.getInputForms().showInputNumberForm(
				strings.getString("cft.gift.card.goods.price.input.caption"), 
				strings.getString("cft.gift.card.goods.price.input.text"), 
				MessageFormat.format(
						strings.getString("cft.gift.card.goods.price.input.hint"), 
						settings.getMinRate(), 
						settings.getMaxRate()), 
				String.valueOf(settings.getMaxRate()).length(), 
				new InputListener() {
			@Override
			public void eventInputComplete(String value) {
				log.debug("Amount entered: {}", value);
				onEntered.accept(value);
				
			}
			@Override
			public void eventCanceled() {
				log.debug("Amount enter canceled");
				onCancel.run();				
			}});
	}
	
	private void onCardAmountEntered(AddForSaleRequest request, CFTScanResult scanResult, GiftCardSettings settings, String value) {
		// Blank input is treated as zero, so it fails the range check whenever minRate is
		// positive.
		BigDecimal amount = StringUtils.isNotBlank(value) ? new BigDecimal(value) : BigDecimal.ZERO;
		// Both bounds are inclusive: with min 100 and max 5000, both 100 and 5000 activate the
		// card, but 99.99 does not.
		if (amount.compareTo(settings.getMinRate()) >= 0 &&	amount.compareTo(settings.getMaxRate()) <= 0) {
			activateGiftCard(request, scanResult, Optional.of(amount));
		} else {
			log.debug("Wrong amount entered: {}", value);
			// Once the message is dismissed, the same input reopens with the same callbacks, so
			// the cashier can retry until the amount is valid or the input is cancelled.
			uiForms.showMessageForm(
					MessageFormat.format(
							strings.getString("cft.gift.card.goods.message.price.input.incorrect"), 
							settings.getMinRate(), 
							settings.getMaxRate()), 
					() -> enterGiftCardAmount(settings, v -> onCardAmountEntered(request, scanResult, settings, v), () -> cancelSaleRequest(request, Collections.emptyMap())));
		}
	}
		
	private void activateGiftCard(AddForSaleRequest request, CFTScanResult scanResult, Optional<BigDecimal> amount) {
		log.debug("Inside activateGiftCard(\"{}\", \"{}\", \"{}\")", request, scanResult, amount);
		// The activation call below returns its response directly, so this thread waits on the
		// service while the spinner is shown.
		uiForms.showSpinnerForm(strings.getString("cft.message.request.spinner"));
		Receipt receipt = new ReceiptProxy(request.getReceipt());
		// Computed before the call so that the already-activated branch and both catch branches
		// can return the same attributes through cancelSaleRequest.
		Map<String, String> receiptAttributes = CFTUtils.createGiftCardReceiptAttributes(receipt);
		try {			
			log.debug("Sending gift card activation request");
			GiftCardActivationResponse response = CFTClientFactory.getInstance().activateOrDeactivateGiftCard(receipt, scanResult, amount);
			
			log.debug("Processing response: {}", response);
			// статус, отличный от "W", означает, что карта уже активирована
			if (!"W".equals(response.getCardStatus())) {
				log.warn("Gift card \"{}\" already activated (status: \"{}\")", scanResult.getId(), response.getCardStatus());
				uiForms.showErrorForm(
						strings.getString("cft.gift.card.goods.message.already.activated"), 
						() -> {cancelSaleRequest(request, receiptAttributes);});
				return;
			}
				
			// The line price is the amount reported by the service, not the entered value, which
			// is how a fixed-rate card gets its price.
			NewLineItem item = new NewLineItem(createMerchandise(Optional.of(scanResult.getId()), Optional.of(response.getActivationAmount())));
			
			// Keeps the card number and scan type in the line item's data under plugin keys, so
			// they travel with the sold line.
			item.getData().put("cft.gift.card.goods.card.number", scanResult.getId());
			item.getData().put("cft.gift.card.goods.card.scan.type", scanResult.getType().name());
			
			// сразу поставим слип
			Slip slip = SlipGeneratorFactory.getInstance().generate(
					new GiftCardGoodsSlip(
							scanResult.getId(), 
							response.getActivationAmount(), 
							response.getActivationDate(), 
							response.getExpirationDate(), 
							response.getReceiptMessage()));
			// A missing slip is only logged; the sale still completes.
			if (slip != null) {
				item.getSlips().add(slip);
			} else {
				log.error("Gift card slip was not generated");
			}
			
			log.info("Gift card \"{}\" successfully activated: {}, {}", scanResult.getId(), item, receiptAttributes);
			
			// Successful results carry the receipt attributes in the same way that cancelled ones
			// do.
			AddForSaleResult result = new AddForSaleResult(item);
			result.getExtendedReceiptAttributes().putAll(receiptAttributes);
			request.getCallback().completed(result);
		} catch (ConnectionException e) {
			// Caught before the generic handler so that network failures show the offline text
			// instead of the exception message.
			interruptActivationRequest(request, "Gift card activation request network error", e, strings.getString("cft.gift.card.goods.message.offline"), receiptAttributes);
		} catch (Exception e) {
			// Other errors show the exception's own message. The service code
			// IDENTITY_ALREADY_ACTIVATED instead maps to the same text as the status check above,
			// and a blank message later falls back to the generic error text.
			String message = e.getLocalizedMessage();
			if (e instanceof CFTException && "IDENTITY_ALREADY_ACTIVATED".equals(((CFTException)e).getCode()))
				message = strings.getString("cft.gift.card.goods.message.already.activated");
			
			interruptActivationRequest(request, "Gift card activation unexpected exception", e, message, receiptAttributes);
		}
	}
	
	/**
	 * Reports notCompleted with the given attributes. Any exception from the callback is logged
	 * here rather than propagated into the form action that invoked it.
	 */
	private void cancelSaleRequest(AddForSaleRequest request, Map<String, String> receiptExtendedAttributes) {
		log.debug("Cancelling gift card sale");
		try {
			AddForSaleResult result = new AddForSaleResult();
			result.getExtendedReceiptAttributes().putAll(receiptExtendedAttributes);
			request.getCallback().notCompleted(result);
		} catch (Exception e) {
			log.error("Failed to cancel request", e);
		}		
	}
	
	private void interruptActivationRequest(AddForSaleRequest request, String logMsg, Exception e, String uiMsg, Map<String, String> receiptExtendedAttributes){
		log.error(logMsg, e);
		// The request is cancelled only after the error form's action runs.
		uiForms.showErrorForm(StringUtils.isNotBlank(uiMsg) ? uiMsg : strings.getString("cft.message.error"), () -> {cancelSaleRequest(request, receiptExtendedAttributes);});
	}

	/**
	 * The marking falls back to the barcode when none is configured. An absent barcode leaves the
	 * barcode null, and an absent price becomes zero.
	 */
	private MerchandiseEntity createMerchandise(Optional<String> barcode, Optional<BigDecimal> price) {
		MerchandiseEntity me = new MerchandiseEntity();
		me.setName(pluginProperties.getGiftCardGoodName());
		String marking = pluginProperties.getGiftCardGoodMarking();
		me.setMarking(StringUtils.isNotEmpty(marking) ? marking : (barcode.isPresent() ? barcode.get() : null));
		me.setBarcode(barcode.isPresent() ? barcode.get() : null);
		me.setNds(pluginProperties.getGiftCardNds());
		me.setPrice(price.isPresent() ? price.get() : BigDecimal.ZERO);
		return me;
	}

}

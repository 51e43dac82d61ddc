package ru.vallera.cft.plugins.payment;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

import ru.vallera.cft.api.CFTClientFactory;
import ru.vallera.cft.common.CFTConstants;
import ru.vallera.cft.data.CFTMapperFactory;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.exception.ConnectionException;
import ru.vallera.cft.model.GiftCardActivationResponse;
import ru.vallera.cft.model.GiftCardHoldResponse;
import ru.vallera.cft.slip.CFTSlip;
import ru.vallera.cft.slip.GiftCardGoodsSlip;
import ru.vallera.cft.slip.GiftCardPaymentSlip;
import ru.vallera.cft.slip.SlipGeneratorFactory;
import ru.vallera.cft.utils.CFTCardScanType;
import ru.vallera.cft.utils.CFTScanResult;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.cft.utils.CFTSettingsImpl;
import ru.vallera.cft.utils.CFTUtils;
import ru.vallera.cft.utils.CashierMessages;
import ru.vallera.cft.utils.GiftCardSettings;
import ru.vallera.cft.utils.ReceiptProxy;
import ru.vallera.pos.api.plugin.PaymentPlugin;
import ru.vallera.pos.api.plugin.payment.Payment;
import ru.vallera.pos.api.ui.listener.DialogListener;
import ru.vallera.pos.api.ui.listener.InputListener;
import ru.vallera.pos.api.ui.listener.InputScanNumberFormListener;
import ru.vallera.pos.api.ui.listener.SumToPayFormListener;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.annotation.Inject;
import ru.vallera.pos.spi.annotation.POSPlugin;
import ru.vallera.pos.spi.currency.ExtCurrencyHandler;
import ru.vallera.pos.spi.plugin.payment.CancelRequest;
import ru.vallera.pos.spi.plugin.payment.InvalidPaymentException;
import ru.vallera.pos.spi.plugin.payment.PaymentRequest;
import ru.vallera.pos.spi.plugin.payment.RefundRequest;
import ru.vallera.pos.spi.receipt.ProcessedPayment;
import ru.vallera.pos.spi.receipt.Receipt;
import ru.vallera.pos.spi.ui.DialogFormParameters;
import ru.vallera.pos.spi.ui.UIForms;
import ru.vallera.pos.spi.ui.payment.SumToPayFormParameters;

/**
 * Плагин оплаты подарочными картами ЦФТ
 */
@POSPlugin (id = "cft.payment.plugin")
public class CFTPaymentPlugin implements PaymentPlugin {

	@Inject
	private Logger log;

	@Inject
	private UIForms uiForms;

	@Inject
	private ResBundle strings;

	@Inject
	private IntegrationProperties properties;

	@Inject
	private POSInfo posInfo;

	@Inject
	private ExtCurrencyHandler currencyHandler;

	private CashierMessages cashierMessages;

	@PostConstruct
	public void start() {

		//инициализация синглтонов
		CFTSettings settings = new CFTSettingsImpl(properties.getServiceProperties(), posInfo);
		cashierMessages = new CashierMessages(strings);
		// The factories must be initialised here before any request, because later steps use
		// getInstance() on them and do not initialise them.
		SlipGeneratorFactory.init(log, settings);
		CFTClientFactory.init(log, settings);
		CFTMapperFactory.init(log, currencyHandler, strings, cashierMessages, settings);

		log.info("{} started", this.getClass());
	}

	@Override
	public void doPayment(PaymentRequest paymentRequest) {

		log.debug("Inside doPayment(\"{}\")", paymentRequest);

		// allMatch is true for an empty stream, so a receipt with no payments yet is refused, as
		// is one whose payments all come from this plugin. The card is accepted only once a
		// payment from another plugin is already on the receipt.
		boolean hasNoAnotherPayments = paymentRequest.getReceipt().getPayments().stream()
				.map(ProcessedPayment::getPluginId)
				.allMatch(pluginId -> "cft.payment.plugin".equals(pluginId));

		if (hasNoAnotherPayments) {

			log.debug("CFT gift card payment not available because there are no another payments");
 			uiForms.showErrorForm(strings.getString("cft.payment.message.not.available"),
					() -> cancelPaymentRequest(paymentRequest, Collections.emptyMap()));
			return;
		}

		showEnterGiftCardNumberDialog(Optional.of(paymentRequest), Optional.empty());
	}

	@Override
	public void doPaymentCancel(CancelRequest cancelRequest) {

		log.debug("Inside doPaymentCancel(\"{}\")", cancelRequest);
		try {
			// Cancellation makes no CFT request. The original payment is reported back as
			// completed, and only InvalidPaymentException turns this into not completed.
			cancelRequest.getPaymentCallback().paymentCompleted(cancelRequest.getPayment());
		} catch (InvalidPaymentException e) {
			log.error("Failed to cancel payment", e);
			cancelRequest.getPaymentCallback().paymentNotCompleted();
		}
	}

	@Override
	public void doRefund(RefundRequest refundRequest) {

		log.debug("Inside doRefund(\"{})", refundRequest);
		showEnterGiftCardNumberDialog(Optional.empty(), Optional.of(refundRequest));
	}

	@Override
	public boolean isAvailable() {
		// This always returns true. The real restriction on when the card may be used is enforced
		// in doPayment.
		return true;
	}

	/**
	 * Показывает форму ввода номера карты
	 *
	 * @param paymentRequest Запрос на оплату. Заполнен при оплате,
	 * {@link Optional#empty()} при возврате.
	 * @param refundRequest Запрос на возврат. Заполнен при возврате,
	 * {@link Optional#empty()} при оплате.
	 */
	private void showEnterGiftCardNumberDialog (
			Optional<PaymentRequest> paymentRequest, Optional<RefundRequest> refundRequest) {

		log.debug("Inside showEnterGiftCardNumberDialog()");
		uiForms.getInputForms().showInputScanNumberForm(
				strings.getString("cft.payment.input.caption"),
				strings.getString("cft.payment.input.text"),
				strings.getString("cft.payment.card.number"),
				CFTConstants.MAX_SCAN_LENGTH, new InputScanNumberFormListener() {

			@Override
			public void eventInputComplete (String value) {

				log.debug("Gift card number manually entered: \"{}\"", value);
				onGiftCardNumberEntered(paymentRequest, refundRequest,
						new CFTScanResult(CFTCardScanType.PAN, value));
			}

			@Override
			public void eventBarcodeScanned (String barcode) {

				log.debug("Gift card barcode scanned: \"{}\"", barcode);
				onGiftCardNumberEntered(paymentRequest, refundRequest,
						new CFTScanResult(CFTCardScanType.BARCODE, barcode));
			}

			@Override
			public void eventMagneticStripeRead (String track1, String track2, String track3, String track4) {

				log.debug("Gift card MSR read: \"{}\", \"{}\", \"{}\", \"{}\", ",
						track1, track2, track3, track4);
				// Only track 2 is used to identify the card. Tracks 1, 3 and 4 are logged and
				// ignored.
				onGiftCardNumberEntered(paymentRequest, refundRequest, new CFTScanResult(CFTCardScanType.TRACK2, track2));
			}

			@Override
			public void eventCanceled () {

				log.debug("Gift card number enter canceled");
				// Exactly one of paymentRequest and refundRequest is present throughout this flow,
				// so the get() in the else branch relies on that.
				if (paymentRequest.isPresent()) {
					cancelPaymentRequest(paymentRequest.get(), Collections.emptyMap());
				} else {
					cancelRefundRequest(refundRequest.get(), Collections.emptyMap(), false);
				}
			}
		});
	}

	/**
	 * Обработка ввода номера подарочной карты.
	 *
	 * В зависимости от настроек карт затребует ввод PIN-кода
	 * или перейдет к следующему шагу.
	 * @param paymentRequest Запрос на оплату. Заполнен при оплате,
	 * {@link Optional#empty()} при возврате.
	 * @param refundRequest Запрос на возврат. Заполнен при возврате,
	 * {@link Optional#empty()} при оплате.
	 */
	private void onGiftCardNumberEntered (Optional<PaymentRequest> paymentRequest,
			Optional<RefundRequest> refundRequest, CFTScanResult scanResult) {

		log.debug("Inside onGiftCardNumberEntered(\"{}\", \"{}\", \"{}\")", paymentRequest, refundRequest, scanResult);
		Optional<GiftCardSettings> settings = CFTUtils.getGiftCardSettings(scanResult, properties, log);
		if (!settings.isPresent()) {

			log.error("Settings not found for card \"{}\"", scanResult.getId());
			interruptPaymentOrRefundRequest(paymentRequest, refundRequest,
					"Number doesn't belong to gift card ranges", null,
					strings.getString("cft.payment.message.input.incorrect"), Collections.emptyMap(), false);
			return;
		}

		// A card that requires a code goes through the PIN dialog first. Otherwise it goes
		// straight to hold (payment) or activation (refund).
		if (settings.get().isRequireCvcCode()) {

			enterPinCode(paymentRequest, refundRequest, scanResult, settings.get());

		} else {

			if (paymentRequest.isPresent()) {
				holdGiftCard(paymentRequest.get(), scanResult, Optional.empty());
			} else {
				refundToGiftCard(refundRequest.get(), scanResult, settings.get());
			}
		}
	}

	/**
	 * Вызывает диалог ввода PIN-кода с клавиатуры.
	 * 
	 * @param paymentRequest Запрос на оплату. Заполнен при оплате,
	 * {@link Optional#empty()} при возврате.
	 * @param refundRequest Запрос на возврат. Заполнен при возврате,
	 * {@link Optional#empty()} при оплате.
	 * @param scanResult Результат сканирования карты.
	 */
	private void enterPinCode (Optional<PaymentRequest> paymentRequest, Optional<RefundRequest> refundRequest,
			CFTScanResult scanResult, GiftCardSettings settings) {
		
		log.debug("Inside enterPinCode(\"{}\", \"{}\", \"{}\", \"{}\")",
				paymentRequest, refundRequest, scanResult, settings);
		uiForms.getInputForms().showInputNumberForm(
				strings.getString("cft.payment.input.pin.code.caption"),
				strings.getString("cft.payment.input.pin.code.text"),
				"", 4, new InputListener() {

			@Override
			public void eventInputComplete (String value) {

				log.debug("Pin code entered");
				if (!CFTConstants.PIN_CODE_PATTERN.matcher(value).matches()) {

					log.debug("Wrong pin code format");
					// Closing the error form reopens the PIN dialog. The cashier stays in this
					// loop until a valid code is entered or the dialog is cancelled.
					uiForms.showErrorForm(strings.getString("cft.payment.message.input.pin.code.wrong.format"),
							() -> enterPinCode(paymentRequest, refundRequest, scanResult, settings));
					return;
				}
				if (paymentRequest.isPresent()) {
					holdGiftCard(paymentRequest.get(), scanResult, Optional.of(value));
				} else {
					// For a refund the PIN is only format-checked, and refundToGiftCard receives
					// no PIN.
					refundToGiftCard(refundRequest.get(), scanResult, settings);
				}
			}

			@Override
			public void eventCanceled () {

				log.debug("Pin code enter canceled");
				if (paymentRequest.isPresent()) {
					cancelPaymentRequest(paymentRequest.get(), Collections.emptyMap());
				} else {
					cancelRefundRequest(refundRequest.get(), Collections.emptyMap(), false);
				}
			}
		});
	}

	/**
	 * Производит запрос в ЦФТ на холдирование подарочной карты и проверку её баланса.
	 * 
	 * @param paymentRequest Запрос на оплату
	 * @param scanResult Результат сканирования карты.
	 * @param pinCode PIN-код. Нужен, если карта требует PIN-код для успешной проверки.
	 */
	private void holdGiftCard (PaymentRequest paymentRequest, CFTScanResult scanResult, Optional<String> pinCode) {

		log.debug("Inside holdGiftCard(\"{}\", \"{}\", \"{}\")", paymentRequest, scanResult, pinCode);
		// The duplicate-card check runs before the spinner and the network call, so the same card
		// is never held twice on one receipt.
		if (CFTUtils.isReceiptContainsPayment(scanResult, paymentRequest.getReceipt())) {

			log.warn("\"{}\" already exists in receipt", scanResult.getId());
			uiForms.showErrorForm(strings.getString("cft.message.card.already.added"),
					() -> cancelPaymentRequest(paymentRequest, Collections.emptyMap()));
			return;
		}

		uiForms.showSpinnerForm(strings.getString("cft.message.request.spinner"));
		try {

			// The same proxied receipt is used for the hold request, the amount form and the
			// payment attributes, so all of them see one view of the receipt.
			Receipt receipt = new ReceiptProxy(paymentRequest.getReceipt());
			log.debug("Sending gift card hold request");
			GiftCardHoldResponse response = CFTClientFactory.getInstance().holdGiftCard(receipt, scanResult, pinCode);

			log.debug("Processing response: {}", response);
			// Only status "H" with a strictly positive balance moves on to amount entry. Any other
			// status, or a zero or negative balance, throws here. That exception is caught by the
			// generic catch below, which shows the terminal message or the default text.
			if ("H".equals(response.getCardStatus())
					&& response.getBalance().compareTo(BigDecimal.ZERO) > 0) {

				// Offers no more than both the card balance and the amount still due. For example,
				// balance 1500 and surcharge 800 gives 800, while balance 300 and surcharge 800
				// gives 300.
				BigDecimal maxSum = response.getBalance().min(paymentRequest.getReceipt().getSurchargeSum());
				enterPaymentAmount(paymentRequest, receipt, scanResult, maxSum,
						response.getHoldDate(), response.getReceiptMessage());

			} else {

				throw new Exception(StringUtils.isNotEmpty(response.getTerminalMessage())
						? response.getTerminalMessage()
						: strings.getString("cft.payment.message.wrong.card.status"));
			}

		} catch (ConnectionException e) {

			log.error("Gift card hold request network error", e);
			showRepeatPaymentRequestDialog(strings.getString("cft.message.offline"), paymentRequest,
					req -> holdGiftCard(req, scanResult, pinCode));

		} catch (Exception e) {

			interruptPaymentOrRefundRequest(Optional.of(paymentRequest), Optional.empty(),
					"Gift card hold unexpected exception", e, e.getLocalizedMessage(),
					Collections.emptyMap(), false);
		}
	}

	/**
	 * Показывает форму для ввода суммы оплаты.
	 * 
	 * По умолчанию предлагает максимально возможную сумму.
	 * После ввода суммы выполняет оплату.
	 *
	 * @param paymentRequest Запрос на оплату.
	 * @param receipt Текущий чек. Обработан {@link ReceiptProxy}.
	 * @param scanResult Результат сканирования данных карты.
	 * @param maxSum Максимально возможная сумма оплаты.
	 * @param operationDate Дата операции.
	 * @param receiptMessage Сообщение, которое следует распечатать на чеках с операцией.
	 */
	private void enterPaymentAmount (PaymentRequest paymentRequest, Receipt receipt, CFTScanResult scanResult,
			BigDecimal maxSum, String operationDate, String receiptMessage) {

		log.debug("Inside enterPaymentAmount(\"{}\", \"{}\", \"{}\", \"{}\", \"{}\", \"{}\")",
				paymentRequest, receipt, scanResult, maxSum, operationDate, receiptMessage);
		SumToPayFormParameters parameters = new SumToPayFormParameters(
				strings.getString("cft.payment.input.caption"), receipt);
		// The entered amount is bounded below by 1 and above by maxSum, and defaults to the
		// maximum.
		parameters.setMinSum(BigDecimal.ONE);
		parameters.setMaxSum(maxSum);
		parameters.setDefaultSum(maxSum);
		uiForms.getPaymentForms().showSumToPayForm(parameters, new SumToPayFormListener() {

			@Override
			public void eventSumEntered (BigDecimal sumToPay) {

				log.debug("Payment amount entered: {}", sumToPay);
				performPayment(Optional.of(paymentRequest), Optional.empty(), receipt,
						scanResult, sumToPay, operationDate, null, receiptMessage);
			}

			@Override
			public void eventCanceled () {

				log.debug("Payment amount entry canceled");
				// Once the card is held, cancelling still passes the receipt's gift-card
				// attributes, unlike the cancels before the hold, which pass an empty map.
				cancelPaymentRequest(paymentRequest, CFTUtils.createGiftCardReceiptAttributes(receipt));
			}
		});
	}

	/**
	 * Выполняет оплату/возврат картой.
	 * 
	 * Формирует платеж со слипом и передает его в запрос.
	 * @param paymentRequest {@link Optional#empty()} при возврате.
	 * @param scanResult Данные карты, используемой для оплаты.
	 * @param amount Сумма операции.
	 * @param operationDate Дата операции.
	 * @param activationDate Дата для слипа возврата. {@code null} при оплате.
	 * @param receiptMessage Сообщение, которое следует распечатать на чеках с операцией.
	 */
	private void performPayment (Optional<PaymentRequest> paymentRequest, Optional<RefundRequest> refundRequest,
			Receipt receipt, CFTScanResult scanResult, BigDecimal amount, String operationDate,
			String activationDate, String receiptMessage) {

		try {

			Payment payment = new Payment();
			payment.setSum(amount);
			payment.getExtendedReceiptAttributes().putAll(CFTUtils.createGiftCardReceiptAttributes(receipt));
			payment.getData().put("cft.gift.card.payment.card.number", scanResult.getId());
			payment.getData().put("cft.gift.card.payment.card.scan.type", scanResult.getType().name());
			payment.getData().put("cft.gift.card.payment.amount", String.valueOf(amount));
			
			if (paymentRequest.isPresent()) {
				
				// The slip is attached before the callback. If slip generation returns an empty
				// string, the payment still completes without a slip.
				addSlip(payment, new GiftCardPaymentSlip(scanResult.getId(), amount, operationDate, receiptMessage));
				log.info("Payment successfully finished: {}", payment);
				paymentRequest.get().getPaymentCallback().paymentCompleted(payment);
				
			} else {
				
				// This flag in the payment data is the only marker that distinguishes a refund
				// payment from a sale payment.
				payment.getData().put("cft.gift.card.payment.refund", Boolean.TRUE.toString());
				addSlip(payment, new GiftCardGoodsSlip(
						scanResult.getId(), amount, operationDate, activationDate, receiptMessage));
				log.info("Refund successfully finished: {}", payment);
				refundRequest.get().getPaymentCallback().paymentCompleted(payment);
			}

		} catch (Exception e) {

			interruptPaymentOrRefundRequest(paymentRequest, refundRequest, "Unexpected exception", e,
					e.getLocalizedMessage(), CFTUtils.createGiftCardReceiptAttributes(receipt), false);
		}
	}

	/**
	 * Показывает диалог с предложением повторить запрос или отменить оплату.
	 * 
	 * @param message Сообщение для вывода. Может использоваться
	 * для информирования кассира о предыдущей ошибке.
	 * @param request Запрос без завершения.
	 * @param actionToRepeat Действие, которое следует повторить.
	 */
	private void showRepeatPaymentRequestDialog (String message,
			PaymentRequest request, Consumer<PaymentRequest> actionToRepeat) {

		log.debug("Inside showRepeatPaymentRequestDialog(\"{}\")", message);
		uiForms.showDialogForm(
				new DialogFormParameters(
						message, strings.getString("cft.message.retry"),
						strings.getString("cft.message.cancel")), new DialogListener() {

			@Override
			public void eventButton1pressed () {

				log.debug("Repeating payment request submitted");
				// The retry receives the same request object, so the repeated action continues the
				// original payment.
				actionToRepeat.accept(request);
			}

			@Override
			public void eventButton2pressed () {

				log.debug("Repeating payment request is canceled");
				cancelPaymentRequest(request, Collections.emptyMap());
			}

			@Override
			public void eventCanceled () {

				log.debug("Repeating payment request is canceled");
				cancelPaymentRequest(request, Collections.emptyMap());
			}
		});
	}

	/**
	 * Предпринимает попытку возврата.
	 * 
	 * Показывает сообщение об отказе в возврате, если это предусмотрено
	 * настройками карты.
	 * @param request Запрос возврата.
	 * @param scanResult Данные карты, на которую осуществляется возврат.
	 * @param settings Настройки карты.
	 */
	private void refundToGiftCard (RefundRequest request, CFTScanResult scanResult, GiftCardSettings settings) {

		log.debug("Inside refundToGiftCard(\"{}\", \"{}\", \"{}\")", request, scanResult, settings);
		if (!settings.isRefundPrepayment()) {

			log.debug("\"{}\" refund denied by settings", scanResult.getId());
			uiForms.showErrorForm(
					strings.getString("cft.payment.message.refund.disabled"),
					() -> cancelRefundRequest(request, Collections.emptyMap(), false));
			return;
		}

		Receipt receipt = new ReceiptProxy(request.getRefundReceipt());
		// The duplicate check runs against the refund receipt, not the sale receipt.
		if (CFTUtils.isReceiptContainsPayment(scanResult, receipt)) {

			log.warn("\"{}\" already exists in receipt", scanResult.getId());
			uiForms.showErrorForm(strings.getString("cft.message.card.already.added"),
					() -> cancelRefundRequest(request, Collections.emptyMap(), false));
			return;
		}

		uiForms.showSpinnerForm(strings.getString("cft.message.request.spinner"));
		try {

			// The refund is capped by the card's configured maximum. For example, a limit of 5000
			// against 7000 to refund activates 5000. The amount finally recorded is the one the
			// response returns, not this value.
			BigDecimal refundAmount = settings.getRefundCardMaxRate().min(request.getSumToRefund());
			GiftCardActivationResponse response = CFTClientFactory.getInstance()
					.activateOrDeactivateGiftCard(receipt, scanResult, Optional.of(refundAmount));
			// Status "W" is the only status treated as success. Any other status ends the refund
			// with the already-activated message.
			if ("W".equals(response.getCardStatus())) {

				// The response's activation date is passed as the operation date, and its
				// expiration date fills the activationDate parameter used by the goods slip.
				performPayment(Optional.empty(), Optional.of(request), receipt, scanResult,
						response.getActivationAmount(), response.getActivationDate(),
						response.getExpirationDate(), response.getReceiptMessage());

			} else {

				interruptPaymentOrRefundRequest(Optional.empty(), Optional.of(request),
						String.format("Card status is '%s', but '%s' expected",
								response.getCardStatus(), "W"), null,
						strings.getString("cft.gift.card.goods.message.already.activated"),
						CFTUtils.createGiftCardReceiptAttributes(receipt), false);
			}

		} catch (ConnectionException e) {

			// This is the only path that sets refundPaymentAsCash to true. A network failure
			// during activation ends the refund with the cash flag set.
			interruptPaymentOrRefundRequest(Optional.empty(), Optional.of(request),
					"Gift card activation request network error", e,
					strings.getString("cft.gift.card.goods.message.offline"),
					Collections.emptyMap(), true);
					
		} catch (Exception e) {

			String message = e.getLocalizedMessage();
			// This CFT error code is replaced with the localized already-activated text. Other
			// errors show their own message.
			if (e instanceof CFTException && "IDENTITY_ALREADY_ACTIVATED".equals(((CFTException) e).getCode())) {
				message = strings.getString("cft.gift.card.goods.message.already.activated");
			}
			interruptPaymentOrRefundRequest(Optional.empty(), Optional.of(request),
					"Gift card activation unexpected exception", e, message, Collections.emptyMap(), false);
		}
	}

	/**
	 * Завершает запрос на оплату как невыполненный.
	 * 
	 * @param request Запрос оплаты.
	 * @param extendedReceiptAttributes Дополнительные данные для чека.
	 */
	private void cancelPaymentRequest (PaymentRequest request, Map<String, String> extendedReceiptAttributes) {

		log.debug("Cancelling gift card payment");
		Payment payment = new Payment();
		payment.getExtendedReceiptAttributes().putAll(extendedReceiptAttributes);
		// The not-completed result carries an otherwise empty Payment, used only to deliver the
		// extended receipt attributes.
		request.getPaymentCallback().paymentNotCompleted(payment);
	}

	/**
	 * Завершает запрос на возврат как невыполненный.
	 * 
	 * @param request Запрос возврата.
	 * @param extendedReceiptAttributes Дополнительные данные для чека.
	 * @param refundPaymentAsCash Произвести возврат наличными.
	 */
	private void cancelRefundRequest (RefundRequest request, Map<String, String> extendedReceiptAttributes, boolean refundPaymentAsCash) {

		log.debug("Cancelling gift card refund");
		Payment payment = new Payment();
		payment.getExtendedReceiptAttributes().putAll(extendedReceiptAttributes);
		payment.setRefundPaymentAsCash(refundPaymentAsCash);
		request.getPaymentCallback().paymentNotCompleted(payment);
	}

	/**
	 * Прерывает выполнение операции оплаты или возврата при наличии ошибки.
	 *
	 * @param paymentRequest {@link Optional#empty()} при возврате
	 * @param refundRequest {@link Optional#empty()} при оплате
	 * @param logMsg Сообщение для журнала
	 * @param e Исключение. Может быть {@code null}.
	 * @param uiMsg Сообщение для пользователя. Если {@code null} или пустая строка,
	 * будет заменено на сообщение по умолчанию.
	 * @param extendedReceiptAttributes Дополнительные атрибуты для чека.
	 * @param refundPaymentAsCash Попытаться произвести возврат наличными.
	 */
	private void interruptPaymentOrRefundRequest (Optional<PaymentRequest> paymentRequest,
			Optional<RefundRequest> refundRequest, String logMsg, Exception e, String uiMsg,
			Map<String, String> extendedReceiptAttributes, boolean refundPaymentAsCash) {

		// e may be null when the failure comes from a response status rather than an exception.
		log.error(logMsg, e);
		// A null or blank uiMsg falls back to the generic error text. The request is ended only
		// after the cashier dismisses the form.
		uiForms.showErrorForm(
				StringUtils.isNotBlank(uiMsg) ? uiMsg : strings.getString("cft.message.error"), () -> {

					if (paymentRequest.isPresent()) {
						cancelPaymentRequest(paymentRequest.get(), extendedReceiptAttributes);
					} else {
						cancelRefundRequest(refundRequest.get(), extendedReceiptAttributes, refundPaymentAsCash);
					}
				});
	}

	/**
	 * Добавляет слип в платеж.
	 * 
	 * @param payment Платеж.
	 * @param slip Слип, который требуется добавить к платежу.
	 */
	private void addSlip (Payment payment, CFTSlip slip) {

		String slipAsString = SlipGeneratorFactory.getInstance().generateAsString(slip);
		// An empty slip leaves the payment without a slip. Only an error is logged, and no
		// exception is raised.
		if (StringUtils.isNotEmpty(slipAsString)) {

			payment.getSlips().add(slipAsString);

		} else {

			log.error("Gift card slip was not generated");
		}
	}
}

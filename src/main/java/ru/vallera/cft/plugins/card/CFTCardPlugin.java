/*
 * Connects the POS to the CFT loyalty service. It resolves scanned or typed card identifiers,
 * looks up card and client data, holds bonuses for write-off, and drives the cashier through card
 * issue, card replacement and phone verification dialogs. start must run first: it builds the
 * settings and cashier messages and initializes the static client and mapper factories that
 * client() and mapper() read from. Lookups turn a CardSearchRequest into a CFTScanResult with
 * getScanResult, filter it by configured length and prefix rules in isBonusCard, call the client
 * and map the answer, and turn connection and service errors into offline, not-found or error
 * results. The write-off and issue flows are chains of UI forms whose listeners call one another,
 * carrying the request, phone, OTP request id and collected personal fields forward until the
 * callback is invoked.
 */
package ru.vallera.cft.plugins.card;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

import ru.vallera.cft.api.CFTClient;
import ru.vallera.cft.api.CFTClientFactory;
import ru.vallera.cft.common.CFTConstants;
import ru.vallera.cft.data.CFTMapper;
import ru.vallera.cft.data.CFTMapperFactory;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.exception.ConnectionException;
import ru.vallera.cft.model.BonusHoldResponse;
import ru.vallera.cft.model.ClientInfoResponse;
import ru.vallera.cft.model.GiftCardInfoResponse;
import ru.vallera.cft.model.PersonalField;
import ru.vallera.cft.model.PhoneVerificationResponse;
import ru.vallera.cft.utils.CFTCardScanType;
import ru.vallera.cft.utils.CFTScanResult;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.cft.utils.CFTSettingsImpl;
import ru.vallera.cft.utils.CFTUtils;
import ru.vallera.cft.utils.CashierMessages;
import ru.vallera.pos.api.card.CardEntity;
import ru.vallera.pos.api.comm.CommunicationMessage;
import ru.vallera.pos.api.comm.IconType;
import ru.vallera.pos.api.plugin.CardIssuePlugin;
import ru.vallera.pos.api.plugin.CardPlugin;
import ru.vallera.pos.api.plugin.card.BonusOperationStatus;
import ru.vallera.pos.api.plugin.card.BonusWriteOffOperationResponse;
import ru.vallera.pos.api.plugin.card.CardInfo;
import ru.vallera.pos.api.plugin.card.CardIssueResponse;
import ru.vallera.pos.api.plugin.card.CardSearchResponse;
import ru.vallera.pos.api.plugin.card.CardSearchResponseStatus;
import ru.vallera.pos.api.ui.listener.DialogListener;
import ru.vallera.pos.api.ui.listener.InputListener;
import ru.vallera.pos.api.ui.listener.InputScanNumberFormListener;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.annotation.Inject;
import ru.vallera.pos.spi.annotation.POSPlugin;
import ru.vallera.pos.spi.currency.ExtCurrencyHandler;
import ru.vallera.pos.spi.plugin.card.BonusWriteOffCallback;
import ru.vallera.pos.spi.plugin.card.CardIssueRequest;
import ru.vallera.pos.spi.plugin.card.CardSearchCallback;
import ru.vallera.pos.spi.plugin.card.CardSearchRequest;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.CardType;
import ru.vallera.pos.spi.receipt.Receipt;
import ru.vallera.pos.spi.ui.DialogFormParameters;
import ru.vallera.pos.spi.ui.UIForms;

@POSPlugin(id = "cft.card.plugin")
public class CFTCardPlugin implements CardPlugin, CardIssuePlugin {

	/**
	 * The logger, integration properties, string bundle, POS info, currency handler and UI forms
	 * are injected by the POS plugin framework; start reads several of them, so they must be set
	 * before it runs.
	 */
	@Inject
	private Logger log;
	@Inject
	private IntegrationProperties properties;
	@Inject
	private ResBundle strings;
	@Inject
	private POSInfo posInfo;
	@Inject
	private ExtCurrencyHandler currencyHandler;
	@Inject
	private UIForms uiForms;
	/**
	 * Built in start from the injected string bundle and also handed to the mapper factory; the
	 * dialog and message texts in this class come from it.
	 */
	private CashierMessages cashierMessages;

	@PostConstruct
	public void start() {
		// One settings object combines the service properties with POS info and is passed to both
		// factories, so the client and the mapper see the same configuration.
		CFTSettings settings = new CFTSettingsImpl(properties.getServiceProperties(), posInfo);
		cashierMessages = new CashierMessages(strings);
		// Both factories must be initialized before any lookup, write-off or issue call, since
		// client() and mapper() fetch their instances from these factories.
		CFTClientFactory.init(log, settings);
		CFTMapperFactory.init(log, currencyHandler, strings, cashierMessages, settings);
		log.info("CFT card plugin started...");
	}

	/**
	 * Get information about client by card
	 */
	@Override
	public CardInfo getCardInfo(CardSearchRequest request) {
		log.debug("entering getCardInfo. CardSearchRequest: {}", request);
		// A null scan result means there was no request, no event source, an unsupported source,
		// or too few magnetic tracks; such requests are reported as an unknown card without
		// contacting the service.
		CFTScanResult scanResult = getScanResult(request);

		if (scanResult == null) {
			return new CardInfo(CardSearchResponseStatus.UNKNOWN_CARD, null);
		}

		try {
			// Bonus cards are checked first, so a number matching the bonus prefix rules is never
			// tried as a gift card.
			if (isBonusCard(scanResult)) {
				// The enum name of the scan type, such as TRACK2 or PHONE, is sent as the
				// identifier kind together with the raw id.
				ClientInfoResponse clientInfo = client().getClientInfo(scanResult.getType().name(), scanResult.getId());
				// The slip template bytes are read from plugin properties and passed to CFTUtils
				// before mapping, so the card-info slip uses the template for this card kind; gift
				// cards use their own property below.
				byte[] slipTemplate = properties.getPluginProperties().getBytes("cft.card.info.slip.template");
				CFTUtils.updateCardInfoSlipTemplate(slipTemplate, log);
				return mapper().toCardInfo(clientInfo);
			} else if (CFTUtils.isGiftCard(scanResult, properties, log)) {
				// Gift cards are looked up with the whole scan result and an empty optional
				// argument.
				GiftCardInfoResponse giftCardInfo = client().getGiftCardInfo(scanResult, Optional.empty());
				byte[] slipTemplate = properties.getPluginProperties().getBytes("cft.gift.card.info.slip.template");
				CFTUtils.updateCardInfoSlipTemplate(slipTemplate, log);
				return mapper().toCardInfo(giftCardInfo, scanResult.getId());
			}
		} catch (ConnectionException e) {
			log.error(e.getLocalizedMessage());
			// A connection failure gives an OFFLINE card info with the offline communication
			// message rather than an error.
			return getOfflineCardInfo();
		} catch (CFTException e) {
			log.error(e.getLocalizedMessage());
			// A client-not-found answer is treated like an unrecognised card; any other service
			// error becomes ERROR with a message built from the exception.
			if (e.isClientNotFound()) {
				return new CardInfo(CardSearchResponseStatus.UNKNOWN_CARD, null);
			}
			return getErrorCardInfo(e);
		} catch (Exception e) {
			log.error(e.getLocalizedMessage());
			return getErrorCardInfo(e);
		}

		// Reached when the scan is neither a bonus card nor a gift card by the configured rules.
		return new CardInfo(CardSearchResponseStatus.UNKNOWN_CARD, null);
	}

	private CFTMapper mapper() {
		return CFTMapperFactory.get();
	}

	/**
	 * Search for client in CFT
	 * @param request data for search client by card
	 * @return found client
	 */
	public CardSearchResponse searchCard(CardSearchRequest request) {
		log.debug("entering searchCard. CardSearchRequest: {}", request);
		CFTScanResult scanResult = getScanResult(request);

		// Only numbers that pass isBonusCard reach the service here; unlike searchCardAsync,
		// anything else is UNKNOWN_CARD at once.
		if (scanResult == null || !isBonusCard(scanResult)) {
			return new CardSearchResponse(CardSearchResponseStatus.UNKNOWN_CARD);
		}

		try {
			ClientInfoResponse clientInfo = client().getClientInfo(scanResult.getType().name(), scanResult.getId());
			return mapper().toCardSearchResponse(clientInfo, scanResult);
		} catch (ConnectionException e) {
			log.error(e.getLocalizedMessage());
			// On a connection failure the card is still returned with status OK, as an external
			// card carrying the scanned id plus an offline cashier message.
			return getOfflineCardSearch(scanResult.getId());
		} catch (CFTException e) {
			log.error(e.getLocalizedMessage());
			// Client not found and blocked identity both give CARD_NOT_FOUND with an error message
			// for the cashier; the blocked case puts the exception message into the text.
			CardSearchResponse notFoundResponse = new CardSearchResponse (CardSearchResponseStatus.CARD_NOT_FOUND);
			if (e.isClientNotFound()) {
				notFoundResponse.getCommunicationMessages().add(
					new CommunicationMessage(IconType.ERROR, null, cashierMessages.cardNotFound(), null));
				return notFoundResponse;
			} else if (e.isIdentityBlocked()) {
				notFoundResponse.getCommunicationMessages().add(
				new CommunicationMessage(IconType.ERROR, null, cashierMessages.cardNotAdded(e.getMessage()), null));
				return notFoundResponse;
			}
			// Other service errors give a bare ERROR status without a message.
			return new CardSearchResponse(CardSearchResponseStatus.ERROR);
		} catch (Exception e) {
			log.error(e.getLocalizedMessage());
			return new CardSearchResponse(CardSearchResponseStatus.ERROR);
		}
	}

	public BonusWriteOffOperationResponse writeOff(Card card, BigDecimal bonusesToWriteOff, Receipt receipt) {
		return null;
	}

	/**
	 * Hold bonuses operation
	 * @param amount bonuses to write off
	 * @param receipt data to hold request
	 */
	public void writeOffAsync(Card card,
							  BigDecimal amount,
							  Receipt receipt,
							  BonusWriteOffCallback callback) {
		// amount is dereferenced here, so it must not be null.
		log.debug("entering writeOffAsync. Bonuses to writeOff: {}", amount.toPlainString());
		try {
			// The first hold attempt sends no OTP code; the service signals through isOtpRequired
			// when a code is needed.
			proceedHoldBonuses(amount, receipt, callback, null, card);
		} catch (CFTException e) {
			log.error(e.getLocalizedMessage());

			if (e.isOtpRequired()) {
				// A one-element array acts as a mutable counter of rejected codes, shared by the
				// anonymous listeners and the recursive rounds of the OTP flow; starting at zero
				// makes the first round announce that the code was sent.
				int[] wrongCodes = {0};
				proceedHoldBonusesWithOTP(amount, receipt, callback, wrongCodes, card);
			}
			else {
				// Any other hold error ends the write-off with ERROR and the offline message.
				callback.onBonusWriteOffCompleted(
						new BonusWriteOffOperationResponse(BonusOperationStatus.ERROR, "cft.tx.id", cashierMessages.offlineMessage()));
			}
		}
	}

	/**
	 * Runs one round of OTP entry for a bonus hold: a timed notice, then a numeric input form;
	 * wrongCodes carries the number of rejected codes from round to round.
	 */
	private void proceedHoldBonusesWithOTP(BigDecimal amount, Receipt receipt, final BonusWriteOffCallback callback, int[] wrongCodes, Card card) {

		// Zero rejected codes means this is the first round, so the notice says the code was sent
		// rather than asking to try again.
		final boolean isNewForm = wrongCodes[0] == 0;
		// The retry limit is read from plugin properties on each round; the prompt shows retries
		// minus wrongCodes as the remaining attempts, so with a limit of 3 and one bad code it
		// ends in 2.
		final Integer retries = properties.getPluginProperties().getInt("cft.bonuses.write.off.retries");

		uiForms.showTimingOutForm(
				isNewForm ? cashierMessages.otpSentMessage() : cashierMessages.otpTryAgainMessage(), CFTConstants.SCREEN_TIMEOUT,
				() -> uiForms.getInputForms().showInputNumberForm(
						cashierMessages.otpCaptionMessage(),
						cashierMessages.otpCodeEnterMessage() + (retries - wrongCodes[0]),
						cashierMessages.otpCodeEnterHintMessage(), CFTConstants.OTP_LENGTH,
						new InputListener() {

							@Override
							public void eventInputComplete(String code) {
								// A code of the wrong length is not sent; the write-off ends with
								// TRY_AGAIN and no message.
								if (code.length() == CFTConstants.OTP_LENGTH) {
									try {
										// On success proceedHoldBonuses has already invoked the
										// callback, so nothing more happens here.
										proceedHoldBonuses(amount, receipt, callback, code, card);
									} catch (CFTException e) {
										log.error(e.getLocalizedMessage());

										if (e.isOtpFailed()) {
											// The counter is incremented before the comparison.
											// With retries of 3, the first and second bad codes
											// offer the retry dialog, and the third gives the
											// final error message.
											if (++wrongCodes[0] < retries) {
												// In this dialog button 1 cancels and button 2
												// retries, the reverse of the issue dialogs below.
												uiForms.showDialogForm(new DialogFormParameters(cashierMessages.otpCodeErrorMessage(),
														cashierMessages.cancelBtn(), cashierMessages.retryBtn()), new DialogListener() {

													@Override
													public void eventButton1pressed() {
														callback.onBonusWriteOffCompleted(new BonusWriteOffOperationResponse(
																BonusOperationStatus.ERROR, null, cashierMessages.writeOffError()));
													}

													@Override
													public void eventButton2pressed() {
														// Retry passes the same counter array, so the next
														// round shows the try-again notice and one fewer
														// remaining attempt.
														proceedHoldBonusesWithOTP(amount, receipt, callback, wrongCodes, card);
													}

													@Override
													public void eventCanceled() {
														callback.onBonusWriteOffCompleted(new BonusWriteOffOperationResponse(
																BonusOperationStatus.ERROR, null, cashierMessages.writeOffError()));
													}
												});
											} else {
												callback.onBonusWriteOffCompleted(new BonusWriteOffOperationResponse(
														BonusOperationStatus.ERROR, null, cashierMessages.otpCodeFinalErrorMessage()));
											}
										} else {
											// Errors other than a rejected code end the write-off
											// with the generic write-off error.
											callback.onBonusWriteOffCompleted(new BonusWriteOffOperationResponse(
													BonusOperationStatus.ERROR, null, cashierMessages.writeOffError()));
										}
									}
								} else {
									callback.onBonusWriteOffCompleted(new BonusWriteOffOperationResponse(
											BonusOperationStatus.TRY_AGAIN, null, null));
								}
							}

							public void eventCanceled() {
								callback.onBonusWriteOffCompleted(new BonusWriteOffOperationResponse(
										BonusOperationStatus.ERROR, null, cashierMessages.writeOffError()));
							}
						}));
	}

	/**
	 * Requests a bonus hold for the receipt and amount, passing the OTP code or null, and calls
	 * the callback only if the hold call returns; a CFTException propagates so the caller can
	 * decide whether an OTP is needed.
	 */
	private void proceedHoldBonuses(BigDecimal amount, Receipt receipt, final BonusWriteOffCallback callback,
									String code, Card card) throws CFTException {
		BonusHoldResponse holdResponse = client().getBonusHold(receipt, amount, code);
		// The response starts as OK with a fixed transaction id label, and CFTMapper.holdBonuses
		// fills it from the hold response, amount and card before the callback sees it.
		BonusWriteOffOperationResponse result = new BonusWriteOffOperationResponse(BonusOperationStatus.OK, "cft.tx.id", null);
		CFTMapper.holdBonuses(result, holdResponse, amount, card);
		callback.onBonusWriteOffCompleted(result);
	}

	@Override
	public void issueCard(CardIssueRequest request) {
		log.info("entering 'issueCard'. Request is {}", request);
		// Card issue is driven entirely by forms; this method returns at once and the outcome
		// arrives later through the request's callback.
		showCFTCardIssueForm(request);
	}

	private void showCFTCardIssueForm(CardIssueRequest request) {
		// Shows the three issue operations; the selected key picks the branch, and an unknown key
		// or a cancel finishes the request with a null result.
		uiForms.getInputForms().showSelectionForm(
				cashierMessages.issueOperationCaption(),
				getItems(),
				new InputListener() {

					@Override
					public void eventInputComplete(String value) {
						switch (value) {
							case "ISSUE_NEW": {
								log.info("New card issue operation was selected");
								showCFTCardIssueNewForm(request);
								break;
							}
							case "ISSUE_CHANGE": {
								log.info("Change card operation was selected");
								showCFTCardIssueChangeForm(request);
								break;
							}
							case "ISSUE_CHECK": {
								log.info("Check phone operation was selected");
								showCFTCardIssuePhoneVerificationForm(request);
								break;
							}
							default: {
								onFail(request);
								break;
							}
						}
					}

					@Override
					public void eventCanceled() {
						onFail(request);
					}
				});
	}

	private void onFail(CardIssueRequest request) {
		// A null result passed to the issue callback is how this class reports cancellation or
		// failure.
		request.getCallback().onCardIssueCompleted(null);
	}

	// 1. New card logic branch
	private void showCFTCardIssueNewForm(CardIssueRequest request) {
		// The phone is typed into a +7 mask; after unmasking, a digit count other than
		// RUS_PHONE_LENGTH reopens the same form without calling the service.
		uiForms.getInputForms().showPatternInputForm(
				cashierMessages.issueNewCaption(),
				cashierMessages.issueEnterPhoneText(),
				"",
				"",
				"+'7'(###)###-##-##",
				new InputListener() {

					@Override
					public void eventInputComplete(String maskedPhone) {
						String phone = CFTUtils.unmasked(maskedPhone);
						if (CFTConstants.RUS_PHONE_LENGTH == phone.length()) {
							try {
								// verifyPhone with true starts verification for a new client; the
								// request id it returns must be sent later together with the OTP
								// code.
								PhoneVerificationResponse verification = client().verifyPhone(phone, true);
								showIssueTimingForm(maskedPhone, verification.getRequestId(), request);

							} catch (CFTException e) {
								log.error(e.getLocalizedMessage());

								// An already registered phone ends the issue with an error form;
								// any other failure offers to enter the phone again.
								if (e.isClientAlreadyRegistered()) {
									showClientExistsIssueForm(maskedPhone, request);
								} else {
									showSMSResendFormNewCard(request, maskedPhone);
								}

							}
						} else {
							showCFTCardIssueNewForm(request);
						}
					} //end event complete

					@Override
					public void eventCanceled() {
						onFail(request);
					}
				});
	}

	// 2. Changing card logic branch
	private void showCFTCardIssueChangeForm(CardIssueRequest request) {
		// The old card may be typed as a PAN, scanned as a barcode, or read from the stripe, where
		// only the second track is used.
		uiForms.getInputForms().showInputScanNumberForm(
				cashierMessages.issueChangeCaption(),
				cashierMessages.issueScanOldCard(),
				cashierMessages.scanHint(),
				CFTConstants.MAX_SCAN_LENGTH,
				new InputScanNumberFormListener() {

					@Override
					public void eventInputComplete(String value) {
						changeCard(CFTCardScanType.PAN, value, request);
					}

					@Override
					public void eventBarcodeScanned(String barcode) {
						changeCard(CFTCardScanType.BARCODE, barcode, request);
					}

					@Override
					public void eventMagneticStripeRead(String track1, String track2, String track3, String track4) {
						changeCard(CFTCardScanType.TRACK2, track2, request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	// 3. Verification logic branch
	private void showCFTCardIssuePhoneVerificationForm(CardIssueRequest request) {
		// This branch first checks that a client with this phone exists and only then sends an OTP
		// with verifyPhone(phone, false).
		uiForms.getInputForms().showPatternInputForm(
				cashierMessages.issueVerificationCaption(),
				cashierMessages.issueEnterPhoneText(),
				"",
				"",
				"+'7'(###)###-##-##",
				new InputListener() {

					@Override
					public void eventInputComplete(String maskedPhone) {
						String phone = CFTUtils.unmasked(maskedPhone);
						if (CFTConstants.RUS_PHONE_LENGTH == phone.length()) {
							try {
								// The returned info is not used; the call matters only for whether
								// it throws, for example because the client is not found.
								client().getClientInfo(CFTCardScanType.PHONE.name(), phone);
								try {
									PhoneVerificationResponse verification = client().verifyPhone(phone, false);
									showOTPCodeVerificationForm(request, verification.getRequestId(), phone);
								} catch (CFTException e) {
									log.error(e.getLocalizedMessage());
									// A failure to send the OTP offers to re-enter the phone; a
									// failed client lookup is split below into not-found and other
									// errors.
									showSMSResendFormVerification(request, maskedPhone);
								}
							} catch (CFTException e) {
								log.error(e.getLocalizedMessage());
								if (e.isClientNotFound()) {
									showClientNotFoundIssueForm(maskedPhone, request);
								} else {
									showCancelVerificationForm(request);
								}
							}
						} else {
							showCFTCardIssuePhoneVerificationForm(request);
						}
					}

					@Override
					public void eventCanceled() {
						onFail(request);
					}
				}
		);
	}

	//3.1. send OTP logic
	private void showOTPCodeVerificationForm(CardIssueRequest request, Integer requestId, String phone) {
		// The OTP request id and the unmasked phone are passed into each re-shown form, so a retry
		// verifies against the same request.
		uiForms.getInputForms().showInputNumberForm(
				cashierMessages.issueVerificationCaption(),
				cashierMessages.issueSMSText(),
				cashierMessages.otpCodeEnterHintMessage(),
				CFTConstants.OTP_LENGTH,
				new InputListener() {

					@Override
					public void eventInputComplete(String code) {
						if (CFTConstants.OTP_LENGTH == code.length()) {
							try {
								// Verification sends the phone as a PHONE identifier with the base
								// personal fields, which mark the phone as verified.
								client().verifyClient(
										CFTCardScanType.PHONE.name(),
										phone,
										code,
										requestId,
										getBasePersonalFields(phone));
								log.info("Card was verified");
								showSuccessfulVerificationForm(request);
							} catch (CFTException e) {
								log.error(e.getLocalizedMessage());
								if (e.isOtpFailed()) {
									// Only a rejected code offers a retry; other errors cancel the
									// verification.
									showWrongCodeDuringVerificationForm(request, requestId, phone);
								} else {
									showCancelVerificationForm(request);
								}
							}
						} else {
							// A wrong-length code reopens the input without a service call.
							showOTPCodeVerificationForm(request, requestId, phone);
						}
					}

					@Override
					public void eventCanceled() {
						showCancelVerificationForm(request);
					}
				});
	}

	//3.1.1. successful verification logic
	private void showSuccessfulVerificationForm(CardIssueRequest request) {
		// Success reports a CardIssueResponse without a card from the message form's continuation.
		uiForms.showMessageForm(
				cashierMessages.successfulVerificationMessage(),
				() -> request.getCallback().onCardIssueCompleted(new CardIssueResponse()));
	}

	//3.1.2. OTP entered incorrectly
	private void showWrongCodeDuringVerificationForm(CardIssueRequest request, Integer requestId, String phone) {
		// Here button 1 retries the code and button 2 cancels.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.otpCodeIssueErrorMessage(),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						showOTPCodeVerificationForm(request, requestId, phone);
					}

					@Override
					public void eventButton2pressed() {
						showCancelVerificationForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelVerificationForm(request);
					}
				});
	}

	//3.2. user not found in CFT
	private void showClientNotFoundIssueForm(final String maskedPhone, final CardIssueRequest request) {
		// Retry returns to phone entry of the verification branch; cancel ends it with the
		// verification-canceled message.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.clientWithPhoneNotFound(maskedPhone),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						showCFTCardIssuePhoneVerificationForm(request);
					}

					@Override
					public void eventButton2pressed() {
						showCancelVerificationForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelVerificationForm(request);
					}
				});
	}


	// 2.1. Try to change card to new one
	private void changeCard(CFTCardScanType scanType, final String id, final CardIssueRequest request) {
		try {
			// The old card must pass the bonus prefix rules and then be known to the service;
			// either failure shows the old-card-not-found dialog.
			if (!isBonusCard(new CFTScanResult(scanType, id))) {
				log.error("Scanned card is not CFT-card");
				oldCardNotFoundForm(request);
			} else {
				// The client info is discarded; a successful lookup only confirms that the old
				// card exists before asking for the new one.
				client().getClientInfo(scanType.name(), id);
				scanNewCardForm(scanType, id, request);
			}
		} catch (CFTException e) {
			log.error(e.getLocalizedMessage());
			oldCardNotFoundForm(request);
		}
	}

	private void scanNewCardForm(final CFTCardScanType oldScanType, final String oldId, final CardIssueRequest request) {
		// The old scan type and id are passed through so the replacement call and any retry refer
		// to the same old card.
		uiForms.getInputForms().showInputScanNumberForm(
				cashierMessages.issueChangeCaption(),
				cashierMessages.issueScanNewCard(),
				cashierMessages.scanHint(),
				CFTConstants.MAX_SCAN_LENGTH,
				new InputScanNumberFormListener() {

					@Override
					public void eventInputComplete(String value) {
						replaceCard(oldScanType, CFTCardScanType.PAN, oldId, value, request);
					}

					@Override
					public void eventBarcodeScanned(String barcode) {
						replaceCard(oldScanType, CFTCardScanType.BARCODE, oldId, barcode, request);
					}

					@Override
					public void eventMagneticStripeRead(String track1, String track2,
														String track3, String track4) {
						replaceCard(oldScanType, CFTCardScanType.TRACK2, oldId, track2, request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	private void replaceCard(CFTCardScanType oldScanType, CFTCardScanType newScanType, String oldId,
							 String newId, CardIssueRequest request) {
		try {
			log.info("Trying to replace card...");
			// Only the new card is checked against the prefix rules here; the old one was checked
			// in changeCard.
			if (!isBonusCard(new CFTScanResult(newScanType, newId))) {
				log.error("Scanned card is not CFT-card");
				newCardNotFoundForm(request, oldScanType, oldId);
			} else {
				// Both identifier kinds are sent by enum name, so, for example, an old card read
				// from the stripe can be replaced by a barcode card.
				client().replaceCard(oldScanType.name(), newScanType.name(), oldId, newId);
				showSuccessfulReplacementForm(request);
			}
		} catch (CFTException e) {
			log.error(e.getLocalizedMessage());
			// A failed replacement lets the cashier rescan the new card while keeping the old one.
			showUnsuccessfulReplacementForm(oldScanType, oldId, request);
		}
	}

	private void showSuccessfulReplacementForm(CardIssueRequest request) {
		uiForms.showMessageForm(
				cashierMessages.successfulReplacementMessage(),
				() -> request.getCallback().onCardIssueCompleted(new CardIssueResponse()));
	}

	private void showUnsuccessfulReplacementForm(CFTCardScanType oldScanType, String oldId, CardIssueRequest request) {
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.unsuccessfulReplacementMessage(),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						scanNewCardForm(oldScanType, oldId, request);
					}

					@Override
					public void eventButton2pressed() {
						showCancelIssueForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	private void oldCardNotFoundForm(final CardIssueRequest request) {
		// Retry restarts the change branch from scanning the old card.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.cardIssueNotFound(),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						showCFTCardIssueChangeForm(request);
					}

					@Override
					public void eventButton2pressed() {
						showCancelIssueForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	private void newCardNotFoundForm(final CardIssueRequest request, CFTCardScanType oldScanType, String oldId) {
		// Retry rescans only the new card, keeping the old card already accepted.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.realCardErrorText(),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						scanNewCardForm(oldScanType, oldId, request);
					}

					@Override
					public void eventButton2pressed() {
						showCancelIssueForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	private void showSMSResendFormNewCard(final CardIssueRequest request, final String maskedPhone) {
		// Retry returns to phone entry of the new-card branch, which calls verifyPhone again and
		// gets a new request id.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.issueSMSFailure(maskedPhone),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()), new DialogListener() {

					@Override
					public void eventButton1pressed() {
						showCFTCardIssueNewForm(request);
					}

					@Override
					public void eventButton2pressed() {
						showCancelIssueForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	private void showSMSResendFormVerification(final CardIssueRequest request, final String maskedPhone) {
		// Retry returns to phone entry of the verification branch, which repeats the client lookup
		// before sending a new OTP.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.issueSMSFailure(maskedPhone),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						showCFTCardIssuePhoneVerificationForm(request);
					}

					@Override
					public void eventButton2pressed() {
						showCancelVerificationForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelVerificationForm(request);
					}
				});
	}


	private void showCancelIssueForm(final CardIssueRequest request) {
		// The four error forms below differ only in their message; each ends the request with a
		// null result from the form's continuation.
		uiForms.showErrorForm(cashierMessages.issueCanceled(), () -> onFail(request));
	}

	private void showIssueSettingOffForm(final CardIssueRequest request) {
		uiForms.showErrorForm(cashierMessages.issueSettingOff(), () -> onFail(request));
	}

	private void showCancelVerificationForm(final CardIssueRequest request) {
		uiForms.showErrorForm(cashierMessages.verificationCanceled(), () -> onFail(request));
	}

	private void showClientExistsIssueForm(String maskedPhone, final CardIssueRequest request) {
		uiForms.showErrorForm(cashierMessages.clientExists(maskedPhone), () -> onFail(request));
	}

	private void showIssueTimingForm(final String maskedPhone, final Integer requestId, final CardIssueRequest request) {
		// After a timed notice that the code was sent, the OTP is only length-checked here; it is
		// kept and sent later with the card registration, once gender and birth date are
		// collected.
		uiForms.showTimingOutForm(
				cashierMessages.issueCodeSent(maskedPhone), CFTConstants.SCREEN_TIMEOUT,
				() -> uiForms.getInputForms().showInputNumberForm(
					cashierMessages.issueNewCaption(),
					cashierMessages.issueSMSText(),
					cashierMessages.otpCodeEnterHintMessage(),
					CFTConstants.OTP_LENGTH,
					new InputListener() {

						@Override
						public void eventInputComplete(String code) {
							if (CFTConstants.OTP_LENGTH == code.length()) {
								List<PersonalField> personalFields = getBasePersonalFields(maskedPhone);
								showWorkSheetGenderForm(personalFields, code, maskedPhone, requestId, request);
							} else {
								// A wrong-length code restarts from the notice, reusing the same
								// request id.
								showIssueTimingForm(maskedPhone, requestId, request);
							}
						}

						@Override
						public void eventCanceled() {
							showCancelIssueForm(request);
						}
				}));
	}

	private List<PersonalField> getBasePersonalFields(final String maskedPhone) {
		// Returns a new mutable list because later forms append GENDER and BIRTH_DATE to it; the
		// phone is stored unmasked and PHONE_VERIFIED is set to 1.
		return new ArrayList<>(Arrays.asList(
				new PersonalField().withCode("MOBILE_PHONE").withValue(CFTUtils.unmasked(maskedPhone)),
				new PersonalField().withCode("PHONE_VERIFIED").withValue("1")
		));
	}

	private void showWorksheetCardTypeForm(final String code,
										   final Integer requestId,
										   final String phone,
										   final List<PersonalField> personalFields,
										   final CardIssueRequest request) {
		// Button 1 chooses a virtual card and button 2 a physical one; each path runs only if its
		// plugin property is TRUE, so a missing property counts as off and ends the issue with the
		// setting-off message.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.issueCardTypeMessage(),
				cashierMessages.virtualTypeBtn(),
				cashierMessages.realTypeBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						if (Boolean.TRUE.equals(properties.getPluginProperties().getBoolean("cft.virtual.card.release.registration"))) {
							proceedVirtualCard(code, requestId, phone, personalFields, request);
						} else {
							showIssueSettingOffForm(request);
						}
					}

					@Override
					public void eventButton2pressed() {
						if (Boolean.TRUE.equals(properties.getPluginProperties().getBoolean("cft.physical.card.release.registration"))) {
							proceedRealCard(code, requestId, personalFields, request, phone);
						} else {
							showIssueSettingOffForm(request);
						}
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
		});
	}

	private void proceedRealCard(final String code,
								 final Integer requestId,
								 final List<PersonalField> personalFields,
								 final CardIssueRequest request,
								 final String phone) {
		// The physical card may be typed, scanned or read from the stripe, and the scan kind is
		// kept with the value for registration.
		uiForms.getInputForms().showInputScanNumberForm(
				cashierMessages.issueNewCaption(),
				cashierMessages.scanOrInputCardNumber(),
				cashierMessages.scanHint(),
				CFTConstants.MAX_SCAN_LENGTH,
				new InputScanNumberFormListener() {

					@Override
					public void eventInputComplete(String value) {
						proceedScannedRealCard(value, CFTCardScanType.PAN, code, requestId, personalFields, request, phone);
					}

					@Override
					public void eventBarcodeScanned(String barcode) {
						proceedScannedRealCard(barcode, CFTCardScanType.BARCODE, code, requestId, personalFields, request, phone);
					}

					@Override
					public void eventMagneticStripeRead(String track1, String track2,
														String track3, String track4) {
						proceedScannedRealCard(track2, CFTCardScanType.TRACK2, code, requestId, personalFields, request, phone);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	private void proceedScannedRealCard(String scannedValue, CFTCardScanType scanType, String code, Integer requestId,
										final List<PersonalField> personalFields, final CardIssueRequest request, String phone) {
		try {
			log.info("Trying to register real card...");
			// A number failing the prefix rules shows an error and returns to the scan form with
			// the same code and fields.
			if (!isBonusCard(new CFTScanResult(scanType, scannedValue))) {
				log.error("Scanned card is not CFT-card");
				uiForms.showErrorForm(cashierMessages.realCardErrorText(),
						() -> proceedRealCard(code, requestId, personalFields, request, phone));
			} else {
				// For a physical card the verification call registers the client with the scanned
				// card as identifier and sends the OTP, request id and collected fields.
				client().verifyClient(scanType.name(), scannedValue, code, requestId, personalFields);
				applyIssuedCard(phone, request);
			}
		} catch (ConnectionException e) {
			// A connection failure cancels the issue outright.
			log.error(e.getLocalizedMessage());
			showCancelIssueForm(request);
		} catch (CFTException e) {
			log.error(e.getLocalizedMessage());
			// A rejected code asks for a new code while keeping the scanned card; an expired code
			// cancels; other errors return to scanning.
			if (e.isOtpFailed()) {
				showWrongCodeDuringCardIssueForm(requestId, phone, personalFields, request, scanType, scannedValue);
			} else if (e.isOtpExpired()) {
				showCancelIssueForm(request);
			} else {
				uiForms.showErrorForm(cashierMessages.realCardErrorText(),
						() -> proceedRealCard(code, requestId, personalFields, request, phone));
			}
		}
	}

	private void proceedVirtualCard(final String code,
									final Integer requestId,
									final String phone,
									final List<PersonalField> personalFields,
									final CardIssueRequest request) {
		try {
			log.info("Trying to register virtual card...");
			// A virtual card needs no scanned card; on a rejected code the wrong-code dialog gets
			// null scan data, which is how it knows to retry the virtual path.
			client().issueVirtualCard(code, requestId, personalFields);
			applyIssuedCard(phone, request);
		} catch (CFTException e) {
			log.error(e.getLocalizedMessage());
			if (e.isOtpFailed()) {
				showWrongCodeDuringCardIssueForm(requestId, phone, personalFields, request, null, null);
			} else {
				showCancelIssueForm(request);
			}
		}
	}

	private void applyIssuedCard(String phone, CardIssueRequest request) throws CFTException {
		// After registration the new client is looked up by phone, and the card from the mapped
		// search response goes to the issue callback; a lookup failure propagates to the caller's
		// catch.
		CFTScanResult scanResult = new CFTScanResult(CFTCardScanType.PHONE, CFTUtils.unmasked(phone));
		ClientInfoResponse clientInfo = client().getClientInfo(scanResult.getType().name(), scanResult.getId());
		CardEntity card = mapper().toCardSearchResponse(clientInfo, scanResult).getCard();
		CardIssueResponse result = new CardIssueResponse();
		result.setCard(card);
		request.getCallback().onCardIssueCompleted(result);
	}

	private void showWrongCodeDuringCardIssueForm(final Integer requestId,
												  final String phone,
												  final List<PersonalField> personalFields,
												  final CardIssueRequest request,
												  CFTCardScanType scanType,
												  String scannedValue) {
		// A null scanType marks the virtual path; otherwise scanType and scannedValue repeat the
		// physical registration with the new code.
		uiForms.showDialogForm(new DialogFormParameters(
				cashierMessages.otpCodeIssueErrorMessage(),
				cashierMessages.retryBtn(),
				cashierMessages.cancelBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						uiForms.getInputForms().showInputNumberForm(
								cashierMessages.issueNewCaption(),
								cashierMessages.issueSMSText(),
								cashierMessages.otpCodeEnterHintMessage(), CFTConstants.OTP_LENGTH,
								new InputListener() {

									@Override
									public void eventInputComplete(String code) {
										// A wrong-length code reopens this dialog rather than the
										// input form.
										if (CFTConstants.OTP_LENGTH == code.length()) {
											if (scanType == null) {
												proceedVirtualCard(code, requestId, phone, personalFields, request);
											} else {
												proceedScannedRealCard(scannedValue, scanType, code, requestId, personalFields, request, phone);
											}
										} else {
											showWrongCodeDuringCardIssueForm(requestId, phone, personalFields, request, scanType, scannedValue);
										}

									}

									@Override
									public void eventCanceled() {
										showCancelIssueForm(request);
									}
								});
					}

					@Override
					public void eventButton2pressed() {
						showCancelIssueForm(request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
				});
	}

	private void showWorksheetBirthdateForm(final List<PersonalField> personalFields, final String code,
											final String maskedPhone, final Integer requestId, final CardIssueRequest request) {
		// Only values accepted by CFTUtils.isDateValid are stored, converted by generateDate;
		// invalid input reopens the form with the same fields.
		uiForms.getInputForms().showPatternInputForm(
				cashierMessages.issueNewCaption(),
				cashierMessages.issueBirthdateMessage(),
				"",
				"ДД.ММ.ГГГГ",
				"##.##.####",
				new InputListener() {

					@Override
					public void eventInputComplete(String value) {
						if (CFTUtils.isDateValid(value)) {
							personalFields.add(new PersonalField().withCode("BIRTH_DATE").withValue(CFTUtils.generateDate(value)));
							// Birth date is the last field collected before the card type is
							// chosen.
							showWorksheetCardTypeForm(code, requestId, maskedPhone, personalFields, request);
						} else {
							showWorksheetBirthdateForm(personalFields, code, maskedPhone, requestId, request);
						}
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
		});
	}

	private void showWorkSheetGenderForm(final List<PersonalField> personalFields, final String code,
										 final String maskedPhone, final Integer requestId, final CardIssueRequest request) {
		// GENDER is stored as 1 for the first button and 0 for the second, then the birth date
		// form follows.
		uiForms.showDialogForm(
				new DialogFormParameters(
						cashierMessages.issueGenderMessage(),
						cashierMessages.maleBtn(),
						cashierMessages.femaleBtn()),
				new DialogListener() {

					@Override
					public void eventButton1pressed() {
						personalFields.add(new PersonalField().withCode("GENDER").withValue("1"));
						showWorksheetBirthdateForm(personalFields, code, maskedPhone, requestId, request);
					}

					@Override
					public void eventButton2pressed() {
						personalFields.add(new PersonalField().withCode("GENDER").withValue("0"));
						showWorksheetBirthdateForm(personalFields, code, maskedPhone, requestId, request);
					}

					@Override
					public void eventCanceled() {
						showCancelIssueForm(request);
					}
                });
	}


	private Map<String, List<String>> getItems() {
		// The keys match the cases in the switch of showCFTCardIssueForm, and the values are the
		// texts shown for each option; a new map is built on every call from the current cashier
		// messages.
		return new HashMap<String, List<String>>() {
			{
				put("ISSUE_NEW", Arrays.asList(cashierMessages.issueNew(), ""));
				put("ISSUE_CHANGE", Collections.singletonList(cashierMessages.issueChange()));
				put("ISSUE_CHECK", Collections.singletonList(cashierMessages.issueCheck()));
			}
		};
	}

	/**
	 * Search for client in CFT
	 * @param request data for search client by card
	 */
	@Override
	public void searchCardAsync(CardSearchRequest request, CardSearchCallback callback) {
		log.debug("entering searchCardAsync. CardSearchRequest: {}", request);
		CFTScanResult scanResult = getScanResult(request);
		// Unlike searchCard, any parsed scan is sent to the service without the prefix check, and
		// the result starts as UNKNOWN_CARD so that unhandled errors still report an unknown card.
		CardSearchResponse cardSearch = new CardSearchResponse(CardSearchResponseStatus.UNKNOWN_CARD);

		if (scanResult != null) {
			try {
				ClientInfoResponse clientInfo = client().getClientInfo(scanResult.getType().name(), scanResult.getId());
				cardSearch = mapper().toCardSearchResponse(clientInfo, scanResult);
			} catch (ConnectionException e) {
				log.error(e.getLocalizedMessage());
				// The offline result marks the card as OK and also stores the id as the
				// MOBILE_PHONE attribute.
				cardSearch = getOfflineCardSearchAsync(scanResult.getId());
			} catch (CFTException e) {
				log.error(e.getLocalizedMessage());
				// Only a blocked identity changes the result; other service errors and unexpected
				// exceptions leave UNKNOWN_CARD.
				if (e.isIdentityBlocked()) {
					cardSearch = new CardSearchResponse(CardSearchResponseStatus.CARD_NOT_FOUND);
					cardSearch.getCommunicationMessages().add(
						new CommunicationMessage(IconType.ERROR, null, cashierMessages.cardNotAdded(e.getMessage()), null));
				}
			} catch (Exception e) {
				log.error(e.getLocalizedMessage());
			}
		}

		// The callback is invoked here, after the try block, with whichever result was set.
		callback.onCardSearchCompleted(cardSearch);
	}

	private CardSearchResponse getOfflineCardSearchAsync(String id) {
		CardEntity card = new CardEntity(id, CardType.EXTERNAL, "cft.card.plugin");
		card.getExtendedAttributes().put("MOBILE_PHONE", id);
		CardSearchResponse cardSearch = new CardSearchResponse(CardSearchResponseStatus.OK, card);
		cardSearch.getCashierMessages().add(cashierMessages.offlineMessage());
		return cardSearch;
	}

	

	/**
	 * Determine card type and get card number from search request
	 */
	private CFTScanResult getScanResult(CardSearchRequest request){
		CFTScanResult result = null;
		if (request == null || request.getEventSource() == null)
			return result;

		switch (request.getEventSource()) {
			case NUMBER:
				// A typed number containing '=' is treated as track 2 data, matching isBonusCard,
				// where the part before '=' is the card number; otherwise it is a PAN.
				if (!StringUtils.isEmpty(request.getSearchString()) && request.getSearchString().contains("=")) {
					result = new CFTScanResult(CFTCardScanType.TRACK2, request.getSearchString());
				} else {
					result = new CFTScanResult(CFTCardScanType.PAN, request.getSearchString());
				}
				break;
			case BARCODE:
				result = new CFTScanResult(CFTCardScanType.BARCODE, request.getSearchString());
				break;
			case PHONE_NUMBER:
				// Phone searches get a leading 7, so a ten-digit entry becomes an eleven-digit
				// identifier.
				result = new CFTScanResult(CFTCardScanType.PHONE, "7".concat(request.getSearchString()));
				break;
			case MAGNETIC_STRIPE:
				if (request.getAdditionalData() == null || request.getAdditionalData().isEmpty()) {
					log.error("Invalid search arguments in request \"{}\": no magnetic strip data provided", request);
					break;
				}
				// At least two tracks are required because the entry at index 1 is used as track
				// 2.
				if (request.getAdditionalData().size() < 2) {
					log.error("Invalid search arguments in request \"{}\": expected 2 magnetic strips, found {}",
							request, request.getAdditionalData().size());
					break;
				}
				result = new CFTScanResult(CFTCardScanType.TRACK2, request.getAdditionalData().get(1));
				break;
			// Other sources leave the result null, which callers treat as an unknown card.
			default:
				break;
		}
		return result;
	}

	private CFTClient client() {
		return CFTClientFactory.getInstance();
	}

	private CardInfo getOfflineCardInfo() {
		// OFFLINE status with an empty attribute map and the offline communication message.
		CardInfo cardInfo = new CardInfo(CardSearchResponseStatus.OFFLINE, new HashMap<>());
		cardInfo.getCommunicationMessages().add(cashierMessages.offlineCommunicationMessage());
		return cardInfo;
	}

	private CardInfo getErrorCardInfo(Exception e) {
		CardInfo cardInfo = new CardInfo(CardSearchResponseStatus.ERROR, new HashMap<>());
		cardInfo.getCommunicationMessages().add(cashierMessages.errorCommunicationMessage(e));
		return cardInfo;
	}

	private CardSearchResponse getOfflineCardSearch(String id) {
		// Same shape as the async offline response, but without the MOBILE_PHONE attribute.
		CardSearchResponse cardSearch = new CardSearchResponse(CardSearchResponseStatus.OK, new CardEntity(id, CardType.EXTERNAL, "cft.card.plugin"));
		cardSearch.getCashierMessages().add(cashierMessages.offlineMessage());
		return cardSearch;
	}

	/**
	 * Decides by the configured length and prefix rules only, without contacting the service.
	 */
	private boolean isBonusCard(CFTScanResult scanResult) {
		String cardNumber = scanResult.getId();
		if (!StringUtils.isEmpty(cardNumber)) {
			// track2 data: the card number is the part before '='
			if (CFTCardScanType.TRACK2.equals(scanResult.getType())) {
				if (!cardNumber.contains("=")) {
					return false;
				}

				// For example, '1234=567' keeps '1234'.
				cardNumber = cardNumber.substring(0, cardNumber.indexOf("="));
			}
			// Prefixes are parsed from the plugin property on every call into a map keyed by
			// card-number length as a string.
			Map<String, List<String>> lengthAndPrefixes = CFTUtils.getLengthAndPrefixes(
					properties.getPluginProperties().get("cft.bonus.card.prefixes"));
			String length = String.valueOf(cardNumber.length());
			// For example, a 16-digit number is looked up under key "16" and passes if it starts
			// with any prefix listed there; a length with no entry fails.
			if (lengthAndPrefixes.containsKey(length)) {
				return lengthAndPrefixes.get(length).stream()
						.anyMatch(cardNumber::startsWith);
			}
		}
		// Null or empty ids also end here as not a bonus card.
		return false;
	}
}

/*
 * Implements every CFTClient operation except sendFeedback by building a REST-style path, optional
 * query params and a JSON payload, sending them through the abstract doGet, doPost and doPut
 * hooks, and parsing the reply into a model. Each public method delegates to a private helper that
 * serializes with CFTMapper and CFTParser and picks the loyalty or gift-card network id from
 * CFTMapper's shared settings. The raw response always passes through fromVerified, which returns
 * it or throws, before its body is parsed. Purchase follow-ups take the receipt id from the
 * receipt's data map under the "receiptId" key.
 */
package ru.vallera.cft.api;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrBuilder;

import ru.vallera.cft.data.CFTMapper;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.model.BonusHoldResponse;
import ru.vallera.cft.model.CardPayment;
import ru.vallera.cft.model.ClientInfoResponse;
import ru.vallera.cft.model.ConfirmationResponse;
import ru.vallera.cft.model.ErrorResponse;
import ru.vallera.cft.model.GiftCardActivationResponse;
import ru.vallera.cft.model.GiftCardHoldResponse;
import ru.vallera.cft.model.GiftCardInfoResponse;
import ru.vallera.cft.model.GiftCardsConfirmationResponse;
import ru.vallera.cft.model.PersonalField;
import ru.vallera.cft.model.PhoneVerificationResponse;
import ru.vallera.cft.model.PurchaseRegistrationResponse;
import ru.vallera.cft.model.RefundResponse;
import ru.vallera.cft.model.VirtualCardResponse;
import ru.vallera.cft.utils.CFTParser;
import ru.vallera.cft.utils.CFTScanResult;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.Receipt;

/**
 * Subclasses provide the transport hooks and sendFeedback, which is the one CFTClient method not
 * implemented here.
 */
public abstract class AbstractCFTClient implements CFTClient {

    @Override
    public ClientInfoResponse getClientInfo(String typeId, String id) throws CFTException {
        String result = getJson(fromVerified(getClientInfoInner(typeId, id)));
        return CFTParser.fromJson(result, ClientInfoResponse.class);
    }

    @Override
    public PurchaseRegistrationResponse getPurchaseRegistration(Receipt receipt, Card card, Boolean resetHold) throws CFTException {
        String result = getJson(fromVerified(getPurchaseRegistrationInner(receipt, card, resetHold)));
        return CFTParser.fromJson(result, PurchaseRegistrationResponse.class);
    }

    @Override
    public ConfirmationResponse getPurchaseRegistrationWithConfirmation(Receipt receipt, Card card) throws CFTException {
        String result = getJson(fromVerified(getPurchaseRegistrationWithConfirmationInner(receipt, card)));
        return CFTParser.fromJson(result, ConfirmationResponse.class);
    }

    @Override
    public BonusHoldResponse getBonusHold(Receipt receipt, BigDecimal amount, String otpCode) throws CFTException {
        String result = getJson(fromVerified(getBonusHoldInner(receipt, amount, otpCode)));
        return CFTParser.fromJson(result, BonusHoldResponse.class);
    }

    @Override
    public void cancelDiscounts(Receipt receipt) throws CFTException {
        // The status is still checked, so error replies throw CFTException, but any success body
        // is discarded.
        fromVerified(cancelDiscountsInner(receipt));
    }

    @Override
    public ConfirmationResponse getConfirmation(Receipt receipt) throws CFTException {
        String result = getJson(fromVerified(getConfirmationInner(receipt)));
        return CFTParser.fromJson(result, ConfirmationResponse.class);
    }

    @Override
    public RefundResponse getRefund(Receipt receipt) throws CFTException {
        String result = getJson(fromVerified(getRefundInner(receipt)));
        return CFTParser.fromJson(result, RefundResponse.class);
    }

    @Override
    public GiftCardInfoResponse getGiftCardInfo(CFTScanResult scanResult, Optional<String> pinCode) throws CFTException {
        // The scanned type's enum constant name becomes the type segment of the path.
        String result = getJson(fromVerified(getGiftCardInfoInner(scanResult.getType().name(), scanResult.getId(), pinCode)));
        return CFTParser.fromJson(result, GiftCardInfoResponse.class);
    }

    @Override
    public GiftCardActivationResponse activateOrDeactivateGiftCard(Receipt receipt, CFTScanResult scanResult, Optional<BigDecimal> activationAmount) throws CFTException {
        String result = getJson(fromVerified(activateOrDeactivateGiftCardInner(receipt, scanResult.getType().name(), scanResult.getId(), activationAmount)));
        return CFTParser.fromJson(result, GiftCardActivationResponse.class);
    }

    @Override
    public void cancelGiftCards(Receipt receipt) throws CFTException {
        // Cancels at receipt level through the giftCards/cancel endpoint, with no card id in the
        // path.
        fromVerified(deactivateGiftCardInner(receipt));
    }

    @Override
    public GiftCardHoldResponse holdGiftCard(Receipt receipt, CFTScanResult scanResult, Optional<String> pinCode) throws CFTException {
        String result = getJson(fromVerified(holdGiftCardInner(receipt, scanResult.getType().name(), scanResult.getId(), pinCode)));
        return CFTParser.fromJson(result, GiftCardHoldResponse.class);
    }

    @Override
    public GiftCardsConfirmationResponse confirmGiftCards(Receipt receipt, List<String> activatedCards, List<CardPayment> cardPayments) throws CFTException {
        String result = getJson(fromVerified(confirmGiftCardsInner(receipt, activatedCards, cardPayments)));
        return CFTParser.fromJson(result, GiftCardsConfirmationResponse.class);
    }

    @Override
    public PhoneVerificationResponse verifyPhone(String phone, boolean checkPhoneUnique) throws CFTException {
        String result = getJson(fromVerified(verifyPhoneInner(phone, checkPhoneUnique)));
        return CFTParser.fromJson(result, PhoneVerificationResponse.class);
    }

    @Override
    public VirtualCardResponse issueVirtualCard(String code, Integer requestId, List<PersonalField> personalFields) throws CFTException {
        String result = getJson(fromVerified(issueVirtualCardInner(code, requestId, personalFields)));
        return CFTParser.fromJson(result, VirtualCardResponse.class);
    }

    @Override
    public void verifyClient(String typeId, String id, String code, Integer requestId, List<PersonalField> personalFields) throws CFTException {
        fromVerified(verifyClientInner(typeId, id, code, requestId, personalFields));
    }

    @Override
    public void replaceCard(String oldTypeId, String newTypeId, String oldId, String newId) throws CFTException {
        fromVerified(replaceCardInner(oldTypeId, newTypeId, oldId, newId));
    }

    /**
     * Returns the body unchanged, so parsing succeeds only if the server sent JSON matching the
     * requested model.
     */
    private String getJson(CFTResponse response) {
        return response.getBody();
    }

    /**
     * EMPTY and MESSAGE count as success and pass through. UNPROCESSED, UNAUTHORIZED and ERROR
     * become a checked CFTException. Any other status raises the unchecked
     * IllegalArgumentException, which callers catching only CFTException will not catch.
     */
    private CFTResponse fromVerified(CFTResponse response) throws CFTException {
        switch (response.getStatus()) {
            case EMPTY:
            case MESSAGE:
                return response;
            case UNPROCESSED:
            case UNAUTHORIZED:
            case ERROR: {
                // For the three failure statuses, the body must parse as ErrorResponse so that its
                // code and message can be carried in the exception.
                ErrorResponse errorResponse = CFTParser.fromJson(response.getBody(), ErrorResponse.class);
                throw new CFTException(errorResponse.getErrorCode(), errorResponse.getMessage());
            }
            default:
                throw new IllegalArgumentException("Unexpected status " + response.getStatus());
        }
    }

    private CFTResponse getClientInfoInner(String typeId, String id) throws CFTException {
        // Produces
        // "&personalFields=MOBILE_PHONE&personalFields=FIRST_NAME&personalFields=LAST_NAME" to ask
        // for these three personal fields.
        String param = generateFields(Arrays.asList("MOBILE_PHONE", "FIRST_NAME", "LAST_NAME"));
        return doGet(String.format("clients/%s/%s/", typeId, id), param, loyaltyId());
    }

    private CFTResponse getPurchaseRegistrationInner(Receipt receipt, Card card, boolean resetHold) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toPurchaseRegistrationRequest(receipt, card, resetHold));
        String receiptId = receipt.getData().get("receiptId");
        // With a stored receipt id, for example "R1", the purchase is re-sent as a PUT to
        // purchases/R1. Without one, it is POSTed to the purchases collection.
        if (receiptId != null) {
            return doPut(String.format("purchases/%s", receiptId), null, loyaltyId(), payload);
        } else {
            return doPost("purchases", null, loyaltyId(), payload);
        }
    }

    private CFTResponse getPurchaseRegistrationWithConfirmationInner(Receipt receipt, Card card) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toPurchaseRegistrationWithConfirmationRequest(receipt, card));
        // Always a PUT to the collection path, with no receipt id, whatever the receipt's data
        // holds.
        return doPut("purchases", null, loyaltyId(), payload);
    }

    private CFTResponse getBonusHoldInner(Receipt receipt, BigDecimal amount, String otpCode) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toBonusHoldRequest(amount, otpCode));
        String receiptId = receipt.getData().get("receiptId");
        // If the receipt has no "receiptId", String.format writes the text null into this path.
        return doPut(String.format("purchases/%s/bonusHold", receiptId), null, loyaltyId(), payload);
    }

    private CFTResponse cancelDiscountsInner(Receipt receipt) throws CFTException {
        String receiptId = receipt.getData().get("receiptId");
        // Uses the payload-less doPut, so only the path and network id identify the cancellation.
        return doPut(String.format("purchases/%s/cancelation", receiptId), null, loyaltyId());
    }

    private CFTResponse getConfirmationInner(Receipt receipt) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toConfirmationRequest(receipt));
        String receiptId = receipt.getData().get("receiptId");
        return doPut(String.format("purchases/%s/confirmation", receiptId), null, loyaltyId(), payload);
    }

    private CFTResponse getRefundInner(Receipt receipt) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toRefundRequest(receipt));
        // Refunds are addressed by the original sale receipt's id, not by any id stored on the
        // refund receipt.
        String receiptId = receipt.getSaleReceipt().getData().get("receiptId");
        return doPut(String.format("purchases/%s/refunds", receiptId), null, loyaltyId(), payload);
    }

    private CFTResponse getGiftCardInfoInner(String typeId, String id, Optional<String> pinCode) throws CFTException {
        // The pin goes into params only when present and non-empty, so "1234" gives
        // "&pinCode=1234". An empty Optional or an empty string sends null params.
        String param = pinCode.isPresent() && StringUtils.isNotEmpty(pinCode.get()) ? String.format("&pinCode=%s", pinCode.get()) : null;
        return doGet(String.format("giftCards/%s/%s", typeId, id), param, giftId());
    }

    private CFTResponse activateOrDeactivateGiftCardInner(Receipt receipt, String typeId, String id, Optional<BigDecimal> activationAmount) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toGiftCardActivation(receipt, activationAmount));
        // Activation and deactivation share one endpoint, and only the payload built from
        // activationAmount differs between calls.
        return doPut(String.format("giftCards/%s/%s/activation", typeId, id), null, giftId(), payload);
    }

    private CFTResponse deactivateGiftCardInner(Receipt receipt) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toGiftCardDeactivation(receipt));
        return doPost("giftCards/cancel", null, giftId(), payload);
    }

    private CFTResponse holdGiftCardInner(Receipt receipt, String typeId, String id, Optional<String> pinCode) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toGiftCardHold(receipt, pinCode));
        return doPut(String.format("giftCards/%s/%s/hold", typeId, id), null, giftId(), payload);
    }

    private CFTResponse confirmGiftCardsInner(Receipt receipt, List<String> activatedCards, List<CardPayment> cardPayments) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toGiftCardsConfirmation(receipt, activatedCards, cardPayments));
        // The lists of activated cards and card payments are sent only in the body, with no ids in
        // the path.
        return doPost("giftCards/confirmation", null, giftId(), payload);
    }

    private CFTResponse verifyPhoneInner(String phone, boolean checkPhoneUnique) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toPhoneVerification(phone, checkPhoneUnique));
        // Phone checks go to the loyalty network, like all other non-gift-card calls.
        return doPost("phoneVerificationRequest", null, loyaltyId(), payload);
    }

    private CFTResponse issueVirtualCardInner(String code, Integer requestId, List<PersonalField> personalFields) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toVirtualCardRequest(code, requestId, personalFields));
        return doPut("virtualBonusCard", null, loyaltyId(), payload);
    }

    private CFTResponse verifyClientInner(String typeId, String id, String code, Integer requestId, List<PersonalField> personalFields) throws CFTException {
        String payload = CFTParser.toJson(CFTMapper.toClientVerificationRequest(code, requestId, personalFields));
        // The client is named in the path by type and id, while the code, request id and personal
        // fields go in the payload.
        return doPut(String.format("clients/%s/%s", typeId, id), null, loyaltyId(), payload);
    }

    private CFTResponse replaceCardInner(String oldTypeId, String newTypeId, String oldId, String newId) throws CFTException {
        // The old card is addressed in the path and the new card travels in the payload, so the
        // argument order differs from the method's signature order.
        String payload = CFTParser.toJson(CFTMapper.toCardReplacementRequest(newTypeId, newId));
        return doPost(String.format("cards/%s/%s/replace", oldTypeId, oldId), null, loyaltyId(), payload);
    }

    /**
     * Each name is prefixed with "&personalFields=". An empty list yields the empty string rather
     * than null.
     */
    private String generateFields(List<String> fields) {
        StrBuilder result = new StrBuilder();
        fields.forEach(f -> result.append("&personalFields=").append(f));
        return result.toString();
    }

    /**
     * Settings are read from CFTMapper on every call, not cached in this client.
     */
    private static String loyaltyId() {
        return CFTMapper.getSettings().getLoyaltyCardNetworkId();
    }

    private static String giftId() {
        return CFTMapper.getSettings().getGiftCardNetworkId();
    }

    /**
     * params may be null or a string beginning with "&". networkId selects the loyalty or
     * gift-card network.
     */
    abstract CFTResponse doGet(String path, String params, String networkId) throws CFTException;

    abstract CFTResponse doPost(String path, String params, String networkId, String payload) throws CFTException;

    abstract CFTResponse doPut(String path, String params, String networkId, String payload) throws CFTException;

    /**
     * Variant used only for requests that carry no body, currently the discount cancellation.
     */
    abstract CFTResponse doPut(String path, String params, String networkId) throws CFTException;
}

/*
 * Declares the loyalty, purchase, gift-card and client operations a point-of-sale integration
 * calls against the remote service. Every method reports failure as CFTException. The purchase and
 * gift-card calls take the Receipt being processed, and the gift-card calls identify a card by a
 * parsed CFTScanResult.
 */
package ru.vallera.cft.api;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.model.BonusHoldResponse;
import ru.vallera.cft.model.CardPayment;
import ru.vallera.cft.model.ClientInfoResponse;
import ru.vallera.cft.model.ConfirmationResponse;
import ru.vallera.cft.model.GiftCardActivationResponse;
import ru.vallera.cft.model.GiftCardHoldResponse;
import ru.vallera.cft.model.GiftCardInfoResponse;
import ru.vallera.cft.model.GiftCardsConfirmationResponse;
import ru.vallera.cft.model.PersonalField;
import ru.vallera.cft.model.PhoneVerificationResponse;
import ru.vallera.cft.model.PurchaseRegistrationResponse;
import ru.vallera.cft.model.RefundResponse;
import ru.vallera.cft.model.VirtualCardResponse;
import ru.vallera.cft.utils.CFTScanResult;
import ru.vallera.pos.spi.feedback.Feedback;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.Receipt;

/**
 * AbstractCFTClient supplies every method except sendFeedback, which concrete clients implement
 * themselves.
 */
public interface CFTClient {

    ClientInfoResponse getClientInfo(String typeId, String id) throws CFTException;

    /**
     * resetHold is boxed here but must be non-null for the shared implementation.
     */
    PurchaseRegistrationResponse getPurchaseRegistration(Receipt receipt, Card card, Boolean resetHold) throws CFTException;

    ConfirmationResponse getPurchaseRegistrationWithConfirmation(Receipt receipt, Card card) throws CFTException;

    BonusHoldResponse getBonusHold(Receipt receipt, BigDecimal amount, String otpCode) throws CFTException;

    void cancelDiscounts(Receipt receipt) throws CFTException;

    ConfirmationResponse getConfirmation(Receipt receipt) throws CFTException;

    RefundResponse getRefund(Receipt receipt) throws CFTException;

    /**
     * The pin code is optional, and an empty Optional or an empty string means no pin is sent.
     */
    GiftCardInfoResponse getGiftCardInfo(CFTScanResult scanResult, Optional<String> pinCode) throws CFTException;

    /**
     * The same call serves both activation and deactivation.
     */
    GiftCardActivationResponse activateOrDeactivateGiftCard(Receipt receipt, CFTScanResult scanResult, Optional<BigDecimal> activationAmount) throws CFTException;

    void cancelGiftCards(Receipt receipt) throws CFTException;

    GiftCardHoldResponse holdGiftCard(Receipt receipt, CFTScanResult scanResult, Optional<String> pinCode) throws CFTException;

    GiftCardsConfirmationResponse confirmGiftCards(Receipt receipt, List<String> activatedCards, List<CardPayment> cardPayments) throws CFTException;

    void sendFeedback(Feedback feedback) throws CFTException;

    PhoneVerificationResponse verifyPhone(String phone, boolean checkPhoneUnique) throws CFTException;

    VirtualCardResponse issueVirtualCard(String code, Integer requestId, List<PersonalField> personalFields) throws CFTException;

    void verifyClient(String typeId, String id, String code, Integer requestId, List<PersonalField> personalFields) throws CFTException;

    void replaceCard(String oldTypeId, String newTypeId, String oldId, String newId) throws CFTException;
}

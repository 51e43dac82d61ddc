/*
 * Reports gift-card activity on a fiscalized receipt through the client from CFTClientFactory.
 * start builds one CFTSettings object and initialises both the client factory and the mapper
 * factory with it. Each fiscalization then either cancels the receipt's gift cards or confirms the
 * activated cards together with the card payments. Receipts that lack the gift-card change flag
 * are skipped. On a network failure the exception's Feedback is returned, and onRepeatSend resends
 * a Feedback through the same client singleton.
 */
package ru.vallera.cft.plugins.techprocess;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;

import ru.vallera.cft.api.CFTClientFactory;
import ru.vallera.cft.data.CFTMapperFactory;
import ru.vallera.cft.exception.ConnectionException;
import ru.vallera.cft.model.CardPayment;
import ru.vallera.cft.model.GiftCardsConfirmationResponse;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.cft.utils.CFTSettingsImpl;
import ru.vallera.cft.utils.CashierMessages;
import ru.vallera.pos.api.plugin.TechProcessPlugin;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.annotation.Inject;
import ru.vallera.pos.spi.annotation.POSPlugin;
import ru.vallera.pos.spi.currency.ExtCurrencyHandler;
import ru.vallera.pos.spi.feedback.Feedback;
import ru.vallera.pos.spi.plugin.FiscalizationListener;
import ru.vallera.pos.spi.receipt.LineItem;
import ru.vallera.pos.spi.receipt.ProcessedPayment;
import ru.vallera.pos.spi.receipt.Receipt;

@POSPlugin(id = "cft.techprocess.plugin")
public class CFTTechProcessPlugin implements TechProcessPlugin, FiscalizationListener {

    @Inject
    private Logger log;
    @Inject
    private ResBundle strings;
    @Inject
    private IntegrationProperties properties;
    @Inject
    private POSInfo posInfo;
    @Inject
    private ExtCurrencyHandler currencyHandler;

    @PostConstruct
    public void start() {
        // A single settings instance is shared by the client and mapper factories, so both read
        // the same service properties and POS info.
        CFTSettings settings = new CFTSettingsImpl(properties.getServiceProperties(), posInfo);
        CFTClientFactory.init(log, settings);
        CFTMapperFactory.init(log, currencyHandler, strings, new CashierMessages(strings), settings);

        log.info("{} started", getClass());
    }

    @Override
    public Feedback eventReceiptFiscalized(Receipt receipt, boolean isCancelReceipt) {
        log.debug("Inside eventReceiptFiscalized(\"{}\", \"{}\")", receipt, isCancelReceipt);

        // Only the exact, case-sensitive string "true" enables processing. A missing entry (null)
        // or a value such as "TRUE" returns null, which means no feedback.
        if (!Boolean.TRUE.toString().equals(receipt.getData().get("cft.plugin.receipt.gift.card.changes"))) {
            log.debug("No CFT gift cards interactions");
            return null;
        }

        try {
            if (isCancelReceipt) {
                log.debug("Sending cancellation request");
                CFTClientFactory.getInstance().cancelGiftCards(receipt);
                log.info("Gift cards cancellation request finished");
            } else {
                // Card numbers come from the data of line items that belong to the goods plugin.
                // Each entry keyed as the card number contributes its value. Duplicates are kept
                // here; only the refund list appended below goes through distinct.
                List<String> activatedCards = receipt.getLineItems().stream().filter(lineItem -> "cft.goods.plugin".equals(lineItem.getPluginId()))
                        .map(LineItem::getData).map(Map::entrySet).flatMap(Collection::stream)
                        .filter(entry -> "cft.gift.card.goods.card.number".equals(entry.getKey()))
                        .map(Map.Entry::getValue).collect(Collectors.toList());

                // Payments of the payment plugin that carry the refund key, whatever its value,
                // add their card numbers to the same list. Refunded cards are therefore confirmed
                // alongside the activated goods cards.
                activatedCards.addAll(receipt.getPayments().stream()
                    .filter(payment -> "cft.payment.plugin".equals(payment.getPluginId())).map(ProcessedPayment::getData)
                    .filter(data -> data.containsKey("cft.gift.card.payment.refund"))
                    .map(Map::entrySet).flatMap(Collection::stream).filter(entry -> "cft.gift.card.payment.card.number".equals(entry.getKey()))
                    .map(Map.Entry::getValue)
                    .distinct().collect(Collectors.toList()));

                // The remaining payment-plugin payments become CardPayment objects holding the
                // number and amount, so an amount of "150.00" gives BigDecimal 150.00. An absent
                // or non-numeric amount makes the BigDecimal constructor throw. The general catch
                // below takes that exception, and no confirmation is sent. distinct relies on
                // CardPayment's equals.
                List<CardPayment> cardPayments = receipt.getPayments().stream().filter(payment -> "cft.payment.plugin".equals(payment.getPluginId())).map(ProcessedPayment::getData)
                        .filter(data -> !data.containsKey("cft.gift.card.payment.refund"))
                        .map(data -> new CardPayment()
                        .withCardNumber(data.get("cft.gift.card.payment.card.number"))
                        .withPaymentAmount(new BigDecimal(data.get("cft.gift.card.payment.amount")))
                    ).distinct().collect(Collectors.toList());

                log.debug("Sending confirmation request: activatedCards = {}, cardPayments = {}", activatedCards, cardPayments);
                GiftCardsConfirmationResponse response = CFTClientFactory.getInstance().confirmGiftCards(receipt, activatedCards, cardPayments);
                log.info("Gift cards confirmation response received: {}", response);
            }
        } catch (ConnectionException e) {
            log.error(String.format("Gift cards %s request network error", isCancelReceipt ? "cancellation" : "confirmation"), e);
            return e.getFeedback();
        } catch (Exception e) {
            log.error(String.format("Gift cards %s request unexpected exception", isCancelReceipt ? "cancellation" : "confirmation"), e);
        }
        return null;
    }

    /**
     * Any failure is rethrown as a plain Exception, which reports the resend as failed.
     */
    @Override
    public void onRepeatSend(Feedback feedback) throws Exception {
        log.info("Try to resubmit request: {}", feedback.getPayload());

        // The resend uses the same client singleton as eventReceiptFiscalized. The caught
        // exception is logged only by its message, and the rethrown Exception carries a fixed
        // text.
        try {
            CFTClientFactory.getInstance().sendFeedback(feedback);
            log.info("Success resubmit request");
        } catch (Exception e) {
            log.error(e.getLocalizedMessage());
            throw new Exception("Failed to resubmit request");
        }
    }
}

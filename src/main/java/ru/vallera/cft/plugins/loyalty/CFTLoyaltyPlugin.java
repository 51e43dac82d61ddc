/*
 * Connects the POS loyalty hooks to the CFT loyalty service. start() sets up static factories for
 * slip generation, the service client and result mapping. Each hook then finds the CFT card on the
 * receipt, calls the client and turns the responses into POS results, slips or postponed feedback.
 * Connection failures yield an offline cashier message or a feedback to resend, while other CFT
 * errors are only logged. The receipt data keys "bonusDiscount" and "receiptId" carry state
 * between hooks, and start() must run first because client(), mapper() and slipGenerator() read
 * the factories it initializes.
 */
package ru.vallera.cft.plugins.loyalty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;

import ru.vallera.cft.api.CFTClient;
import ru.vallera.cft.api.CFTClientFactory;
import ru.vallera.cft.common.CFTConstants;
import ru.vallera.cft.data.CFTMapper;
import ru.vallera.cft.data.CFTMapperFactory;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.exception.ConnectionException;
import ru.vallera.cft.model.ConfirmationResponse;
import ru.vallera.cft.model.PurchaseRegistrationResponse;
import ru.vallera.cft.model.RefundResponse;
import ru.vallera.cft.slip.BonusHoldSlip;
import ru.vallera.cft.slip.ConfirmationSlip;
import ru.vallera.cft.slip.RefundSlip;
import ru.vallera.cft.slip.SlipGenerator;
import ru.vallera.cft.slip.SlipGeneratorFactory;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.cft.utils.CFTSettingsImpl;
import ru.vallera.cft.utils.CFTUtils;
import ru.vallera.cft.utils.CashierMessages;
import ru.vallera.cft.utils.ReceiptProxy;
import ru.vallera.pos.api.ext.loyal.dto.BonusAccrualResult;
import ru.vallera.pos.api.ext.loyal.dto.DiscountCancellationResult;
import ru.vallera.pos.api.ext.loyal.dto.LoyaltyResult;
import ru.vallera.pos.api.ext.loyal.dto.PostDiscountResult;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.FiscalizationFeedback;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.LoyProviderFeedback;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.PreFiscalizationFeedback;
import ru.vallera.pos.api.plugin.LoyaltyPlugin;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.annotation.Inject;
import ru.vallera.pos.spi.annotation.POSPlugin;
import ru.vallera.pos.spi.currency.ExtCurrencyHandler;
import ru.vallera.pos.spi.feedback.Feedback;
import ru.vallera.pos.spi.plugin.FiscalizationListener;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.Receipt;

/**
 * The same id is given as the provider name in the BonusAccrualResult built in
 * eventBeforeReceiptFiscalized.
 */
@POSPlugin(id = "cft.loyalty.plugin")
public class CFTLoyaltyPlugin implements LoyaltyPlugin, FiscalizationListener {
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

    /**
     * Created in start() and shared with the mapper factory and getOfflineLoyaltyResult, so it
     * stays null until start() has run.
     */
    private CashierMessages cashierMessages;

    /**
     * Инициализация плагина
     */
    @PostConstruct
    public void start() {
        // One settings object built from the service properties and POS info is passed to all
        // three factories.
        CFTSettings settings = new CFTSettingsImpl(properties.getServiceProperties(), posInfo);
        SlipGeneratorFactory.init(log, settings);
        // Must come before CFTMapperFactory.init below, which receives cashierMessages and would
        // otherwise get null.
        cashierMessages = new CashierMessages(strings);
        CFTClientFactory.init(log, settings);
        CFTMapperFactory.init(log, currencyHandler, strings, cashierMessages, settings);
        log.info("CFT loyalty plugin started...");
    }

    /**
     * Рассчёт скидок по партнёрскому расчёту
     *
     * @param receipt текущий чек
     * @return результаты скидок или ошибка
     */
    @Override
    public LoyaltyResult doDiscount(Receipt receipt) {
        log.debug("Entering 'doDiscount'. Receipt is {}", receipt);
        Card card = CFTUtils.getCFTCard(receipt);
        // Cards that are missing or whose cardMode is not ONLINE, such as cards added in offline
        // mode, skip the service call and get an empty result.
        if (isCardValid(card)) {
            log.info("CFT card is found: {}. Proceed discount calculation...", card);
            // From here on the wrapper, not the receipt passed in, is what the client and mapper
            // receive.
            receipt = new ReceiptProxy(receipt);
            try {
                //Если бонусная скидка не обрабатывается
                if (receipt.getData().get("bonusDiscount") == null) {
                    // The false flag marks an ordinary registration; cancelDiscount makes the same
                    // call with true to reset a bonus hold.
                    PurchaseRegistrationResponse purchase = client().getPurchaseRegistration(receipt, card, false);
                    return mapper().toLoyaltyResult(purchase, receipt, card);
                } else {
                    // Once a bonus discount is recorded on the receipt, the result is built by the
                    // mapper without a new registration request.
                    return mapper().toLoyaltyResultWithBonuses(receipt, card);
                }
            } catch (ConnectionException e) {
                log.error(e.getLocalizedMessage());
                // Only connection failures produce the offline cashier message; any other
                // CFTException falls through to the empty result below.
                return getOfflineLoyaltyResult();
            } catch (CFTException e) {
                log.error(e.getLocalizedMessage());
            }
        } else {
            log.error("CFT loyalty card is either absent or added by OFFLINE mode. Discounts won't be calculated");
        }
        // Reached for an invalid card or a non-connection CFT error; an empty LoyaltyResult
        // applies no discounts.
        return new LoyaltyResult();
    }

    private CFTMapper mapper() {
        return CFTMapperFactory.get();
    }

    @Override
    public PostDiscountResult onDiscountCalculationFinished(Receipt receipt) {
        PostDiscountResult postDiscountResult = new PostDiscountResult();
        // For every line item, an attribute map keyed by its line number stores that number and
        // the two CFT discount ids, with false selecting the PC discount and true the bonus
        // discount.
        receipt.getLineItems()
                .forEach(lineItem -> postDiscountResult.getPositionAttributeMap().put(lineItem.getNumber(), new HashMap<String, String>() {{
                    put("lineNumberAfterRegistration", String.valueOf(lineItem.getNumber()));
                    put("cftPcDiscountId", String.valueOf(CFTMapper.getCftDiscount(lineItem, false)));
                    put("cftBonusDiscountId", String.valueOf(CFTMapper.getCftDiscount(lineItem, true)));
                }}));
        return postDiscountResult;
    }

    /**
     * Обработка чека перед фискализацией
     *
     * @param receipt текущий чек
     * @return сформированные слипы по результатам выполнения запросов (подтверждение, возврат),
     * а так же лояльность - информация об изменении баланса
     */
    @Override
    public PreFiscalizationFeedback eventBeforeReceiptFiscalized(Receipt receipt, LoyaltyResult loyResults) {
        log.debug("Entering 'onReceiptFiscalized'. Receipt is {}", receipt);
        FiscalizationFeedback feedback = new FiscalizationFeedback();
        Card card = CFTUtils.getCFTCard(receipt);
        // The type is compared by enum name, and every type other than SALE goes to the refund
        // branch.
        if ("SALE".equals(receipt.getType().name())) {
            if (isCardValid(card)) {
                // A present receiptId means the receipt was already registered, so only a
                // confirmation is sent; otherwise registration and confirmation go in one request.
                if (receipt.getData().get("receiptId") != null) {
                    log.info("Receipt was registered on CFT. Calling 'receipt confirmation' request...");
                    try {
                        ConfirmationResponse confirmation = client().getConfirmation(receipt);
                        // A balance change is reported under the card number only when the
                        // confirmation carries one, using its active amount.
                        if (confirmation.getBonusChange() != null)
                            feedback.getBonusAccrualResults().put(card.getCardNumber(), new BonusAccrualResult("cft.loyalty.plugin", confirmation.getBonusChange().getActive()));
                        // The bonus hold slip is added before the confirmation slip, so the slips
                        // reach the feedback in that order.
                        slipGenerator().generateAndAdd(feedback, new BonusHoldSlip(receipt));
                        slipGenerator().generateAndAdd(feedback, new ConfirmationSlip(receipt, confirmation, card, true));
                    } catch (ConnectionException e) {
                        log.error(e.getLocalizedMessage());
                        // On a connection failure a confirmation slip is still produced, with a
                        // null response and the false flag, and the exception's feedback is kept
                        // as a postponed feedback.
                        slipGenerator().generateAndAdd(feedback, new ConfirmationSlip(receipt, null, card, false));
                        feedback.getFeedbacks().add(e.getFeedback());
                    } catch (CFTException e) {
                        log.error(e.getLocalizedMessage());
                    }
                } else {
                    log.info("Receipt wasn't registered on CFT. Calling 'receipt registration with confirmation' request...");
                    try {
                        ConfirmationResponse confirmation = client().getPurchaseRegistrationWithConfirmation(receipt, card);
                        slipGenerator().generateAndAdd(feedback, new ConfirmationSlip(receipt, confirmation, card, true));
                    } catch (ConnectionException e) {
                        log.error(e.getLocalizedMessage());
                        slipGenerator().generateAndAdd(feedback, new ConfirmationSlip(receipt, null, card, false));
                        feedback.getFeedbacks().add(e.getFeedback());
                    } catch (CFTException e) {
                        log.error(e.getLocalizedMessage());
                    }
                }
            }
        } else {
            // The refund branch checks receiptId on the original sale receipt; the card is not
            // validated here and may be null when handed to RefundSlip.
            if (receipt.getSaleReceipt().getData().get("receiptId") != null) {
                log.info("Receipt was registered on CFT. Calling 'receipt refund' request...");
                try {
                    RefundResponse refund = client().getRefund(receipt);
                    slipGenerator().generateAndAdd(feedback, new RefundSlip(receipt, refund, card, true));
                } catch (ConnectionException e) {
                    log.error(e.getLocalizedMessage());
                    slipGenerator().generateAndAdd(feedback, new RefundSlip(receipt, null, card, false));
                    feedback.getFeedbacks().add(e.getFeedback());
                } catch (CFTException e) {
                    log.error(e.getLocalizedMessage());
                }
            }
        }

        // The count covers only feedbacks added after connection failures.
        log.info("Leaving 'onReceiptFiscalized'. There is/are {} postponed feedback(s)", feedback.getFeedbacks().size());
        return feedback;
    }

    @Override
    public Collection<LoyProviderFeedback> onSendFeedback(Collection<LoyProviderFeedback> feedbacks) {
        log.trace("Entering onSendFeedback with params: feedbacks={}", feedbacks);
        List<LoyProviderFeedback> retryFeedbacks = new ArrayList<>();
        // A null or empty collection returns an empty list, so nothing is scheduled for retry.
        if (feedbacks != null && !feedbacks.isEmpty()) {
            feedbacks.forEach(feedback -> {
                try {
                    client().sendFeedback(feedback);
                } catch (ConnectionException e) {
                    log.error("Connection exception during sending feedback {}: {}", feedback, e.getLocalizedMessage());
                    // Only connection failures are retried; other CFT errors drop the feedback
                    // after logging.
                    proceedBadResponse(retryFeedbacks, feedback);
                } catch (CFTException e) {
                    log.error("Exception exception during sending feedback {}: {}", feedback, e.getLocalizedMessage());
                }
            });
            // The returned list holds exactly the feedbacks that failed to connect and are still
            // under the attempt limit.
            return retryFeedbacks;
        } else return retryFeedbacks;
    }

    private void proceedBadResponse(List<LoyProviderFeedback> retryFeedbacks, LoyProviderFeedback feedback) {
        // A feedback arriving with attemptsCount one below MAX_ATTEMPTS is raised to the limit and
        // returned once more; if that send also fails, this check fails and the feedback is
        // dropped.
        if (feedback.getAttemptsCount() < CFTConstants.MAX_ATTEMPTS) {
            feedback.setAttemptsCount(feedback.getAttemptsCount() + 1);
            retryFeedbacks.add(feedback);
        } else {
            log.debug("Feedback {} was sent {} times unsuccessfully. No reason to send it anymore.", feedback, CFTConstants.MAX_ATTEMPTS);
        }
    }

    private boolean isCardValid(Card card) {
        // The card's mode is read from its extended attributes, and only the exact string ONLINE
        // passes.
        return card != null && "ONLINE".equals(card.getExtendedAttributes().get("cardMode"));
    }


    /**
     * Метод отмены начисленных скидок на чек при необходимости
     *
     * @param receipt текущий чек
     * @return результаты скидок или ошибка
     */
    @Override
    public DiscountCancellationResult cancelDiscount(Receipt receipt, LoyaltyResult results) {
        log.debug("Entering 'cancelDiscount'. Receipt is {}", receipt);
        Card card = CFTUtils.getCFTCard(receipt);
        // Unlike the discount and sale paths, this only needs a card to be present, not an ONLINE
        // one, and acts only when a bonus discount was applied.
        if (card != null && receipt.getData().get("bonusDiscount") != null) {
            try {
                // The true flag asks for the bonus hold to be reset; the response is not used.
                client().getPurchaseRegistration(receipt, card, true);
                log.info("Bonus hold was reset successfully");
            } catch (CFTException e) {
                log.error("Error during bonuses holding reset request. Message is {}", e.getLocalizedMessage());
            }
        }
        DiscountCancellationResult result = new DiscountCancellationResult();
        // bonusDiscount is set to null whether or not the reset succeeded, so the next doDiscount
        // takes the registration branch.
        result.getExtendedReceiptAttributesMap().put("bonusDiscount", null);
        return result;
    }

    /**
     * Обработчик события 'чек был фискализирован'
     *
     * @param receipt         текущий чек
     * @param isCancelReceipt признак операции 'Отмена'
     * @return отложенная обратная связь или 'null'
     */
    @Override
    public Feedback eventReceiptFiscalized(Receipt receipt, boolean isCancelReceipt) {
        log.debug("Entering 'eventReceiptFiscalized'. Receipt is {}. IsCancelReceipt is {}", receipt, isCancelReceipt);
        // Only cancellation receipts contact the service; for any other receipt the method returns
        // null.
        if (isCancelReceipt) {
            Card card = CFTUtils.getCFTCard(receipt);
            // receiptId shows the receipt was registered on CFT; without it there is nothing to
            // cancel.
            if (card != null && receipt.getData().get("receiptId") != null) {
                try {
                    client().cancelDiscounts(receipt);
                    log.info("Receipt was canceled successfully");
                } catch (ConnectionException e) {
                    log.error(e.getLocalizedMessage());
                    // A connection failure returns its feedback to the POS for later resending,
                    // while other CFT errors return null after logging.
                    return e.getFeedback();
                } catch (CFTException e) {
                    log.error(e.getLocalizedMessage());
                }
            }
        }
        return null;
    }


    /**
     * Повторная отправка неотправленной чеков.
     *
     * @param feedback сообщение
     * @throws Exception ошибка
     */
    @Override
    public void onRepeatSend(Feedback feedback) throws Exception {
        log.info("Try to resubmit request: {}", feedback.getPayload());
        // Any failure is rethrown as a plain Exception to report it, so the feedback is kept.
        try {
            client().sendFeedback(feedback);
            log.info("Success resubmit request");
        } catch (Exception e) {
            log.error(e.getLocalizedMessage());
            // The new exception carries a fixed message; the cause's message is only in the log.
            throw new Exception("Failed to resubmit request");
        }
    }

    /**
     * Holds no discounts, only the offline message for the cashier.
     */
    private LoyaltyResult getOfflineLoyaltyResult() {
        LoyaltyResult result = new LoyaltyResult();
        result.getMessagesToCashier().add(cashierMessages.offlineMessage());
        return result;
    }

    /**
     * Each call asks the factory again rather than caching, so the client in use is whatever
     * CFTClientFactory currently provides.
     */
    private CFTClient client() {
        return CFTClientFactory.getInstance();
    }

    private SlipGenerator slipGenerator() {
        return SlipGeneratorFactory.getInstance();
    }
}

// Part of the stand-in for the POS host (not the host itself): the console program that loads the
// plug-ins, keeps one receipt at a time and acts on what the plug-ins hand back.
package ru.vallera.stubs.pos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.pos.api.card.CardEntity;
import ru.vallera.pos.api.comm.CommunicationMessage;
import ru.vallera.pos.api.ext.loyal.dto.AddForSaleResult;
import ru.vallera.pos.api.ext.loyal.dto.Discount;
import ru.vallera.pos.api.ext.loyal.dto.LoyaltyResult;
import ru.vallera.pos.api.ext.loyal.dto.PostDiscountResult;
import ru.vallera.pos.api.ext.loyal.dto.Slip;
import ru.vallera.pos.api.ext.loyal.dto.SlipParagraph;
import ru.vallera.pos.api.ext.loyal.dto.WriteOffInfo;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.LoyProviderFeedback;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.PreFiscalizationFeedback;
import ru.vallera.pos.api.plugin.CardIssuePlugin;
import ru.vallera.pos.api.plugin.CardPlugin;
import ru.vallera.pos.api.plugin.GoodsPlugin;
import ru.vallera.pos.api.plugin.LoyaltyPlugin;
import ru.vallera.pos.api.plugin.PaymentPlugin;
import ru.vallera.pos.api.plugin.card.BonusOperationStatus;
import ru.vallera.pos.api.plugin.card.CardInfo;
import ru.vallera.pos.api.plugin.card.CardSearchResponseStatus;
import ru.vallera.pos.api.plugin.goods.NewLineItem;
import ru.vallera.pos.api.plugin.payment.Payment;
import ru.vallera.pos.api.receipt.MerchandiseEntity;
import ru.vallera.pos.spi.IntegrationProperties;
import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.ResBundle;
import ru.vallera.pos.spi.annotation.Inject;
import ru.vallera.pos.spi.annotation.POSPlugin;
import ru.vallera.pos.spi.currency.ExtCurrencyHandler;
import ru.vallera.pos.spi.feedback.Feedback;
import ru.vallera.pos.spi.plugin.FiscalizationListener;
import ru.vallera.pos.spi.plugin.card.CardIssueRequest;
import ru.vallera.pos.spi.plugin.card.CardSearchEventSource;
import ru.vallera.pos.spi.plugin.card.CardSearchRequest;
import ru.vallera.pos.spi.plugin.goods.AddForSaleCallback;
import ru.vallera.pos.spi.plugin.goods.AddForSaleRequest;
import ru.vallera.pos.spi.plugin.goods.RemoveFromSaleRequest;
import ru.vallera.pos.spi.plugin.payment.CancelRequest;
import ru.vallera.pos.spi.plugin.payment.PaymentCallback;
import ru.vallera.pos.spi.plugin.payment.PaymentRequest;
import ru.vallera.pos.spi.plugin.payment.RefundRequest;
import ru.vallera.pos.spi.receipt.Card;
import ru.vallera.pos.spi.receipt.ProcessedPayment;
import ru.vallera.pos.spi.receipt.ReceiptType;
import ru.vallera.pos.spi.ui.UIForms;

/**
 * Reads one command a line (see HELP) and runs it through the plug-ins. The plug-ins named in
 * the setting pos.plugins are loaded in that order.
 */
public class PosHost {

    static final String CASH = "CashPaymentEntity";
    static final String BANK_CARD = "BankCardPaymentEntity";
    private static final String HELP = String.join("\n",
            "card NUMBER | card barcode CODE | card phone 10DIGITS | card msr TRACK1 TRACK2 - карта в чек",
            "info NUMBER | info barcode CODE | info msr TRACK1 TRACK2 - информация по карте",
            "item BARCODE [PRICE [QUANTITY]] - товар в чек; remove LINE - убрать строку",
            "total - скидки; reset - отменить скидки; bonus AMOUNT - списать бонусы",
            "pay cash SUM | pay bank SUM | pay gift - оплата; unpay N - отменить оплату N",
            "close - закрыть чек; cancel - аннулировать чек; refund - возврат последней продажи",
            "issue - выдача карты; resend - отложенные запросы; quit - выход");

    private final PosSettings settings;
    private final BufferedReader in;
    private final PrintStream out;
    private final ConsoleForms forms;
    private final ResBundle texts;

    private final Map<Class<?>, Object> plugins = new LinkedHashMap<>();
    private final Map<Object, String> pluginIds = new LinkedHashMap<>();
    private final List<FiscalizationListener> listeners = new ArrayList<>();

    private int receiptNumber;
    private long cardNumber;
    private PosReceipt receipt;
    private PosReceipt lastSale;
    private LoyaltyResult loyaltyResult;
    private final List<LoyProviderFeedback> loyaltyFeedbacks = new ArrayList<>();
    private final Map<Feedback, FiscalizationListener> feedbacks = new LinkedHashMap<>();

    public PosHost(Properties properties, BufferedReader in, PrintStream out) throws Exception {
        this.settings = new PosSettings(properties);
        this.in = in;
        this.out = out;
        this.forms = new ConsoleForms(in, out);
        this.texts = PosSettings.texts(getClass().getClassLoader());
        for (String name : settings.get("pos.plugins").split(",")) {
            load(Class.forName(name.trim()));
        }
        newReceipt();
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("org.slf4j.simpleLogger.defaultLogLevel") == null) {
            System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        }
        Properties properties = PosSettings.read(Paths.get(args.length > 0 ? args[0] : "stubs/pos/pos.properties"));
        new PosHost(properties, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out).run();
    }

    /**
     * Makes the plug-in, fills its Inject fields, calls its PostConstruct method and files it under
     * each plug-in interface it has.
     */
    private void load(Class<?> type) throws Exception {
        Object plugin = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);
                field.set(plugin, injected(field.getType(), type));
            }
        }
        // Only public methods, including inherited ones, are searched for PostConstruct here,
        // because getMethods returns public members only. The javax.annotation contract also lets
        // such a method be protected, package private or private, and this stub never calls those.
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(PostConstruct.class)) {
                method.invoke(plugin);
            }
        }
        for (Class<?> api : Arrays.asList(CardPlugin.class, CardIssuePlugin.class, LoyaltyPlugin.class, GoodsPlugin.class, PaymentPlugin.class)) {
            if (api.isInstance(plugin)) {
                plugins.put(api, plugin);
            }
        }
        if (plugin instanceof FiscalizationListener) {
            listeners.add((FiscalizationListener) plugin);
        }
        pluginIds.put(plugin, type.getAnnotation(POSPlugin.class).id());
    }

    private Object injected(Class<?> field, Class<?> plugin) {
        if (field == Logger.class) {
            return LoggerFactory.getLogger(plugin);
        } else if (field == ResBundle.class) {
            return texts;
        } else if (field == IntegrationProperties.class || field == POSInfo.class) {
            return settings;
        } else if (field == ExtCurrencyHandler.class) {
            return (ExtCurrencyHandler) quantity -> BigDecimal.valueOf(quantity, 3);
        } else if (field == UIForms.class) {
            return forms;
        }
        throw new IllegalStateException("Nothing to inject into " + field.getName() + " of " + plugin.getName());
    }

    @SuppressWarnings("unchecked")
    private <T> T plugin(Class<T> api) {
        T plugin = (T) plugins.get(api);
        if (plugin == null) {
            throw new IllegalStateException("No plug-in " + api.getSimpleName() + " is loaded");
        }
        return plugin;
    }

    /**
     * The id of the plug-in loaded for the interface, or null when none is.
     */
    private String idOf(Class<?> api) {
        return pluginIds.get(plugins.get(api));
    }

    public PosReceipt getReceipt() {
        return receipt;
    }

    public int getPendingFeedbackCount() {
        return loyaltyFeedbacks.size() + feedbacks.size();
    }

    public void run() throws IOException {
        out.println(HELP);
        while (true) {
            out.print("pos> ");
            out.flush();
            String line = in.readLine();
            if (line == null || "quit".equals(line.trim())) {
                return;
            }
            execute(line);
        }
    }

    /**
     * Runs one command; a failure is printed and leaves the receipt as it was.
     */
    public void execute(String line) {
        List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
        String command = words.remove(0);
        try {
            switch (command) {
                case "card": addCard(words); break;
                case "info": showCardInfo(words); break;
                case "item": addItem(words); break;
                case "remove": removeItem(Integer.parseInt(words.get(0))); break;
                case "total": calculateDiscounts(); break;
                case "reset": cancelDiscounts(); break;
                case "bonus": writeOff(new BigDecimal(words.get(0))); break;
                case "pay": pay(words); break;
                case "unpay": cancelPayment(Integer.parseInt(words.get(0))); break;
                case "close": close(); break;
                case "cancel": cancel(); break;
                case "refund": refund(); break;
                case "issue": issueCard(); break;
                case "resend": resend(); break;
                case "help": out.println(HELP); break;
                case "": break;
                default: out.println("Неизвестная команда " + command + ", список команд: help");
            }
        } catch (RuntimeException e) {
            out.println("[сбой] " + e);
        }
    }

    private void newReceipt() {
        receipt = new PosReceipt(++receiptNumber, ReceiptType.SALE, null);
        loyaltyResult = null;
    }

    private CardSearchRequest searchRequest(List<String> words) {
        switch (words.get(0)) {
            case "barcode": return new CardSearchRequest(CardSearchEventSource.BARCODE, words.get(1), null);
            case "phone": return new CardSearchRequest(CardSearchEventSource.PHONE_NUMBER, words.get(1), null);
            case "msr": return new CardSearchRequest(CardSearchEventSource.MAGNETIC_STRIPE, words.get(2), words.subList(1, 3));
            default: return new CardSearchRequest(CardSearchEventSource.NUMBER, words.get(0), null);
        }
    }

    private void addCard(List<String> words) {
        if (!receipt.getCards().isEmpty()) {
            out.println("В чеке уже есть карта");
            return;
        }
        plugin(CardPlugin.class).searchCardAsync(searchRequest(words), response -> {
            printMessages(response.getCashierMessages(), response.getCommunicationMessages());
            if (response.getStatus() == CardSearchResponseStatus.OK && response.getCard() != null) {
                putCard(response.getCard());
            } else {
                out.println("Карта не добавлена (" + response.getStatus() + ")");
            }
        });
    }

    private void putCard(CardEntity card) {
        card.setId(++cardNumber);
        receipt.getCards().add(card);
        out.println("Карта " + card.getCardNumber() + " в чеке");
    }

    private void showCardInfo(List<String> words) {
        CardInfo info = plugin(CardPlugin.class).getCardInfo(searchRequest(words));
        out.println("[" + info.getStatus() + "] " + (info.getTitle() == null ? "" : info.getTitle()));
        if (info.getInfo() != null) {
            info.getInfo().forEach((name, value) -> out.println("  " + name + ": " + value));
        }
        printMessages(Collections.emptyList(), info.getCommunicationMessages());
    }

    private void printMessages(Collection<String> messages, Collection<CommunicationMessage> communicationMessages) {
        messages.forEach(message -> out.println("[сообщение] " + message));
        communicationMessages.forEach(message -> out.println("[" + message.getIconType() + "] " + message.getText()
                + (message.getDetails() == null ? "" : " (" + message.getDetails() + ")")));
    }

    private void addItem(List<String> words) {
        String barcode = words.get(0);
        GoodsPlugin goods = (GoodsPlugin) plugins.get(GoodsPlugin.class);
        MerchandiseEntity found = goods == null ? null : goods.findByBarcode(barcode);
        if (found != null) {
            goods.addForSale(new AddForSaleRequest(found, receipt, new AddForSaleCallback() {
                @Override
                public void completed(AddForSaleResult result) {
                    receipt.putAttributes(result.getExtendedReceiptAttributes());
                    NewLineItem item = result.getLineItem();
                    PosLineItem line = addLine(item.getMerchandise(), 1000, idOf(GoodsPlugin.class));
                    line.getData().putAll(item.getData());
                    line.getSlips().addAll(item.getSlips());
                }

                @Override
                public void notCompleted(AddForSaleResult result) {
                    receipt.putAttributes(result.getExtendedReceiptAttributes());
                    out.println("Товар не добавлен");
                }
            }));
        } else {
            MerchandiseEntity merchandise = new MerchandiseEntity();
            merchandise.setName("Товар " + barcode);
            merchandise.setMarking(barcode);
            merchandise.setBarcode(barcode);
            merchandise.setNds(20f);
            merchandise.setPrice(new BigDecimal(words.get(1)));
            long quantity = words.size() > 2 ? new BigDecimal(words.get(2)).movePointRight(3).longValueExact() : 1000;
            addLine(merchandise, quantity, null);
        }
    }

    /**
     * A change of the lines cancels the discounts that stand, which a new total calculates again.
     */
    private PosLineItem addLine(MerchandiseEntity merchandise, long quantity, String pluginId) {
        int number = receipt.getLineItems().stream().mapToInt(l -> l.getNumber()).max().orElse(0) + 1;
        PosLineItem line = new PosLineItem(number, merchandise, quantity, pluginId);
        receipt.getLineItems().add(line);
        cancelStandingDiscounts();
        out.println("Строка " + number + ": " + merchandise.getName() + " " + line.getSum());
        return line;
    }

    private void removeItem(int number) {
        PosLineItem line = receipt.getLine(number);
        if (line == null) {
            out.println("Нет строки " + number);
        } else if (line.getPluginId() != null && line.getPluginId().equals(idOf(GoodsPlugin.class))) {
            plugin(GoodsPlugin.class).removeFromSale(new RemoveFromSaleRequest(line, removed -> {
                if (removed) {
                    removeLine(line);
                } else {
                    out.println("Строка не удалена");
                }
            }));
        } else {
            removeLine(line);
        }
    }

    private void removeLine(PosLineItem line) {
        receipt.getLineItems().remove(line);
        cancelStandingDiscounts();
        out.println("Строка " + line.getNumber() + " удалена");
    }

    private void cancelStandingDiscounts() {
        if (loyaltyResult != null) {
            cancelDiscounts();
        }
    }

    private void clearDiscounts() {
        receipt.getLineItems().forEach(l -> l.getAppliedDiscounts().clear());
        loyaltyResult = null;
    }

    /**
     * The loyalty plug-in's discounts go onto their lines, then the plug-in hears that the
     * calculation is finished and puts its attributes into the lines.
     */
    private void calculateDiscounts() {
        LoyaltyPlugin loyalty = plugin(LoyaltyPlugin.class);
        clearDiscounts();
        LoyaltyResult result = loyalty.doDiscount(receipt);
        for (Discount discount : result.getDiscounts()) {
            PosLineItem line = receipt.getLine(discount.getPositionNumber());
            if (line != null && discount.getAmount().signum() > 0) {
                line.getAppliedDiscounts().add(new PosDiscount(discount.getAmount(), discount.getDiscountId()));
            }
        }
        receipt.putAttributes(result.getExtendedReceiptAttributesMap());
        printMessages(result.getMessagesToCashier(), Collections.emptyList());
        PostDiscountResult post = loyalty.onDiscountCalculationFinished(receipt);
        post.getPositionAttributeMap().forEach((number, attributes) -> receipt.getLine(number).getData().putAll(attributes));
        loyaltyResult = result;
        printReceipt(receipt);
        for (Card card : receipt.getCards()) {
            for (WriteOffInfo limit : result.getWriteOffsLimits().getOrDefault(card.getId(), Collections.emptyList())) {
                out.println("Бонусы к списанию: до " + writeOffMaximum(limit) + " (баланс " + limit.getBalance() + ")");
            }
        }
    }

    private BigDecimal writeOffMaximum(WriteOffInfo limit) {
        return limit.getBalance().getBalance().min(limit.getMaxAmount());
    }

    private void cancelDiscounts() {
        receipt.putAttributes(plugin(LoyaltyPlugin.class).cancelDiscount(receipt, loyaltyResult).getExtendedReceiptAttributesMap());
        clearDiscounts();
        out.println("Скидки отменены");
    }

    /**
     * Allowed within the write-off limit of the receipt's card; a hold that succeeds brings a new
     * calculation of the discounts.
     */
    private void writeOff(BigDecimal amount) {
        Card card = receipt.getCards().stream().findFirst().orElse(null);
        List<WriteOffInfo> limits = card == null || loyaltyResult == null ? null : loyaltyResult.getWriteOffsLimits().get(card.getId());
        if (limits == null || limits.isEmpty()) {
            out.println("Списание бонусов недоступно");
            return;
        }
        if (amount.signum() <= 0 || amount.compareTo(writeOffMaximum(limits.get(0))) > 0) {
            out.println("Можно списать не больше " + writeOffMaximum(limits.get(0)));
            return;
        }
        plugin(CardPlugin.class).writeOffAsync(card, amount, receipt, response -> {
            if (response.getStatus() == BonusOperationStatus.OK) {
                receipt.putAttributes(response.getReceiptExtendedAttributesMap());
                out.println("Бонусы удержаны: " + amount);
                calculateDiscounts();
            } else {
                out.println("Бонусы не списаны (" + response.getStatus() + ")" + (response.getMessage() == null ? "" : ": " + response.getMessage()));
            }
        });
    }

    /**
     * The first payment of a receipt whose discounts are not calculated calculates them, as the
     * subtotal of a till would. Cash over the sum due gives change.
     */
    private void pay(List<String> words) {
        if (loyaltyResult == null && receipt.getPayments().isEmpty()) {
            calculateDiscounts();
        }
        if ("gift".equals(words.get(0))) {
            PaymentPlugin payments = plugin(PaymentPlugin.class);
            if (!payments.isAvailable()) {
                out.println("Оплата подарочной картой недоступна");
                return;
            }
            boolean[] answered = {false};
            payments.doPayment(new PaymentRequest(receipt, new PaymentCallback() {
                @Override
                public void paymentCompleted(Payment payment) {
                    answered[0] = true;
                    receipt.putAttributes(payment.getExtendedReceiptAttributes());
                    receipt.getPayments().add(new PosPayment(idOf(PaymentPlugin.class), payment));
                    out.println("Подарочная карта: " + payment.getSum() + ", к оплате: " + receipt.getSurchargeSum());
                }

                @Override
                public void paymentNotCompleted() {
                    answered[0] = true;
                    out.println("Оплата не проведена");
                }

                @Override
                public void paymentNotCompleted(Payment payment) {
                    receipt.putAttributes(payment.getExtendedReceiptAttributes());
                    paymentNotCompleted();
                }
            }));
            if (!answered[0]) {
                out.println("Оплата не проведена");
            }
            return;
        }
        BigDecimal sum = new BigDecimal(words.get(1));
        BigDecimal change = "cash".equals(words.get(0)) ? sum.subtract(receipt.getSurchargeSum()).max(BigDecimal.ZERO) : BigDecimal.ZERO;
        sum = sum.subtract(change);
        if (sum.signum() <= 0 || sum.compareTo(receipt.getSurchargeSum()) > 0) {
            out.println("К оплате: " + receipt.getSurchargeSum());
            return;
        }
        Payment payment = new Payment();
        payment.setSum(sum);
        receipt.getPayments().add(new PosPayment("bank".equals(words.get(0)) ? BANK_CARD : CASH, payment));
        out.println("Оплачено " + sum + ", к оплате: " + receipt.getSurchargeSum() + (change.signum() > 0 ? ", сдача: " + change : ""));
    }

    private void cancelPayment(int number) {
        PosPayment payment = (PosPayment) receipt.getPayments().get(number - 1);
        if (!payment.getPluginId().equals(idOf(PaymentPlugin.class))) {
            receipt.getPayments().remove(payment);
            out.println("Оплата " + number + " отменена");
            return;
        }
        plugin(PaymentPlugin.class).doPaymentCancel(new CancelRequest(payment.getPayment(), new PaymentCallback() {
            @Override
            public void paymentCompleted(Payment cancelled) {
                receipt.getPayments().remove(payment);
                out.println("Оплата " + number + " отменена");
            }

            @Override
            public void paymentNotCompleted() {
                out.println("Оплата " + number + " не отменена");
            }

            @Override
            public void paymentNotCompleted(Payment cancelled) {
                paymentNotCompleted();
            }
        }));
    }

    private void close() {
        if (receipt.getLineItems().isEmpty() || receipt.getSurchargeSum().signum() > 0) {
            out.println("Чек не оплачен, к оплате: " + receipt.getSurchargeSum());
            return;
        }
        fiscalize(receipt);
        lastSale = receipt;
        newReceipt();
    }

    /**
     * The loyalty plug-in hands back slips and feedbacks before the receipt is printed; the
     * fiscalization listeners hear of it afterwards.
     */
    private void fiscalize(PosReceipt target) {
        LoyaltyPlugin loyalty = (LoyaltyPlugin) plugins.get(LoyaltyPlugin.class);
        List<String> slips = new ArrayList<>();
        if (loyalty != null) {
            PreFiscalizationFeedback feedback = loyalty.eventBeforeReceiptFiscalized(target, loyaltyResult);
            feedback.getBonusAccrualResults().forEach((card, accrual) -> out.println("Начислено на карту " + card + ": " + accrual.getAmount()));
            feedback.getSlips().forEach(slip -> slips.add(text(slip)));
            loyaltyFeedbacks.addAll(feedback.getFeedbacks());
            feedback.getFeedbacks().forEach(postponed -> out.println("Запрос отложен до повторной отправки"));
        }
        target.setFiscalizationTimestamp(new Date());
        printReceipt(target);
        target.getLineItems().forEach(line -> ((PosLineItem) line).getSlips().forEach(slip -> slips.add(text(slip))));
        target.getPayments().forEach(payment -> ((PosPayment) payment).getPayment().getSlips().forEach(slip -> slips.add(slip.trim())));
        slips.forEach(slip -> out.println("---- слип ----\n" + slip + "\n--------------"));
        notifyListeners(target, false);
    }

    private String text(Slip slip) {
        StringBuilder text = new StringBuilder();
        for (SlipParagraph paragraph : slip.getParagraphs()) {
            text.append(text.length() == 0 ? "" : "\n").append(paragraph.getText());
        }
        return text.toString();
    }

    private void notifyListeners(PosReceipt target, boolean isCancelReceipt) {
        for (FiscalizationListener listener : listeners) {
            Feedback feedback = listener.eventReceiptFiscalized(target, isCancelReceipt);
            if (feedback != null) {
                feedbacks.put(feedback, listener);
                out.println("Запрос отложен до повторной отправки");
            }
        }
    }

    private void cancel() {
        notifyListeners(receipt, true);
        out.println("Чек " + receipt.getNumber() + " аннулирован");
        newReceipt();
    }

    /**
     * Returns the whole last sale: its cash and bank card parts as they were paid, its gift card
     * part through the payment plug-in, or in cash where the plug-in says so.
     */
    private void refund() {
        if (lastSale == null) {
            out.println("Нет продажи для возврата");
            return;
        }
        PosReceipt refund = new PosReceipt(++receiptNumber, ReceiptType.REFUND, lastSale);
        lastSale.getLineItems().forEach(line -> refund.getLineItems().add(((PosLineItem) line).copy()));
        refund.getCards().addAll(lastSale.getCards());
        BigDecimal giftSum = BigDecimal.ZERO;
        String giftPluginId = idOf(PaymentPlugin.class);
        for (ProcessedPayment payment : lastSale.getPayments()) {
            if (payment.getPluginId().equals(giftPluginId)) {
                giftSum = giftSum.add(payment.getSum());
            } else {
                Payment back = new Payment();
                back.setSum(payment.getSum());
                refund.getPayments().add(new PosPayment(payment.getPluginId(), back));
            }
        }
        boolean[] refunded = {giftSum.signum() == 0};
        if (giftSum.signum() > 0) {
            BigDecimal sum = giftSum;
            plugin(PaymentPlugin.class).doRefund(new RefundRequest(refund, sum, new PaymentCallback() {
                @Override
                public void paymentCompleted(Payment payment) {
                    refund.putAttributes(payment.getExtendedReceiptAttributes());
                    refund.getPayments().add(new PosPayment(giftPluginId, payment));
                    out.println("Возврат на подарочную карту: " + payment.getSum());
                    refundInCash(refund, sum.subtract(payment.getSum()));
                    refunded[0] = true;
                }

                @Override
                public void paymentNotCompleted() {
                }

                @Override
                public void paymentNotCompleted(Payment payment) {
                    refund.putAttributes(payment.getExtendedReceiptAttributes());
                    if (payment.isRefundPaymentAsCash()) {
                        refundInCash(refund, sum);
                        refunded[0] = true;
                    }
                }
            }));
        }
        if (!refunded[0]) {
            out.println("Возврат не проведён");
            return;
        }
        fiscalize(refund);
        lastSale = null;
    }

    private void refundInCash(PosReceipt refund, BigDecimal sum) {
        if (sum.signum() > 0) {
            Payment cash = new Payment();
            cash.setSum(sum);
            refund.getPayments().add(new PosPayment(CASH, cash));
            out.println("Возврат наличными: " + sum);
        }
    }

    private void issueCard() {
        plugin(CardIssuePlugin.class).issueCard(new CardIssueRequest(response -> {
            if (response == null) {
                out.println("Операция с картой не выполнена");
            } else if (response.getCard() != null && receipt.getCards().isEmpty()) {
                putCard(response.getCard());
            } else {
                out.println("Операция с картой выполнена");
            }
        }));
    }

    /**
     * The loyalty plug-in's feedbacks go back to it in one batch; each other one goes to the
     * listener that handed it back. What fails again stays for the next resend.
     */
    private void resend() {
        if (!loyaltyFeedbacks.isEmpty()) {
            Collection<LoyProviderFeedback> retry = plugin(LoyaltyPlugin.class).onSendFeedback(new ArrayList<>(loyaltyFeedbacks));
            loyaltyFeedbacks.clear();
            loyaltyFeedbacks.addAll(retry);
        }
        feedbacks.entrySet().removeIf(entry -> {
            try {
                entry.getValue().onRepeatSend(entry.getKey());
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        out.println("Отложенных запросов: " + getPendingFeedbackCount());
    }

    private void printReceipt(PosReceipt target) {
        out.println("Чек " + target.getNumber() + (target.getType() == ReceiptType.SALE ? "" : " (возврат)"));
        for (Object item : target.getLineItems()) {
            PosLineItem line = (PosLineItem) item;
            out.println("  " + line.getNumber() + ". " + line.getMerchandise().getName() + " " + BigDecimal.valueOf(line.getQuantity(), 3)
                    + " x " + line.getOriginalPrice() + (line.getDiscountSum().signum() > 0 ? " скидка " + line.getDiscountSum() : "") + " = " + line.getSum());
        }
        out.println("  Итого: " + target.getSumWithDiscount());
        int number = 0;
        for (ProcessedPayment payment : target.getPayments()) {
            out.println("  Оплата " + (++number) + ": " + payment.getPluginId() + " " + payment.getSum());
        }
        target.getCards().forEach(card -> out.println("  Карта: " + card.getCardNumber()));
    }
}

/*
 * Runs the payment plugin end to end for gift card payments, a cancelled payment, and a refund
 * onto a gift card, reading the results from the console output.
 */
package ru.vallera.cft.plugins.payment;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ru.vallera.cft.Till;

class CFTPaymentPluginTest extends Till {

    /**
     * Gift card payment is refused until another payment is made. With 100 in cash, 900 is offered
     * and paid. On the next receipt the gift payment of 400 is cancelled, and 250 by gift card
     * plus 150 in cash are paid instead. The card ends at 3000 − 900 − 250 = 1850.
     */
    @Test
    void paysWithGiftCardAndCancelsPayment() throws Exception {
        String out = run("item 4600000000001 1000", "pay gift",
                "pay cash 100", "pay gift", "barcode 2020000000011", "1234", "900", "close",
                "item 4600000000001 500", "pay cash 100", "pay gift", "barcode 2020000000011", "1234", "400", "unpay 2",
                "pay gift", "2020000000011", "1234", "250", "pay cash 150", "close", "info 2020000000011");

        assertTrue(out.contains("Сначала внесите оплату другим способом, затем подарочной картой"), out);
        assertTrue(out.contains("Сумма от 1 до 900.00, предложено 900.00"), out);
        assertTrue(out.contains("Подарочная карта: 900, к оплате: 0.00"), out);
        assertTrue(out.contains("ОПЛАТА ПОДАРОЧНОЙ КАРТОЙ\nКарта: 2020000000011\nТочка продаж: SHOP-1"), out);
        assertTrue(out.contains("Сумма оплаты: 900"), out);
        assertTrue(out.contains("Оплата 2 отменена"), out);
        assertTrue(out.contains("Подарочная карта: 250, к оплате: 150.00"), out);
        assertTrue(out.contains("Статус: Активна\n  Сумма активации: 3000.00\n  Баланс: 1850.00"), out);
    }

    /**
     * The sale was paid with 100 in cash and 900 by gift card. The refund lists the cash payment
     * and puts 900 onto another gift card, which is activated with that amount.
     */
    @Test
    void refundsOntoGiftCard() throws Exception {
        String out = run("item 4600000000001 1000", "pay cash 100", "pay gift", "barcode 2020000000011", "1234", "900",
                "close", "refund", "barcode 2010000000018", "info 2010000000018");

        assertTrue(out.contains("Возврат на подарочную карту: 900.00"), out);
        assertTrue(out.contains("Оплата 1: CashPaymentEntity 100"), out);
        assertTrue(out.contains("АКТИВАЦИЯ ПОДАРОЧНОЙ КАРТЫ\nКарта: 2010000000018"), out);
        assertTrue(out.contains("Статус: Активна\n  Сумма активации: 900.00\n  Баланс: 900.00"), out);
    }
}

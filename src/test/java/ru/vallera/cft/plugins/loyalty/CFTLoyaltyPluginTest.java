/*
 * Runs loyalty scenarios end to end, from discount calculation and bonus holds through sale
 * confirmation, refund and cancel to requests postponed during an outage. Most tests start from
 * the HELD command sequence and append steps to it with with(...). The asserts trace the card's
 * bonus balance through each step.
 */
package ru.vallera.cft.plugins.loyalty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ru.vallera.cft.Till;
import ru.vallera.stubs.pos.PosReceipt;

class CFTLoyaltyPluginTest extends Till {

    /** A registered receipt of card 2770000000011 for 1000 less 5 %, with 100 bonuses held. */
    private static final String[] HELD = {"card 2770000000011", "item 4600000000001 1000", "total", "bonus 100"};

    /**
     * Joins the fixed prefix and the following steps into one array for run(...).
     */
    private static Object[] with(String[] first, Object... then) {
        Object[] lines = new Object[first.length + then.length];
        System.arraycopy(first, 0, lines, 0, first.length);
        System.arraycopy(then, 0, lines, first.length, then.length);
        return lines;
    }

    @Test
    void calculatesDiscounts() throws Exception {
        String out = run("card 2770000000011", "item 4600000000001 100 2", "item 4600000000002 250", "total");

        assertTrue(out.contains("2.000 x 100 скидка 10.00 = 190.00"), out);
        assertTrue(out.contains("1.000 x 250 скидка 12.50 = 237.50"), out);
        assertTrue(out.contains("Бонусы к списанию: до 213.75 (баланс 500.00)"), out);
        PosReceipt receipt = host.getReceipt();
        assertNotNull(receipt.getData().get("receiptId"));
        assertEquals("1", receipt.getLine(1).getData().get("lineNumberAfterRegistration"));
        assertEquals("10.00", receipt.getLine(1).getData().get("cftPcDiscountId"));
        assertEquals("0", receipt.getLine(1).getData().get("cftBonusDiscountId"));
    }

    /**
     * Both an explicit reset and adding an item after the hold cancel the discounts. A reset
     * clears bonusDiscount, and the new total again offers 475.00, half of 950. In the second run
     * the receipt of 1000 + 50 less 5 % is 997.50, and 3 % of it, 29.925, prints as 29.93.
     */
    @Test
    void resetsBonusHold() throws Exception {
        String out = run(with(HELD, "reset", "total"));

        assertTrue(out.contains("Скидки отменены"), out);
        assertFalse(host.getReceipt().getData().containsKey("bonusDiscount"));
        assertTrue(out.endsWith("Бонусы к списанию: до 475.00 (баланс 500.00)\npos> "), out);

        out = run(with(HELD, "item 4600000000002 50", "pay cash 1000", "close", "info 2770000000011"));

        assertTrue(out.contains("Скидки отменены\nСтрока 2"), out);
        assertTrue(out.contains("Начислено на карту 2770000000011: 29.93"), out);
        assertTrue(out.endsWith("Активные бонусы: 529.93\npos> "), out);
    }

    /**
     * 850 is 1000 less the 50 discount and the 100 bonuses. The 25.50 accrued is 3 % of 850, so
     * the balance becomes 500 − 100 + 25.50 = 425.50.
     */
    @Test
    void confirmsSaleAtFiscalization() throws Exception {
        String out = run(with(HELD, "pay cash 850", "close", "info 2770000000011"));

        assertTrue(out.contains("Начислено на карту 2770000000011: 25.50"), out);
        assertTrue(out.contains("СПИСАНИЕ БОНУСОВ\nКарта: 2770000000011"), out);
        assertTrue(out.contains("Списано бонусов: 100"), out);
        assertTrue(out.contains("НАЧИСЛЕНИЕ БОНУСОВ\nКарта: 2770000000011\nСумма покупки: 850.00"), out);
        assertTrue(out.contains("Активные бонусы: 425.50"), out);
    }

    /**
     * Refunding the whole sale brings the balance back to its starting 500.00.
     */
    @Test
    void refundsRegisteredSale() throws Exception {
        String out = run(with(HELD, "pay cash 850", "close", "refund", "info 2770000000011"));

        assertTrue(out.contains("Чек 3 (возврат)"), out);
        assertTrue(out.contains("ВОЗВРАТ ПОКУПКИ\nКарта: 2770000000011"), out);
        assertTrue(out.contains("Сумма возврата: 850.00"), out);
        assertTrue(out.contains("Активные бонусы: 500.00"), out);
    }

    /**
     * While the hold stands the balance shows 400. Cancelling the registered receipt restores 500.
     */
    @Test
    void cancelsRegisteredReceipt() throws Exception {
        String out = run(with(HELD, "info 2770000000011", "cancel", "info 2770000000011"));

        assertTrue(out.contains("Активные бонусы: 400.00"), out);
        assertTrue(out.contains("Чек 1 аннулирован"), out);
        assertTrue(out.endsWith("Активные бонусы: 500.00\npos> "), out);
    }

    /**
     * The close of the first receipt and the cancel of the second happen during outages, and three
     * requests are postponed. The split-length count gives the number of times that message
     * occurs. After resend nothing is pending, and the balance is 500 + 28.50, which is 3 % of
     * 950. The gift card sold on the cancelled receipt stays not activated.
     */
    @Test
    void sendsPostponedRequestsAgain() throws Exception {
        String out = run("card 2770000000011", "item 4600000000001 1000", "total", outage(), "pay cash 950", "close",
                recovery(), "card 2770000000011", "item 4600000000001 500", "item 2000000000015", "total", outage(), "cancel",
                recovery(), "resend", "info 2770000000011", "info 2000000000015");

        assertTrue(out.contains("Нет связи с сервером.\nБонусы будут начислены позже"), out);
        assertEquals(3, out.split("Запрос отложен до повторной отправки").length - 1, out);
        assertTrue(out.contains("Чек 2 аннулирован"), out);
        assertTrue(out.contains("Отложенных запросов: 0"), out);
        assertTrue(out.contains("Активные бонусы: 528.50"), out);
        assertTrue(out.contains("Статус: Не активирована"), out);
    }
}

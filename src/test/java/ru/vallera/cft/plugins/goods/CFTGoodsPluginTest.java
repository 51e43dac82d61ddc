/*
 * Sells gift cards as receipt lines through the goods plugin and removes them. The test checks the
 * console output, what the line stores, and the flag left on the receipt.
 */
package ru.vallera.cft.plugins.goods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ru.vallera.cft.Till;
import ru.vallera.stubs.pos.PosLineItem;
import ru.vallera.stubs.pos.PosReceipt;

class CFTGoodsPluginTest extends Till {

    @Test
    void sellsAndRemovesGiftCards() throws Exception {
        String out = run("item 2000000000015", "item 2010000000018", "99", "500", "remove 2");

        assertTrue(out.contains("Строка 1: Подарочная карта 1000.00"), out);
        assertTrue(out.contains("Неверная сумма. Введите сумму от 100 до 15"), out);
        assertTrue(out.contains("Строка 2: Подарочная карта 500"), out);
        assertTrue(out.contains("Строка 2 удалена"), out);
        // The remaining line keeps the card number in its data and carries an activation slip, and
        // the receipt is flagged as having gift card changes.
        PosReceipt receipt = host.getReceipt();
        PosLineItem line = receipt.getLine(1);
        assertEquals("cft.goods.plugin", line.getPluginId());
        assertEquals("2000000000015", line.getData().get("cft.gift.card.goods.card.number"));
        assertTrue(line.getSlips().get(0).getParagraphs().get(0).getText().contains("АКТИВАЦИЯ ПОДАРОЧНОЙ КАРТЫ"));
        assertNull(receipt.getLine(2));
        assertEquals("true", receipt.getData().get("cft.plugin.receipt.gift.card.changes"));
    }
}

/*
 * Runs a till session from command strings and checks the text it prints: a gift card that is sold
 * and paid in cash shows as active with its balance, while one whose receipt is cancelled stays
 * not activated.
 */
package ru.vallera.cft.plugins.techprocess;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ru.vallera.cft.Till;

class CFTTechProcessPluginTest extends Till {

    @Test
    void confirmsOrCancelsGiftCardOperations() throws Exception {
        String out = run("item 2000000000015", "pay cash 1000", "close", "info 2000000000015",
                "item 2000000000022", "cancel", "info 2000000000022");

        assertTrue(out.contains("Статус: Активна\n  Сумма активации: 1000.00\n  Баланс: 1000.00"), out);
        assertTrue(out.contains("Чек 2 аннулирован"), out);
        // Using endsWith pins this as the last output before the prompt, and the empty Баланс
        // shows that the cancelled card has no balance.
        assertTrue(out.endsWith("Статус: Не активирована\n  Сумма активации: 1000.00\n  Баланс: \n  Валюта: Российский рубль\npos> "), out);
    }
}

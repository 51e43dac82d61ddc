/*
 * Runs the card plugin end to end through console commands and checks the printed output and the
 * resulting receipt. Each run(...) call takes command lines and returns the console text.
 * host.getReceipt() exposes the receipt those commands left behind, and outage() and recovery()
 * bracket commands that run while the server is unreachable. The tests cover card info, adding
 * cards by various scans, rejected cards, bonus write-off confirmed by code, card issue and
 * replacement, and phone checks.
 */
package ru.vallera.cft.plugins.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import ru.vallera.cft.Till;
import ru.vallera.pos.spi.receipt.Card;

class CFTCardPluginTest extends Till {

    /**
     * The bonus card view masks the phone and omits the inactive bonus row when there are no
     * inactive bonuses.
     */
    @Test
    void showsBonusCardInfo() throws Exception {
        String out = run("info 2770000000011");

        assertTrue(out.contains("[OK] Бонусная карта"), out);
        assertTrue(out.contains("Клиент: Иван П\n"), out);
        assertTrue(out.contains("Телефон: 7(***)***-45-67"), out);
        assertTrue(out.contains("Статус карты: Активна"), out);
        assertTrue(out.contains("Активные бонусы: 500.00"), out);
        assertFalse(out.contains("Неактивные бонусы"), out);
    }

    /**
     * The gift card view masks the number to its last four digits.
     */
    @Test
    void showsGiftCardInfo() throws Exception {
        String out = run("info 2020000000011");

        assertTrue(out.contains("[OK] Подарочная карта"), out);
        assertTrue(out.contains("Номер карты: *********0011"), out);
        assertTrue(out.contains("Статус: Активна"), out);
        assertTrue(out.contains("Баланс: 3000.00"), out);
        assertTrue(out.contains("Валюта: Российский рубль"), out);
    }

    /**
     * Each info call writes the slip template for that card kind to the same file. The second call
     * must replace the bonus template with the gift one. The modules directory is removed in
     * finally so that later tests never find the file.
     */
    @Test
    void writesTheCardInfoSlipTemplateOfBonusOrGiftCard() throws Exception {
        Path template = Paths.get("modules/fiscalPrinter/templates/api-card-info.xml");
        extraSettings.setProperty("cft.card.info.slip.template", "bonus card");
        extraSettings.setProperty("cft.gift.card.info.slip.template", "gift card");
        try {
            run("info 2770000000011");
            assertEquals("bonus card", new String(Files.readAllBytes(template), StandardCharsets.UTF_8));
            run("info 2020000000011");
            assertEquals("gift card", new String(Files.readAllBytes(template), StandardCharsets.UTF_8));
        } finally {
            FileUtils.deleteDirectory(new File("modules"));
        }
    }

    /**
     * Entering just a number reports scanResult PAN. A phone lookup resolves to a different card
     * than the one given by number. A two-track stripe reports TRACK2.
     */
    @Test
    void addsLoyaltyCardByNumberBarcodePhoneOrStripe() throws Exception {
        run("card 2770000000011");
        Card card = host.getReceipt().getCards().iterator().next();
        assertEquals("2770000000011", card.getCardNumber());
        assertEquals("ONLINE", card.getExtendedAttributes().get("cardMode"));
        assertEquals("PAN", card.getExtendedAttributes().get("scanResult"));

        assertTrue(run("card barcode 2770000000011").contains("Карта 2770000000011 в чеке"));
        assertTrue(run("card phone 9261112233").contains("Карта 2770000000028 в чеке"));
        run("card msr B2770000000011^PETROV^2512 2770000000011=2512");
        assertEquals("TRACK2", host.getReceipt().getCards().iterator().next().getExtendedAttributes().get("scanResult"));
    }

    /**
     * An unknown number gives UNKNOWN_CARD. Blocked and deactivated cards print their state and
     * then CARD_NOT_FOUND. During an outage the card is still added, but without the cardMode
     * attribute set by an online search.
     */
    @Test
    void answersUnknownBlockedAndOfflineCards() throws Exception {
        assertTrue(run("card 2779999999999").contains("Карта не добавлена (UNKNOWN_CARD)"));
        String blocked = run("card 2770000000035");
        assertTrue(blocked.contains("Карта не добавлена в чек: Карта заблокирована"), blocked);
        assertTrue(blocked.contains("Карта не добавлена (CARD_NOT_FOUND)"), blocked);
        String deactivated = run("card 2770000000042");
        assertTrue(deactivated.contains("Карта не добавлена в чек: Деактивирована"), deactivated);

        String offline = run(outage(), "card 2770000000011", recovery());
        assertTrue(offline.contains("Нет связи с сервером"), offline);
        Card card = host.getReceipt().getCards().iterator().next();
        assertNull(card.getExtendedAttributes().get("cardMode"));
    }

    /**
     * The first code entered is wrong, so the remaining attempts drop from 3 to 2 before the code
     * from sms(...) is accepted. The total discount of 150.00 on 1000 includes the 100 bonuses
     * held, which are also stored as JSON under the receipt's bonusDiscount key.
     */
    @Test
    void writesOffBonusesWithSmsCode() throws Exception {
        String out = run("card 2770000000028", "item 4600000000001 1000", "total", "bonus 100",
                "0000", "2", sms("79261112233"));

        assertTrue(out.contains("Осталось попыток: 3"), out);
        assertTrue(out.contains("Неверный код подтверждения"), out);
        assertTrue(out.contains("Осталось попыток: 2"), out);
        assertTrue(out.contains("Бонусы удержаны: 100"), out);
        assertTrue(out.contains("скидка 150.00 = 850.00"), out);
        assertTrue(host.getReceipt().getData().get("bonusDiscount").contains("\"amount\":100"));
    }

    /**
     * Issuing a new card asks for a phone and confirms it with a code. The card put on the receipt
     * has a 277-prefixed number, and its info shows the masked phone.
     */
    @Test
    void issuesVirtualCard() throws Exception {
        String out = run("issue", "ISSUE_NEW", "9051234567", sms("79051234567"), "1", "05031990", "1");

        assertTrue(out.contains("Код подтверждения отправлен на номер +7(905)123-45-67"), out);
        Card card = host.getReceipt().getCards().iterator().next();
        assertTrue(card.getCardNumber().startsWith("277"), card.getCardNumber());
        assertTrue(run("info " + card.getCardNumber()).contains("Телефон: 7(***)***-45-67"));
    }

    /**
     * After replacement the new number carries the client, and the old one is no longer known.
     */
    @Test
    void replacesCard() throws Exception {
        String out = run("issue", "ISSUE_CHANGE", "2770000000011", "2770000000059");

        assertTrue(out.contains("Карта успешно заменена"), out);
        assertTrue(run("info 2770000000059").contains("Клиент: Иван П"));
        assertTrue(run("info 2770000000011").contains("[UNKNOWN_CARD]"));
    }

    /**
     * The phone check alone ends with both the confirmation and the generic operation-done
     * message.
     */
    @Test
    void verifiesClientPhone() throws Exception {
        String out = run("issue", "ISSUE_CHECK", "9161234567", sms("79161234567"));

        assertTrue(out.contains("Телефон клиента подтверждён"), out);
        assertTrue(out.contains("Операция с картой выполнена"), out);
    }
}

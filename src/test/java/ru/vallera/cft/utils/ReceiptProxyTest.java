/*
 * Checks that ReceiptProxy gives a receipt without an external id a stable one. Repeated reads
 * return the same id and so does CFTUtils.generateExternalId, while other data keys and an
 * existing id show through unchanged.
 */
package ru.vallera.cft.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import ru.vallera.pos.spi.receipt.ReceiptType;
import ru.vallera.stubs.pos.PosReceipt;

class ReceiptProxyTest {

    private static final String EXTERNAL_ID = "cft.plugin.receipt.external.id";

    @Test
    void receiptWithoutExternalIdGetsOneThatStaysTheSame() {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        receipt.getData().put("receiptId", "42");
        ReceiptProxy proxy = new ReceiptProxy(receipt);

        String id = proxy.getData().get(EXTERNAL_ID);
        assertFalse(id == null || id.trim().isEmpty());
        assertEquals(id, proxy.getData().get(EXTERNAL_ID));
        // On a bare receipt each generateExternalId call differs, but through the proxy it returns
        // the id already shown.
        assertEquals(id, CFTUtils.generateExternalId(proxy));
        assertEquals("42", proxy.getData().get("receiptId"));
    }

    @Test
    void receiptWithExternalIdShowsItUnchanged() {
        PosReceipt receipt = new PosReceipt(1, ReceiptType.SALE, null);
        receipt.getData().put(EXTERNAL_ID, "ext-1");
        ReceiptProxy proxy = new ReceiptProxy(receipt);

        assertEquals("ext-1", proxy.getData().get(EXTERNAL_ID));
        assertEquals("ext-1", CFTUtils.generateExternalId(proxy));
    }
}

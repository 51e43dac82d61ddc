// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.spi.receipt;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.vallera.pos.api.ext.loyal.dto.AppliedAdvertisingAction;

/**
 * The receipt as plug-ins see it. Its data holds the extended receipt attributes that plug-ins
 * returned.
 */
public interface Receipt {

    BigDecimal getSumWithDiscount();

    BigDecimal getSurchargeSum();

    List<LineItem> getLineItems();

    int getShiftNo();

    int getNumber();

    Collection<Card> getCards();

    Collection<ExciseBottle> getExciseBottles();

    ReceiptType getType();

    /**
     * The sale that a refund receipt returns; null for a sale.
     */
    Receipt getSaleReceipt();

    Map<String, String> getData();

    Date getDateCreate();

    String getQrCode();

    Collection<ProcessedPayment> getPayments();

    Collection<AppliedAdvertisingAction> getAppliedAdvertisingActions();

    Date getFiscalizationTimestamp();

    CashOperation getCashOperation();

    Receipt getMainReceipt();

    Collection<Receipt> getDividedReceipts();

    String getInn();

    AppliedAdvertisingAction getPluginAdvertisingAction();
}

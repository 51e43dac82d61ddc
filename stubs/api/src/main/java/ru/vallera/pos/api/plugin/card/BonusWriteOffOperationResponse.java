// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.plugin.card;

import java.util.HashMap;
import java.util.Map;

public class BonusWriteOffOperationResponse {

    private final BonusOperationStatus status;
    private final String transactionId;
    private final String message;
    private final Map<String, String> receiptExtendedAttributesMap = new HashMap<>();

    public BonusWriteOffOperationResponse(BonusOperationStatus status, String transactionId, String message) {
        this.status = status;
        this.transactionId = transactionId;
        this.message = message;
    }

    public BonusOperationStatus getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getReceiptExtendedAttributesMap() {
        return receiptExtendedAttributesMap;
    }
}

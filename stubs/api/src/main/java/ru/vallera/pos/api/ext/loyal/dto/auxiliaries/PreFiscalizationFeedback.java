// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ext.loyal.dto.auxiliaries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vallera.pos.api.ext.loyal.dto.BonusAccrualResult;
import ru.vallera.pos.api.ext.loyal.dto.Slip;

/**
 * What a loyalty plug-in hands back before the receipt is printed: slips to print with it,
 * bonuses accrued by card number and feedbacks to resend later.
 */
public class PreFiscalizationFeedback {

    private final List<Slip> slips = new ArrayList<>();
    private final Map<String, BonusAccrualResult> bonusAccrualResults = new HashMap<>();
    private final List<LoyProviderFeedback> feedbacks = new ArrayList<>();

    public List<Slip> getSlips() {
        return slips;
    }

    public Map<String, BonusAccrualResult> getBonusAccrualResults() {
        return bonusAccrualResults;
    }

    public List<LoyProviderFeedback> getFeedbacks() {
        return feedbacks;
    }
}

// Part of the stand-in for the CFT service (not the service itself): the seed of its state.
package ru.vallera.stubs.cft;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The data file cft-data.json, read from the class path or from the file named by the system
 * property cft.data. Its objects are the live state: the service changes them in memory.
 */
@JsonIgnoreProperties({"_comment"})
final class CftData {

    public Rules rules = new Rules();
    public List<Client> clients = new ArrayList<>();
    /** Physical bonus cards that no client holds yet: free for issue or replacement. */
    public List<String> freeCards = new ArrayList<>();
    public List<GiftCard> giftCards = new ArrayList<>();

    static final class Rules {
        /** Discount on each position, in percent of its amount after the external discount. */
        public BigDecimal positionDiscountPercent = BigDecimal.ZERO;
        /** Most bonuses one purchase may spend, in percent of its amount after discounts. */
        public BigDecimal maxBonusDiscountPercent = BigDecimal.ZERO;
        /** Bonuses accrued at confirmation, in percent of the amount paid. */
        public BigDecimal accrualPercent = BigDecimal.ZERO;
        public int otpLifetimeSeconds = 300;
    }

    static final class Client {
        public int id;
        public String card;
        /** A active, D deactivated, L blocked. */
        public String state = "A";
        /** Personal fields by code: FIRST_NAME, LAST_NAME, MOBILE_PHONE, GENDER, BIRTH_DATE... */
        public Map<String, String> personalInfo = new LinkedHashMap<>();
        public BigDecimal active = BigDecimal.ZERO;
        public BigDecimal inactive = BigDecimal.ZERO;
        /** Whether a bonus write-off needs the code of an SMS sent to the client's phone. */
        public boolean smsForWriteOff;
        /** Bonuses held for purchases not yet confirmed, already taken from active. */
        BigDecimal hold = BigDecimal.ZERO;

        String phone() {
            return personalInfo.get("MOBILE_PHONE");
        }
    }

    static final class GiftCard {
        public String number;
        /** R ready for sale, W activated and waiting, A active, H held, D used up, L blocked. */
        public String status;
        /** Set for a card of fixed amount; null when the amount comes with the activation. */
        public BigDecimal nominal;
        public BigDecimal activationAmount;
        public BigDecimal balance;
        public String pin;
        public String activationDate;
        public String expirationDate;
    }

    static CftData load() {
        ObjectMapper mapper = new ObjectMapper();
        String file = System.getProperty("cft.data");
        try (InputStream in = file != null
                ? Files.newInputStream(Paths.get(file))
                : CftData.class.getResourceAsStream("/cft-data.json")) {
            if (in == null) {
                throw new IllegalStateException("cft-data.json is not on the class path");
            }
            return mapper.readValue(in, CftData.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the CFT stand-in's data file: " + e.getMessage(), e);
        }
    }
}

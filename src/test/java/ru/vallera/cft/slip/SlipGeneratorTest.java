/*
 * Checks how SlipGenerator turns a CFTSlip into a printable Slip. Each test builds a generator
 * from properties that hold client templates as JSON and a separation flag, then feeds it the gift
 * card payment slip or a TestSlip. Client templates win over the bundled ones, and unreadable or
 * absent client templates fall back to the bundled ones. A slip with no template, no lines, a
 * failing context or no need to print gives null from generate and adds nothing through
 * generateAndAdd.
 */
package ru.vallera.cft.slip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.vallera.cft.data.CFTMapperFixture;
import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.utils.CFTSettingsImpl;
import ru.vallera.pos.api.ext.loyal.dto.Slip;
import ru.vallera.pos.api.ext.loyal.dto.SlipParagraph;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.FiscalizationFeedback;
import ru.vallera.stubs.pos.PosSettings;

class SlipGeneratorTest {

    private static final Logger LOG = LoggerFactory.getLogger(SlipGeneratorTest.class);
    /**
     * Two client templates: giftcard_payment renders card_number, sp_ext_id and amount in two
     * lines, and no_lines has an empty line list for the empty-result case.
     */
    private static final String CLIENT_TEMPLATES = "{\"templates\": ["
            + "{\"name\": \"giftcard_payment\", \"lines\": [{\"value\": \"CLIENT {{ card_number }}\"}, {\"value\": \"{{ sp_ext_id }} {{ amount }}\"}]},"
            + "{\"name\": \"no_lines\", \"lines\": []}]}";

    /** Needs the service point id ("SHOP-1") of CFTMapper's settings. */
    private final GiftCardPaymentSlip payment = new GiftCardPaymentSlip("2000000000015", new BigDecimal("100"), "2024-01-02T10:00:00+03:00", null);

    @BeforeAll
    static void setUpMapper() throws Exception {
        // The returned mapper is dropped, because the call is made only for its setup, once before
        // any test builds a slip context.
        CFTMapperFixture.mapper();
    }

    @Test
    void clientTemplatesComeBeforeTheBundledOnes() {
        // The "true" goes to cft.is.slip.separated, which the isSeparated assertion below reads
        // back.
        Slip slip = generator(CLIENT_TEMPLATES, "true").generate(payment);

        // Shows the client template was used: the card number comes first, then the service point
        // id and the amount, where BigDecimal 100 prints as "100".
        assertEquals(Arrays.asList("CLIENT 2000000000015", "SHOP-1 100"), texts(slip));
        assertTrue(slip.isSeparated());
    }

    @Test
    void unreadableOrAbsentClientTemplatesFallBackToTheBundledOnes() {
        // A malformed JSON string and a missing property, since null skips setProperty, must both
        // reach the bundled template.
        for (String templates : Arrays.asList("{not json", null)) {
            List<String> lines = texts(generator(templates, "false").generate(payment));

            // The bundled template gives five lines, and only the tails are pinned, so the labels
            // before the values may change freely.
            assertEquals(5, lines.size(), String.valueOf(templates));
            assertTrue(lines.get(1).endsWith(" 2000000000015"), lines.get(1));
            assertTrue(lines.get(2).endsWith(" SHOP-1"), lines.get(2));
            assertTrue(lines.get(4).endsWith(" 100"), lines.get(4));
        }
    }

    @Test
    void slipWithoutTemplateOrThatFailsToRenderGivesNoSlip() {
        SlipGenerator generator = generator(CLIENT_TEMPLATES, "false");
        // bns_hold is not among the client templates given here.
        TestSlip missing = new TestSlip("bns_hold", true, Collections.emptyMap());
        TestSlip empty = new TestSlip("no_lines", true, Collections.emptyMap());
        // A null context makes getContext throw CFTException.
        TestSlip failing = new TestSlip("giftcard_payment", true, null);

        for (CFTSlip slip : Arrays.asList(missing, empty, failing)) {
            FiscalizationFeedback feedback = new FiscalizationFeedback();
            // Neither generateAndAdd nor generate may let a template or context failure escape,
            // and both must leave the result empty.
            generator.generateAndAdd(feedback, slip);

            assertNull(generator.generate(slip), slip.getName());
            assertTrue(feedback.getSlips().isEmpty(), slip.getName());
        }
    }

    @Test
    void slipThatNeedNotPrintGivesNoSlip() {
        SlipGenerator generator = generator(CLIENT_TEMPLATES, "false");
        // The context is valid, so needToPrint returning false is the only reason no slip is made.
        TestSlip slip = new TestSlip("giftcard_payment", false, payment.getContext());
        FiscalizationFeedback feedback = new FiscalizationFeedback();
        generator.generateAndAdd(feedback, slip);

        assertNull(generator.generate(slip));
        assertNull(generator.generateAsString(slip));
        assertTrue(feedback.getSlips().isEmpty());
    }

    /**
     * With templates null, cft.slip.templates stays unset, which is how the absent case is built.
     */
    private static SlipGenerator generator(String templates, String separated) {
        Properties properties = new Properties();
        if (templates != null) {
            properties.setProperty("cft.slip.templates", templates);
        }
        properties.setProperty("cft.is.slip.separated", separated);
        PosSettings settings = new PosSettings(properties);
        // The same PosSettings object fills both constructor arguments of CFTSettingsImpl.
        return new SlipGenerator(LOG, new CFTSettingsImpl(settings, settings));
    }

    /**
     * Paragraph texts in print order, which the equality asserts depend on.
     */
    private static List<String> texts(Slip slip) {
        return slip.getParagraphs().stream().map(SlipParagraph::getText).collect(Collectors.toList());
    }

    /** A slip with a given template name; a null context fails to build. */
    private static final class TestSlip implements CFTSlip {
        private final String name;
        private final boolean print;
        private final Map<String, Object> context;

        TestSlip(String name, boolean print, Map<String, Object> context) {
            this.name = name;
            this.print = print;
            this.context = context;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean needToPrint() {
            return print;
        }

        @Override
        public Map<String, Object> getContext() throws CFTException {
            // This is the failing-render path used by the slip named "failing" in the test above.
            if (context == null) {
                throw new CFTException("no context");
            }
            return context;
        }
    }
}

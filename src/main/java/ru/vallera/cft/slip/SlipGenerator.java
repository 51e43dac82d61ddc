/*
 * Renders CFTSlip objects into Slip paragraphs with Jinjava: getContext supplies the variables,
 * getTemplate picks the template text from the loaded Templates, and the rendered text is split
 * into TEXT paragraphs. Templates are loaded once at construction, from the settings with a
 * fallback to a bundled default, and setTemplates can replace them. The constructor also passes
 * its logger to CFTDate.
 */
package ru.vallera.cft.slip;

import com.hubspot.jinjava.Jinjava;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.model.Templates;
import ru.vallera.cft.utils.CFTParser;
import ru.vallera.cft.utils.CFTSettings;
import ru.vallera.pos.api.ext.loyal.dto.Slip;
import ru.vallera.pos.api.ext.loyal.dto.SlipParagraph;
import ru.vallera.pos.api.ext.loyal.dto.SlipParagraphType;
import ru.vallera.pos.api.ext.loyal.dto.auxiliaries.FiscalizationFeedback;

public class SlipGenerator {

    /**
     * This field is not final so setTemplates can swap it. It stays null if both loads fail;
     * rendering then throws inside renderString, which logs the error and yields null.
     */
    private Templates templates;
    private final Jinjava jinjava;
    private final Logger log;
    private final CFTSettings settings;

    public SlipGenerator(Logger log, CFTSettings settings) {
        this.log = log;
        this.settings = settings;
        this.templates = loadTemplates();
        this.jinjava = new Jinjava();
        // CFTDate keeps its logger in a static field, so the most recently constructed generator's
        // logger is the one used.
        CFTDate.setLog(log);
    }

    public void setTemplates(Templates templates) {
        this.templates = templates;
    }

    /**
     * Returns null when the slip is not printable, when rendering failed or when the rendered text
     * is empty.
     */
    public Slip generate(CFTSlip cftSlip) {
        if(cftSlip.needToPrint()) {
            return generate(renderString(cftSlip));
        }
        return null;
    }

    /**
     * Only a non-null slip is added, so this method never puts a null into the feedback's slip
     * list.
     */
    public void generateAndAdd(FiscalizationFeedback feedback, CFTSlip cftSlip) {
        if (cftSlip.needToPrint()) {
            Slip slip = generate(renderString(cftSlip));
            if (slip != null) {
                feedback.getSlips().add(slip);
            }
        }
    }

    /**
     * Returns the raw rendered text, including the leading line separator added by getTemplate.
     */
    public String generateAsString(CFTSlip slip) {
        if(slip.needToPrint()) {
            return renderString(slip);
        }
        return null;
    }

    /**
     * Any failure is logged and produces null. A CFTException's message is logged as is, and any
     * other exception is logged with a template prefix.
     */
    private String renderString(CFTSlip slip) {
        String result = null;
        try {
            Map<String, Object> context = slip.getContext();
            String template = slip.getTemplate(templates);
            result = jinjava.render(template, context);
        } catch (CFTException e) {
            log.error(e.getLocalizedMessage());
        } catch (Exception e) {
            log.error("Something wrong with template: {}", e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Client templates from the settings, decoded as UTF-8, are tried first. The bundled default
     * resource is tried only if that fails, and if both fail the method returns null.
     */
    private Templates loadTemplates() {
        Templates templates = null;
        try {
            log.info("Uploading client slip templates...");
            templates = CFTParser.fromJson(new String(settings.getTemplates(), StandardCharsets.UTF_8), Templates.class);
        } catch (Exception e) {
            log.error("Can't load client slip templates. Reason: {}", e.getLocalizedMessage());
            try {
                log.info("Uploading default slip templates...");
                // The default resource is decoded as UTF-8, as client templates are.
                templates = CFTParser.fromJson(IOUtils.toString(SlipGenerator.class.getResource("/template/default_templates.json"), StandardCharsets.UTF_8), Templates.class);
            } catch (Exception ex) {
                log.error("Can't load default slip template. Reason: {}", ex.getLocalizedMessage());
            }
        }
        return templates;
    }

    /**
     * For example, text made of a separator, "A", two separators and "B" splits into "", "A", ""
     * and "B". The filter keeps "A" and "B", which become two paragraphs.
     */
    private Slip generate(String result) {
        if (StringUtils.isEmpty(result)) {
            return null;
        }

        Slip slip = new Slip();
        // A null separated flag from the settings counts as false.
        slip.setSeparated(Boolean.TRUE.equals(settings.isSeparated()));
        List<SlipParagraph> paragraphs = Arrays
                .stream(result.split(System.lineSeparator()))
                .filter(s -> !StringUtils.isEmpty(s))
                .map(s -> new SlipParagraph(SlipParagraphType.TEXT, s))
                .collect(Collectors.toList());
        slip.getParagraphs().addAll(paragraphs);
        return slip;
    }
}

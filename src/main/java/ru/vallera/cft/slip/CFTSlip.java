/*
 * Contract for a printable slip: the name selects a template, the context map supplies its
 * variables, and needToPrint gates rendering, defaulting to true.
 */
package ru.vallera.cft.slip;

import java.text.ParseException;
import java.util.Map;

import org.apache.commons.lang.text.StrBuilder;

import ru.vallera.cft.exception.CFTException;
import ru.vallera.cft.model.Template;
import ru.vallera.cft.model.Templates;

public interface CFTSlip {

    String getName();

    default boolean needToPrint() {
        return true;
    }

    Map<String, Object> getContext() throws CFTException, ParseException;

    /**
     * Takes the first template whose name equals getName and prefixes every line with a line
     * separator, so the text starts with an empty line. When no template matches, the result is
     * "".
     */
    default String getTemplate(Templates templates) {
        StrBuilder builder = new StrBuilder();
        templates.getTemplates().stream()
                .filter(t -> getName().equals(t.getName()))
                .findFirst()
                .map(Template::getLines)
                .ifPresent(lines -> lines.forEach(line -> builder.append(System.lineSeparator()).append(line.getValue())));

        return builder.toString();
    }
}

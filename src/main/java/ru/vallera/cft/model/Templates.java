/*
 * Wraps the list of slip templates read from JSON. The list starts empty, so a body with no
 * templates key still gives an empty list rather than null.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The slip templates, from the settings or the bundled defaults.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "templates"
})
public class Templates {

    @JsonProperty("templates")
    private List<Template> templates = new ArrayList<>();

    public List<Template> getTemplates() {
        return templates;
    }
}

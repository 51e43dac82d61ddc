package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * A slip template: its name and its lines, each a Jinjava template of one printed line.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "lines"
})
public class Template {

    @JsonProperty("name")
    private String name;
    @JsonProperty("lines")
    private List<TemplateLine> lines = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<TemplateLine> getLines() {
        return lines;
    }
}

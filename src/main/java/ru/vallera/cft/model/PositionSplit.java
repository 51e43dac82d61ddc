/*
 * Describes one position, by number and code, with an external discount and a list of
 * ProductPosition entries that nest inside it in the JSON. Jackson maps it through the annotated
 * fields and accessors and writes the non-null properties in the order below. The with-methods
 * change this object and return it for chaining.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "position",
                "code",
                "externalDiscount",
                "newPositions"
        })
public class PositionSplit {

    // This is an Integer, not an int, so an unset position stays null and is omitted rather than
    // written as 0.
    @JsonProperty("position")
    private Integer position;
    @JsonProperty("code")
    private String code;
    @JsonProperty("externalDiscount")
    private BigDecimal externalDiscount;
    // Starts empty, so NON_NULL still writes it as an empty array. Each element is serialized
    // under ProductPosition's own annotations, so its null fields are dropped too.
    @JsonProperty("newPositions")
    private List<ProductPosition> newPositions = new ArrayList<>();

    @JsonProperty("position")
    public Integer getPosition() {
        return position;
    }

    @JsonProperty("position")
    public void setPosition(Integer position) {
        this.position = position;
    }

    public PositionSplit withPosition(Integer position) {
        this.position = position;
        return this;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    public PositionSplit withCode(String code) {
        this.code = code;
        return this;
    }

    @JsonProperty("externalDiscount")
    public BigDecimal getExternalDiscount() {
        return externalDiscount;
    }

    @JsonProperty("externalDiscount")
    public void setExternalDiscount(BigDecimal externalDiscount) {
        this.externalDiscount = externalDiscount;
    }

    public PositionSplit withExternalDiscount(BigDecimal externalDiscount) {
        this.externalDiscount = externalDiscount;
        return this;
    }

    @JsonProperty("newPositions")
    public List<ProductPosition> getNewPositions() {
        // Returns the stored list itself, so a caller that adds to it changes this split.
        return newPositions;
    }

    @JsonProperty("newPositions")
    public void setNewPositions(List<ProductPosition> newPositions) {
        this.newPositions = newPositions;
    }

    public PositionSplit withNewPositions(List<ProductPosition> newPositions) {
        this.newPositions = newPositions;
        return this;
    }

}

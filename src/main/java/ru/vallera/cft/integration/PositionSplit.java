/*
 * Describes one position split as an Integer position, a String code, a BigDecimal
 * externalDiscount and a list of NewPosition entries. These are serialised in that order, and null
 * fields are left out. Each field has a getter, a setter and a chainable with-method, and the
 * fields do not depend on one another.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"position", "code", "externalDiscount", "newPositions"})
public class PositionSplit {

    @JsonProperty("position")
    private Integer position;
    @JsonProperty("code")
    private String code;
    @JsonProperty("externalDiscount")
    private BigDecimal externalDiscount;
    @JsonProperty("newPositions")
    private List<NewPosition> newPositions = new ArrayList<NewPosition>();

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
    public List<NewPosition> getNewPositions() {
        // Returns the stored list itself, so adding to the result changes this object.
        return newPositions;
    }

    @JsonProperty("newPositions")
    public void setNewPositions(List<NewPosition> newPositions) {
        // Stores the caller's reference without copying, so later changes to that list show up
        // here. Passing null drops the key from the output.
        this.newPositions = newPositions;
    }

    public PositionSplit withNewPositions(List<NewPosition> newPositions) {
        this.newPositions = newPositions;
        return this;
    }

}

/*
 * Holds a client lookup result as a mutable JSON bean. Jackson reads and writes its five
 * properties through the annotated getters and setters, and @JsonPropertyOrder fixes their output
 * order as id, timeDependentAttributes, personalInfo, bonusBalance, entities. The class-level
 * NON_NULL setting drops any null property from the written JSON. Each with method sets the same
 * field as its setter and returns this, so chained calls all modify one shared instance instead of
 * building copies.
 */
package ru.vallera.cft.integration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import ru.vallera.cft.model.Entity;
import ru.vallera.cft.model.PersonalInfo;
import ru.vallera.cft.model.TimeDependentAttribute;

/**
 * NON_NULL omits nulls but keeps empty lists. A fresh instance with only id 7 set writes
 * {"id":7,"timeDependentAttributes":[],"personalInfo":[],"entities":[]}, and bonusBalance is left
 * out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "timeDependentAttributes",
    "personalInfo",
    "bonusBalance",
    "entities"
})
public class ClientInfoResponse {

    @JsonProperty("id")
    private Integer id;
    // All three list fields start as empty ArrayLists, so their getters return a non-null list
    // until a setter stores null. A null list then disappears from the output.
    @JsonProperty("timeDependentAttributes")
    private List<TimeDependentAttribute> timeDependentAttributes = new ArrayList<TimeDependentAttribute>();
    @JsonProperty("personalInfo")
    private List<PersonalInfo> personalInfo = new ArrayList<PersonalInfo>();
    @JsonProperty("bonusBalance")
    private BonusBalance__1 bonusBalance;
    @JsonProperty("entities")
    private List<Entity> entities = new ArrayList<Entity>();

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    public ClientInfoResponse withId(Integer id) {
        this.id = id;
        return this;
    }

    // Returns the stored list itself, so adding to it changes this response and what it later
    // serializes.
    @JsonProperty("timeDependentAttributes")
    public List<TimeDependentAttribute> getTimeDependentAttributes() {
        return timeDependentAttributes;
    }

    @JsonProperty("timeDependentAttributes")
    public void setTimeDependentAttributes(List<TimeDependentAttribute> timeDependentAttributes) {
        this.timeDependentAttributes = timeDependentAttributes;
    }

    public ClientInfoResponse withTimeDependentAttributes(List<TimeDependentAttribute> timeDependentAttributes) {
        this.timeDependentAttributes = timeDependentAttributes;
        return this;
    }

    @JsonProperty("personalInfo")
    public List<PersonalInfo> getPersonalInfo() {
        return personalInfo;
    }

    @JsonProperty("personalInfo")
    public void setPersonalInfo(List<PersonalInfo> personalInfo) {
        this.personalInfo = personalInfo;
    }

    public ClientInfoResponse withPersonalInfo(List<PersonalInfo> personalInfo) {
        this.personalInfo = personalInfo;
        return this;
    }

    @JsonProperty("bonusBalance")
    public BonusBalance__1 getBonusBalance() {
        return bonusBalance;
    }

    @JsonProperty("bonusBalance")
    public void setBonusBalance(BonusBalance__1 bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public ClientInfoResponse withBonusBalance(BonusBalance__1 bonusBalance) {
        this.bonusBalance = bonusBalance;
        return this;
    }

    @JsonProperty("entities")
    public List<Entity> getEntities() {
        return entities;
    }

    @JsonProperty("entities")
    public void setEntities(List<Entity> entities) {
        this.entities = entities;
    }

    public ClientInfoResponse withEntities(List<Entity> entities) {
        this.entities = entities;
        return this;
    }
}

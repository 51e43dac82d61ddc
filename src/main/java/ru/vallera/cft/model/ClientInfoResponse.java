/*
 * Holds the client information returned as JSON: an id, lists of time-dependent attributes,
 * personal info entries and entities, and a nested bonus balance. Jackson reads and writes it
 * through the annotated accessors, leaving out null properties and writing keys in the fixed order
 * of the JsonPropertyOrder list. The with-methods set a field on the same instance and return it
 * for chaining.
 */
package ru.vallera.cft.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"id", "timeDependentAttributes", "personalInfo", "bonusBalance", "entities"})
public class ClientInfoResponse {

    @JsonProperty("id")
    private Integer id;
    // The three lists start empty, so a client built in code writes them as [] unless a setter
    // replaces one with null, which removes the key.
    @JsonProperty("timeDependentAttributes")
    private List<TimeDependentAttribute> timeDependentAttributes = new ArrayList<>();
    @JsonProperty("personalInfo")
    private List<PersonalInfo> personalInfo = new ArrayList<>();
    // Stays null when the JSON has no bonusBalance key, and is then omitted on output.
    @JsonProperty("bonusBalance")
    private BonusBalance bonusBalance;
    @JsonProperty("entities")
    private List<Entity> entities = new ArrayList<>();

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

    // Returns the live list, so callers that add to it change this response.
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
    public BonusBalance getBonusBalance() {
        return bonusBalance;
    }

    @JsonProperty("bonusBalance")
    public void setBonusBalance(BonusBalance bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public ClientInfoResponse withBonusBalance(BonusBalance bonusBalance) {
        this.bonusBalance = bonusBalance;
        return this;
    }

    @JsonProperty("entities")
    public List<Entity> getEntities() {
        return entities;
    }

    // Keeps the caller's list by reference, so entries added to it afterwards appear here too.
    @JsonProperty("entities")
    public void setEntities(List<Entity> entities) {
        this.entities = entities;
    }

    public ClientInfoResponse withEntities(List<Entity> entities) {
        this.entities = entities;
        return this;
    }
}

/*
 * Adds no members to PersonalField, so it holds the same code and value.
 */
package ru.vallera.cft.integration;

import ru.vallera.cft.model.PersonalField;

public class PersonalField__1 extends PersonalField {
}

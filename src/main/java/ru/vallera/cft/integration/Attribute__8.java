/*
 * Adds no members to Attribute and carries the same name and value.
 */
package ru.vallera.cft.integration;

import ru.vallera.cft.model.Attribute;

public class Attribute__8 extends Attribute {
}

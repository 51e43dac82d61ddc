/*
 * Adds no fields or methods; it behaves exactly as an Attribute does.
 */
package ru.vallera.cft.integration;

import ru.vallera.cft.model.Attribute;

public class Attribute__3 extends Attribute {
}

/*
 * Adds nothing to PhoneVerification; it holds the same request id and code.
 */
package ru.vallera.cft.integration;

import ru.vallera.cft.model.PhoneVerification;

public class PhoneVerification__1 extends PhoneVerification {
}

/*
 * Lists what the CFT integration needs: timeouts, URL, retryable error codes, certificates and
 * password, slip templates, store and cash numbers, and network, partner and terminal identifiers.
 */
package ru.vallera.cft.utils;

import java.io.IOException;

public interface CFTSettings {

	int getConnectionTimeout();

	int getResponseTimeout();

	String getUrl();

	int[] getErrorCodes();

	byte[] getRootCertificates() throws IOException;

	byte[] getClientCertificate() throws IOException;

	byte[] getTemplates() throws IOException;

	String getPassword() throws IOException;

	int getShopNumber();

	int getCashNumber();

	boolean isSeparated();

	String getLoyaltyCardNetworkId();

	String getGiftCardNetworkId();

	String getServicePointExternalId();

	String getTerminal();

	String getPartnerId();

}

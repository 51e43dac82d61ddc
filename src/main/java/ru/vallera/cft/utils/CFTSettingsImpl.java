/*
 * Reads the settings from the property reader and POS info passed in at construction. Each getter
 * queries its source again on every call, so nothing is cached. Shop and cash numbers come from
 * POSInfo; all other values come from properties keyed under "cft.".
 */
package ru.vallera.cft.utils;

import java.util.Arrays;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;

import ru.vallera.pos.spi.POSInfo;
import ru.vallera.pos.spi.PropertiesReader;

public class CFTSettingsImpl implements CFTSettings {

	private final PropertiesReader serviceProperties;
	private final POSInfo posInfo;

	public CFTSettingsImpl(PropertiesReader serviceProperties, POSInfo posInfo) {
		this.serviceProperties = serviceProperties;
		this.posInfo = posInfo;
	}

	/** @see CFTSettings#getConnectionTimeout() */
	@Override
	public int getConnectionTimeout() {
		// Passes 5 as the reader's default value, as does the response timeout below.
		return serviceProperties.getInt("cft.connect.timeout", 5);
	}

	/** @see CFTSettings#getResponseTimeout() */
	@Override
	public int getResponseTimeout() {
		return serviceProperties.getInt("cft.send.recv.timeout", 5);
	}

	/** @see CFTSettings#getUrl() */
	@Override
	public String getUrl() {
		return serviceProperties.get("cft.url.purchase.api");
	}

	/** @see CFTSettings#getErrorCodes() */
	@Override
	public int[] getErrorCodes() {
		// Expects a comma-separated list, with spaces allowed around each code: " 500, 503 " gives
		// [500, 503]. A null or empty property gives an empty array, and a non-numeric entry
		// throws NumberFormatException.
		final String codes = serviceProperties.get("cft.rest.retry.errors");
		if (!StringUtils.isEmpty(codes)) {
			return Arrays.stream(codes.split(",")).map(String::trim).mapToInt(Integer::parseInt).toArray();
		}
		return new int[0];
	}

	/** @see CFTSettings#getRootCertificates() */
	@Override
	public byte[] getRootCertificates() {
		// The property holds the certificate as Base64 text; decoding turns it into raw bytes, as
		// does the client certificate below.
		return Base64.decodeBase64(serviceProperties.get("cft.certificate.root.file"));
	}

	/** @see CFTSettings#getClientCertificate() */
	@Override
	public byte[] getClientCertificate() {
		return Base64.decodeBase64(serviceProperties.get("cft.certificate.client.file"));
	}

	/** @see CFTSettings#getPassword() */
	@Override
	public String getPassword() {
		return serviceProperties.get("cft.certkey.password");
	}

	/** @see CFTSettings#getShopNumber() */
	@Override
	public int getShopNumber() {
		return posInfo.getShopNumber();
	}

	/** @see CFTSettings#getCashNumber() */
	@Override
	public int getCashNumber() {
		// The cash number is the POS number reported by POSInfo.
		return posInfo.getPOSNumber();
	}

	/** @see CFTSettings#getTemplates() */
	@Override
	public byte[] getTemplates() {
		// Unlike the certificates, templates are read as raw bytes with no Base64 decoding.
		return serviceProperties.getBytes("cft.slip.templates");
	}

	/** @see CFTSettings#isSeparated() */
	@Override
	public boolean isSeparated() {
		return serviceProperties.getBoolean("cft.is.slip.separated");
	}

	/** @see CFTSettings#getLoyaltyCardNetworkId() */
	@Override
	public String getLoyaltyCardNetworkId() {
		return serviceProperties.get("cft.loyalty.card.network.id");
	}

	/** @see CFTSettings#getGiftCardNetworkId() */
	@Override
	public String getGiftCardNetworkId() {
		return serviceProperties.get("cft.gift.card.network.id");
	}

	/** @see CFTSettings#getPartnerId() */
	@Override
	public String getPartnerId() {
		return serviceProperties.get("cft.partner.id");
	}

	/** @see CFTSettings#getServicePointExternalId() */
	@Override
	public String getServicePointExternalId() {
		return serviceProperties.get("cft.service.point.ext.id");
	}

	/** @see CFTSettings#getTerminal() */
	@Override
	public String getTerminal() {
		return serviceProperties.get("cft.terminal");
	}
}

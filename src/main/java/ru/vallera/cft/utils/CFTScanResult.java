package ru.vallera.cft.utils;

/**
 * A card or code as it was read: how it was read and the value that was read.
 */
public class CFTScanResult {

	private final CFTCardScanType type;
	private final String id;

	public CFTScanResult(CFTCardScanType type, String id) {
		this.type = type;
		this.id = id;
	}

	public CFTCardScanType getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return "CFTScanResult{" + type + ", '" + id + "'}";
	}
}

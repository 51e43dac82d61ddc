/*
 * Enumerates the card or code scan kinds and checks whether a string exactly equals one constant's
 * name.
 */
package ru.vallera.cft.utils;

import java.util.EnumSet;

/**
 * Типы считывания карты/кода, поддерживаемые API CFT
 */
public enum CFTCardScanType {
	BARCODE,
	PAN,
	PHONE,
	HASH,
	TRACK1,
	TRACK2,
	TRACK3;

	public static boolean isScanTypeValid(String type) {
		return EnumSet.allOf(CFTCardScanType.class).stream().anyMatch(e -> type.equals(e.name()));
	}
}

/*
 * Shared constants for the CFT plugins: plugin ids, delimiters, state letters, attribute and
 * context keys, error codes, input masks and limits. Fields in an interface are implicitly public
 * static final, so they cannot be reassigned, and any class can read them through the interface
 * name or by implementing it.
 */
package ru.vallera.cft.common;

import java.util.regex.Pattern;

public interface CFTConstants {

    String CFT_LOYALTY_PLUGIN_ID  = "cft.loyalty.plugin";
    String CFT_CARD_PLUGIN_ID     = "cft.card.plugin";
    String CFT_GOODS_PLUGIN_ID    = "cft.goods.plugin";
    String CFT_PAYMENT_PLUGIN_ID  = "cft.payment.plugin";
    String CFT_TECHPROCESS_PLUGIN_ID  = "cft.techprocess.plugin";

    String ELEMENT_DELIMITER      = ";";
    String LENGTH_PREFIX_DELIMITER = "-";
    String PREFIX_DELIMITER       = ",";

    String DELIMITER              = "_";
    String CARD                   = "CARD";

    String A_STATE                 = "A";
    String D_STATE                 = "D";
    String R_STATE                 = "R";
    String L_STATE                 = "L";
    String W_STATE                 = "W";
    String H_STATE                 = "H";

    String FIRST_NAME              = "FIRST_NAME";
    String LAST_NAME               = "LAST_NAME";
    String MOBILE_PHONE            = "MOBILE_PHONE";
    String RUS_CODE                = "7";
    String IDENTITY_TYPE           = "identity.type";
    String IDENTITY_ID             = "identity.id";
    String CURRENCY_CODE_RUS       = "643";
    String RECEIPT_ID              = "receiptId";
    String TX_ID                   = "cft.tx.id";
    String BONUS_DISCOUNT          = "bonusDiscount";

    /**
     * Error codes. CFTException's isOtpRequired, isClientAlreadyRegistered, isClientNotFound and
     * isOtpFailed each test its code against one of these with equals, so a received code must
     * match the spelling exactly.
     */
    String OTP_REQUIRED            = "OTP_REQUIRED";
    String ALREADY_EXISTS          = "ALREADY_EXISTS";
    String IDENTITY_NOT_FOUND      = "IDENTITY_NOT_FOUND";
    String OTP_FAILURE             = "OTP_FAILURE";
    
    int OTP_LENGTH                 = 4;
    
    int SCREEN_TIMEOUT = 2000;

	/**
	 * Unlike OTP_LENGTH and MAX_ATTEMPTS, the dotted strings from here on are keys under which a
	 * value is stored or looked up, not the value itself.
	 */
	String OTP_CODE_RETRIES = "cft.bonuses.write.off.retries";
	String PAYMENT_EXPORTABLE_ATTRIBUTE_CARD_NUMBER = "cft.gift.card.payment.card.number";
	String PAYMENT_ATTRIBUTE_CARD_SCAN_TYPE = "cft.gift.card.payment.card.scan.type";
	String PAYMENT_ATTRIBUTE_AMOUNT = "cft.gift.card.payment.amount";
	String PAYMENT_ATTRIBUTE_REFUND = "cft.gift.card.payment.refund";
	String GOODS_EXPORTABLE_ATTRIBUTE_CARD_NUMBER = "cft.gift.card.goods.card.number";
	String GOODS_ATTRIBUTE_CARD_SCAN_TYPE = "cft.gift.card.goods.card.scan.type";
	String CFT_ERROR_GIFT_CARD_ALREADY_ACTIVATED = "IDENTITY_ALREADY_ACTIVATED";
	String DEFAULT_TEMPLATES = "/template/default_templates.json";

	String ONLINE = "ONLINE";
	String CARD_MODE = "cardMode";
	String SALE = "SALE";
	
	/**
	 * With matcher().matches() this accepts any single-line input that has at least one
	 * non-whitespace character. "1234" and " 12" pass, while "" and "   " fail, because the
	 * lookahead rejects input that is only whitespace up to the end.
	 */
	Pattern PIN_CODE_PATTERN = Pattern.compile("^(?!\\s*$).+");

	String SCAN_RESULT = "scanResult";
	String CLIENT_IDENTIFY_TYPE = "CLIENT_IDENTIFY_TYPE";
	String MSR = "MSR";

	int MAX_ATTEMPTS = 3;
	
	/**
	 * The mask holds the literal 7 and ten # places, eleven digits in all, which equals
	 * RUS_PHONE_LENGTH. The birth date mask below is ten characters long, which equals
	 * DATE_LENGTH.
	 */
	String CARD_ISSUE_PHONE_PATTERN = "+'7'(###)###-##-##";
	String CARD_ISSUE_BIRTH_DATE_PATTERN = "##.##.####";
	String CARD_ISSUE_BIRTH_DATE_HINT = "ДД.ММ.ГГГГ";
	String ISSUE_NEW = "ISSUE_NEW";
	String ISSUE_CHANGE = "ISSUE_CHANGE";
	String ISSUE_CHECK = "ISSUE_CHECK";
	int RUS_PHONE_LENGTH = 11;
	String GENDER = "GENDER";
	String MALE = "1";
	String FEMALE = "0";
	String BIRTH_DATE = "BIRTH_DATE";
	/**
	 * A date-time format with seconds and an XXX offset, such as +03:00; it is longer than the
	 * ten-character birth date mask.
	 */
	String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX";

	int DATE_LENGTH = 10;

	int MAX_SCAN_LENGTH = 50;
	String OTP_EXPIRED = "OTP_EXPIRED";
	String PHONE_VERIFIED = "PHONE_VERIFIED";
	String PHONE_VERIFIED_DEFAULT = "1";
	

	String TRACK_DELIMITER = "=";

	String IDENTITY_BLOCKED = "IDENTITY_BLOCKED";
	String RECEIPT_EXTERNAL_ID = "cft.plugin.receipt.external.id";
	String RECEIPT_GIFT_CARD_CHANGES = "cft.plugin.receipt.gift.card.changes";
	String CFT_PAYMENT_CASH = "CashPaymentEntity";
	String CFT_PAYMENT_BANK_CARD = "BankCardPaymentEntity";
	String LINE_NUMBER_BEFORE_REGISTRATION = "lineNumberBeforeRegistration";
	String LINE_NUMBER_AFTER_REGISTRATION = "lineNumberAfterRegistration";
	String CFT_PC_DISCOUNT_ID = "cftPcDiscountId";
	String CFT_BONUS_DISCOUNT_ID = "cftBonusDiscountId";
	float GIFT_CARD_NDS_DEFAULT_VALUE = -20f;
}

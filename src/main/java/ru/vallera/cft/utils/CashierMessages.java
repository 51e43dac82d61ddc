/*
 * Returns cashier-facing texts from the resource bundle given at construction, one bundle key per
 * method. They cover offline and error notices, OTP entry, card issue, replacement and
 * verification dialogs, gender, birth date and card-type prompts, and button captions. Methods
 * that take an argument use the bundle text as a String.format pattern. That text therefore needs
 * a matching placeholder such as %s: if it has none, the argument is dropped, and if it expects
 * more arguments, formatting throws.
 */
package ru.vallera.cft.utils;

import ru.vallera.pos.api.comm.CommunicationMessage;
import ru.vallera.pos.api.comm.IconType;
import ru.vallera.pos.spi.ResBundle;

public class CashierMessages {
	private final ResBundle strings;

	public CashierMessages(ResBundle strings) {
		this.strings = strings;
	}

	public CommunicationMessage offlineCommunicationMessage() {
		// Builds an INFO-icon message from the same offline text that offlineMessage returns as a
		// plain string.
		return new CommunicationMessage(IconType.INFO, null, strings.getString("cft.message.offline"), null);
	}

	public CommunicationMessage errorCommunicationMessage(Exception e) {
		// Builds an ERROR message from the fixed error text plus the exception's localized
		// message, which may be null; e itself must be non-null.
		return new CommunicationMessage(IconType.ERROR, null, strings.getString("cft.message.error"), e.getLocalizedMessage());
	}

	public String offlineMessage() {
		return strings.getString("cft.message.offline");
	}

	public String cardNotAdded(String stateMessage) {
		// stateMessage is inserted into the bundle's card-not-added pattern exactly as given.
		return String.format(strings.getString("cft.message.card.not.added"), stateMessage);
	}

	public String otpSentMessage() {
		return strings.getString("cft.message.otp.code.sent");
	}

	public String otpTryAgainMessage() {
		return strings.getString("cft.message.otp.try.again");
	}

	public String otpCaptionMessage() {
		return strings.getString("cft.message.otp.caption");
	}

	public String otpCodeEnterMessage() {
		return strings.getString("cft.message.otp.code.enter");
	}

	public String otpCodeEnterHintMessage() {
		return strings.getString("cft.message.otp.code.enter.hint");
	}

	public String otpCodeErrorMessage() {
		return strings.getString("cft.message.otp.code.error");
	}

	public String otpCodeIssueErrorMessage() {
		return strings.getString("cft.message.otp.code.issue.error");
	}

	public String otpCodeFinalErrorMessage() {
		return strings.getString("cft.message.otp.code.final.error");
	}

	public String cancelBtn() {
		return strings.getString("cft.message.cancel");
	}

	public String retryBtn() {
		return strings.getString("cft.message.retry");
	}

	public String writeOffError() {
		return strings.getString("cft.message.write.off.error");
	}

	public String issueNewCaption() {
		return strings.getString("cft.message.issue.new.caption");
	}

	public String issueVerificationCaption() {
		return strings.getString("cft.message.issue.verification.caption");
	}

	public String issueChangeCaption() {
		return strings.getString("cft.message.issue.change.caption");
	}

	public String issueOperationCaption() {
		return strings.getString("cft.message.issue.caption");
	}

	public String issueEnterPhoneText() {
		return strings.getString("cft.message.issue.enter.phone.text");
	}

	public String issueSMSFailure(String phone) {
		// The phone is inserted unchanged, with no formatting or masking here; issueCodeSent and
		// clientWithPhoneNotFound do the same.
		return String.format(strings.getString("cft.message.issue.sms.failure"), phone);
	}

	public String issueNew() {
		return strings.getString("cft.message.issue.new");
	}

	public String issueChange() {
		return strings.getString("cft.message.issue.change");
	}

	public String issueCheck() {
		return strings.getString("cft.message.issue.check");
	}

	public String issueCodeSent(String phone) {
		return String.format(strings.getString("cft.message.issue.code.sent"), phone);
	}

	public String issueCanceled() {
		return strings.getString("cft.message.issue.canceled");
	}

	public String clientExists(String maskedPhone) {
		// maskedPhone goes into the pattern unchanged.
		return String.format(strings.getString("cft.message.issue.client.exists"), maskedPhone);
	}

	public String issueSMSText() {
		return strings.getString("cft.message.issue.sms.text");
	}

	public String issueGenderMessage() {
		return strings.getString("cft.message.issue.sex.text");
	}

	public String maleBtn() {
		return strings.getString("cft.message.issue.male");
	}

	public String femaleBtn() {
		return strings.getString("cft.message.issue.female");
	}

	public String issueBirthdateMessage() {
		return strings.getString("cft.message.issue.birth.date");
	}

	public String issueCardTypeMessage() {
		return strings.getString("cft.message.issue.card.type.message");
	}

	public String virtualTypeBtn() {
		return strings.getString("cft.message.issue.card.type.virtual");
	}

	public String realTypeBtn() {
		return strings.getString("cft.message.issue.card.type.real");
	}

	public String scanOrInputCardNumber() {
		return strings.getString("cft.message.issue.scan.or.input");
	}

	public String scanHint() {
		// Reads a cft.payment key, unlike the cft.message keys around it, so editing that bundle
		// entry also changes this hint.
		return strings.getString("cft.payment.input.text");
	}

	public String realCardErrorText() {
		// This and the methods below up to successfulReplacementMessage read keys with the
		// cft.issue prefix rather than cft.message.issue. A renamed key must match the bundle
		// exactly, since a lookup is made on every call.
		return strings.getString("cft.issue.real.card.error");
	}

	public String issueScanOldCard() {
		return strings.getString("cft.issue.scan.old");
	}

	public String issueScanNewCard() {
		return strings.getString("cft.issue.scan.new");
	}

	public String cardIssueNotFound() {
		// Separate from cardNotFound below, which reads cft.message.card.not.found, so the two
		// texts can differ.
		return strings.getString("cft.issue.card.not.found");
	}

	public String cardNotFound() {
		return strings.getString("cft.message.card.not.found");
	}

	public String unsuccessfulReplacementMessage() {
		return strings.getString("cft.issue.unsuccessful.replacement");
	}

	public String successfulReplacementMessage() {
		return strings.getString("cft.issue.successful.replacement");
	}

	public String verificationCanceled() {
		return strings.getString("cft.message.issue.verification.canceled");
	}

	public String clientWithPhoneNotFound(String phone) {
		return String.format(strings.getString("cft.issue.client.not.found"), phone);
	}

	public String successfulVerificationMessage() {
		return strings.getString("cft.issue.successful.verification");
	}

	public String issueSettingOff() {
		// Also read under the cft.issue prefix.
		return strings.getString("cft.issue.setting.off");
	}

	public String bonusSpentForbidden() {
		return strings.getString("cft.message.bonus.spend.forbidden");
	}

}

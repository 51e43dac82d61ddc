/*
 * Carries the outcome of a bonus hold for one card: the card number, the discount amount, the held
 * product positions, the receipt message and the receipt id. It is either built empty and filled
 * through its setters, or built in one step from a hold response, an amount and a card.
 */
package ru.vallera.cft.model;

import java.math.BigDecimal;
import java.util.List;

import ru.vallera.pos.spi.receipt.Card;

public class BonusDiscount {

	private String cardNumber;
	private BigDecimal amount;
	private List <ProductPosition> productPositions;
	private String receiptMessage;
	private Integer receiptId;
	
	/**
	 * Leaves every field null until the setters fill it.
	 */
	public BonusDiscount(){
		
	}
	/**
	 * The receipt id, positions and message come from the hold response, the amount from the
	 * caller and the card number from the card; a null response or card throws
	 * NullPointerException.
	 */
	public BonusDiscount(BonusHoldResponse holdResponse,BigDecimal amount,Card card){
		receiptId=holdResponse.getReceiptId();
		productPositions=holdResponse.getProductPositions();
		receiptMessage=holdResponse.getReceiptMessage();
		this.amount=amount;
		cardNumber=card.getCardNumber();
	}
	
	public String getReceiptMessage() {
		return receiptMessage;
	}
	public void setReceiptMessage(String receiptMessage) {
		this.receiptMessage = receiptMessage;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public List <ProductPosition> getProductPositions(){
		return productPositions;
	}
	public void setProductPositions(List <ProductPosition> productPositions){
		this.productPositions = productPositions;
	}
	public Integer getReceiptId() {
		return receiptId;
	}
	public void setReceiptId(Integer receiptId) {
		this.receiptId = receiptId;
	}
}

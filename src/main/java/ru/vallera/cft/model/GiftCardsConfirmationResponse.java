package ru.vallera.cft.model;

/**
 * Answer to the confirmation of a receipt's gift card operations. None of its fields is read: the
 * answer's status is what counts.
 */
public class GiftCardsConfirmationResponse {
}

// Part of the stand-in for the CFT service (not the service itself): reading requests, money, dates.
package ru.vallera.stubs.cft;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import com.fasterxml.jackson.databind.JsonNode;

final class Values {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private Values() {
    }

    static String now() {
        return OffsetDateTime.now().format(DATE);
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal percent(BigDecimal amount, BigDecimal percent) {
        return money(amount.multiply(percent).divide(HUNDRED));
    }

    /** The card number of an id: raw track 2 data "number=rest" gives the part before '='. */
    static String cardNumber(String id) {
        int i = id.indexOf('=');
        return i >= 0 ? id.substring(0, i) : id;
    }

    /** "2000000000015" gives "*********0015", as the cashier may see it on a receipt. */
    static String masked(String number) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < number.length() - 4; i++) {
            b.append('*');
        }
        return b.append(number.substring(Math.max(0, number.length() - 4))).toString();
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    static String required(JsonNode node, String field) {
        String value = text(node, field);
        if (value == null || value.isEmpty()) {
            throw CftError.badRequest("Не указано поле " + field);
        }
        return value;
    }

    /** A number given as a JSON number or as text; dflt when absent, which null makes required. */
    static BigDecimal decimal(JsonNode node, String field, BigDecimal dflt) {
        JsonNode value = node == null ? null : node.get(field);
        if (value == null || value.isNull()) {
            if (dflt == null) {
                throw CftError.badRequest("Не указано поле " + field);
            }
            return dflt;
        }
        if (value.isNumber()) {
            return value.decimalValue();
        }
        try {
            return new BigDecimal(value.asText().trim());
        } catch (NumberFormatException e) {
            throw CftError.badRequest("Поле " + field + " не число: " + value.asText());
        }
    }

    /** The elements of an array field; an absent or null field has none. */
    static Iterable<JsonNode> elements(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        if (value != null && !value.isNull() && !value.isArray()) {
            throw CftError.badRequest("Поле " + field + " не массив");
        }
        return value == null || value.isNull() ? Collections.<JsonNode>emptyList() : value;
    }
}

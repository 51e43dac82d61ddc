/*
 * Turns one JSON value into a map of string lists, leaving all parsing to
 * CFTUtils.getLengthAndPrefixes.
 */
package ru.vallera.cft.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads prefixes by length written as text, such as "13-20,21;16-77", through
 * CFTUtils.getLengthAndPrefixes.
 */
public class LengthAndPrefixesDeserializer extends JsonDeserializer<Map<String, List<String>>> {

	@Override
	public Map<String, List<String>> deserialize(JsonParser parser, DeserializationContext context) throws IOException {
		// getValueAsString reads a number token as text too; a token with no scalar value gives
		// null, which is passed on as is.
		return CFTUtils.getLengthAndPrefixes(parser.getValueAsString());
	}
}

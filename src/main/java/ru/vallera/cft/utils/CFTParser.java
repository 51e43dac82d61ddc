/*
 * Converts between JSON text and Java objects through one shared Jackson mapper, rethrowing each
 * Jackson failure as a CFTException. Parsing ignores unknown JSON properties and accepts a single
 * value where an array or collection is expected.
 */
package ru.vallera.cft.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Objects;

import ru.vallera.cft.exception.CFTException;

public class CFTParser {
	/**
	 * Configured once when the class loads and never changed afterwards, so every call across
	 * threads shares the same settings.
	 */
	private static final ObjectMapper objectMapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);

	public static <T> T fromJson(String json, Class<T> clazz) throws CFTException {
		try {
			// A null json or class throws NullPointerException before parsing, outside the try's
			// catches. Both specific catches must come before the IOException one because each is
			// its subclass: malformed text gives "invalid content", and well-formed JSON that
			// doesn't fit the type gives "unexpected result type".
			return objectMapper.readValue(Objects.requireNonNull(json), Objects.requireNonNull(clazz));
		} catch (JsonParseException e) {
			throw new CFTException("Json parsing failed: invalid content", e);
		} catch (JsonMappingException e) {
			throw new CFTException("Json parsing failed: unexpected result type", e);
		} catch (IOException e) {
			throw new CFTException("Json parsing failed: I/O error", e);
		}
	}

	public static <T> T fromJson(String json, TypeReference typeReference) throws CFTException {
		try {
			// The raw TypeReference leaves the cast to T unchecked at runtime, so a mismatched T
			// shows up only where the caller uses the value.
			return (T) objectMapper.readValue(Objects.requireNonNull(json), Objects.requireNonNull(typeReference));
		} catch (JsonParseException e) {
			throw new CFTException("Json parsing failed: invalid content", e);
		} catch (JsonMappingException e) {
			throw new CFTException("Json parsing failed: unexpected result type", e);
		} catch (IOException e) {
			throw new CFTException("Json parsing failed: I/O error", e);
		}
	}

	public static String toJson(Object object) throws CFTException {
		try {
			return objectMapper.writeValueAsString(object);
		} catch (JsonProcessingException e) {
			throw new CFTException("Can't parse object to string", e);
		}
	}
}

/*
 * One value of a JsonTable: a String, a number, a Boolean or a nested JsonTable.
 */
package net.mellalor.util;

public class JsonNode {
	final Object mValue;

	JsonNode(Object value) {
		mValue = value;
	}
	public String value() {
		if(mValue instanceof JsonTable) {
			return ((JsonTable) mValue).toJson();
		}
		return null == mValue ? null : mValue.toString();
	}
	/**
	 * A number is truncated, text is parsed; anything else gives 0.
	 */
	public int intValue() {
		try {
			return mValue instanceof Number ? ((Number) mValue).intValue() : Integer.parseInt(value());
		} catch(NumberFormatException e) {
			return 0;
		}
	}
}

/*
 * Converts argument strings in JSON form into Java arrays and maps through JsonTable. Each String
 * overload returns null for null, empty or non-JSON text. Otherwise it parses once and passes the
 * table to its JsonTable overload, which copies elements by index or entries through
 * NameValueIterator.
 */
package net.mellalor.sdk.util;

import java.util.HashMap;

import net.mellalor.util.JsonTable;
import net.mellalor.util.NameValueIterator;

public final class ArgUtil {
	/**
	 * Only the first character is checked, so the string must be non-empty, which the public
	 * overloads ensure before calling.
	 */
	private static boolean isMultiArg(String arg) {
		return '[' == arg.charAt(0) || '{' == arg.charAt(0);
	}
	public static String[] argToArr(String arg) {
		if((null == arg) || arg.isEmpty()) {
			return null;
		}
		if(isMultiArg(arg)) {
			return argToArr(new JsonTable(arg));
		}
		// Plain text that does not begin with a bracket or brace yields null rather than a
		// one-element array.
		return null;
	}
	public static String[] argToArr(JsonTable arg) {
		if(null == arg) {
			return null;
		}
		String[] retArr = new String[arg.arraySize()];
		if(retArr.length > 0) {
			for(int i = 0; i < retArr.length; i++) {
				retArr[i] = arg.getString(i);
			}
		}
		return retArr;
	}
	public static String[] argToArr(JsonTable arg, int starti) {
		if(null == arg) {
			return null;
		}
		if(starti < 0) {
			return null;
		}
		String[] retArr = null;
		// For a table of size 5 and starti 2, count is 3 and indices 2 through 4 are copied; a
		// starti at or past size gives null.
		int count = arg.size() - starti;
		if(count < 1) {
			return null;
		}
		retArr = new String[count];
		for(int i = starti; i < arg.size(); i++) {
			retArr[i - starti] = arg.getString(i);
		}
		return retArr;
	}
	public static HashMap<String, String> argToStringMap(String arg) {
		if((null == arg) || arg.isEmpty()) {
			return null;
		}
		if(isMultiArg(arg)) {
			return argToStringMap(new JsonTable(arg));
		}
		return null;
	}
	public static HashMap<String, String> argToStringMap(JsonTable arg) {
		if(null == arg) {
			return null;
		}
		HashMap<String, String> retMap = new HashMap<String, String>(arg.tableSize());
		if(arg.tableSize() > 0) {
			NameValueIterator iterator = arg.getIterator();
			while(iterator.next()) {
				retMap.put(iterator.getName(), iterator.getString());
			}
		}
		return retMap;
	}
	public static HashMap<String, Object> argToMap(String arg) {
		if((null == arg) || arg.isEmpty()) {
			return null;
		}
		if(isMultiArg(arg)) {
			return argToMap(new JsonTable(arg));
		}
		return null;
	}
	public static HashMap<String, Object> argToMap(JsonTable arg) {
		if(null == arg) {
			return null;
		}
		HashMap<String, Object> retMap = new HashMap<String, Object>(arg.tableSize());
		if(arg.tableSize() > 0) {
			NameValueIterator iterator = arg.getIterator();
			while(iterator.next()) {
				// Values keep whatever type getObject returns, unlike argToStringMap, which reads
				// each through getString.
				retMap.put(iterator.getName(), iterator.getObject());
			}
		}
		return retMap;
	}

}

/*
 * Walks the name part of a JsonTable in insertion order; next() moves to the following entry.
 */
package net.mellalor.util;

import java.util.Iterator;
import java.util.Map;

public class NameValueIterator {
	private final Iterator<Map.Entry<String, JsonNode>> mIterator;
	private Map.Entry<String, JsonNode> mEntry;

	NameValueIterator(Iterator<Map.Entry<String, JsonNode>> iterator) {
		mIterator = iterator;
	}
	public boolean next() {
		mEntry = mIterator.hasNext() ? mIterator.next() : null;
		return null != mEntry;
	}
	public String getName() {
		return mEntry.getKey();
	}
	public String getString() {
		return mEntry.getValue().value();
	}
	public Object getObject() {
		return mEntry.getValue().mValue;
	}
}

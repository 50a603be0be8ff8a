/*
 * A table with an array part (index 0..n-1) and a name part (insertion order), read from and
 * written to JSON text with org.json. A JSON array fills the array part, a JSON object the name
 * part, nested arrays and objects become nested tables; text that does not parse leaves it empty.
 */
package net.mellalor.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonTable {
	private final ArrayList<JsonNode> mArray;
	private final LinkedHashMap<String, JsonNode> mTable;

	public JsonTable() {
		this(0, 0);
	}
	public JsonTable(int arrayCapacity, int tableCapacity) {
		mArray = new ArrayList<JsonNode>(arrayCapacity);
		mTable = new LinkedHashMap<String, JsonNode>(tableCapacity);
	}
	public JsonTable(String json) {
		this();
		try {
			load(new JSONTokener(json).nextValue());
		} catch(JSONException e) {
			// not JSON: the table stays empty
		}
	}
	private void load(Object json) throws JSONException {
		if(json instanceof JSONArray) {
			JSONArray arr = (JSONArray) json;
			for(int i = 0; i < arr.length(); i++) {
				mArray.add(new JsonNode(plain(arr.get(i))));
			}
		} else if(json instanceof JSONObject) {
			JSONObject obj = (JSONObject) json;
			for(Iterator<String> it = obj.keys(); it.hasNext();) {
				String name = it.next();
				mTable.put(name, new JsonNode(plain(obj.get(name))));
			}
		}
	}
	private static Object plain(Object json) throws JSONException {
		if(json instanceof JSONArray || json instanceof JSONObject) {
			JsonTable table = new JsonTable();
			table.load(json);
			return table;
		}
		return JSONObject.NULL == json ? null : json;
	}
	public int arraySize() {
		return mArray.size();
	}
	public int tableSize() {
		return mTable.size();
	}
	public int size() {
		return mArray.size() + mTable.size();
	}
	public JsonNode get(String name) {
		return mTable.get(name);
	}
	public String getString(String name) {
		JsonNode node = mTable.get(name);
		return null == node ? null : node.value();
	}
	public String getString(int index) {
		return index < mArray.size() ? mArray.get(index).value() : null;
	}
	public int getInt(String name) {
		JsonNode node = mTable.get(name);
		return null == node ? 0 : node.intValue();
	}
	public int getInt(int index) {
		return index < mArray.size() ? mArray.get(index).intValue() : 0;
	}
	public JsonTable getTable(String name) {
		JsonNode node = mTable.get(name);
		return null != node && node.mValue instanceof JsonTable ? (JsonTable) node.mValue : null;
	}
	public void set(String name, String value) {
		put(name, value);
	}
	public void set(String name, Number value) {
		put(name, value);
	}
	public void set(String name, Boolean value) {
		put(name, value);
	}
	public void set(String name, JsonTable value) {
		put(name, value);
	}
	public void set(String name, JsonNode value) {
		put(name, null == value ? null : value.mValue);
	}
	private void put(String name, Object value) {
		if(null == value) {
			mTable.remove(name);
		} else {
			mTable.put(name, new JsonNode(value));
		}
	}
	public void remove(String name) {
		mTable.remove(name);
	}
	public NameValueIterator getIterator() {
		return new NameValueIterator(mTable.entrySet().iterator());
	}
	/**
	 * A JSON object when the table has names (the array part is then left out), else a JSON array.
	 */
	public String toJson() {
		return toJsonValue().toString();
	}
	private Object toJsonValue() {
		if(mTable.isEmpty()) {
			ArrayList<Object> arr = new ArrayList<Object>(mArray.size());
			for(JsonNode node : mArray) {
				arr.add(jsonOf(node));
			}
			return new JSONArray(arr);
		}
		LinkedHashMap<String, Object> obj = new LinkedHashMap<String, Object>(mTable.size());
		for(Map.Entry<String, JsonNode> entry : mTable.entrySet()) {
			obj.put(entry.getKey(), jsonOf(entry.getValue()));
		}
		return new JSONObject(obj);
	}
	private static Object jsonOf(JsonNode node) {
		if(node.mValue instanceof JsonTable) {
			return ((JsonTable) node.mValue).toJsonValue();
		}
		return null == node.mValue ? JSONObject.NULL : node.mValue;
	}
}

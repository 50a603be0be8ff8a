/*
 * Checks JsonTable parsing, typed getters, edits and JSON output, and ArgUtil's conversions of
 * request text built on it.
 */
package net.mellalor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.TreeMap;

import net.mellalor.sdk.util.ArgUtil;

import org.junit.Test;

public class JsonTableTest {

    @Test
    public void argUtilConvertsThroughJsonTable() {
        assertArrayEquals(new String[] {"a", "b", "3"}, ArgUtil.argToArr("[\"a\",\"b\",3]"));
        // TreeMap sorts the keys so the expected text does not depend on the order of the map
        // ArgUtil returns.
        assertEquals("{k=v, n=2}", new TreeMap<>(ArgUtil.argToStringMap("{\"k\":\"v\",\"n\":2}")).toString());
        assertEquals(2, ArgUtil.argToMap("{\"k\":\"v\",\"n\":2}").get("n"));
        assertArrayEquals(new String[] {"b"}, ArgUtil.argToArr(new JsonTable("[\"a\",\"b\"]"), 1));
        // Skipping the only element of a one-element array gives null rather than an empty array.
        assertNull(ArgUtil.argToArr(new JsonTable("[\"a\"]"), 1));
        assertNull(ArgUtil.argToArr("plain"));
    }

    @Test
    public void arrayNamesAndNestedTables() {
        JsonTable t = new JsonTable("{\"a\":[1,{\"b\":\"c\"}],\"n\":\"7\"}");
        assertEquals(0, t.arraySize());
        assertEquals(2, t.tableSize());
        // A nested table's getString is its JSON text.
        assertEquals("[1,{\"b\":\"c\"}]", t.getString("a"));
        assertEquals(2, t.getTable("a").arraySize());
        assertEquals("{\"b\":\"c\"}", t.getTable("a").getString(1));
        assertEquals(7, t.getInt("n"));
        // getInt on a nested table tries to parse its JSON text, fails and gives 0.
        assertEquals(0, t.getInt("a"));
        assertNull(t.getString("missing"));
        assertNull(t.getTable("n"));
    }

    @Test
    public void setRemoveAndToJson() {
        JsonTable t = new JsonTable();
        t.set("s", "x");
        t.set("i", 1);
        t.set("b", true);
        t.set("t", new JsonTable("[2]"));
        // Setting null removes the name, since put treats null as removal.
        t.set("s", (String) null);
        t.remove("i");
        assertEquals("{\"b\":true,\"t\":[2]}", t.toJson());
        t.remove("b");
        t.remove("t");
        // With no names left, toJson writes the empty array part.
        assertEquals("[]", t.toJson());
    }

    @Test
    public void textThatDoesNotParseLeavesItEmpty() {
        assertEquals(0, new JsonTable("{\"a\":").size());
        assertEquals(0, new JsonTable("plain").size());
    }
}

/*
 * Checks StringHelper's three conversions: JSON text to a Map, JSON text to a Bundle, and a Map to
 * a Bundle. It covers nesting, arrays, unusable input, and which value types a Bundle keeps.
 */
package com.priralor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.unity3d.player.GameTestCase;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** JSON to Map and Bundle. */
public class StringHelperTest extends GameTestCase {

    /**
     * The leading space shows surrounding whitespace is accepted, and [5,[6]] puts an array inside
     * an array.
     */
    private static final String NESTED = " {\"a\":1,\"b\":{\"c\":\"x\"},\"d\":[5,[6]]}";

    @Test
    public void nestedJsonBecomesNestedMapsAndBundlesWithIndexKeys() {
        // The TreeMap sorts the keys, so the string compare does not depend on map order. Arrays
        // become maps keyed by index, so d=[5,[6]] turns into {0=5, 1={0=6}}.
        assertEquals("{a=1, b={c=x}, d={0=5, 1={0=6}}}", new TreeMap<>(StringHelper.jsonToMap(NESTED)).toString());

        Bundle bundle = StringHelper.jsonToBundle(NESTED);
        assertEquals(1, bundle.getInt("a"));
        assertEquals("x", bundle.getBundle("b").getString("c"));
        assertEquals(5, bundle.getBundle("d").getInt("0"));
        assertEquals(6, bundle.getBundle("d").getBundle("1").getInt("0"));
    }

    @Test
    public void emptyOrNonJsonTextGivesNull() {
        // Null, whitespace-only text, non-JSON text, and truncated objects or arrays all give null
        // from both methods rather than throwing.
        for (String text : new String[] {null, "", " \n", "level=3", "{\"a\":", "[1,"}) {
            assertNull(text, StringHelper.jsonToMap(text));
            assertNull(text, StringHelper.jsonToBundle(text));
        }
        assertNull(StringHelper.mapToBundle(null));
    }

    @Test
    public void valuesKeepTheirTypeOnlyForTheListedTypes() {
        // 12345678901 is beyond int range, so it comes back as a long, while a JSON null stays as
        // JSONObject.NULL in the map.
        Map<String, Object> map = StringHelper.jsonToMap("{\"n\":null,\"big\":12345678901,\"f\":1.5,\"t\":true}");
        assertSame(JSONObject.NULL, map.get("n"));
        map.put("ints", new int[] {1, 2});
        map.put("nested", new HashMap<String, Object>());
        map.put("float", 1.5f);

        Bundle bundle = StringHelper.mapToBundle(map);
        assertEquals(12345678901L, bundle.getLong("big"));
        assertEquals(1.5, bundle.getDouble("f"), 0);
        assertEquals(true, bundle.getBoolean("t"));
        assertEquals(2, bundle.getIntArray("ints")[1]);
        // A JSON null, a nested map and a float are not kept as values: the key is still in the
        // Bundle, but its value is null.
        for (String key : new String[] {"n", "nested", "float"}) {
            assertEquals(key, true, bundle.containsKey(key));
            assertNull(key, bundle.get(key));
        }
    }
}

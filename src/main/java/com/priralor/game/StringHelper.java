/*
 * Converts JSON text into Java maps or Android Bundles, and copies maps into Bundles, recursing
 * through nested objects and arrays. jsonToMap and jsonToBundle share one shape: they trim,
 * dispatch on the first character, key array elements by their index string, and return null for
 * empty, malformed or non-container input. putObject is the typed writer used by jsonToBundle and
 * mapToBundle; it stores any value type it does not list as a null string. All methods are static
 * and keep no state.
 */
package com.priralor.game;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringHelper
{
    private static final String TAG = "PriraLorStringHelper";

    /**
     * Returns null for null, empty or blank input, for unparseable text, and for text not starting
     * with '{' or '['. Nested objects and arrays become nested maps, and array slots are keyed by
     * index strings, so [5,[6]] gives {"0":5, "1":{"0":6}}.
     */
    public static Map<String, Object> jsonToMap(String json)
    {
        // Blank text is rejected up front because charAt(0) below needs at least one character
        // after trimming.
        if (json == null || "".equals(json.trim()))
        {
            return null;
        }

        try
        {
            Map<String, Object> result = new HashMap<>();
            json = json.trim();
            if (json.charAt(0) == '{')
            {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keysIterator = jsonObject.keys();
                while (keysIterator.hasNext())
                {
                    String key = keysIterator.next();
                    // Scalars keep their org.json type, such as Integer, Long, Double, Boolean or
                    // String, or JSONObject.NULL for a JSON null.
                    Object value = jsonObject.get(key);
                    if (value instanceof JSONArray || value instanceof JSONObject)
                    {
                        // The recursion re-parses the nested value from its string form.
                        result.put(key, jsonToMap(value.toString().trim()));
                    }
                    else
                    {
                        result.put(key, value);
                    }
                }
            }
            else if (json.charAt(0) == '[')
            {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    Object value = jsonArray.get(i);
                    if (value instanceof JSONArray || value instanceof JSONObject)
                    {
                        // Array positions become string keys, and a HashMap does not keep
                        // insertion order, so element order survives only through these numbers.
                        result.put("" + i, jsonToMap(value.toString().trim()));
                    }
                    else
                    {
                        result.put("" + i, value);
                    }
                }
            }
            else
            {
                Log.e(TAG, "json2Map: Invalid json not an array or dictionary object");
                return null;
            }
            return result;
        }
        catch (JSONException e)
        {
            // A JSONException while parsing this level returns null instead of a partial map.
            Log.e(TAG, "json2Map: ", e);
            return null;
        }

    }

    /**
     * Writes obj with the Bundle setter that matches its runtime type. Null and any unlisted type,
     * such as Float, a Map, a Bundle, a JSONArray or JSONObject.NULL, are stored as a null String
     * under key, so the key exists but getString returns null.
     */
    public static void putObject(Bundle bundle, String key, Object obj)
    {
        if (obj == null)
        {
            bundle.putString(key, null);
        }
        else if (obj instanceof Boolean)
        {
            bundle.putBoolean(key, (Boolean) obj);
        }
        else if (obj instanceof Integer)
        {
            bundle.putInt(key, (Integer) obj);
        }
        else if (obj instanceof Long)
        {
            bundle.putLong(key, (Long) obj);
        }
        else if (obj instanceof Double)
        {
            bundle.putDouble(key, (Double) obj);
        }
        else if (obj instanceof String)
        {
            bundle.putString(key, (String) obj);
        }
        else if (obj instanceof boolean[])
        {
            bundle.putBooleanArray(key, (boolean[]) obj);
        }
        else if (obj instanceof int[])
        {
            bundle.putIntArray(key, (int[]) obj);
        }
        else if (obj instanceof long[])
        {
            bundle.putLongArray(key, (long[]) obj);
        }
        else if (obj instanceof double[])
        {
            bundle.putDoubleArray(key, (double[]) obj);
        }
        else if (obj instanceof String[])
        {
            bundle.putStringArray(key, (String[]) obj);
        }
        else
        {
            bundle.putString(key, null);
        }
    }

    /**
     * Mirrors jsonToMap but builds a Bundle: nested containers become child Bundles via putBundle,
     * and scalars go through putObject, so JSON nulls are stored as null strings.
     */
    public static Bundle jsonToBundle(String json)
    {
        if (json == null || "".equals(json.trim()))
        {
            return null;
        }

        try
        {
            Bundle result = new Bundle();
            json = json.trim();
            if (json.charAt(0) == '{')
            {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keysIterator = jsonObject.keys();
                while (keysIterator.hasNext())
                {
                    String key = keysIterator.next();
                    Object value = jsonObject.get(key);
                    putObject(result, key, value);
                    if (value instanceof JSONArray || value instanceof JSONObject)
                    {
                        // A Bundle key holds one value, so this child Bundle is what remains under
                        // key for a nested container.
                        result.putBundle(key, jsonToBundle(value.toString().trim()));
                    }
                    else
                    {
                        putObject(result, key, value);
                    }
                }
            }
            else if (json.charAt(0) == '[')
            {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    Object value = jsonArray.get(i);
                    if (value instanceof JSONArray || value instanceof JSONObject)
                    {
                        // Array elements are keyed "0", "1" and so on, as in jsonToMap.
                        result.putBundle("" + i, jsonToBundle(value.toString().trim()));
                    }
                    else
                    {
                        putObject(result, "" + i, value);
                    }
                }
            }
            else
            {
                Log.e(TAG, "json2Map: Invalid json not an array or dictionary object");
                return null;
            }
            return result;
        }
        catch (JSONException e)
        {
            Log.e(TAG, "json2Map: ", e);
            return null;
        }

    }

    /**
     * Copies only the top level through putObject, so nested Map values, which jsonToMap produces
     * for nested JSON, are not among its types and become null strings. A null map gives null, and
     * an empty map gives an empty Bundle.
     */
    public static Bundle mapToBundle(Map<String, Object> map)
    {
        if (map != null)
        {
            Bundle result = new Bundle();
            for (String key : map.keySet())
            {
                putObject(result, key, map.get(key));
            }
            return result;
        }
        else
        {
            return null;
        }
    }

}

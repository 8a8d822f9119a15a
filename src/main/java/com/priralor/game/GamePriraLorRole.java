package com.priralor.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game role Unity reports on a role update, kept as the values of its JSON object.
 */
public class GamePriraLorRole
{
    private final JSONObject values;

    private GamePriraLorRole(JSONObject values)
    {
        this.values = values;
    }

    /**
     * Returns null for null or empty text, and for text that is not a JSON object.
     */
    public static GamePriraLorRole fromJson(String json)
    {
        if (json == null || "".equals(json))
        {
            return null;
        }
        try
        {
            return new GamePriraLorRole(new JSONObject(json));
        }
        catch (JSONException e)
        {
            return null;
        }
    }
}

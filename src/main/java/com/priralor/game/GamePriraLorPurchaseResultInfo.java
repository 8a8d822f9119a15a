package com.priralor.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase result sent to Unity through PriraLor.notifyPurchaseSuccess or notifyPurchaseRestore,
 * which set restoreMode.
 */
public class GamePriraLorPurchaseResultInfo
{
    public boolean restoreMode;

    /**
     * Returns null when the JSON cannot be built.
     */
    public JSONObject toJson()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restoreMode", restoreMode);
            return jsonObject;
        }
        catch (JSONException e)
        {
            return null;
        }
    }
}

/*
 * Checks the JSON that PriraLor sends to the listener for purchase results. The restoreMode flag
 * tells a purchase from a restore, and a result whose toJson gives null is sent as an error object
 * with code 104.
 */
package com.priralor.game;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.GameTestCase;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

/** Purchase results reported to Unity. */
public class PriraLorTest extends GameTestCase {

    @Test
    public void purchaseSuccessAndRestoreSendResultJsonWithRestoreMode() {
        PriraLor.setPriraLorListener("GameSdk");
        GamePriraLorPurchaseResultInfo info = new GamePriraLorPurchaseResultInfo();
        // The same info object is sent twice. The expected messages show restoreMode false after
        // notifyPurchaseSuccess and true after notifyPurchaseRestore, whatever the field held
        // before.
        PriraLor.notifyPurchaseSuccess(info);
        PriraLor.notifyPurchaseRestore(info);
        assertEquals(Arrays.asList("GameSdk.SetPurchaseResult({\"restoreMode\":false})",
                "GameSdk.SetPurchaseResult({\"restoreMode\":true})"), unity());
    }

    @Test
    public void resultWithoutJsonIsReportedAsFailure() {
        PriraLor.setPriraLorListener("GameSdk");
        PriraLor.notifyPurchaseSuccess(new GamePriraLorPurchaseResultInfo() {
            @Override
            public JSONObject toJson() {
                return null;
            }
        });
        assertEquals(Arrays.asList("GameSdk.SetPurchaseResult({\"code\":104,\"msg\":\"Can't parse PurchaseResultInfo to json\"})"), unity());
    }
}

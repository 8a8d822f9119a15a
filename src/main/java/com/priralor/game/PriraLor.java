/*
 * Bridges native Android events to Unity. Every notify method funnels into sendToUnity, which
 * calls UnitySendMessage on one Unity GameObject named by a static field, with one method name per
 * event and a string payload. Login and purchase results are serialized as JSON objects first; ad
 * and failure events send either an empty string or the given message unchanged. The log helpers
 * stay silent until setLogEnabled(true). The listener name and the log flag are static state
 * shared by all callers, so setPriraLorListener must run before any event meant for a GameObject
 * other than the default.
 */
package com.priralor.game;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生信息回调广告、支付、登录信息给Unity
 */

public class PriraLor
{

    /**
     * Tag for sendToUnity's own debug trace; other callers pass their own tag to the log helpers.
     */
    public static final String TAG = "PriraLor";
    /**
     * 信息监听GameObject名称
     */
    private static String priraLorListener = "GameSdk";
    /**
     * Off by default, so logD, logI, logW and logE print nothing until setLogEnabled(true), and
     * sendToUnity's trace is suppressed the same way.
     */
    private static boolean logEnabled = false;

    public static void setLogEnabled(boolean logEnabled)
    {
        PriraLor.logEnabled = logEnabled;
    }

    /**
     * Each level reads the flag on every call, so a change to it affects the very next message.
     */
    public static void logD(String tag, String msg)
    {
        if (logEnabled)
        {
            Log.d(tag, msg);
        }
    }

    public static void logI(String tag, String msg)
    {
        if (logEnabled)
        {
            Log.i(tag, msg);
        }
    }

    public static void logW(String tag, String msg)
    {
        if (logEnabled)
        {
            Log.w(tag, msg);
        }
    }


    public static void logE(String tag, String msg)
    {
        if (logEnabled)
        {
            Log.e(tag, msg);
        }
    }

    /**
     * 判断Activity是否是Unity主Activity
     */
    public static boolean isUnityMainActivity(Activity activity)
    {
        // Matches on the implemented interface, not on a class, so any Activity implementing
        // GamePriraLorAdapterInterface counts.
        return activity instanceof GamePriraLorAdapterInterface;
    }

    /**
     * 设置接受消息的监听
     */
    public static void setPriraLorListener(String priraLorListener)
    {
        // Affects every later sendToUnity call; messages sent earlier went to the previous name,
        // which starts as GameSdk.
        PriraLor.priraLorListener = priraLorListener;
    }

    /**
     * 原生发送消息给Unity
     */
    public static void sendToUnity(String method, String msg)
    {
        logD(TAG, "sendToUnity " + method + "::" + msg);
        // Unity calls the method named by method on the GameObject named priraLorListener and passes
        // msg as its single string argument. The method names used in this class are the contract
        // with the Unity side, so renaming one breaks delivery.
        UnityPlayer.UnitySendMessage(priraLorListener, method, msg);
    }

    /**
     * Event-only overload: sends an empty string so the Unity method still receives its one string
     * argument.
     */
    public static void sendToUnity(String method)
    {
        sendToUnity(method, "");
    }


    public static void notifySdkInitSuccess()
    {
        sendToUnity("SdkInitSuccess");
    }

    /**
     * Packs the seven arguments into one JSON object under fixed keys, e.g. signInType "guest"
     * becomes "SIGN_IN_TYPE":"guest". With org.json a null value removes the key, so null
     * arguments are absent from the payload rather than sent as null.
     */
    public static void notifyUserLoginSuccess(
            String signInType, String sdkName, String channel,
            String uuid, String token, String flags, String extra)
    {
        try
        {
            JSONObject messageObject = new JSONObject();
            messageObject.put("SIGN_IN_TYPE", signInType);
            messageObject.put("sdkName", sdkName);
            messageObject.put("channel", channel);
            messageObject.put("uuid", uuid);
            messageObject.put("token", token);
            messageObject.put("flags", flags);
            messageObject.put("extra", extra);
            sendToUnity("LoginSuccess", messageObject.toString());
        }
        catch (JSONException e)
        {
            // On a JSON error nothing reaches Unity; the trace is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Same payload shape as notifyUserLoginSuccess, but delivered to a separate Unity method,
     * SwitchLoginSuccess.
     */
    public static void notifyUserSwitchLoginSuccess(
            String signInType, String sdkName, String channel,
            String uuid, String token, String flags, String extra)
    {
        try
        {
            JSONObject messageObject = new JSONObject();
            messageObject.put("SIGN_IN_TYPE", signInType);
            messageObject.put("sdkName", sdkName);
            messageObject.put("channel", channel);
            messageObject.put("uuid", uuid);
            messageObject.put("token", token);
            messageObject.put("flags", flags);
            messageObject.put("extra", extra);
            sendToUnity("SwitchLoginSuccess", messageObject.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The failure text is passed through as the raw payload, not wrapped in JSON as on the success
     * path.
     */
    public static void notifyLoginFailed(String msg)
    {
        sendToUnity("LoginFailed", msg);
    }

    public static void notifyLogoutSuccess(String msg)
    {
        sendToUnity("LogoutSuccess", msg);
    }

    //-----------插屏广告-----------
    public static void notifyInterstitialAdLoaded()
    {
        // Interstitial events map one-to-one onto Unity method names; the parameterless ones carry
        // an empty payload, and the failure ones carry msg.
        sendToUnity("InterstitialAdLoaded");
    }

    public static void notifyInterstitialAdLoadFailed(String msg)
    {
        sendToUnity("InterstitialAdLoadFailed", msg);
    }

    public static void notifyInterstitialAdShowStart()
    {
        sendToUnity("InterstitialAdShowStart");
    }

    public static void notifyInterstitialAdShowEnd()
    {
        sendToUnity("InterstitialAdShowEnd");
    }

    public static void notifyInterstitialAdSkipped()
    {
        sendToUnity("InterstitialAdSkipped");
    }

    public static void notifyInterstitialAdError(String msg)
    {
        sendToUnity("InterstitialAdError", msg);
    }

    public static void notifyInterstitialAdClicked()
    {
        sendToUnity("InterstitialAdClicked");
    }

    public static void notifyInterstitialAdRewarded()
    {
        sendToUnity("InterstitialAdRewarded");
    }

    public static void notifyInterstitialAdClosed()
    {
        sendToUnity("InterstitialAdClosed");
    }

    //-----------激励广告------------------
    public static void notifyRewardAdLoaded()
    {
        sendToUnity("RewardAdLoaded");
    }

    public static void notifyRewardAdLoadFailed(String msg)
    {
        sendToUnity("RewardAdLoadFailed", msg);
    }

    public static void notifyRewardAdPlayStart()
    {
        sendToUnity("RewardAdPlayStart");
    }

    public static void notifyRewardAdPlayEnd()
    {
        sendToUnity("RewardAdPlayEnd");
    }

    public static void notifyRewardAdSkipped()
    {
        sendToUnity("RewardAdSkipped");
    }

    public static void notifyRewardAdPlayFailed(String msg)
    {
        sendToUnity("RewardAdPlayFailed", msg);
    }

    public static void notifyRewardAdClicked()
    {
        sendToUnity("RewardAdClicked");
    }

    public static void notifyRewardAdRewarded()
    {
        // Reward delivery is its own event, separate from RewardAdPlayEnd and RewardAdClosed, so
        // neither of those implies that a reward was granted.
        sendToUnity("RewardAdRewarded");
    }

    public static void notifyRewardAdClosed()
    {
        sendToUnity("RewardAdClosed");
    }


    //----------Banner广告-------------------
    public static void notifyBannerAdLoaded()
    {
        sendToUnity("BannerAdLoaded");
    }

    public static void notifyBannerAdLoadFailed(String msg)
    {
        sendToUnity("BannerAdLoadFailed", msg);
    }

    public static void notifyBannerAdRemoved()
    {
        sendToUnity("BannerAdRemoved");
    }

    public static void notifyBannerAdClicked()
    {
        sendToUnity("BannerAdClicked");
    }

    public static void notifyBannerAdImpress()
    {
        sendToUnity("BannerAdImpress");
    }

    //-----------支付-------------

    public static void notifyPurchaseSuccess(GamePriraLorPurchaseResultInfo priralorPurchaseResultInfo)
    {
        // Sets the flag on the caller's own object before serializing, so that toJson, which runs
        // next, sees the value for this result.
        priralorPurchaseResultInfo.restoreMode = false;
        sendPurchaseResult(priralorPurchaseResultInfo);
    }

    public static void notifyPurchaseRestore(GamePriraLorPurchaseResultInfo priralorPurchaseResultInfo)
    {
        // Restores go through the same SetPurchaseResult channel as new purchases; only this flag
        // differs.
        priralorPurchaseResultInfo.restoreMode = true;
        sendPurchaseResult(priralorPurchaseResultInfo);
    }

    private static void sendPurchaseResult(GamePriraLorPurchaseResultInfo priralorPurchaseResultInfo)
    {
        JSONObject jsonObject = priralorPurchaseResultInfo.toJson();
        // A null from toJson becomes a failure result, so Unity still gets a SetPurchaseResult
        // reply for this purchase.
        if (jsonObject != null)
        {
            sendToUnity("SetPurchaseResult", jsonObject.toString());
        }
        else
        {
            notifyPurchaseFailed("Can't parse PurchaseResultInfo to json");
        }
    }

    public static void notifyPurchaseFailed(String msg)
    {
        try
        {
            JSONObject errorObject = new JSONObject();
            // Failures reuse the SetPurchaseResult method, so the Unity side separates them by
            // content: here the fixed code 104 plus msg, e.g. {"code":104,"msg":"Can't parse
            // PurchaseResultInfo to json"}.
            errorObject.put("code", 104);
            errorObject.put("msg", msg);
            sendToUnity("SetPurchaseResult", errorObject.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}

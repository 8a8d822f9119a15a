/*
 * Forwards game analytics to the Adjust SDK. init must run first, creating the SDK with a sandbox
 * or production environment. onActivityResumed and onActivityPaused pass the app lifecycle on for
 * session tracking. logEvent translates a fixed set of game event keys into Adjust event tokens
 * and copies selected map entries into callback parameters under Adjust-side names, silently
 * ignoring any other key. The user id and property setters do nothing.
 */
package com.priralor.libs.customized;

import android.app.Activity;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import java.util.Map;

public class GameAdjust {
    /**
     * debug picks both the environment and the verbosity: true gives sandbox with DEBUG logging,
     * and false gives production with only ERROR logs. appToken is passed through unchecked.
     */
    public static void init(Context context, String appToken, boolean debug) {
        String environment = debug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setLogLevel(debug ? LogLevel.DEBUG : LogLevel.ERROR);

        Adjust.onCreate(config);
    }

    /**
     * The activity is ignored; this only tells the SDK that the app resumed.
     */
    public static void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    /**
     * Counterpart of onActivityResumed, and it also ignores the activity.
     */
    public static void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    /**
     * The string switch matches key exactly and case-sensitively, and a null key throws
     * NullPointerException. Each case builds a fresh event, adds only the parameters present in
     * params, and tracks it; when params is null, the event is sent with no parameters.
     * String.valueOf turns values to text, so a present key mapped to null becomes "null".
     * Example: key "level_complete" with {level=3, time=42} tracks Level_Success with level "3"
     * and time "42".
     */
    public static void logEvent(Context context, String key, Map<String,Object> params) {
        switch (key)
        {
            case "level_start":
            {
                // A start forwards only level; any time entry is ignored.
                AdjustEvent adjustEvent = new AdjustEvent("Level_Start");
                if (params != null)
                {
                    if (params.containsKey("level")) {
                        adjustEvent.addCallbackParameter("level", String.valueOf(params.get("level") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "level_complete":
            {
                AdjustEvent adjustEvent = new AdjustEvent("Level_Success");
                if (params != null)
                {
                    if (params.containsKey("level")) {
                        adjustEvent.addCallbackParameter("level", String.valueOf(params.get("level") ));
                    }
                    if (params.containsKey("time")) {
                        adjustEvent.addCallbackParameter("time", String.valueOf(params.get("time") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "level_failed":
            {
                // A failure carries the same level and time pair as a success, under a different
                // token.
                AdjustEvent adjustEvent = new AdjustEvent("Level_Failed");
                if (params != null)
                {
                    if (params.containsKey("level")) {
                        adjustEvent.addCallbackParameter("level", String.valueOf(params.get("level") ));
                    }
                    if (params.containsKey("time")) {
                        adjustEvent.addCallbackParameter("time", String.valueOf(params.get("time") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "ad_reward_any_finish":
            {
                // Reward events rename keys on the way out: scene becomes scenes and place becomes
                // local, so {scene=shop, place=2} gives scenes "shop" and local "2".
                AdjustEvent adjustEvent = new AdjustEvent("video_show");
                // Fixed callback id sent with this event; the interstitial and banner cases set
                // none.
                adjustEvent.setCallbackId("8l1yy2");
                if (params != null)
                {
                    if (params.containsKey("scene")) {
                        adjustEvent.addCallbackParameter("scenes", String.valueOf(params.get("scene") ));
                    }
                    if (params.containsKey("place")) {
                        adjustEvent.addCallbackParameter("local", String.valueOf(params.get("place") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "ad_reward_any_click":
            {
                // Same parameter mapping as the finish case, with its own token and callback id.
                AdjustEvent adjustEvent = new AdjustEvent("video_tap");
                adjustEvent.setCallbackId("pbaiy9");
                if (params != null)
                {
                    if (params.containsKey("scene")) {
                        adjustEvent.addCallbackParameter("scenes", String.valueOf(params.get("scene") ));
                    }
                    if (params.containsKey("place")) {
                        adjustEvent.addCallbackParameter("local", String.valueOf(params.get("place") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "ad_inner_any_shown":
            {
                // Interstitial and banner cases use the same scene/place to scenes/local mapping
                // but attach no callback id.
                AdjustEvent adjustEvent = new AdjustEvent("interstitial_show");
                if (params != null)
                {
                    if (params.containsKey("scene")) {
                        adjustEvent.addCallbackParameter("scenes", String.valueOf(params.get("scene") ));
                    }
                    if (params.containsKey("place")) {
                        adjustEvent.addCallbackParameter("local", String.valueOf(params.get("place") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "ad_inner_any_click":
            {
                AdjustEvent adjustEvent = new AdjustEvent("interstitial_tap");
                if (params != null)
                {
                    if (params.containsKey("scene")) {
                        adjustEvent.addCallbackParameter("scenes", String.valueOf(params.get("scene") ));
                    }
                    if (params.containsKey("place")) {
                        adjustEvent.addCallbackParameter("local", String.valueOf(params.get("place") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "ad_banner_any_view":
            {
                AdjustEvent adjustEvent = new AdjustEvent("banner_show");
                if (params != null)
                {
                    if (params.containsKey("scene")) {
                        adjustEvent.addCallbackParameter("scenes", String.valueOf(params.get("scene") ));
                    }
                    if (params.containsKey("place")) {
                        adjustEvent.addCallbackParameter("local", String.valueOf(params.get("place") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "ad_banner_any_click":
            {
                AdjustEvent adjustEvent = new AdjustEvent("banner_tap");
                if (params != null)
                {
                    if (params.containsKey("scene")) {
                        adjustEvent.addCallbackParameter("scenes", String.valueOf(params.get("scene") ));
                    }
                    if (params.containsKey("place")) {
                        adjustEvent.addCallbackParameter("local", String.valueOf(params.get("place") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "iap_subscribed":
            {
                // On a subscription, orderId is sent as trans_id and item keeps its name.
                AdjustEvent adjustEvent = new AdjustEvent("sub_success");
                adjustEvent.setCallbackId("wfqkqb");
                if (params != null)
                {
                    if (params.containsKey("orderId")) {
                        adjustEvent.addCallbackParameter("trans_id", String.valueOf(params.get("orderId") ));
                    }
                    if (params.containsKey("item")) {
                        adjustEvent.addCallbackParameter("item", String.valueOf(params.get("item") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case "iap_purchased":
            {
                AdjustEvent adjustEvent = new AdjustEvent("iap_success");
                // Uses the same callback id as the subscription case, so the two events differ
                // only by token.
                adjustEvent.setCallbackId("wfqkqb");
                if (params != null)
                {
                    if (params.containsKey("orderId")) {
                        adjustEvent.addCallbackParameter("trans_id", String.valueOf(params.get("orderId") ));
                    }
                    if (params.containsKey("item")) {
                        adjustEvent.addCallbackParameter("item", String.valueOf(params.get("item") ));
                    }
                }
                Adjust.trackEvent(adjustEvent);
                break;
            }
        }
    }

    /**
     * No-op: unlike the Firebase forwarder, this sends no user id or properties to Adjust.
     */
    public static void setUserId(Context context, String id) {
    }

    public static void setUserProperty(Context context, String key, String value) {
    }
}

/*
 * Manages one IronSource banner view and reports its life cycle to PriraLor. load first destroys
 * any existing banner through remove, then creates and loads a new one. show reuses a live banner
 * or loads one, and places it in a fresh RelativeLayout container added to the given root. remove
 * detaches both views and destroys the banner, and the static adsListener forwards SDK events as
 * PriraLor notifications. The unit and scene IDs are accepted but never used.
 */
package com.priralor.game.ads.ironsource;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.priralor.game.PriraLor;

public class IronSourceBannerAd {
    private static final String TAG = "PriraLorAdsIronSource";
    /**
     * Last banner created; after remove it still points at the destroyed view, which isReady and
     * show detect through isDestroyed.
     */
    private IronSourceBannerLayout adsView;
    private ViewGroup container;

    /**
     * A negative x or y leaves that margin at 0, e.g. x=-1, y=50 gives leftMargin 0 and topMargin
     * 50. The container centres its child horizontally and is already added to rootLayout when
     * returned.
     */
    public static RelativeLayout createContainer(Activity activity, ViewGroup rootLayout, int x, int y, int width, int height) {
        RelativeLayout container = new RelativeLayout(activity);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.TOP;
        if (x >= 0) params.leftMargin = x;
        if (y >= 0) params.topMargin = y;

        container.setLayoutParams(params);
        rootLayout.addView(container);
        return container;
    }

    /**
     * True once a banner exists and has not been destroyed; it does not check that loading has
     * finished.
     */
    public boolean isReady(String unitID, String sceneID) {
        return adsView != null && !adsView.isDestroyed();
    }

    public void load(Activity activity, String unitID, String sceneID) {
        remove(unitID, sceneID);
        adsView = IronSource.createBanner(activity, null);
        if (adsView != null) {
            adsView.setBannerListener(adsListener);
            IronSource.loadBanner(adsView);
        }
    }

    public void show(Activity activity, ViewGroup rootLayout, String unitID, String sceneID, int x, int y, int width, int height) {
        // show does not wait for onBannerAdLoaded, so a banner loaded here is attached straight
        // away.
        if (adsView == null || adsView.isDestroyed()) {
            load(activity, unitID, sceneID);
        }
        if (adsView != null && !adsView.isDestroyed()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Shown again while shown: the banner leaves its old container, and that container
            // leaves its root, before the new one is made.
            if (adsView.getParent() != null) {
                ((ViewGroup) adsView.getParent()).removeView(adsView);
            }
            if (container != null && container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            container = createContainer(activity, rootLayout, x, y, width, height);
            container.addView(adsView, 0, params);
        } else {
            // Reached only when no banner could be created, so the game is told that no banner is
            // on screen.
            PriraLor.notifyBannerAdRemoved();
        }
    }

    public void remove(String unitID, String sceneID) {
        if (adsView != null && adsView.getParent() != null) {
            ((ViewGroup) adsView.getParent()).removeView(adsView);
        }
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // Destroying and notifying happen even if the banner was never attached, so load's call to
        // remove also reports an old banner as removed.
        if (adsView != null) {
            IronSource.destroyBanner(adsView);
            PriraLor.notifyBannerAdRemoved();
        }
    }

    public static final BannerListener adsListener = new BannerListener() {
        @Override
        public void onBannerAdLoaded() {
            Log.d(TAG, "onBannerAdLoaded");
            PriraLor.notifyBannerAdLoaded();
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
            Log.e(TAG, "onBannerAdLoadFailed" + ironSourceError);
            // The SDK error is only logged; PriraLor receives an empty message.
            PriraLor.notifyBannerAdLoadFailed("");
        }

        @Override
        public void onBannerAdClicked() {
            Log.d(TAG, "onBannerAdClicked");
            PriraLor.notifyBannerAdClicked();
        }

        @Override
        public void onBannerAdScreenPresented() {
            Log.d(TAG, "onBannerAdScreenPresented");
            PriraLor.notifyBannerAdImpress();
        }

        @Override
        public void onBannerAdScreenDismissed() {
            Log.d(TAG, "onBannerAdScreenDismissed");
            // do nothing here
        }

        @Override
        public void onBannerAdLeftApplication() {
            Log.d(TAG, "onBannerAdLeftApplication");
            // do nothing here
        }
    };
}

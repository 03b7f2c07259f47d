/*
 * Implements the engine's plugin proxy by sending each ad request to the static instance of its
 * Unified ad screen, logging reported data through Constants.printLog and opening the store page
 * for ratings. Only ShowGoogleRatings uses the activity passed in.
 */
package demo;

import activity.UnifiedBannerActivity;
import activity.UnifiedInterstitialActivity;
import activity.UnifiedRewardVideoActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import layaair.game.IMarket.IPluginRuntimeProxy;

import org.json.JSONObject;

/**
 * The engine's runtime proxy: carries the game's ad, report and rating requests to the app.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void ShowBanner() {
        // Each ad call needs that screen's static instance to be set already, else it throws
        // NullPointerException.
        UnifiedBannerActivity.instance.show();
    }

    @Override
    public void HideBanner() {
        UnifiedBannerActivity.instance.hide();
    }

    @Override
    public void ReloadBanner() {
        UnifiedBannerActivity.instance.refresh();
    }

    @Override
    public void ShowRewardVideo() {
        UnifiedRewardVideoActivity.instance.show();
    }

    @Override
    public void ShowInterstitialAd() {
        UnifiedInterstitialActivity.instance.show();
    }

    @Override
    public void ReportData(JSONObject data) {
        Constants.printLog("ReportData:" + data.toString());
    }

    @Override
    public void ShowGoogleRatings() {
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + mActivity.getPackageName())));
    }
}

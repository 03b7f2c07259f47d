/*
 * Wraps a vivo banner ad that is requested as soon as the object is built and placed in the main
 * activity's ad container. The constructor builds the listener, then initView takes the container
 * and publishes the instance, initAdParams sets the refresh interval, and loadAd starts the
 * request. show() and hide() record the wish in isShow. When onAdReady hands over a view, it is
 * kept in adView and inserted only if isShow is set, so a show() made before the ad is ready still
 * takes effect.
 */
package activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import demo.JSBridge;
import demo.MainActivity;

public class UnifiedBannerActivity {

    private static final String TAG = "BannerActivity";
    public static UnifiedBannerActivity instance;
    private ViewGroup flContainer;

    private UnifiedVivoBannerAd vivoBannerAd;

    private AdParams adParams;

    private UnifiedVivoBannerAdListener bannerAdListener;
    private View adView;

    /**
     * Holds the latest show()/hide() request; onAdReady reads it to decide whether a newly
     * delivered view goes on screen at once.
     */
    private Boolean isShow = false;

    public UnifiedBannerActivity() {
        bannerAdListener = new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed" + vivoAdError.getMsg());
            }

            @Override
            public void onAdReady(View view) {
                Log.d(TAG, "onAdReady");
                // Kept so a later show() can reuse the view without a new request; loadAd does not
                // clear it, so the old view stays here until the next onAdReady.
                adView = view;
                if (isShow) {
                    showAd();
                }
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
            }
        };
        initView();
        initAdParams();
        loadAd();
    }

    protected void initView() {
        // The cast requires JSBridge.mMainActivity to be a MainActivity, and showAd and hideAd
        // need this container, so it must be set before any onAdReady arrives.
        flContainer = ((MainActivity) JSBridge.mMainActivity).adContainer;
        instance = this;
    }

    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The SDK is asked to rotate the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    protected void loadAd() {
        Log.d(TAG, "loadAd");
        // The previous ad object is destroyed before it is replaced, so refresh() does not leave
        // two banner ads alive.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(JSBridge.mMainActivity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    protected void showAd() {
        // Clearing the whole container before adding means repeated onAdReady calls replace the
        // banner instead of stacking copies.
        flContainer.removeAllViews();
        if (adView != null) {
            Log.d(TAG, "showAd");
            flContainer.addView(adView);
        }

    }

    private void hideAd() {
        if (adView != null) {
            Log.d(TAG, "hideAd");
            // Only the ad view is removed, so other children of the container stay.
            flContainer.removeView(adView);
        }
    }

    public void refresh() {
        loadAd();
    }

    // 显示banner
    public void show() {
        isShow = true;
        if (adView != null) {
            showAd();
        }else {
            // No view has arrived yet, so a new request starts; isShow is already true, so
            // onAdReady will insert the view.
            loadAd();
        }
    }

    // 隐藏banner
    public void hide() {
        isShow = false;
        if (adView != null) {
            hideAd();
        }
    }
}

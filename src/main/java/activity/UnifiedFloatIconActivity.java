/*
 * Loads a vivo floating icon ad when built and shows it over the main activity on demand. isLoaded
 * tells whether the current ad has reported ready, and isShow remembers a show request made before
 * that. hide() destroys the icon and at once starts loading a fresh one, so the next show() uses a
 * new ad, displayed as soon as onAdReady sets isLoaded.
 */
package activity;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import demo.JSBridge;

public class UnifiedFloatIconActivity {
    private static final String TAG = UnifiedFloatIconActivity.class.getSimpleName();
    public static UnifiedFloatIconActivity instance = null;

    private UnifiedVivoFloatIconAd vivoFloatIconAd;

    private AdParams adParams;

    /**
     * Reset by every loadAd and set only in onAdReady, so show() never calls showAd on an ad still
     * loading.
     */
    private Boolean isLoaded = false;
    private Boolean isShow = false;

    private UnifiedVivoFloatIconAdListener floatIconAdListener;

    public UnifiedFloatIconActivity() {
        floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            }

            @Override
            public void onAdReady() {
                isLoaded = true;
                Log.d(TAG, "onAdReady");
                // A show() made during loading only set isShow; this is where that request is
                // carried out.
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
        instance = this;
    }

    protected void initAdParams() {
        adParams = new AdParams.Builder("YOUR_FLOAT_ICON_POSITION_ID").build();
    }

    protected void loadAd() {
        // Cleared first so a show() between the request and onAdReady waits instead of showing the
        // unready ad.
        isLoaded = false;
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(JSBridge.mMainActivity, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    protected void showAd() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.showAd(JSBridge.mMainActivity);
        }
    }

    public void show() {
        isShow = true;
        if (isLoaded) {
            showAd();
        }
    }

    public void hide() {
        isShow = false;
        if (vivoFloatIconAd != null) {
            // Destroying the ad is how the icon leaves the screen; the reload that follows will
            // not display because isShow is now false.
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
            loadAd();
        }
    }
}

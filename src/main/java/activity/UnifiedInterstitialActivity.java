/*
 * Loads a vivo interstitial video ad when built, shows it over the main activity on request, and
 * loads the next one after each close. State lives in three fields: isLoaded, isShow and the ad
 * object itself. show() displays a ready ad, starts a load only when no ad object exists, and
 * otherwise waits for the pending onAdReady. onAdFailed drops the ad object so the next show()
 * loads again. Image load and show methods exist beside the video ones, but loadAd and showAd call
 * only the video variants.
 */
package activity;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import demo.JSBridge;

public class UnifiedInterstitialActivity {
    private static final String TAG = "InterstitialActivity";
    public static UnifiedInterstitialActivity instance;

    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private UnifiedVivoInterstitialAdListener interstitialAdListener;

    private MediaListener mediaListener;

    private AdParams imageAdParams;
    private AdParams videoAdParams;

    /**
     * Cleared on failure and on close, so each loaded ad can be shown once. A close loads the next
     * ad and a failure drops the ad, so a later show() loads again; either way the ad appears on the
     * next onAdReady.
     */
    private Boolean isLoaded = false;
    /**
     * Set by show() and cleared only in onAdClose; onAdReady reads it so a show() made while
     * loading is carried out once the ad is ready.
     */
    private Boolean isShow = false;

    /**
     * Set to 1 by loadImgAd and to 2 by loadVideoAd.
     */
    private int materialType;

    public UnifiedInterstitialActivity() {
        interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                isLoaded = true;
                Log.d(TAG, "onAdReady");
                if (isShow) {
                    showAd();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                isLoaded = false;
                // With the object gone, the next show() takes the branch that starts a new load.
                vivoInterstitialAd = null;
                Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClose() {
                isLoaded = false;
                isShow = false;
                Log.d(TAG, "onAdClose");
                // The next ad is requested right after a close, so a later show() can usually
                // display at once.
                loadAd();
            }
        };
        mediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.d(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.d(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.d(TAG, "onVideoPlay");

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d(TAG, "onVideoError: " + vivoAdError.toString());
            }

            @Override
            public void onVideoCompletion() {
                Log.d(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "onVideoCached");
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
        // Only the video parameters are built, matching loadAd, which always takes the video path.
        initVideoAdParams();
    }

    private void initImageAdParams() {
        imageAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
    }

    private void initVideoAdParams() {
        videoAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
    }

    protected void loadAd() {
        // Cleared before the request so a show() during loading waits for onAdReady instead of
        // showing.
        isLoaded = false;
        //图文加载和视频加载两种方式，开发选择其中一种即可
        loadVideoAd();

    }

    protected void showAd() {
        //图文加载和视频加载两种方式，开发选择其中一种即可
        showVideoAd();
    }

    public void show() {
        isShow = true;
        if (isLoaded) {
            showAd();
        } else if (vivoInterstitialAd == null) {
            loadAd();
        }
    }

    //加载图文广告
    private void loadImgAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(JSBridge.mMainActivity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();

        //设置视频监听
        vivoInterstitialAd.setMediaListener(mediaListener);
        materialType = 1;
    }

    //展示图文广告
    private void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    //加载视频广告
    private void loadVideoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(JSBridge.mMainActivity, videoAdParams, interstitialAdListener);
        //设置视频监听
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
        materialType = 2;
    }

    //展示视频广告
    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            // The video interstitial is shown over the main activity held by JSBridge.
            vivoInterstitialAd.showVideoAd(JSBridge.mMainActivity);
        }
    }

    private void handlerBidding(int materialType) {
    }
}

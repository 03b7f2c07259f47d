/*
 * Loads a vivo rewarded video when built, shows it on request, and reports the outcome to the
 * JavaScript side through a "PlayVideo" callback whose isEnd says whether the reward was verified.
 * isLoadAndShow marks a load in flight, isShowing marks a show whose outcome is still owed, and
 * isReward records onRewardVerify for the current show. VideoCallback reports at most once per
 * show, on close or failure, and then preloads the next ad.
 */
package activity;

import android.util.Log;
import android.widget.EditText;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class UnifiedRewardVideoActivity {
    private static final String TAG = "VideoActivity";
    public static UnifiedRewardVideoActivity instance;
    private AdParams.Builder builder;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener;
    private MediaListener mediaListener;

    private EditText etFloorPrice;

    /**
     * True from loadAd until onAdReady or onAdFailed; while true, showAd only records the request
     * and returns.
     */
    private boolean isLoadAndShow;
    public int errorTimes = 0;

    /**
     * Guards VideoCallback so JavaScript gets one result per show() and none for loads nobody
     * asked to see.
     */
    private Boolean isShowing = false;
    private Boolean isReward = false;

    public UnifiedRewardVideoActivity() {
        rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {

                if (isLoadAndShow) {
                    isLoadAndShow = false;
                }
                Log.d(TAG, "onAdReady");
                if (isShowing) {
                    showAd();
                }

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
                // The failed ad is destroyed and dropped, so loadAd later finds null and showAd
                // will start a fresh load.
                vivoRewardVideoAd.destroy();
                vivoRewardVideoAd = null;
                isLoadAndShow = false;
                VideoCallback(false);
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
                Log.d(TAG, "onAdClose");
                // isReward was reset when this show began, so isEnd is true only if onRewardVerify
                // arrived during it.
                VideoCallback(isReward);
            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG, "onRewardVerify");
                isReward = true;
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
        initAdParams();
        loadAd();
    }

    protected void initAdParams() {
        builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID");
        instance = this;
    }

    public void show() {
        showAd();
    }

    protected void loadAd() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.destroy();
        }
        // A new AdParams is built from the stored builder on every load.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(JSBridge.mMainActivity, builder.build(), rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);//设置素材播放的监听
        //开始加载广告
        vivoRewardVideoAd.loadAd();
        isLoadAndShow = true;

    }

    //激励视频/全屏视频展示广告
    protected void showAd() {
        isShowing = true;
        // Reset per show so a reward from an earlier video cannot count for this one.
        isReward = false;
        // Example: show() right after construction sets isShowing and returns here; onAdReady then
        // clears isLoadAndShow and calls showAd again, which now reaches showAd on the ad.
        if (isLoadAndShow) {
            return;
        }
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(JSBridge.mMainActivity);
        } else {
            // After a failure nulled the ad, this starts a new load; isShowing is already set, so
            // onAdReady displays it.
            loadAd();
        }
    }

    //激励视频/全屏视频再次请求
    public void refresh() {
        loadAd();
    }

    private void VideoCallback(final Boolean isEnd) {
        // A load failure with no show pending returns here, so it neither calls JavaScript nor
        // reloads.
        if (!isShowing) {
            return;
        }

        isShowing = false;
        // The JSON, for example {"isEnd":true}, is built and sent later on the thread of
        // JSBridge.m_Handler.
        JSBridge.m_Handler.post(new Runnable() {
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("isEnd", isEnd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "PlayVideo", obj.toString());
            }
        });
        // The next ad is preloaded while the callback is still queued, so the next show() can
        // display quickly.
        loadAd();
    }
}

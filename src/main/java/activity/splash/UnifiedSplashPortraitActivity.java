/*
 * Shows a full-screen portrait splash ad and closes the activity when the ad is done. initAdParams
 * builds the request parameters and loadAd creates and loads the ad with the listener below.
 * onAdReady stores the returned view and calls showAd to place it in the container. Failures retry
 * through loadAd until the times counter runs out, and click, skip and time-over each call finish.
 */
package activity.splash;

import activity.BaseActivity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ls.ddsj.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import demo.Constants;

/**
 * 开屏广告
 */
public class UnifiedSplashPortraitActivity extends BaseActivity {

    /**
     * Current ad object. loadAd and onDestroy destroy it, so only the newest instance is kept.
     */
    private UnifiedVivoSplashAd splashAd;
    protected static final String TAG = "SplashPortrait";

    private boolean isForceMain = false;
    /**
     * Failure budget counted down in onAdFailed. Starting at 3, the first failure leaves 2 and
     * reloads, the second leaves 1 and reloads, and the third reaches 0 and finishes, so at most
     * two reloads happen. Nothing resets it.
     */
    public int times = 3;
    // 广告容器
    private ViewGroup mContainerView;
    /**
     * View handed over by onAdReady. While it is non-null, showAd can attach it and back presses
     * are ignored.
     */
    private View adView;
    private AdParams adParams;

    @Override
    protected int getLayoutRes() {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏,请在setContentView之前调用
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏,请在setContentView之前调用
        return R.layout.activity_splash_new;
    }

    @Override
    protected void initAdParams() {
        initPortraitParams();
    }

    @Override
    protected void initView() {
        super.initView();
        mContainerView = findViewById(R.id.container_splash_ad_view);
    }

    @Override
    protected void loadAd() {

        Constants.printLog("loadSplashAd:11111111111");
        // Destroys the previous ad before a retry from onAdFailed replaces it with a new instance.
        if (splashAd != null) {
            splashAd.destroy();
        }
        Constants.printLog("loadSplashAd:222222222222222");
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        Constants.printLog("loadSplashAd:3333333333333333");
        splashAd.loadAd();
        Constants.printLog("loadSplashAd:4444444444444444");
    }

    @Override
    protected void showAd() {
        Constants.printLog("showSplashAd:11111111111");

        // Does nothing until onAdReady has supplied a view. Clearing the container first keeps at
        // most one ad view in it.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    private void handlerBidding() {
    }



    @Override
    public void onBackPressed() {
        // Back is honoured only while no ad view has arrived. Once the ad is shown, the activity
        // ends only through skip, click or time-over.
        if (adView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private void initPortraitParams() {
        Constants.printLog("initPortraitParams:11111111111");


        // The splash placement id from Constants selects which ad is fetched.
        AdParams.Builder builder = new AdParams.Builder(Constants.SPLASH_ID);

        //竖屏开屏的时候传参，横版开屏正常
        builder.setFetchTimeout(5000);

        //开屏设置竖屏
        builder.setSplashOrientation(1);

        Constants.printLog("initPortraitParams:222222222");

        adParams = builder.build();
        Constants.printLog("initPortraitParams:333333333");

    }

    /**
     * 开屏广告跳转
     */
    private void goToMainActivity() {
        finish();
    }

    /**
     * 开屏广告回调
     */
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());

            showTip("onAdFailed "+vivoAdError.getMsg());
            Constants.printLog("loadSplashAd:"+vivoAdError.getMsg());

            // 失败后重试，次数用完则关闭
            if(0 == -- times){
                finish();
            }else{
                loadAd();
            }
        }

        @Override
        public void onAdReady(View view) {
            Constants.printLog("onAdReady:");

            adView = view;
            showAd();

        }

        @Override
        public void onAdClick() {
            Constants.printLog("onAdClick:");

            finish();
        }

        @Override
        public void onAdSkip() {
            Constants.printLog("onAdSkip:");

            finish();
        }

        @Override
        public void onAdTimeOver() {
            Constants.printLog("onAdTimeOver:");

            finish();
        }
    };
}

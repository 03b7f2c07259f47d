/*
 * Carries each call from the game's script onto the main thread through m_Handler, where it
 * reaches the MainActivity held in mMainActivity, the float icon screen's static instance or the
 * splash dialog. Ad calls go through postAd, and the calls that use the activity need
 * mMainActivity set to it first. ReportData parses its text on the main thread before handing a
 * JSON object on.
 */
package demo;

import activity.UnifiedFloatIconActivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where the game's script reaches Java, and the class that the script's answers name. Each call is
 * posted to the main thread. The ad calls do nothing until the ad SDK has started.
 */
public class JSBridge {
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * main() casts this to MainActivity, so a call that uses it throws on the main thread if it is
     * still null or is another kind of Activity.
     */
    public static Activity mMainActivity = null;

    private static MainActivity main() {
        return (MainActivity) mMainActivity;
    }

    private static void postAd(final Runnable job) {
        m_Handler.post(() -> {
            // The flag is read when the job runs, not when it is posted, so an ad call made before
            // ad init finishes is dropped, not queued or retried.
            if (MainActivity.isAdInited) {
                job.run();
            }
        });
    }

    public static void HideSplash() {
        m_Handler.post(() -> MainActivity.mSplashDialog.dismissSplash());
    }

    public static void StartLogin() {
        m_Handler.post(() -> main().startLogin());
    }

    public static void ShowBanner() {
        postAd(() -> main().ShowBanner());
    }

    public static void HideBanner() {
        postAd(() -> main().HideBanner());
    }

    public static void ReloadBanner() {
        postAd(() -> main().ReloadBanner());
    }

    public static void PlayVideo() {
        postAd(() -> main().ShowRewardVideo());
    }

    public static void ShowInterstitial() {
        postAd(() -> main().ShowInterstitial());
    }

    public static void ShowFloatIcon() {
        // The float icon calls use that screen's static instance rather than mMainActivity.
        postAd(() -> UnifiedFloatIconActivity.instance.show());
    }

    public static void HideFloatIcon() {
        postAd(() -> UnifiedFloatIconActivity.instance.hide());
    }

    public static void ShowSplashAd() {
        m_Handler.post(() -> main().ShowSplashAd());
    }

    public static void ReportData(final String json) {
        m_Handler.post(() -> {
            try {
                main().ReportData(new JSONObject(json));
            } catch (JSONException e) {
                // Text that is not a JSON object is only logged, and MainActivity.ReportData is
                // not called.
                Constants.printLog("ReportData:" + e.toString());
            }
        });
    }

    public static void ShowGoogleRatings() {
        m_Handler.post(() -> main().ShowGoogleRatings());
    }
}

package demo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import activity.splash.UnifiedSplashPortraitActivity;

import com.ls.ddsj.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ads start once the limit check passes, and the script's ad calls. */
public class AdsTest extends ShellTest {
    private MainActivity activity;

    @Before
    public void startAds() {
        // isAdInited is static, so it is reset before each test; otherwise a test could pass on ad
        // init left over from an earlier one.
        MainActivity.isAdInited = false;
    }

    /**
     * Starts the app, passes 30 to startGame, runs the posted work and returns the next activity
     * it started, or null when it started none.
     */
    private Intent startGame() {
        activity = start().get();
        activity.startGame(30);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void play(Runnable scriptCall) {
        scriptCall.run();
        idle();
    }

    @Test
    public void adsStartOnlyWithNetwork() {
        assertEquals(UnifiedSplashPortraitActivity.class.getName(), startGame().getComponent().getClassName());
        assertTrue(MainActivity.isAdInited);

        // With the flag reset and the network off, a second startGame must neither start the
        // splash screen nor init the ads.
        MainActivity.isAdInited = false;
        setOnline(false);
        activity.startGame(30);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MainActivity.isAdInited);
    }

    @Test
    public void splashAdFillsContainerAndClosesAfterTimeOver() {
        UnifiedSplashPortraitActivity splash =
                Robolectric.buildActivity(UnifiedSplashPortraitActivity.class, startGame()).setup().get();
        idle();
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals(1, container.getChildCount());
        // Back is ignored while the splash ad shows; the screen finishes only once 5 seconds of
        // main-looper time have passed.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdClosesOnTheThirdFailedLoad() {
        Intent intent = startGame();
        setOnline(false);
        UnifiedSplashPortraitActivity splash =
                Robolectric.buildActivity(UnifiedSplashPortraitActivity.class, intent).setup().get();
        idle();
        // With the network off every load fails; the screen has finished and times reads 0 by the
        // time the looper is idle.
        assertEquals(0, splash.times);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerShowsAloneInAdContainerAndHides() {
        startGame();
        play(JSBridge::ShowBanner);
        assertEquals(1, activity.adContainer.getChildCount());
        // Reloading replaces the banner rather than adding a second view, so the count stays at 1.
        play(JSBridge::ReloadBanner);
        assertEquals(1, activity.adContainer.getChildCount());
        play(JSBridge::HideBanner);
        assertEquals(0, activity.adContainer.getChildCount());
    }

    @Test
    public void rewardVideoTellsScriptWhetherItWasWatched() {
        startGame();
        play(JSBridge::PlayVideo);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        click(video, "关闭");
        assertTrue(heard("PlayVideo", "{\"isEnd\":true}"));

        play(JSBridge::PlayVideo);
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(video, next);
        click(next, "关闭");
        assertTrue(heard("PlayVideo", "{\"isEnd\":false}"));
    }

    @Test
    public void interstitialAndFloatIconShow() {
        startGame();
        play(JSBridge::ShowInterstitial);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertNotSame(MainActivity.mSplashDialog, interstitial);
        assertTrue(interstitial.isShowing());
        click(interstitial, "关闭");
        assertFalse(interstitial.isShowing());
        // Closing opens no new dialog by itself; only the next ShowInterstitial does.
        assertSame(interstitial, ShadowDialog.getLatestDialog());
        play(JSBridge::ShowInterstitial);
        assertNotSame(interstitial, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The close happens offline, and the next ShowInterstitial, made online, must still open a
        // fresh showing dialog.
        setOnline(false);
        click(interstitial = ShadowDialog.getLatestDialog(), "关闭");
        setOnline(true);
        play(JSBridge::ShowInterstitial);
        assertNotSame(interstitial, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ViewGroup content = activity.findViewById(android.R.id.content);
        play(JSBridge::ShowFloatIcon);
        // The float icon is added to the content frame beside the layout, so the child count goes
        // from 1 to 2 and back.
        assertEquals(2, content.getChildCount());
        play(JSBridge::HideFloatIcon);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void splashAdReportAndRatingsOnRequest() {
        startGame();
        play(JSBridge::ShowSplashAd);
        assertEquals(UnifiedSplashPortraitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        play(() -> JSBridge.ReportData("{\"level\":3}"));
        assertTrue(logged(Constants.TAG, "ReportData:{\"level\":3}"));
        play(JSBridge::ShowGoogleRatings);
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        // com.ls.ddsj is the test app's package name, which the rating link carries.
        assertEquals(Uri.parse("market://details?id=com.ls.ddsj"), rating.getData());
    }
}

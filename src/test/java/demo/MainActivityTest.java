/*
 * Checks MainActivity's start under Robolectric: online it hides the title, shows the splash
 * dialog, inits the engine and adds its view to game_container; offline it shows a dialog whose
 * Yes opens wireless settings and whose No finishes the app. Coming back from settings with the
 * network on starts the engine whatever the result code. Engine and script events are read from
 * the log tags GameEngine, LayaAudioMusic and ExportJavaFunction, so the tests rest on those exact
 * messages.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.Window;

import com.ls.ddsj.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, online and offline, the splash, the lifecycle and the log. */
public class MainActivityTest extends ShellTest {
    /**
     * The engine's init log line; the test fails if the options or their order change.
     */
    private static final String ENGINE_INIT = "init 3 options {localize=true, gameUrl=http://stand.alone.version/index.js}";

    @Test
    public void startsEngineAndSdkWithNetwork() {
        MainActivity activity = start().get();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(logged("GameEngine", ENGINE_INIT));
        ViewGroup game = activity.findViewById(R.id.game_container);
        assertEquals(1, game.getChildCount());
        assertTrue(logged(Constants.TAG, "registerLoginEvent:"));
    }

    @Test
    public void offlineStartAsksForSettingsAndNoClosesTheApp() {
        setOnline(false);
        MainActivity activity = start().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to connect to the network", shadowOf(dialog).getTitle().toString());
        // The dialog cannot be dismissed by touching outside it, so only Yes or No closes it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        click(dialog, "No");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineStartInChinaAsksInChinese() {
        // The zh-rCN qualifiers select the Chinese string resources for this test only.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        setOnline(false);
        start();

        assertEquals("连接失败，请检查网络或与开发商联系",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void comingBackOnlineFromSettingsStartsTheEngine() {
        setOnline(false);
        MainActivity activity = start().get();
        click(ShadowAlertDialog.getLatestAlertDialog(), "Yes");

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, request.intent.getAction());
        // The result then comes back with AR_CHECK_UPDATE; it is replayed below with
        // RESULT_CANCELED to show the engine starts anyway once online.
        assertEquals(MainActivity.AR_CHECK_UPDATE, request.requestCode);
        // Nothing logged under GameEngine shows the engine stayed off while offline.
        assertTrue(ShadowLog.getLogsForTag("GameEngine").isEmpty());

        setOnline(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(logged("GameEngine", ENGINE_INIT));
    }

    @Test
    public void hideSplashDismissesIt() {
        start();
        JSBridge.HideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void lifecycleReachesEngineAndScriptOnlyOnceLoaded() {
        setOnline(false);
        // Offline the engine never loads, so pause, resume and destroy must log nothing for the
        // engine or the script.
        start().pause().resume().destroy();
        assertTrue(ShadowLog.getLogsForTag("GameEngine").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ExportJavaFunction").isEmpty());

        setOnline(true);
        ActivityController<MainActivity> controller = start();
        // Clears the start-up logs so each check below sees only what its lifecycle step logged.
        ShadowLog.clear();
        controller.pause();
        assertTrue(logged("LayaAudioMusic", "pauseBackgroundMusic"));
        assertTrue(heard("ListenHideGame", "{}"));
        assertTrue(logged("GameEngine", "pause"));
        controller.resume();
        assertTrue(logged("GameEngine", "resume"));
        assertTrue(heard("ListenShowGame", "{}"));
        controller.destroy();
        assertTrue(logged("GameEngine", "destroy"));
    }

    @Test
    public void printLogWritesOnlyWhileEnabled() {
        Constants.printLog("on");
        // printLog writes at ERROR level under the OmDebug tag.
        assertEquals(android.util.Log.ERROR, ShadowLog.getLogsForTag("OmDebug").get(0).type);
        Constants.ENABLE_LOG = false;
        try {
            Constants.printLog("off");
        } finally {
            Constants.ENABLE_LOG = true;
        }
        assertFalse(logged("OmDebug", "off"));
    }
}

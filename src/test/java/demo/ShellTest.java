package demo;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import layaair.game.browser.ExportJavaFunction;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app started by its host, the main thread run, and what was heard. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShellTest {

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs only work already due; delayed posts such as the 5-second video end need
        // ShadowLooper.idleMainLooper with a time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes StandInAd.isOnline false; a connected wifi info makes it
        // true.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /** What the game's script heard through ExportJavaFunction.CallBackToJS. */
    static boolean heard(String method, String value) {
        // E.g. heard("PlayVideo", "{}") looks for the message JSBridge.PlayVideo {} under
        // ExportJavaFunction.TAG.
        return logged(ExportJavaFunction.TAG, "JSBridge." + method + " " + value);
    }

    static void click(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the given text; if none does, get(0) throws
        // and the test fails.
        views.get(0).performClick();
        idle();
    }
}

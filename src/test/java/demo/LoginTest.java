/*
 * Tests the login flow started by JSBridge.StartLogin: the privacy dialog, a cancel that shows it
 * again, the real-name form that reappears until an age it accepts is typed, and
 * Constants.isHoliday. loginScreen returns the latest alert dialog after running the main looper,
 * so each step reads whatever dialog the previous click opened.
 */
package demo;

import android.app.AlertDialog;
import android.widget.EditText;

import activity.splash.UnifiedSplashPortraitActivity;

import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, real name and the play-time limit, and the holiday rules. */
public class LoginTest extends ShellTest {

    private static AlertDialog loginScreen() {
        JSBridge.StartLogin();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void cancelAsksAgainAndLoginStoresOpenIdThenAsksRealName() {
        start();
        // openid is static and may carry over from another test, so it is cleared to prove that
        // login sets it.
        MainActivity.openid = null;
        AlertDialog login = loginScreen();

        // The version check runs during start; 1.0 (1) is the test build's versionName and
        // versionCode.
        assertTrue(logged(Constants.TAG, "VersionCheck:1.0 (1)"));
        assertEquals("已同意隐私政策", shadowOf(login).getMessage().toString());
        click(login, "取消");
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(login, again);
        assertTrue(again.isShowing());

        click(again, "登录");
        assertNotNull(MainActivity.openid);
        assertTrue(logged(Constants.TAG, "antiAddiction:2222222"));
    }

    @Test
    public void realNameFormRetriesUntilAnAdultStartsGameAndAds() {
        MainActivity activity = start().get();
        click(loginScreen(), "登录");

        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Submitting the empty form fails with a toast and opens a new form rather than reusing
        // the old one.
        click(form, "提交");
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(form, again);

        ((EditText) shadowOf(again).getView()).setText("30");
        click(again, "提交");
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        // On success the script hears StartLogin with an empty JSON object, and the ads start with
        // the portrait splash screen.
        assertTrue(heard("StartLogin", "{}"));
        assertEquals(UnifiedSplashPortraitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void holidaysAreWeekendsAndListedDays() {
        // Date counts years from 1900 and months from 0, as the day comments beside each check
        // assume.
        assertTrue(Constants.isHoliday(new Date(126, 11, 19)));   // a Saturday
        assertTrue(Constants.isHoliday(new Date(126, 4, 1)));     // 1 May, a Friday
        assertTrue(Constants.isHoliday(new Date(127, 1, 1)));     // the first Monday of February
        assertFalse(Constants.isHoliday(new Date(127, 1, 8)));    // its second Monday
        assertFalse(Constants.isHoliday(new Date(127, 1, 12)));   // a Friday, with 15 February a Monday
        assertFalse(Constants.isHoliday(new Date(126, 11, 16)));  // an ordinary Wednesday
    }
}

/*
 * Holds the app and placement ids handed to the ad and account SDKs, a switchable error-level
 * logger, and a date check that decides when the minor time limit applies. isYoungLimit combines
 * isHoliday with the current hour.
 */
package demo;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class Constants {

    public static final String SPLASH_ID = "YOUR_SPLASH_ID";
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";
    public static final String BANNER_ID = "YOUR_BANNER_ID";
    public static final String VIDEO_ID = "YOUR_VIDEO_ID";
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPKEY = "YOUR_APP_KEY";




    public static boolean ENABLE_LOG = true;
    public static final String TAG = "OmDebug";

    /**
     * Writes at error level under the OmDebug tag, and only while ENABLE_LOG is true.
     */
    public static void printLog(String log){
        if(ENABLE_LOG) {
            Log.e(TAG, log);
        }

    }

    /**
     * True only when today counts as a holiday and the local hour is 20, that is from 20:00 to
     * 20:59. On other days it is false at every hour.
     */
    public static boolean isYoungLimit( ) {
        Date dttime = new Date();
        if(isHoliday(dttime)){
            int hour = dttime.getHours();
            return hour == 20;
        }
        return false;
    }

    public static boolean isHoliday(Date dttime) {
        Calendar c = Calendar.getInstance();
        c.setTime(dttime);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so after subtracting 1 Sunday is
        // 0, Monday is 1 and Saturday is 6.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;
        // 周日或周六
        if (week == 0 || week == 6) {
            return true;
        }
        // Matches fixed dates plus the first Monday of February, June, September and October. For
        // example, 3 February on a Monday gives month 2, day 3 within the first seven and week 1,
        // so the result is true.
        if ((month == 1 && day == 1) // 元旦
                || (month == 2 && day <= 7 && week == 1)
                || (month == 4 && day == 4)
                || (month == 5 && day == 1)
                || (month == 6 && day <= 7 && week == 1)
                || (month == 9 && day <= 7 && week == 1)
                || (month == 10 && day <= 7 && week == 1)) {
            return true;
        }

        if (!((month == 1 && day == 2 && isHoliday(new Date(year - 1900, 0, 1))) ||
                (month == 2 && day >= 11 && day <= 17 && day != 15 && isHoliday(new Date(year - 1900, 1, 15))) ||
                (month == 4 && day == 6 && isHoliday(new Date(year - 1900, 3, 4))) ||
                (month == 5 && day == 3 && isHoliday(new Date(year - 1900, 4, 1))) ||
                (month == 6 && day == 8 && isHoliday(new Date(year - 1900, 5, 7))) ||
                (month == 9 && day == 13 && isHoliday(new Date(year - 1900, 8, 10))))
                && month == 10 && day == 10) {
            isHoliday(new Date(year - 1900, 9, 1));
        }
        // Any date not matched by the weekend or fixed-date tests returns false.
        return false;
    }


}

/*
 * Reads and writes typed values in the app's default SharedPreferences and uses them to keep two
 * values: how many times the app was opened and when the review dialog was last shown. Dates are
 * stored as epoch milliseconds in a long. Every write goes through apply(), which updates the
 * in-memory values at once and saves to disk in the background.
 */
package fr.obvator.codespostaux.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Date;

public class PreferenceUtil {

    /**
     * The keys are private, so outside code reaches these two values only through the dedicated
     * methods.
     */
    private static final String PREF_DIALOG_REVIEW_LAST_SHOWING =  "PREF_DIALOG_REVIEW_LAST_SHOWING";
    private static final String PREF_APP_OPEN_COUNT =  "PREF_APP_OPEN_COUNT";

    public static String readPreferenceString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defaultValue);
    }

    public static int readPreferenceInt(Context context, String key, int defaultValue) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        return prefs.getInt(key, defaultValue);
    }

    public static Date readPreferenceDate(Context context, String key, Long defaultValue) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The default is in epoch milliseconds; 0L yields the epoch itself, which
        // getLastShowingReviewDialog treats as "never stored".
        return new Date(prefs.getLong(key, defaultValue));
    }

    public static void writePreferenceInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void writePreferenceDate(Context context, String key, Date value) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit();
        editor.putLong(key, value.getTime());
        editor.apply();
    }

    public static void incrementAppOpenCounter(Context context) {
        // An absent counter reads as 0, so the first call stores 1.
        int counter = readPreferenceInt(context, PREF_APP_OPEN_COUNT, 0) + 1;
        writePreferenceInt(context, PREF_APP_OPEN_COUNT, counter);
    }

    public static int getAppOpenCount(Context context) {
        return readPreferenceInt(context, PREF_APP_OPEN_COUNT, 0);
    }
    public static void resetAppOpenCount(Context context) {
        writePreferenceInt(context, PREF_APP_OPEN_COUNT, 0);
    }

    public static Date getLastShowingReviewDialog(Context context) {
        // Si la date n'est pas init on init à la date de maintenant.
        Date lastShowingReviewDialog = readPreferenceDate(context, PREF_DIALOG_REVIEW_LAST_SHOWING, 0L);
        // A value of 0 means nothing was stored. The first call stores the current time and
        // returns it, so a day count taken from it starts at 0 and not decades.
        if (lastShowingReviewDialog.getTime() == 0) {
            lastShowingReviewDialog = new Date();
            writePreferenceDate(context, PREF_DIALOG_REVIEW_LAST_SHOWING, lastShowingReviewDialog);
        }
        return lastShowingReviewDialog;
    }

    public static void setLastShowingReviewAppDialog(Context context) {
        writePreferenceDate(context, PREF_DIALOG_REVIEW_LAST_SHOWING, new Date());
    }
}

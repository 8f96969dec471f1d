/*
 * Runs PreferenceUtil against the Robolectric application's preferences. It covers string, int and
 * date values being read back or defaulted, the app-open counter, the date the review dialog was
 * last shown, and DateUtil.getDiffDays, which counts whole days between two dates. The assertions
 * that start at 0, and the first-read check of the review date, expect each test to begin with no
 * stored values.
 */
package fr.obvator.codespostaux.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {
    /**
     * One hour in milliseconds: 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreReadBackOrDefaulted() {
        // An unset key returns the given default.
        assertEquals(CityUtil.SEARCH_MODE_START_WITH, PreferenceUtil.readPreferenceString(context, "search_mode", CityUtil.SEARCH_MODE_START_WITH));
        PreferenceUtil.writePreferenceInt(context, "count", 5);
        assertEquals(5, PreferenceUtil.readPreferenceInt(context, "count", 0));
        PreferenceUtil.writePreferenceDate(context, "date", new Date(HOUR));
        // A date written and read back compares equal; the 0L default is not used here.
        assertEquals(new Date(HOUR), PreferenceUtil.readPreferenceDate(context, "date", 0L));
    }

    @Test
    public void appOpenCounterCountsFromZeroAndResets() {
        // The counter starts at 0 when nothing is stored.
        assertEquals(0, PreferenceUtil.getAppOpenCount(context));
        PreferenceUtil.incrementAppOpenCounter(context);
        PreferenceUtil.incrementAppOpenCounter(context);
        assertEquals(2, PreferenceUtil.getAppOpenCount(context));
        PreferenceUtil.resetAppOpenCount(context);
        assertEquals(0, PreferenceUtil.getAppOpenCount(context));
    }

    @Test
    public void reviewDialogDateStartsAtFirstUseAndCountsWholeDays() {
        // With nothing stored, the first read gives a date within the last hour, meaning now.
        Date first = PreferenceUtil.getLastShowingReviewDialog(context);
        assertTrue(System.currentTimeMillis() - first.getTime() < HOUR);
        // A second read returns the same date, so the first read must have stored it.
        assertEquals(first, PreferenceUtil.getLastShowingReviewDialog(context));

        // 36 hours give 1, because only whole days are counted.
        assertEquals(Long.valueOf(1), DateUtil.getDiffDays(first, new Date(first.getTime() + 36 * HOUR)));
        // With the arguments swapped the result is -1, so the sign follows the order of the dates.
        assertEquals(Long.valueOf(-1), DateUtil.getDiffDays(new Date(first.getTime() + 36 * HOUR), first));
        PreferenceUtil.setLastShowingReviewAppDialog(context);
        // Right after it is set, the stored date is less than a day old, which gives 0.
        assertEquals(Long.valueOf(0), DateUtil.getDiffDays(PreferenceUtil.getLastShowingReviewDialog(context), new Date()));
    }
}

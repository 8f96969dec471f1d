/*
 * Counts whole days between two dates from their millisecond difference.
 */
package fr.obvator.codespostaux.library.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static Long getDiffDays(Date lastShowingReviewAppDialog, Date currentDate) {
        Calendar lastShowingReviewAppDialogCalendar = Calendar.getInstance();
        lastShowingReviewAppDialogCalendar.setTime(lastShowingReviewAppDialog);
        Calendar currentDateCalendar = Calendar.getInstance();
        currentDateCalendar.setTime(currentDate);
        long diff = currentDateCalendar.getTimeInMillis() - lastShowingReviewAppDialogCalendar.getTimeInMillis();
        // Division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        return diff / (24 * 60 * 60 * 1000);
    }
}

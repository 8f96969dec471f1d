package fr.obvator.codespostaux.uk;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the events that the app hands to FirebaseAnalytics, whose measurement service never
 * gets to them under Robolectric.
 */
@Implements(FirebaseAnalytics.class)
public class RecordingAnalytics {
    public static final List<String> events = new ArrayList<>();

    @Implementation
    protected void logEvent(String name, Bundle params) {
        events.add(name + " " + params.getString(FirebaseAnalytics.Param.ITEM_NAME, params.getString(FirebaseAnalytics.Param.SEARCH_TERM)));
    }
}

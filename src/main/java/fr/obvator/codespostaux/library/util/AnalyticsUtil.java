/*
 * Sends search and selection events to Firebase Analytics, with each city written as an item
 * bundle. Every method builds a Bundle from its arguments, gets the FirebaseAnalytics instance for
 * the given context on each call, and logs one predefined event.
 */
package fr.obvator.codespostaux.library.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.obvator.codespostaux.library.model.City;

import java.util.ArrayList;

public class AnalyticsUtil {
    public static void logSelectItem(Context context, String code, String city, String firstInformation, String secondInformation) {
        Bundle bundle = new Bundle();
        // The item name joins code and city with " - ", so "75001" and "Paris" give "75001 -
        // Paris".
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, code + " - " + city);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, firstInformation);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, secondInformation);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle);
    }

    /**
     * Logs one VIEW_ITEM event that carries every city of the result as a nested item bundle,
     * along with the search term and the number of results.
     */
    public static void logViewItem(Context context, String request,ArrayList<City> cities) {
        // The array is indexed like the list, so allCities[i] describes cities.get(i). An empty
        // list gives an empty array and a quantity of 0.
        Bundle[] allCities = new Bundle[cities.size()];
        for (int i = 0; i<cities.size() ;i++) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cities.get(i).getPostCode() + " - " + cities.get(i).getName());
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, cities.get(i).getFirstInformation());
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, cities.get(i).getSecondInformation());
            allCities[i] = bundle;
        }
        Bundle bundle = new Bundle();
        // QUANTITY is always equal to the length of the ITEMS array sent with it.
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, cities.size());
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, request);
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, allCities);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * Logs VIEW_SEARCH_RESULTS with the raw request and a count supplied by the caller; cityFound
     * is unboxed by putLong.
     */
    public static void logSearchItem(Context context, String request, Long cityFound) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, request);
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, cityFound);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle);
    }
}

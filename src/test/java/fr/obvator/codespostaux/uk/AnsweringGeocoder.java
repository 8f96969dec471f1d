package fr.obvator.codespostaux.uk;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * A platform Geocoder that answers getFromLocationName(String, int), which Robolectric's shadow
 * does not reach, with the addresses a test sets, and keeps the query.
 */
@Implements(Geocoder.class)
public class AnsweringGeocoder {
    public static List<Address> answer = new ArrayList<>();
    public static String query;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        query = locationName;
        return answer;
    }
}

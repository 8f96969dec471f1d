/*
 * Starts the map screen with an intent carrying a City under "city", as a tapped search row sends
 * it, and checks the title, the missing-location view and the logged analytics event.
 */
package fr.obvator.codespostaux.uk.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import fr.obvator.codespostaux.library.model.City;
import fr.obvator.codespostaux.uk.R;
import fr.obvator.codespostaux.uk.RecordingAnalytics;
import fr.obvator.codespostaux.uk.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingAnalytics.class)
public class MapActivityTest {
    /** Opens the map screen with a city as SearchAdapter hands it on. */
    private static MapActivity open(String latitude) {
        Start.installApp();
        City city = new City();
        city.setName("Lerwick");
        city.setPostCode("ZE1");
        city.setLatitude(latitude);
        // An empty latitude also empties the longitude, giving a city with no coordinates at all;
        // otherwise "60.1545" pairs with "-1.1449".
        city.setLongitude(latitude.isEmpty() ? "" : "-1.1449");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("city", city);
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCityFromTheIntentOnTheMap() {
        // Only this test checks events, so only it clears the static recorder before opening the
        // map.
        RecordingAnalytics.events.clear();
        MapActivity map = open("60.1545");
        // The title joins post code and name: "ZE1" and "Lerwick" give "ZE1 - Lerwick", the same
        // text the select_item event carries.
        assertEquals("ZE1 - Lerwick", map.getTitle().toString());
        assertEquals(View.GONE, map.findViewById(R.id.map_missing_location).getVisibility());
        assertEquals(Arrays.asList("select_item ZE1 - Lerwick"), RecordingAnalytics.events);
    }

    @Test
    public void aCityWithoutCoordinatesShowsMissingLocation() {
        MapActivity map = open("");
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_missing_location).getVisibility());
    }
}

/*
 * Exercises CityUtil.filterCitiesBySearch under Robolectric, with AnsweringGeocoder standing in
 * for the platform Geocoder. The names helper turns each result into "name postcode first second",
 * so a field left unset shows as "null". The tests cover matching on names and suffix names in
 * both modes, post-code matching, the geocoder fallback when nothing local matches, and the
 * country filter applied to the geocoder's answers. AnsweringGeocoder keeps its answer and its
 * last query in static fields shared across tests, so each test that sets one of them resets it.
 */
package fr.obvator.codespostaux.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;

import fr.obvator.codespostaux.library.model.City;
import fr.obvator.codespostaux.uk.AnsweringGeocoder;
import fr.obvator.codespostaux.uk.util.ConfigurationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnsweringGeocoder.class)
public class CityUtilTest {
    /**
     * Stores searchName as the display name as well. First and second information stay null, while
     * their search forms are "", so they never match.
     */
    private static City city(String postCode, String searchName, String searchSuffixName) {
        City city = new City();
        city.setPostCode(postCode);
        city.setName(searchName);
        city.setSearchName(searchName);
        city.setSearchSuffixName(searchSuffixName);
        city.setSearchFirstInformation("");
        city.setSearchSecondInformation("");
        return city;
    }

    /**
     * Two cities: one without a suffix, and one whose suffix can be found on its own.
     */
    private static final ArrayList<City> CITIES = new ArrayList<>(Arrays.asList(
            city("M1", "manchester", ""), city("SW1A", "london", "westminster")));

    private static List<String> names(String search, String mode) throws Exception {
        List<String> names = new ArrayList<>();
        for (City city : CityUtil.filterCitiesBySearch(RuntimeEnvironment.getApplication(), CITIES, search,
                ConfigurationUtil.GEOCODER_PREFIX, ConfigurationUtil.GEOCODER_ALLOWED_COUNTRY, mode)) {
            // Unset fields print as "null", which is how local matches are told apart from
            // geocoder ones.
            names.add(city.getName() + " " + city.getPostCode() + " " + city.getFirstInformation() + " " + city.getSecondInformation());
        }
        return names;
    }

    @Test
    public void startWithAndContainsModes() throws Exception {
        // "Man" matches the start of "manchester", so the case of the term does not matter.
        assertEquals(Arrays.asList("manchester M1 null null"), names("Man", CityUtil.SEARCH_MODE_START_WITH));
        // The start of the suffix name counts too: "west" finds "westminster".
        assertEquals(Arrays.asList("london SW1A null null"), names("west", CityUtil.SEARCH_MODE_START_WITH));
        // "chester" appears inside "manchester" but not at its start, so start-with mode finds
        // nothing.
        assertEquals(Arrays.asList(), names("chester", CityUtil.SEARCH_MODE_START_WITH));
        assertEquals(Arrays.asList("manchester M1 null null"), names("chester", CityUtil.SEARCH_MODE_CONTAINS));
        // Contains mode also looks inside suffix names.
        assertEquals(Arrays.asList("london SW1A null null"), names("minster", CityUtil.SEARCH_MODE_CONTAINS));
    }

    @Test
    public void postCodesMatchByTheirStartInBothModes() throws Exception {
        // Post codes are compared without regard to case: "sw1" finds "SW1A".
        assertEquals(Arrays.asList("london SW1A null null"), names("sw1", CityUtil.SEARCH_MODE_START_WITH));
        // In contains mode, a post-code start still matches.
        assertEquals(Arrays.asList("london SW1A null null"), names("SW1", CityUtil.SEARCH_MODE_CONTAINS));
        // Set to null so that the next assertion proves the geocoder was actually asked.
        AnsweringGeocoder.query = null;
        // "1a" lies inside "SW1A", but post codes match only at their start even in contains mode.
        // With no local match, the geocoder is asked and returns the empty answer list.
        assertEquals(Arrays.asList(), names("1a", CityUtil.SEARCH_MODE_CONTAINS));
        // The geocoder receives the configured prefix followed by the term as typed.
        assertEquals("uk 1a", AnsweringGeocoder.query);
    }

    private static Address address(String country, String feature, String thoroughfare, String locality) {
        // The admin fields set below are the same for every address, so differences in the output
        // come from the feature name and the thoroughfare.
        Address address = new Address(Locale.UK);
        address.setCountryCode(country);
        address.setFeatureName(feature);
        address.setThoroughfare(thoroughfare);
        address.setLocality(locality);
        address.setSubAdminArea("Somerset");
        address.setAdminArea("England");
        address.setPostalCode("BA1");
        return address;
    }

    @Test
    public void withNoLocalMatchTheGeocoderAnswersKeptToGb() throws Exception {
        // Five addresses: four in GB and one in FR.
        AnsweringGeocoder.answer = Arrays.asList(
                address("GB", "Bath", null, "Bath"),
                address("GB", null, "Milsom Street", "Bath"),
                address("GB", "Milsom Street", "Milsom Street", "Bath"),
                address("GB", "12", "Milsom Street", "Bath"),
                address("FR", "Bath", null, "Bath"));
        // The FR address is dropped, and four GB answers give three cities. The first city gets
        // "Somerset" as its first information; the two addresses that would both read "Milsom
        // Street" give a single city; feature "12" is joined to its thoroughfare.
        assertEquals(Arrays.asList("Bath BA1 Somerset England", "Bath BA1 Milsom Street England",
                "Bath BA1 12 Milsom Street England"), names("Bath Spa!", CityUtil.SEARCH_MODE_START_WITH));
        // The raw term, "!" included, is what reaches the geocoder, after the prefix.
        assertEquals("uk Bath Spa!", AnsweringGeocoder.query);
        // Resets the static answer so that other tests get an empty list from the geocoder.
        AnsweringGeocoder.answer = new ArrayList<>();
    }
}

/*
 * Searches a list of cities loaded earlier, and falls back to the platform Geocoder only when no
 * city matches. The search text is cleaned once and compared against each city's search fields,
 * either as a prefix or as a substring, in input order. With no match, the raw text prefixed by
 * the country code goes to the Geocoder, and each returned Address is turned into a City: a name,
 * a post code and two information lines, chosen by whether the address is a town, a street or
 * something else. Only addresses from an allowed country are kept. Geocoder exceptions propagate
 * to the caller.
 */
package fr.obvator.codespostaux.library.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import fr.obvator.codespostaux.library.model.City;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityUtil {


    /**
     * Search modes are compared as strings; any value other than SEARCH_MODE_START_WITH falls into
     * the contains branch.
     */
    public static final String SEARCH_MODE_START_WITH = "1";
    public static final String SEARCH_MODE_CONTAINS = "2";

    public static ArrayList<City> filterCitiesBySearch(Context context, ArrayList<City> cities, String search, String countryCode, String[] countryCodes, String searchRegexMode) throws Exception {
        ArrayList<City> filteredCities = new ArrayList<>();

        String searchCleaned = StringUtil.cleanSearch(search);
        if (searchRegexMode.equals(SEARCH_MODE_START_WITH)) {
            for (City city : cities) {
                // The post code is lower-cased before it is compared; the search fields are
                // compared as they are stored.
                if (                city.getSearchName().startsWith(searchCleaned)
                                ||  city.getSearchSuffixName().startsWith(searchCleaned)
                                ||  city.getSearchFirstInformation().startsWith(searchCleaned)
                                ||  city.getSearchSecondInformation().startsWith(searchCleaned)
                                ||  city.getPostCode().toLowerCase().startsWith(searchCleaned)
                ) {
                    filteredCities.add(city);
                }
            }
        } else {
            for (City city : cities) {
                // Even in contains mode the post code must match from its start, so "75" matches
                // "75001" but "001" does not.
                if (                city.getSearchName().contains(searchCleaned)
                                ||  city.getSearchSuffixName().contains(searchCleaned)
                                ||  city.getSearchFirstInformation().contains(searchCleaned)
                                ||  city.getSearchSecondInformation().contains(searchCleaned)
                                ||  city.getPostCode().toLowerCase().startsWith(searchCleaned)
                ) {
                    filteredCities.add(city);
                }
            }
        }
        // The Geocoder runs only when the local search found nothing, so local matches never
        // trigger a Geocoder lookup.
        if (filteredCities.isEmpty()) {
            Geocoder geocoder = new Geocoder(context);
            // Without a Geocoder backend the method returns the empty list.
            if (Geocoder.isPresent()) {
                // The uncleaned search is sent, prefixed by the country code, so "FR" and "Lyon"
                // give "FR Lyon"; at most 5 addresses are returned.
                List<Address> addressList = geocoder.getFromLocationName(countryCode + " " + search, 5);
                for (Address addressObject : addressList) {
                    Log.i("GeoCoder", "Found value : " + addressObject.toString());
                    // The feature name sets the result shape: equal to the locality means a town,
                    // equal to the thoroughfare means a street, and anything else means an
                    // address. An address without one is skipped.
                    String postCodeAndName = addressObject.getFeatureName();
                    if (postCodeAndName == null) {
                        continue;
                    }
                    // A missing postal code becomes "", so a Geocoder city never holds a null post
                    // code.
                    String postCode = addressObject.getPostalCode() == null ? "": addressObject.getPostalCode();
                    String firstInformation = "";
                    String secondInformation = "";
                    // Town case: the sub-admin area goes first and the admin area second when both
                    // exist; when only one exists it goes into firstInformation and
                    // secondInformation stays "".
                    if (postCodeAndName.equals(addressObject.getLocality())) {
                        // ville
                        postCodeAndName = addressObject.getLocality();
                        if (addressObject.getSubAdminArea() == null && addressObject.getAdminArea() != null) {
                            firstInformation = addressObject.getAdminArea();
                        } else if (addressObject.getSubAdminArea() != null && addressObject.getAdminArea() == null) {
                            firstInformation = addressObject.getSubAdminArea();
                        } else if (addressObject.getSubAdminArea() != null && addressObject.getAdminArea() != null) {
                            firstInformation = addressObject.getSubAdminArea();
                            secondInformation = addressObject.getAdminArea();
                        }
                    } else if (postCodeAndName.equals(addressObject.getThoroughfare())){
                        firstInformation = addressObject.getThoroughfare();
                        if (addressObject.getLocality() != null) {
                            postCodeAndName = addressObject.getLocality();
                            if (addressObject.getAdminArea() != null) {
                                secondInformation = addressObject.getAdminArea();
                            } else if (addressObject.getSubAdminArea() != null) {
                                secondInformation = addressObject.getSubAdminArea();
                            }
                        } else if (addressObject.getSubAdminArea() != null) {
                            postCodeAndName = addressObject.getSubAdminArea();
                            if (addressObject.getAdminArea() != null) {
                                secondInformation = addressObject.getAdminArea();
                            }
                        } else {
                            // When locality and sub-admin area are both absent, the name is the
                            // admin area, which may be null.
                            postCodeAndName = addressObject.getAdminArea();
                        }

                    } else {
                        if (addressObject.getThoroughfare() != null) {
                            // A numeric feature name reads as a house number, so "12" and "Main
                            // Street" give "12 Main Street", while "Town Hall" gives "Town Hall,
                            // Main Street".
                            firstInformation =  TextUtils.isDigitsOnly(addressObject.getFeatureName()) ?
                                    addressObject.getFeatureName() + " " + addressObject.getThoroughfare() :
                                    addressObject.getFeatureName() + ", " + addressObject.getThoroughfare() ;
                        } else {
                            firstInformation =  addressObject.getFeatureName();
                        }
                        // The name and secondInformation are chosen in the same order as in the
                        // street case.
                        if (addressObject.getLocality() != null) {
                            postCodeAndName = addressObject.getLocality();
                            if (addressObject.getAdminArea() != null) {
                                secondInformation = addressObject.getAdminArea();
                            } else if (addressObject.getSubAdminArea() != null) {
                                secondInformation = addressObject.getSubAdminArea();
                            }
                        } else if (addressObject.getSubAdminArea() != null) {
                            postCodeAndName = addressObject.getSubAdminArea();
                            if (addressObject.getAdminArea() != null) {
                                secondInformation = addressObject.getAdminArea();
                            }
                        } else {
                            postCodeAndName = addressObject.getAdminArea();
                        }
                    }

                    // The country filter runs after the fields are built, and it is an exact,
                    // case-sensitive match on the Address country code against the allowed list.
                    if (Arrays.asList(countryCodes).contains(addressObject.getCountryCode())) {
                        City city = new City();
                        // Missing coordinates are stored as "", so these cities keep string
                        // coordinates like the ones loaded from Firestore.
                        city.setLatitude(addressObject.hasLatitude() ? String.valueOf(addressObject.getLatitude()) : "");
                        city.setLongitude(addressObject.hasLongitude() ? String.valueOf(addressObject.getLongitude()) : "");
                        city.setName(postCodeAndName);
                        city.setPostCode(postCode);
                        city.setSuffixName(addressObject.getSubLocality() != null ? addressObject.getSubLocality() : "");
                        city.setFirstInformation(firstInformation);
                        city.setSecondInformation(secondInformation);
                        filteredCities.add(city);
                    }
                }
            }

        }
        return filteredCities;
    }

}

/*
 * Turns a Firestore query snapshot into a list of City objects. The data is stored by column: each
 * document, known by its id, holds one city attribute for all cities in a "content" field, as a
 * string separated by semicolons. Entry i of every column belongs to city i. The method first
 * splits each known column, then zips the columns by index into cities and fills short columns
 * with empty strings. The int and String constants are shared with callers: four request states
 * and one collection name per country.
 */
package fr.obvator.codespostaux.library.util;

import com.google.common.primitives.Ints;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import fr.obvator.codespostaux.library.model.City;

import java.util.ArrayList;

public class FirestoreUtil {

    // Data state with Firestore
    public static final int REQUEST_STATE_WAIT_TO_LOAD = 1;
    public static final int REQUEST_STATE_LOADING = 2;
    public static final int REQUEST_STATE_LOADED = 3;
    public static final int REQUEST_STATE_ERROR = 4;
    // FIRESTORE COLLECTION NAME
    public static final String FIRESTORE_COLLECTION_NAME_UK = "cities_uk_v2";
    public static final String FIRESTORE_COLLECTION_NAME_FRANCE = "cities_france_v2";
    public static final String FIRESTORE_COLLECTION_NAME_BELGIUM = "cities_belgium_v1";
    public static final String FIRESTORE_COLLECTION_NAME_GERMANY = "cities_germany_v1";
    public static final String FIRESTORE_COLLECTION_NAME_AUSTRALIA = "cities_australia_v1";
    public static final String FIRESTORE_COLLECTION_NAME_SOUTH_AFRICA = "cities_south_africa_v1";
    public static final String FIRESTORE_COLLECTION_NAME_USA = "cities_usa_v1";
    public static final String FIRESTORE_COLLECTION_NAME_SPAIN = "cities_spain_v1";
    public static final String FIRESTORE_COLLECTION_NAME_SWISS = "cities_swiss_v3";
    public static final String FIRESTORE_COLLECTION_NAME_ITALY = "cities_italy_v1";

    /**
     * Returns one City per index up to the longest column, in column order; an empty snapshot
     * gives an empty list.
     */
    public static ArrayList<City> getCitiesFromTask(QuerySnapshot snapshot) {
        ArrayList<City> cities = new ArrayList<>();
        // Each column starts empty, so a missing document adds zero length and every city gets ""
        // for that attribute.
        String[] listNames = new String[0];
        String[] listSuffixNames = new String[0];
        String[] listFirstInformation = new String[0];
        String[] listSecondInformation = new String[0];
        String[] listPostCode = new String[0];
        String[] listLatitude = new String[0];
        String[] listLongitude = new String[0];
        String[] listSearchNames = new String[0];
        String[] listSearchSuffixNames = new String[0];
        String[] listSearchFirstInformation = new String[0];
        String[] listSearchSecondInformation = new String[0];

        for (QueryDocumentSnapshot document : snapshot) {
            // Ids other than the eleven listed are ignored; when two documents share an id, the
            // later one in iteration order wins.
            switch (document.getId()) {
                case "names":
                    // String.split drops trailing empty strings, so "A;B;;" gives 2 entries, not
                    // 4. An empty content gives one empty entry. Short columns like these are
                    // padded below.
                    listNames = document.getData().get("content").toString().split(";");
                    break;
                case "suffixNames":
                    listSuffixNames = document.getData().get("content").toString().split(";");
                    break;
                case "firstInformation":
                    listFirstInformation = document.getData().get("content").toString().split(";");
                    break;
                case "secondInformation":
                    listSecondInformation = document.getData().get("content").toString().split(";");
                    break;
                case "postCodes":
                    listPostCode = document.getData().get("content").toString().split(";");
                    break;
                case "latitudes":
                    listLatitude = document.getData().get("content").toString().split(";");
                    break;
                case "longitudes":
                    listLongitude = document.getData().get("content").toString().split(";");
                    break;
                case "searchNames":
                    listSearchNames = document.getData().get("content").toString().split(";");
                    break;
                case "searchSuffixNames":
                    listSearchSuffixNames = document.getData().get("content").toString().split(";");
                    break;
                case "searchFirstInformation":
                    listSearchFirstInformation = document.getData().get("content").toString().split(";");
                    break;
                case "searchSecondInformation":
                    listSearchSecondInformation = document.getData().get("content").toString().split(";");
                    break;
            }
        }
        // The city count is the longest column: with 3 names and 2 post codes, 3 cities are built
        // and the third gets post code "".
        int lengthMax = Ints.max(
                listNames.length,
                listSuffixNames.length,
                listFirstInformation.length,
                listSecondInformation.length,
                listPostCode.length,
                listLatitude.length,
                listLongitude.length,
                listSearchNames.length,
                listSearchSuffixNames.length,
                listSearchFirstInformation.length,
                listSearchSecondInformation.length);
        // Index is the only link between columns, so every column must list cities in the same
        // order; an entry missing in the middle shifts all later values onto the wrong city.
        for (int i = 0; i < lengthMax; i++) {
            City city = new City();
            if (i < listNames.length) {
                city.setName(listNames[i]);
            } else {
                city.setName("");
            }
            if (i < listSuffixNames.length) {
                city.setSuffixName(listSuffixNames[i]);
            } else {
                city.setSuffixName("");
            }
            if (i < listFirstInformation.length) {
                city.setFirstInformation(listFirstInformation[i]);
            } else {
                city.setFirstInformation("");
            }
            if (i < listSecondInformation.length) {
                city.setSecondInformation(listSecondInformation[i]);
            } else {
                city.setSecondInformation("");
            }
            if (i < listPostCode.length) {
                city.setPostCode(listPostCode[i]);
            } else {
                city.setPostCode("");
            }
            if (i < listLatitude.length) {
                city.setLatitude(listLatitude[i]);
            } else {
                city.setLatitude("");
            }
            if (i < listLongitude.length) {
                city.setLongitude(listLongitude[i]);
            } else {
                city.setLongitude("");
            }
            if (i < listSearchNames.length) {
                city.setSearchName(listSearchNames[i]);
            } else {
                city.setSearchName("");
            }
            if (i < listSearchSuffixNames.length) {
                city.setSearchSuffixName(listSearchSuffixNames[i]);
            } else {
                city.setSearchSuffixName("");
            }
            if (i < listSearchFirstInformation.length) {
                city.setSearchFirstInformation(listSearchFirstInformation[i]);
            } else {
                city.setSearchFirstInformation("");
            }
            if (i < listSearchSecondInformation.length) {
                city.setSearchSecondInformation(listSearchSecondInformation[i]);
            } else {
                city.setSearchSecondInformation("");
            }
            // Each field is set, either from its column or as "", so no City built here has a null
            // attribute.
            cities.add(city);
        }
        return cities;
    }

}

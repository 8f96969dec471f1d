package fr.obvator.codespostaux.uk.util;

/**
 * Constants for the UK build; FIRESTORE_DATA names the collection SplashActivity loads at startup.
 */
public class ConfigurationUtil {

    /**
     * A list of ISO (ISO 3166-1 alpha-2) 2-chars country codes that are allowed by the Geocoder when
     * searching a city.
     */
    public static final String[] GEOCODER_ALLOWED_COUNTRY = new String[]{
            "GB"
    };

    /**
     * Name of the Firebase Firestore collection that contains the cities data
     */
    public static final String FIRESTORE_DATA = "cities_uk_v2";

    public static final String GEOCODER_PREFIX = "uk";

}

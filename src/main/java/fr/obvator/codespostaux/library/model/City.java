/*
 * A mutable bean with eleven private String fields, each with a plain getter and setter that store
 * the value as given, without checking or converting it. A field that is never set stays null;
 * CityUtilTest expects "null" for the unset first and second information. Latitude and longitude
 * are kept as text. MapActivity treats an empty string as "no coordinates" and otherwise parses
 * the text with Double.parseDouble. The display fields and their search counterparts are set
 * separately, so nothing here keeps them consistent: a caller that changes name must also update
 * searchName itself.
 */
package fr.obvator.codespostaux.library.model;

import java.io.Serializable;

/**
 * A city as FirestoreUtil and CityUtil build it. The search* values are the lower-cased forms that
 * CityUtil compares with StringUtil.cleanSearch's term. Serializable, so that it travels in an
 * Intent extra.
 */
public class City implements Serializable {
    /**
     * The display name, shown with the post code in MapActivity's title.
     */
    private String name;
    private String suffixName;
    /**
     * Shown after the name in the search results; MapActivity also logs it with the selected item.
     */
    private String firstInformation;
    private String secondInformation;
    /**
     * Matched by its start in both search modes, as CityUtilTest checks.
     */
    private String postCode;
    /**
     * Decimal degrees as text, or "" when unknown. Non-numeric text would fail in MapActivity's
     * Double.parseDouble.
     */
    private String latitude;
    private String longitude;
    /**
     * Expected already lower-cased, because this class does no conversion.
     */
    private String searchName;
    private String searchSuffixName;
    private String searchFirstInformation;
    private String searchSecondInformation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public String getFirstInformation() {
        return firstInformation;
    }

    public void setFirstInformation(String firstInformation) {
        this.firstInformation = firstInformation;
    }

    public String getSecondInformation() {
        return secondInformation;
    }

    public void setSecondInformation(String secondInformation) {
        this.secondInformation = secondInformation;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSearchName() {
        return searchName;
    }

    /**
     * Stored exactly as passed, so the caller must supply the lower-cased form that cleaned search
     * terms are compared with.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchSuffixName() {
        return searchSuffixName;
    }

    public void setSearchSuffixName(String searchSuffixName) {
        this.searchSuffixName = searchSuffixName;
    }

    public String getSearchFirstInformation() {
        return searchFirstInformation;
    }

    public void setSearchFirstInformation(String searchFirstInformation) {
        this.searchFirstInformation = searchFirstInformation;
    }

    public String getSearchSecondInformation() {
        return searchSecondInformation;
    }

    public void setSearchSecondInformation(String searchSecondInformation) {
        this.searchSecondInformation = searchSecondInformation;
    }
}

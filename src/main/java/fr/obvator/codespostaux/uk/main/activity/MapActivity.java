/*
 * Shows one city on a map. onCreate reads the City from the intent, sets the title from its post
 * code and name, and logs the selection. It then converts the coordinates and, if that succeeds,
 * asks the map fragment for its map asynchronously; onMapReady later places a titled marker and
 * zooms in. If the coordinates are empty, the map is never requested and the missing-location view
 * is shown instead. The location field is written before getMapAsync, so onMapReady always finds
 * it set.
 */
package fr.obvator.codespostaux.uk.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.obvator.codespostaux.library.exception.GeoCoderNullLatLongException;
import fr.obvator.codespostaux.library.model.City;
import fr.obvator.codespostaux.library.util.AnalyticsUtil;
import fr.obvator.codespostaux.uk.R;

/**
 * Shows the city that SearchAdapter hands on under "city" on a Google map, or missing_location
 * when it has no coordinates.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * A fixed zoom level of 12 for the city view.
     */
    private static final float CITY_ZOOM = 12;

    private LatLng location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        City city = (City) getIntent().getSerializableExtra("city");
        // The title formats the post code and the name through list_dash_value; onMapReady reuses
        // it as the marker title.
        setTitle(getString(R.string.list_dash_value, city.getPostCode(), city.getName()));
        AnalyticsUtil.logSelectItem(this, city.getPostCode(), city.getName(), city.getFirstInformation(), city.getSecondInformation());
        try {
            // Called before getMapAsync, so a city without coordinates throws before the map is
            // requested.
            location = getLocation(city);
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
            mapFragment.getMapAsync(this);
        } catch (GeoCoderNullLatLongException e) {
            // The map fragment stays without a map, and only the missing-location view changes.
            findViewById(R.id.map_missing_location).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The city's coordinates; FirestoreUtil and CityUtil leave "" where there are none.
     */
    private static LatLng getLocation(City city) throws GeoCoderNullLatLongException {
        // Either empty value is enough: for example latitude "51.5" with longitude "" throws.
        if (city.getLatitude().isEmpty() || city.getLongitude().isEmpty()) {
            throw new GeoCoderNullLatLongException("No coordinates for " + city.getPostCode() + " - " + city.getName());
        }
        // For example "51.5074" and "-0.1278" give LatLng(51.5074, -0.1278).
        return new LatLng(Double.parseDouble(city.getLatitude()), Double.parseDouble(city.getLongitude()));
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // The marker title is the activity title set in onCreate.
        googleMap.addMarker(new MarkerOptions().position(location).title(getTitle().toString()));
        // Moves the camera without animation to the marker at CITY_ZOOM.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, CITY_ZOOM));
    }
}

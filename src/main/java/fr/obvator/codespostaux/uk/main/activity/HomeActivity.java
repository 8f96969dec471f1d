/*
 * The app's search screen. onCreate builds the views and binds view_error with this activity as
 * its retry listener. It then shows the search area or the error area depending on whether the
 * static city list is null. Each editor action on the search box runs search: it reads the
 * search-mode preference, filters through CityUtil, logs the term and the results, and replaces
 * the list's adapter. Both retry and the refresh menu call loadCities, which asynchronously
 * replaces the shared static list on success and then redraws the state. The static list outlives
 * the activity and is shared with the code that first fills it.
 */
package fr.obvator.codespostaux.uk.main.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

import fr.obvator.codespostaux.library.adapter.SearchAdapter;
import fr.obvator.codespostaux.library.databinding.ViewErrorBinding;
import fr.obvator.codespostaux.library.model.City;
import fr.obvator.codespostaux.library.pcInterface.OnClickRetryListener;
import fr.obvator.codespostaux.library.util.AnalyticsUtil;
import fr.obvator.codespostaux.library.util.CityUtil;
import fr.obvator.codespostaux.library.util.FirestoreUtil;
import fr.obvator.codespostaux.library.util.PreferenceUtil;
import fr.obvator.codespostaux.uk.R;
import fr.obvator.codespostaux.uk.util.ConfigurationUtil;

import java.util.ArrayList;

/**
 * Searches the cities that the splash screen loaded; with no list, shows view_error, whose retry
 * loads them again.
 */
public class HomeActivity extends AppCompatActivity implements OnClickRetryListener {

    /** Key of the search mode list in xml/preference. */
    public static final String PREF_SEARCH_MODE = "search_mode";

    /** The cities, set by SplashActivity; null when their load failed. */
    public static ArrayList<City> listCities;

    /**
     * These four view fields are set in onCreate before showState first reads them.
     */
    private View searchView;
    private View emptyView;
    private ViewGroup errorView;
    private RecyclerView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        searchView = findViewById(R.id.home_search);
        emptyView = findViewById(R.id.home_empty);
        errorView = findViewById(R.id.home_error);
        listView = findViewById(R.id.home_list);

        // attachToRoot is true, so the inflated error layout is added inside the home_error
        // container.
        ViewErrorBinding errorBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_error, errorView, true);
        // A tap on retry reaches onClickRetry below.
        errorBinding.setRetryAction(this);

        EditText searchTerm = findViewById(R.id.home_search_term);
        // Every editor action triggers a search, not only the search key; returning true consumes
        // the action.
        searchTerm.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        // Must run after the fields are set; it decides which of the two areas is shown at
        // startup.
        showState();
    }

    private void showState() {
        // Both visibilities come from the same null test, so exactly one of the two areas is
        // visible.
        searchView.setVisibility(listCities != null ? VISIBLE : GONE);
        errorView.setVisibility(listCities != null ? GONE : VISIBLE);
    }

    private void search(String term) {
        // If the user never chose a mode, the search defaults to start-with matching.
        String searchMode = PreferenceUtil.readPreferenceString(this, PREF_SEARCH_MODE, CityUtil.SEARCH_MODE_START_WITH);
        ArrayList<City> result;
        try {
            result = CityUtil.filterCitiesBySearch(this, listCities, term, ConfigurationUtil.GEOCODER_PREFIX, ConfigurationUtil.GEOCODER_ALLOWED_COUNTRY, searchMode);
        } catch (Exception e) {
            // The geocoder's I/O errors: recorded, and the search finds nothing.
            FirebaseCrashlytics.getInstance().recordException(e);
            // After an error, an empty list shows the empty view and logs a count of 0.
            result = new ArrayList<>();
        }
        AnalyticsUtil.logSearchItem(this, term, (long) result.size());
        AnalyticsUtil.logViewItem(this, term, result);
        // A new adapter for each search replaces the previous results; a row tap opens
        // MapActivity.
        listView.setAdapter(new SearchAdapter(this, result, MapActivity.class));
        // The empty view appears only when this search found nothing.
        emptyView.setVisibility(result.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * Loads the collection again as SplashActivity does. A failed load leaves the list as it was.
     */
    private void loadCities() {
        // The listener is registered with this activity as its scope, so the Tasks API removes it
        // when the activity stops.
        FirebaseFirestore.getInstance().collection(ConfigurationUtil.FIRESTORE_DATA)
                .get()
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        try {
                            // A parse failure is recorded and leaves the previous list in place.
                            listCities = FirestoreUtil.getCitiesFromTask(task.getResult());
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    // Runs on success and on failure alike, so a failed retry leaves the error
                    // area shown.
                    showState();
                });
    }

    @Override
    public void onClickRetry(View v) {
        // Retry and the refresh menu share the same reload.
        loadCities();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            loadCities();
            return true;
        }
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}

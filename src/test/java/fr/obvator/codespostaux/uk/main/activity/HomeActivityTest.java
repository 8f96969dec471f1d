/*
 * Drives the home screen under Robolectric: each test starts from a home whose static city list
 * was cleared, then filled from the folder store through the refresh menu item. Searches go
 * through the search field's editor action, and the tests check the visible row texts, the empty
 * and error views, the started intents and the analytics and geocoder recorders. Static state
 * shared across tests (the recorders, HomeActivity.listCities and the firestore.dir property) is
 * reset in openHome or restoreStore, so a test can point the store elsewhere or rebuild home
 * without affecting the next one.
 */
package fr.obvator.codespostaux.uk.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.obvator.codespostaux.library.model.City;
import fr.obvator.codespostaux.uk.R;
import fr.obvator.codespostaux.uk.AnsweringGeocoder;
import fr.obvator.codespostaux.uk.RecordingAnalytics;
import fr.obvator.codespostaux.uk.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AnsweringGeocoder.class, RecordingAnalytics.class})
public class HomeActivityTest {
    // Read once when the class loads, so restoreStore can put back the folder the build set after
    // a test points the property at a missing one.
    private static final String STORE = System.getProperty("firestore.dir");

    private HomeActivity home;

    /** Home with no list, then loaded from the stand-in through the menu's refresh. */
    @Before
    public void openHome() {
        // The recorders are static and outlive each test, so they are emptied before setup logs or
        // queries anything; the event indexes checked in searchListsTheMatchingCitiesAndLogsIt
        // count from here.
        RecordingAnalytics.events.clear();
        AnsweringGeocoder.answer.clear();
        Start.installApp();
        // Cleared so home starts with no cities and shows its error view, as checked next;
        // otherwise a list left by an earlier test would be reused.
        HomeActivity.listCities = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_error).getVisibility());
        shadowOf(home).clickMenuItem(R.id.menu_refresh);
        // The load is a Task whose result is delivered on the main looper, so nothing is listed
        // until the looper is idled.
        idle();
    }

    @After
    public void restoreStore() {
        System.setProperty("firestore.dir", STORE);
    }

    // Runs every task queued on the paused main looper, such as the result of a load Task.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the term and submits it; returns each row's title, then its shown subtitles. */
    private List<String> search(String term) {
        EditText field = home.findViewById(R.id.home_search_term);
        field.setText(term);
        // Submitting through the editor action mimics pressing the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        RecyclerView list = home.findViewById(R.id.home_list);
        List<String> rows = new ArrayList<>();
        // Only rows the RecyclerView has laid out are read, and hidden subtitles are skipped, so a
        // row with one subtitle adds two strings: "cardiff" gives the title and "Wales" only.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.list_item_title, R.id.list_item_subtitle_first, R.id.list_item_subtitle_second}) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text.getVisibility() == View.VISIBLE) {
                    rows.add(text.getText().toString());
                }
            }
        }
        return rows;
    }

    private boolean emptyShown() {
        return home.findViewById(R.id.home_empty).getVisibility() == View.VISIBLE;
    }

    @Test
    public void searchListsTheMatchingCitiesAndLogsIt() {
        assertEquals(Arrays.asList("EH6 - Edinburgh Leith", "City of Edinburgh", "Scotland"), search("Edin"));
        assertEquals(Arrays.asList("CF10 - Cardiff", "Wales"), search("cardiff"));
        assertEquals(Arrays.asList("SW1A - London Westminster", "Greater London", "England"), search("sw1"));
        // The last search listed a row, so the empty view is hidden; the events checked next sit
        // at indexes 4 and 5, after the two events of each of the two earlier searches.
        assertTrue(!emptyShown());
        // Each search logs its term, then the cities listed.
        assertEquals(Arrays.asList("view_search_results sw1", "view_item sw1"), RecordingAnalytics.events.subList(4, 6));
    }

    @Test
    public void aTermMatchingNoneShowsTheEmptyView() {
        assertEquals(Arrays.asList(), search("zzz"));
        // The geocoder recorder keeps the query it received: the term prefixed with "uk ". Its
        // answer list was emptied in openHome, so it answers with nothing and the empty view
        // shows.
        assertEquals("uk zzz", AnsweringGeocoder.query);
        assertTrue(emptyShown());
    }

    @Test
    public void containsModeSetInSettingsFindsTheMiddleOfAName() {
        // In the default "Starts with" mode no name begins with "chester".
        assertEquals(Arrays.asList(), search("chester"));
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        // The settings screen is reached through the intent home started, then built by hand,
        // since Robolectric does not launch it.
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        ListPreference mode = fragment.findPreference(HomeActivity.PREF_SEARCH_MODE);
        assertEquals("Starts with", mode.getSummary());
        // The second entry value selects "Contains"; home is not rebuilt, so its next search has
        // to read the new mode.
        mode.setValue(mode.getEntryValues()[1].toString());
        assertEquals("Contains", mode.getSummary());
        assertEquals("M1 - Manchester", search("chester").get(0));
    }

    @Test
    public void withNoDataRetryShowsTheSearchOnceTheDataIsBack() {
        HomeActivity.listCities = null;
        // No folder exists at this path, so the store's read fails and home keeps its error view.
        System.setProperty("firestore.dir", STORE + "/missing");
        // Replaces the home built in openHome so this one starts without data and with the failing
        // store.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View error = home.findViewById(R.id.home_error);
        ArrayList<View> retry = new ArrayList<>();
        // The retry control is found by its text, taken from the same string resource the layout
        // uses.
        error.findViewsWithText(retry, home.getString(R.string.try_again_caps), View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        idle();
        // Still pointed at the missing folder, a retry fails again and the error view stays.
        assertEquals(View.VISIBLE, error.getVisibility());

        System.setProperty("firestore.dir", STORE);
        retry.get(0).performClick();
        idle();
        // With the store back, the retry loads the cities, hides the error and shows the search.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_search).getVisibility());
    }

    @Test
    public void aTapOnARowOpensTheMapWithThatCity() {
        search("lon");
        ((RecyclerView) home.findViewById(R.id.home_list)).getChildAt(0).performClick();
        // The row hands the whole City to the map as a serializable extra under "city", the form
        // MapActivityTest builds by hand.
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("London", ((City) map.getSerializableExtra("city")).getName());
    }
}

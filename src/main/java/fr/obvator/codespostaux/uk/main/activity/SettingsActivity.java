/*
 * Fills the window content with a preference fragment built from xml/preference, where the search
 * mode is set.
 */
package fr.obvator.codespostaux.uk.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import fr.obvator.codespostaux.uk.R;

/**
 * The settings of xml/preference: the search mode that HomeActivity reads.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the existing fragment;
        // adding one again would replace it with a fresh fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // rootKey is passed through; when it is null, the whole preference hierarchy is shown.
            setPreferencesFromResource(R.xml.preference, rootKey);
        }
    }
}

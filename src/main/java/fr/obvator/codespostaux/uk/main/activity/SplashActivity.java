package fr.obvator.codespostaux.uk.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

import fr.obvator.codespostaux.library.util.FirestoreUtil;
import fr.obvator.codespostaux.library.viewModel.SplashViewModel;
import fr.obvator.codespostaux.uk.R;
import fr.obvator.codespostaux.uk.util.ConfigurationUtil;

public class SplashActivity extends AppCompatActivity {

    private static final int MIN_SPLASH_DURATION = 1000; // 1 second

    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // The timer and the request may end after a rotation, so their ends reach the current
        // activity through the view model.
        viewModel.getEnded().observe(this, ended -> loadHomeActivity());

        // Setup timer for minimum splash duration
        if (!viewModel.isTimerRunning()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                viewModel.setTimerReady(true);
            }, MIN_SPLASH_DURATION);
            // Flags live in the view model, which survives rotation, so a recreated activity does
            // not restart the timer or request.
            viewModel.setTimerRunning(true);
        }

        // Setup Firestore request for cities data
        if (!viewModel.isRequestRunning()) {
            FirebaseFirestore.getInstance().collection(ConfigurationUtil.FIRESTORE_DATA)
                    .get()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            try {
                                viewModel.setListCities(FirestoreUtil.getCitiesFromTask(task.getResult()));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                        // Marked ended even on failure or a parse error, so the home screen still
                        // opens, with the list left unset.
                        viewModel.setRequestEnded(true);
                    });
            viewModel.setRequestRunning(true);
        }
    }

    /**
     * Launch the home activity when both timer and request are ready
     * Assign the cities list to the static variable of HomeActivity
     */
    private void loadHomeActivity() {
        // The end of the timer and of the Firestore request each lead here; only the second to
        // finish passes the check, so the home screen starts once.
        if (viewModel.isTimerReady() && viewModel.isRequestEnded()) {
            // It is time to go to the home screen
            HomeActivity.listCities = viewModel.getListCities();
            startActivity(new Intent(this, HomeActivity.class));
            // Finished so Back does not return to the splash screen.
            finish();
        }
    }
}

package fr.obvator.codespostaux.uk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as the phone's launcher would, follows the activities it
 * opens and prints their screens: mvn -q test -Dtest=Start [-Dsearch=TERM [-Dtap=ROW]]. Not a
 * test: it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * What Android does when it installs the app and starts its process: grants the permissions
     * that its manifest asks for and installs its content providers.
     */
    public static void installApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "fr.obvator.codespostaux.uk.firebaseinitprovider");
    }

    /** Starts the activity that the intent names, and lets its first tasks run. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launch() throws Exception {
        installApp();
        // This host has no geocoder backend: a search with no local match finds nothing.
        ShadowGeocoder.setIsPresent(false);
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        print(splash);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity home = open(shadowOf(splash).getNextStartedActivity());
        String search = System.getProperty("search");
        if (search != null) {
            EditText term = home.findViewById(R.id.home_search_term);
            term.setText(search);
            term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(home);
        String tap = System.getProperty("tap");
        if (tap != null) {
            RecyclerView list = home.findViewById(R.id.home_list);
            list.getChildAt(Integer.parseInt(tap)).performClick();
            print(open(shadowOf(home).getNextStartedActivity()));
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /** Prints the text of each shown text view, or its hint in brackets. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

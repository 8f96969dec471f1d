/*
 * Runs the splash screen under Robolectric; the splash loads the cities from the folder store and
 * opens home a second later whatever the load's outcome. launch idles the main looper for the
 * load, checks nothing was started early, then advances the clock one second and returns the
 * intent the splash started. Tests point the firestore.dir property at a missing folder or at a
 * temporary store holding a bad document, and restoreStore resets it; HomeActivity.listCities is
 * the shared static the splash fills.
 */
package fr.obvator.codespostaux.uk.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import fr.obvator.codespostaux.uk.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Saved at class load so restoreStore can undo tests that point the store into the temporary
     * folder.
     */
    private static final String STORE = System.getProperty("firestore.dir");

    /**
     * Gives each test a fresh folder, deleted afterwards, for a missing store or a hand-written
     * one.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreStore() {
        System.setProperty("firestore.dir", STORE);
    }

    @Before
    public void installApp() {
        Start.installApp();
    }

    /** Starts the splash, waits for the load and the second of splash, and returns what it opened. */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the load Task's result, queued on the main looper; the one-second delay is not yet
        // due.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("home opens only after a second", shadowOf(splash).getNextStartedActivity());
        // Advances the paused clock by 1000 ms, running the delayed step that opens home and
        // finishes the splash.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launchLoadsTheCitiesAndOpensHome() {
        HomeActivity.listCities = null;
        Intent home = launch();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(6, HomeActivity.listCities.size());
        assertEquals("Edinburgh", HomeActivity.listCities.get(2).getName());
    }

    @Test
    public void failedLoadOrParseErrorStillOpensHomeWithNoList() throws Exception {
        System.setProperty("firestore.dir", new File(folder.getRoot(), "missing").getPath());
        HomeActivity.listCities = null;
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        assertNull(HomeActivity.listCities);

        // A document without "content" cannot be parsed.
        File collection = folder.newFolder("cities_uk_v2");
        // The collection folder must carry the name the app queries for the document to be found;
        // title=London becomes its only field.
        Files.writeString(new File(collection, "names.properties").toPath(), "title=London");
        System.setProperty("firestore.dir", folder.getRoot().getPath());
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        assertNull(HomeActivity.listCities);
    }

    @Test
    public void splashRotatedWhileWaitingStillOpensHomeAndCloses() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate destroys the splash and builds a new instance, as a rotation does;
        // controller.get() then returns the new one, which must still open home after the second.
        controller.recreate();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(controller.get().isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}

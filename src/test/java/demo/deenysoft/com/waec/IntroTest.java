/*
 * Checks, under Robolectric, that MainActivity launches DefaultIntro and opens its drawer only on
 * a first start, which the firstStart preference records. It also checks that the intro builds
 * three slides and closes on Done or Skip. A background thread in MainActivity clears the
 * preference, so the first test holds the preferences lock during create() and then polls.
 */
package demo.deenysoft.com.waec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import demo.deenysoft.com.waec.intro.DefaultIntro;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void firstStartOpensTheIntroAndTheDrawerOnce() throws InterruptedException {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller;
        // The first-start thread waits to read the preference until onCreate's own tasks have run
        synchronized (ReflectionHelpers.getField(prefs, "mLock")) {
            // Holding the lock across create() blocks the thread's preference read until create()
            // returns, which fixes the order the checks below rely on.
            controller = Robolectric.buildActivity(MainActivity.class).create();
        }
        // Polls at most 100 times with 50 ms sleeps, about five seconds, until firstStart reads
        // false. The assert below fails if it never does.
        for (int i = 0; i < 100 && prefs.getBoolean("firstStart", true); i++) {
            Thread.sleep(50);
        }
        assertEquals(false, prefs.getBoolean("firstStart", true));
        // The thread leaves the drawer to the main thread, which opens it
        assertFalse(MainActivityTest.drawer(controller.get()).isDrawerOpen());
        // The intro launch and the open drawer are expected only after the later lifecycle steps
        // run on the main thread.
        MainActivity first = controller.start().postCreate(null).resume().visible().get();
        assertEquals(DefaultIntro.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivityTest.drawer(first).isDrawerOpen());

        // start() stores firstStart as false first, so this start should launch no intro.
        MainActivity later = MainActivityTest.start();
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void introShowsItsSlidesAndDoneOrSkipClosesIt() {
        DefaultIntro intro = Robolectric.buildActivity(DefaultIntro.class).setup().get();
        assertEquals(3, intro.getSlides().size());
        // The Done button's click should reach onDonePressed, which calls finish().
        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertTrue(intro.isFinishing());

        intro = Robolectric.buildActivity(DefaultIntro.class).setup().get();
        intro.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        assertTrue(intro.isFinishing());
    }
}

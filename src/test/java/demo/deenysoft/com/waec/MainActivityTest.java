/*
 * Robolectric tests for MainActivity. Each test builds the activity through start(), which first
 * marks the intro as seen in the default shared preferences. Drawer tests then go through click(),
 * which reads the activity's private drawer by reflection and clicks a list row. The tests check
 * toasts, the toolbar title and colour, started intents, the task description set on window focus,
 * and options menu handling. They also check the static helpers darker and drawableToBitmap
 * directly, with no activity.
 */
package demo.deenysoft.com.waec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import demo.deenysoft.com.waec.contributors.Contributors;
import demo.deenysoft.com.waec.countries.GambiaResultPage;
import demo.deenysoft.com.waec.countries.GhanaResultPage;
import demo.deenysoft.com.waec.countries.LiberiaResultPage;
import demo.deenysoft.com.waec.countries.NigeriaResultPage;
import demo.deenysoft.com.waec.countries.SierraLeoneResultPage;
import demo.deenysoft.com.waec.guide.PastQuestions;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Resolved once from app resources and compared against both the toolbar background and the
     * task description's primary colour.
     */
    private final int green = RuntimeEnvironment.getApplication().getResources().getColor(R.color.toolbar_green);

    /** Starts MainActivity as a later start does: the intro has been seen. */
    static MainActivity start() {
        // commit() writes synchronously, so the flag is stored before setup() runs the activity
        // lifecycle below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("firstStart", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Drawer drawer(MainActivity activity) {
        // Reads the private field by its name, so renaming it in MainActivity breaks every test
        // that calls this.
        return ReflectionHelpers.getField(activity, "drawer");
    }

    /** Clicks the item with this identifier in the drawer's list, as a user does. */
    private static void click(MainActivity activity, int identifier) {
        Drawer drawer = drawer(activity);
        ListView list = drawer.getListView();
        // Row positions in the ListView count header views, so the header count is added to the
        // drawer's index for the identifier.
        int position = list.getHeaderViewsCount() + drawer.getPositionFromIdentifier(identifier);
        // The same number serves as the child index, the adapter position and the row id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void startShowsToolbarDrawerAndFiresTheFirstItem() {
        MainActivity activity = start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Home", toolbar.getTitle());
        assertEquals(green, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(8f, toolbar.getElevation(), 0f);
        // Nine entries are expected. They are identifiers 1 to 6, a divider at index 6, and
        // identifiers 7 and 8 at indexes 7 and 8.
        assertEquals(9, drawer(activity).getDrawerItems().size());
        assertTrue(drawer(activity).getDrawerItems().get(6) instanceof DividerDrawerItem);
        // A toast right after setup shows that the first item's action already fired during start.
        assertEquals("Timeline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeItemToastsAndSetsTheTitle() {
        MainActivity activity = start();
        // The title is changed and the toasts are cleared first, so the asserts prove that this
        // click alone toasted and restored "Home".
        activity.setTitle("elsewhere");
        ShadowToast.reset();
        click(activity, 1);
        assertEquals("Timeline", ShadowToast.getTextOfLatestToast());
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void countryItemsOpenTheirResultPagesAndKeepTheTitle() {
        MainActivity activity = start();
        Class<?>[] pages = {NigeriaResultPage.class, GhanaResultPage.class, GambiaResultPage.class,
                LiberiaResultPage.class, SierraLeoneResultPage.class};
        for (int i = 0; i < pages.length; i++) {
            ShadowToast.reset();
            // Identifiers 2 to 6 map in order onto the pages array, so identifier 2 opens
            // NigeriaResultPage.
            click(activity, i + 2);
            // getNextStartedActivity consumes the intent, so each pass checks only the page its
            // own click opened.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
            assertEquals("Loading... Please wait", ShadowToast.getTextOfLatestToast());
            assertEquals("Home", activity.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void pastQuestionsAndAboutOpenTheirPages() {
        MainActivity activity = start();
        click(activity, 7);
        assertEquals(PastQuestions.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, 8);
        assertEquals(Contributors.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void windowFocusSetsTaskDescriptionAndColours() {
        MainActivity activity = start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Red is set first, so seeing green afterwards proves onWindowFocusChanged repaints the
        // toolbar.
        toolbar.setBackgroundColor(Color.RED);
        activity.onWindowFocusChanged(true);
        // The platform Activity keeps the last value passed to setTaskDescription in this field.
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals("Linode", description.getLabel());
        assertEquals(green, description.getPrimaryColor());
        assertNotNull(description.getIcon());
        assertEquals(green, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void optionsMenuConsumesOnlyActionSettings() {
        MainActivity activity = start();
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        // Any id other than action_settings must go unhandled and return false.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.toolbar)));
    }

    @Test
    public void darkerScalesAndTruncatesChannelsKeepsAlphaAndFloorsAtZero() {
        int color = Color.argb(0x40, 200, 101, 0);
        // Channels are scaled and truncated: 200 times 0.8 gives 160, 101 times 0.8 gives 80.8 and
        // then 80, and 0 stays 0. Alpha 0x40 is kept.
        assertEquals(Color.argb(0x40, 160, 80, 0), MainActivity.darker(color, 0.8f));
        // A negative factor gives negative channels, which must floor at 0 rather than wrap.
        assertEquals(Color.argb(0x40, 0, 0, 0), MainActivity.darker(color, -1f));
    }

    @Test
    public void drawableToBitmapUsesOwnBitmapBoundsIntrinsicSizeOrOnePixel() {
        Bitmap own = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // For a BitmapDrawable the very same bitmap instance must come back, not a copy.
        assertSame(own, MainActivity.drawableToBitmap(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), own)));

        ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(5);
        shape.setIntrinsicHeight(6);
        Bitmap intrinsic = MainActivity.drawableToBitmap(shape);
        assertEquals(5, intrinsic.getWidth());
        assertEquals(6, intrinsic.getHeight());

        // Bounds are set after the intrinsic size, so this checks that bounds take priority over
        // intrinsic size.
        shape.setBounds(0, 0, 3, 4);
        Bitmap bounds = MainActivity.drawableToBitmap(shape);
        assertEquals(3, bounds.getWidth());
        assertEquals(4, bounds.getHeight());

        // A ColorDrawable reports no intrinsic size and has empty bounds, so a 1 by 1 bitmap is
        // the fallback.
        Bitmap none = MainActivity.drawableToBitmap(new ColorDrawable(Color.BLUE));
        assertEquals(1, none.getWidth());
        assertEquals(1, none.getHeight());
    }
}

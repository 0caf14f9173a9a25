/*
 * Runs the app's home screen: a toolbar and a navigation drawer whose entries open a result page
 * for each country, a past-questions screen or a contributors screen. onCreate builds the toolbar
 * first, then the account header, then the drawer that attaches to both. It then starts a
 * background thread that, on first launch only, shows the intro activity and opens the drawer,
 * tracked by a stored preference. Drawer clicks go through an identifier switch and then through
 * the overridden setTitle, which decides which item names reach the action bar.
 * onWindowFocusChanged reapplies the green colors using the static helpers darker and
 * drawableToBitmap.
 */
package demo.deenysoft.com.waec;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import demo.deenysoft.com.waec.contributors.Contributors;
import demo.deenysoft.com.waec.countries.GambiaResultPage;
import demo.deenysoft.com.waec.countries.GhanaResultPage;
import demo.deenysoft.com.waec.countries.LiberiaResultPage;
import demo.deenysoft.com.waec.countries.NigeriaResultPage;
import demo.deenysoft.com.waec.countries.SierraLeoneResultPage;
import demo.deenysoft.com.waec.guide.PastQuestions;
import demo.deenysoft.com.waec.intro.DefaultIntro;

public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and later used for its background color, elevation and as the drawer's
     * toggle anchor, so it must be assigned before the drawer is built.
     */
    private Toolbar toolbar;
    private TextView txtView;
    /**
     * Shared by onCreate, the first-start thread's UI runnable and onWindowFocusChanged, which all
     * assume it was built in onCreate.
     */
    private  Drawer drawer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The toolbar must exist and be the support action bar before the drawer builder receives
        // it, otherwise getSupportActionBar returns no bar for setTitle and the color code.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        setSupportActionBar(toolbar);

        txtView = (TextView) findViewById(R.id.homeTextView1);

        // Create the AccountHeader
        AccountHeader headerResult  = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.header_img)
                .addProfiles(
                        new ProfileDrawerItem().withName("WAEC Result Checker")
                                .withEmail("Please choose your country.")
                                .withIcon(getResources().getDrawable(R.drawable.waec)),
                        new ProfileDrawerItem().withName("WAEC Result Checker").withEmail("info@result-checker.example").withIcon(getResources().getDrawable(R.drawable.waecsub))
                )
                .build();

        // Each identifier given below is the value the click listener switches on, so adding or
        // renumbering an item means updating the matching case; the two secondary items are not
        // checkable, so they never stay highlighted after a click.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withAccountHeader(headerResult)
                .withTranslucentNavigationBar(false)
                .addDrawerItems(


                        new PrimaryDrawerItem().withIcon(R.drawable.ic_apps_brown)
                                .withSelectedIcon(R.drawable.ic_apps_brown)
                                .withName(getResources().getString(R.string.itemName))
                                .withIdentifier(1)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green)),



                        new PrimaryDrawerItem().withIcon(R.drawable.nigeria)
                                .withSelectedIcon(R.drawable.nigeria)
                                .withName(getResources().getString(R.string.item1))
                                .withIdentifier(2)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green)),

                        new PrimaryDrawerItem().withIcon(R.drawable.ghana)
                                .withSelectedIcon(R.drawable.ghana)
                                .withName(getResources().getString(R.string.item2))
                                .withIdentifier(3)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green)),
                        new PrimaryDrawerItem().withIcon(R.drawable.gambia)
                                .withSelectedIcon(R.drawable.gambia)
                                .withName(getResources().getString(R.string.item3))
                                .withIdentifier(4)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green)),
                        new PrimaryDrawerItem().withIcon(R.drawable.liberia)
                                .withSelectedIcon(R.drawable.liberia)
                                .withName(getResources().getString(R.string.item4))
                                .withIdentifier(5)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green)),

                        new PrimaryDrawerItem().withIcon(R.drawable.sierra)
                                .withSelectedIcon(R.drawable.sierra)
                                .withName(getResources().getString(R.string.itemSierra))
                                .withIdentifier(6)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green)),
                        new DividerDrawerItem(),

                        new SecondaryDrawerItem().withIcon(R.drawable.past_questions)
                                .withSelectedIcon(R.drawable.past_questions).withCheckable(false)
                                .withName(getResources().getString(R.string.item5))
                                .withIdentifier(7)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green)),
                        new SecondaryDrawerItem().withIcon(R.drawable.account)
                                .withSelectedIcon(R.drawable.account)
                                .withCheckable(false).withName(getResources().getString(R.string.item6))
                                .withIdentifier(8)
                                .withTextColor(Color.parseColor("#000000"))
                                .withSelectedTextColor(getResources().getColor(R.color.toolbar_green))



                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // Runs for every drawer click and, because of withFireOnInitialOnClick, also
                    // once for the initially selected item while the drawer is being built in
                    // onCreate.
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id, IDrawerItem drawerItem) {
                        // Identifiers 2 to 6 each launch one country page and show a loading
                        // toast, 7 and 8 open other screens, and 1 only shows a toast; the divider
                        // falls through with no case.
                        switch (drawerItem.getIdentifier()) {

                            case 1:
                                Toast.makeText(getBaseContext(), "Timeline" , Toast.LENGTH_SHORT).show();
                                break;

                            case 2:

                                Intent nigeriaIntent = new Intent(MainActivity.this,NigeriaResultPage.class);
                                startActivity(nigeriaIntent);
                                Toast.makeText(getBaseContext(), "Loading... Please wait" , Toast.LENGTH_SHORT).show();

                                break;

                            case 3:

                                Intent ghanaIntent = new Intent(MainActivity.this,GhanaResultPage.class);
                                startActivity(ghanaIntent);
                                Toast.makeText(getBaseContext(), "Loading... Please wait" , Toast.LENGTH_SHORT).show();
                                break;


                            case 4:

                                Intent gambianIntent = new Intent(MainActivity.this,GambiaResultPage.class);
                                startActivity(gambianIntent);
                                Toast.makeText(getBaseContext(), "Loading... Please wait" , Toast.LENGTH_SHORT).show();
                                break;


                            case 5:

                                Intent liberianIntent = new Intent(MainActivity.this,LiberiaResultPage.class);
                                startActivity(liberianIntent);
                                Toast.makeText(getBaseContext(), "Loading... Please wait" , Toast.LENGTH_SHORT).show();
                                break;


                            case 6:

                                Intent sierraIntent = new Intent(MainActivity.this,SierraLeoneResultPage.class);
                                startActivity(sierraIntent);
                                Toast.makeText(getBaseContext(), "Loading... Please wait" , Toast.LENGTH_SHORT).show();

                                break;



                            case 7:
                                Intent pastQsIntent = new Intent(MainActivity.this,PastQuestions.class);
                                startActivity(pastQsIntent);


                                break;

                            case 8:
                                Intent aboutIntent = new Intent(MainActivity.this,Contributors.class);
                                startActivity(aboutIntent);


                                break;
                        }
                        // Every clicked item that has a name is passed to setTitle, which drops
                        // the names of the country, past-questions and contributors entries, so
                        // only entries such as the first item change the bar title.
                        if (drawerItem instanceof Nameable) {
                            setTitle(((Nameable) drawerItem).getName());
                        }
                        // Returning false tells the drawer library the click was not consumed, so
                        // the drawer closes itself after the action.
                        return false;
                    }
                })
                .withFireOnInitialOnClick(true)
                .withSavedInstance(savedInstanceState)
                .build();
        // Draws the drawer_shadow drawable along the start edge, which is the edge the drawer
        // slides out from.
        drawer.getDrawerLayout().setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);


        // Show the intro and open the drawer on the very first start
        Thread t = new Thread( new Runnable() {
            @Override
            public void run() {

                // The preference read happens on this worker thread rather than the main thread.
                SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

                // Defaults to true when the preference has never been written
                boolean isFirstStart = getPrefs.getBoolean("firstStart", true);

                // Only a missing or true flag passes, so the intro shows once per install until
                // the preferences are cleared.
                if(isFirstStart){

                    Intent i = new Intent(MainActivity.this, DefaultIntro.class);
                    MainActivity.this.startActivity(i);


                    // The drawer is opened under the intro activity, so it is already open when
                    // the user returns from the intro. Views are touched on the main thread only.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread because drawer views may only be touched
                            // there.
                            drawer.openDrawer();
                        }
                    });

                    // The flag is written after the intro is launched; apply saves it in the
                    // background, so the thread does not wait for the disk write.
                    SharedPreferences.Editor e = getPrefs.edit();
                    e.putBoolean("firstStart", false);
                    e.apply();

                }
            }
        });

        t.start();


        // Change the status bar color
        ActionBar mActionBar = getSupportActionBar();
        // The same color is used for the toolbar and, in darkened form, for the status bar, so
        // both always match.
        int color = getResources().getColor(R.color.toolbar_green);

        if (mActionBar != null) {
            toolbar.setBackgroundColor(color);
            // A factor of 0.8 keeps 80 percent of each channel, giving a status bar slightly
            // darker than the toolbar.
            drawer.setStatusBarColor(darker(color, 0.8f));

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The elevation value is in pixels and is applied only on platforms that have view
                // elevation.
                toolbar.setElevation(8);
            }

        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The bar title changes only when the text matches none of the listed item strings; for
        // example, clicking the Nigeria entry, named item1, leaves the current title in place,
        // while the first entry's itemName is not listed and becomes the title.
        if(!getResources().getString(R.string.item5).equals(title) && !getResources().getString(R.string.item6).equals(title) && !getResources().getString(R.string.item7).equals(title)){
            if(!getResources().getString(R.string.item1).equals(title) && !getResources().getString(R.string.item2).equals(title) && !getResources().getString(R.string.item3).equals(title)){
                if(!getResources().getString(R.string.item4).equals(title) && !getResources().getString(R.string.itemSierra).equals(title)){
                    getSupportActionBar().setTitle(title);
                }
            }
        }

    }


    /**
     * No menu is inflated here, and returning true still lets the options menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The settings id is consumed with no further action; every other id goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Method to check if the window is on focus, used to update ActionBar colors
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        // Called each time the window gains or loses focus, so everything below is reapplied
        // repeatedly, not just once.
        super.onWindowFocusChanged(hasFocus);

        // Change the status bar color

        ActionBar mActionBar = getSupportActionBar();
        int color = getResources().getColor(R.color.toolbar_green);


        // Updates the task description
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets the recents-screen entry to a label, the launcher icon converted to a bitmap,
            // and the toolbar color; this constructor needs a bitmap, hence drawableToBitmap.
            ActivityManager.TaskDescription taskDesc =
                    new ActivityManager.TaskDescription("Linode", drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher)), color);
            setTaskDescription(taskDesc);
        }


        // Repeats the onCreate coloring so the toolbar and status bar keep the green after the
        // window regains focus.
        if (mActionBar != null) {
            toolbar.setBackgroundColor(color);
            drawer.setStatusBarColor(darker(color, 0.8f));

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setElevation(8);
            }

        }
    }


    /**
     * Scales the red, green and blue channels by factor and keeps alpha unchanged; the int cast
     * truncates, so with 0.8 a channel of 255 becomes 204 and 101 becomes 80 (80.8 cut down).
     */
    public static int darker(int color, float factor) {
        int a = Color.alpha( color );
        int r = Color.red( color );
        int g = Color.green( color );
        int b = Color.blue( color );

        // Math.max keeps a negative factor from producing channels below 0.
        return Color.argb( a,
                Math.max( (int)(r * factor), 0 ),
                Math.max( (int)(g * factor), 0 ),
                Math.max( (int)(b * factor), 0 ) );
    }

    /**
     * Returns the drawable's own bitmap when it already has one; otherwise it draws the drawable
     * into a new ARGB bitmap.
     */
    public static Bitmap drawableToBitmap (Drawable drawable) {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            // Non-empty bounds win over the intrinsic size; a drawable with no intrinsic size
            // reports -1, which the next step turns into 1.
            int width = !drawable.getBounds().isEmpty() ? drawable.getBounds().width() : drawable.getIntrinsicWidth();
            int height = !drawable.getBounds().isEmpty() ? drawable.getBounds().height() : drawable.getIntrinsicHeight();

            // A bitmap needs at least one pixel on each side
            bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // The drawable's bounds are changed to fill the bitmap so draw covers it, and this
            // leaves the drawable with these new bounds afterwards.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }


}

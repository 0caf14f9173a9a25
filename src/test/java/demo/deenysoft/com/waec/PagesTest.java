/*
 * Starts each page activity under Robolectric and inspects the single view it puts in the content
 * frame. Every result page and the past questions page should load its own address in a WebView.
 * Contributors should show text that begins with the app name and contains a contact email.
 */
package demo.deenysoft.com.waec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import demo.deenysoft.com.waec.contributors.Contributors;
import demo.deenysoft.com.waec.countries.GambiaResultPage;
import demo.deenysoft.com.waec.countries.GhanaResultPage;
import demo.deenysoft.com.waec.countries.LiberiaResultPage;
import demo.deenysoft.com.waec.countries.NigeriaResultPage;
import demo.deenysoft.com.waec.countries.SierraLeoneResultPage;
import demo.deenysoft.com.waec.guide.PastQuestions;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** Starts the page and returns the one view it shows. */
    private static View shown(Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        // android.R.id.content is the frame that setContentView fills, so child 0 is the WebView
        // or TextView the page passed to it.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static WebView webView(Class<? extends Activity> page) {
        // The cast throws ClassCastException if a page shows anything other than a WebView.
        return (WebView) shown(page);
    }

    @Test
    public void eachPageLoadsItsOwnAddressWithJavaScriptInsideTheWebView() {
        // getLastLoadedUrl reports the last address given to loadUrl, so each assert ties a page
        // class to its string resource.
        assertEquals("https://result-checker.example/nigeria", shadowOf(webView(NigeriaResultPage.class)).getLastLoadedUrl());
        assertEquals("https://result-checker.example/ghana", shadowOf(webView(GhanaResultPage.class)).getLastLoadedUrl());
        assertEquals("https://result-checker.example/gambia", shadowOf(webView(GambiaResultPage.class)).getLastLoadedUrl());
        assertEquals("https://result-checker.example/liberia", shadowOf(webView(LiberiaResultPage.class)).getLastLoadedUrl());
        assertEquals("https://result-checker.example/sierra-leone", shadowOf(webView(SierraLeoneResultPage.class)).getLastLoadedUrl());
        WebView pastQuestions = webView(PastQuestions.class);
        assertEquals("https://result-checker.example/past-questions", shadowOf(pastQuestions).getLastLoadedUrl());
        // JavaScript and the WebViewClient are checked on one page only, since all six web pages
        // share WebPageActivity's onCreate.
        assertTrue(pastQuestions.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(pastQuestions).getWebViewClient());
    }

    @Test
    public void contributorsShowsTheAppAndItsContact() {
        // The expected prefix comes from the app name that Contributors fills into the
        // contributors text.
        String text = ((TextView) shown(Contributors.class)).getText().toString();
        assertTrue(text.startsWith("WAEC Result Checker"));
        assertTrue(text.contains("info@result-checker.example"));
    }
}

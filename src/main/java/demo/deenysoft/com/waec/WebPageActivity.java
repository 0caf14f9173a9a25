package demo.deenysoft.com.waec;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one web page in a WebView. Each page the drawer opens names its address, a string
 * resource, and only that.
 */
public class WebPageActivity extends AppCompatActivity {

    private final int address;

    protected WebPageActivity(int address) {
        this.address = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps the links the page follows inside this WebView
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getString(address));
    }
}

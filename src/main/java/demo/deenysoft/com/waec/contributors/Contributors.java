/*
 * Shows a padded text view with the contributors text, which has the app name filled in, as the
 * whole screen.
 */
package demo.deenysoft.com.waec.contributors;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.widget.TextView;

import demo.deenysoft.com.waec.R;

public class Contributors extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        // Only email addresses in the text become tappable links.
        text.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
        text.setText(getString(R.string.contributors_text, getString(R.string.app_name)));
        setContentView(text);
    }
}

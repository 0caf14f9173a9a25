/*
 * Opens the Gambia result page by passing its address string resource to WebPageActivity.
 */
package demo.deenysoft.com.waec.countries;

import demo.deenysoft.com.waec.R;
import demo.deenysoft.com.waec.WebPageActivity;

public class GambiaResultPage extends WebPageActivity {

    public GambiaResultPage() {
        super(R.string.gambia_url);
    }
}

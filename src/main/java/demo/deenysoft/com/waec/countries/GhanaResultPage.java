/*
 * Opens the Ghana result page by passing its address string resource to WebPageActivity.
 */
package demo.deenysoft.com.waec.countries;

import demo.deenysoft.com.waec.R;
import demo.deenysoft.com.waec.WebPageActivity;

public class GhanaResultPage extends WebPageActivity {

    public GhanaResultPage() {
        super(R.string.ghana_url);
    }
}

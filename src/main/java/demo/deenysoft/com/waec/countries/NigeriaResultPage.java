/*
 * Opens the Nigeria result page by passing its address string resource to WebPageActivity.
 */
package demo.deenysoft.com.waec.countries;

import demo.deenysoft.com.waec.R;
import demo.deenysoft.com.waec.WebPageActivity;

public class NigeriaResultPage extends WebPageActivity {

    public NigeriaResultPage() {
        super(R.string.nigeria_url);
    }
}

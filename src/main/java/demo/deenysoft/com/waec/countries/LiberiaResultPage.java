/*
 * Opens the Liberia result page by passing its address string resource to WebPageActivity.
 */
package demo.deenysoft.com.waec.countries;

import demo.deenysoft.com.waec.R;
import demo.deenysoft.com.waec.WebPageActivity;

public class LiberiaResultPage extends WebPageActivity {

    public LiberiaResultPage() {
        super(R.string.liberia_url);
    }
}

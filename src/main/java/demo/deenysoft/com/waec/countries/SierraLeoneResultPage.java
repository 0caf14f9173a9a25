/*
 * Opens the Sierra Leone result page by passing its address string resource to WebPageActivity.
 */
package demo.deenysoft.com.waec.countries;

import demo.deenysoft.com.waec.R;
import demo.deenysoft.com.waec.WebPageActivity;

public class SierraLeoneResultPage extends WebPageActivity {

    public SierraLeoneResultPage() {
        super(R.string.sierra_url);
    }
}

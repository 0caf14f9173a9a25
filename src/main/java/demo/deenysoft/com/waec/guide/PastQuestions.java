/*
 * Opens the past questions page by passing its address string resource to WebPageActivity.
 */
package demo.deenysoft.com.waec.guide;

import demo.deenysoft.com.waec.R;
import demo.deenysoft.com.waec.WebPageActivity;

public class PastQuestions extends WebPageActivity {

    public PastQuestions() {
        super(R.string.past_questions_url);
    }
}

/*
 * Builds a three-slide introduction with the AppIntro library. The first slide is a welcome slide
 * in the toolbar green, and the next two use the country and past-question strings. Each slide has
 * its own image and background colour. Both finish handlers end the activity. The Next and
 * slide-change overrides are empty and add nothing.
 */
package demo.deenysoft.com.waec.intro;

import android.graphics.Color;
import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

import demo.deenysoft.com.waec.R;

public class DefaultIntro extends AppIntro {

    @Override
    public void init(Bundle savedInstanceState) {
        // The first slide uses the same colour resource as the toolbar, so the two match.
        int color = getResources().getColor(R.color.toolbar_green);
        addSlide(AppIntroFragment.newInstance(getString(R.string.app_name),
                getString(R.string.intro_welcome_text), R.drawable.waec, color));
        addSlide(AppIntroFragment.newInstance(getString(R.string.intro_country),
                getString(R.string.intro_country_text), R.drawable.nigeria, Color.parseColor("#1565C0")));
        addSlide(AppIntroFragment.newInstance(getString(R.string.item5),
                getString(R.string.intro_past_questions_text), R.drawable.past_questions, Color.parseColor("#6A1B9A")));
    }

    // Skip and Done both close the intro, back on MainActivity with its drawer open
    @Override
    public void onSkipPressed() {
        finish();
    }

    @Override
    public void onDonePressed() {
        finish();
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onSlideChanged() {
    }
}

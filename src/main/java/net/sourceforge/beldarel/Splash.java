/*
 * Walks the user through a fixed run of intro slides, one FragmentIntro at a time in the
 * intro_frame container, and finishes the activity after the last slide. The slide index is its
 * only state. It is saved across recreation, and it decides both which fragment is shown and what
 * the button says.
 */
package net.sourceforge.beldarel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

/**
 * First-launch intro, started once by Main. Shows the intro slides one after the other and
 * finishes after the last, leaving Main underneath.
 */
public class Splash extends FragmentActivity {
    private static final int[] SLIDES = {R.layout.intro_welcome, R.layout.intro_photo, R.layout.intro_settings};
    /**
     * Index into SLIDES; a click that takes it to SLIDES.length finishes the activity instead of
     * showing a slide.
     */
    private int slide = 0;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        next = (Button) findViewById(R.id.intro_next);
        // After recreation the fragment manager restores the shown slide itself, so only the index
        // is read back here.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.intro_frame, FragmentIntro.newInstance(SLIDES[0])).commit();
        } else {
            slide = savedInstanceState.getInt("slide", 0);
        }
        showButton();
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slide++;
                if (slide >= SLIDES.length) {
                    finish();
                    return;
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.intro_frame, FragmentIntro.newInstance(SLIDES[slide])).commit();
                showButton();
            }
        });
    }

    private void showButton() {
        // With three slides, only index 2 gets the done label.
        next.setText(slide == SLIDES.length - 1 ? R.string.intro_done : R.string.intro_next);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("slide", slide);
    }
}

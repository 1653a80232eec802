/*
 * Hosts the answer page as a fragment under a title bar and plays a full-screen animation on
 * request. The listener added in onCreate hides the animation view after each play, so
 * showFlyRedLottie only has to show it and start it.
 */
package com.dalnora.pack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.fragment.video.AnswerPicFragment;

/**
 * The launcher: the title bar above the answer page, and a full-screen red-packet animation.
 */
public class HomeActivity extends AppCompatActivity {

    private View titleView;
    private LottieAnimationView lottieFlyRed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        titleView = findViewById(R.id.title_view);
        lottieFlyRed = findViewById(R.id.lottie_fly_red);
        // Without this listener the animation view would stay on screen over the page after its
        // last frame.
        lottieFlyRed.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lottieFlyRed.setVisibility(View.GONE);
            }
        });
        // After recreation the fragment manager restores the fragment it already had, so adding
        // one again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new AnswerPicFragment()).commit();
        }
    }

    public void setTitleType(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showFlyRedLottie(double fund, double cash) {
        lottieFlyRed.setVisibility(View.VISIBLE);
        lottieFlyRed.setAnimation("fly_red.json");
        lottieFlyRed.playAnimation();
    }
}

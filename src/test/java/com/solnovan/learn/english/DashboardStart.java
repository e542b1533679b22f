package com.solnovan.learn.english;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: not a test, but the app started as the launcher starts it, printing what the
 * Dashboard shows. Run with: mvn -B test -Dtest=DashboardStart
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardStart {

    @Test
    public void showDashboard() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ActionBar actionBar = dashboard.getSupportActionBar();
        System.out.println("Title:    " + actionBar.getTitle());
        System.out.println("Subtitle: " + actionBar.getSubtitle());
        int[] cards = {R.id.cv_basic, R.id.cv_dialogue, R.id.cv_tense, R.id.cv_dictionary, R.id.cv_quiz_all, R.id.cv_word_today};
        for (int card : cards) {
            TextView label = (TextView) ((CardView) dashboard.findViewById(card)).getChildAt(0);
            System.out.println("Card:     " + label.getText());
        }
    }
}

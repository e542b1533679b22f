/*
 * Robolectric tests for the Dashboard: each of the six cards must be visible and start its screen,
 * and Back must show the exit dialog. The dialog's "no" button must close it and leave the
 * activity running, and its rate button must open a store link.
 */
package com.solnovan.learn.english;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import com.solnovan.learn.english.Dictionary.Activities.TestMenueActivity;
import com.solnovan.learn.english.Dictionary.Activities.TodayWordActivity;
import com.solnovan.learn.english.Dictionary.utils.MainActivity_dic;
import com.solnovan.learn.english.dialogLraning.learnDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh Dashboard.
     */
    Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void cardsOpenTheirScreens() {
        assertEquals(d.getString(R.string.app_name), d.getSupportActionBar().getTitle());
        assertEquals("Dasahboard", d.getSupportActionBar().getSubtitle());
        int[] cards = {R.id.cv_basic, R.id.cv_dialogue, R.id.cv_tense, R.id.cv_dictionary, R.id.cv_quiz_all, R.id.cv_word_today};
        Class<?>[] to = {CategoriesList.class, learnDialog.class, MainActivity_dic.class,
                MainActivity_dic.class, TestMenueActivity.class, TodayWordActivity.class};
        // Idling runs the pending layout pass; without it getGlobalVisibleRect could report no
        // visible area.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            Rect shown = new Rect();
            // A card that is laid out but has zero height would pass getGlobalVisibleRect alone,
            // so the height is checked as well.
            assertTrue(d.findViewById(cards[i]).getGlobalVisibleRect(shown) && shown.height() > 0);
            d.findViewById(cards[i]).performClick();
            assertEquals(to[i].getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backOpensExitDialog() {
        d.onBackPressed();
        Custom_DilougeForExit dlg = (Custom_DilougeForExit) ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        dlg.findViewById(R.id.btn_no).performClick();
        // Dismissal is posted to the main looper, so the looper is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dlg.isShowing());
        // Answering "no" must keep the Dashboard running.
        assertFalse(d.isFinishing());

        d.onBackPressed();
        // A second Back press shows a new dialog, and its rate button starts a VIEW intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_us).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}

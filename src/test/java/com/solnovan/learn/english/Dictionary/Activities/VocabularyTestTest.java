/*
 * Robolectric tests for the vocabulary quiz, reached through Dashboard, the test menu and a test
 * card. The helpers share state through fields: start() sets ctl and a, text() and card() read a's
 * views, and color() reads a card's background. The fake main-looper clock is advanced with idle()
 * to drive the 30-second question timer and the 2-second pause before the next question. Timing,
 * scoring, dialog buttons, and the background music service's start, stop, looping and release are
 * all checked against the activity's public counters.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnovan.learn.english.Dashboard;
import com.solnovan.learn.english.Dictionary.Adapters.TestAdapter;
import com.solnovan.learn.english.Dictionary.Services.backgroundMusic;
import com.solnovan.learn.english.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTestTest {
    /**
     * Parallel arrays: CARDS[i] is the clickable card whose answer text is TEXTS[i].
     */
    static final int[] CARDS = {R.id.Answer1, R.id.Answer2, R.id.Answer3, R.id.Answer4};
    static final int[] TEXTS = {R.id.vocabchoice1, R.id.vocabchoice2, R.id.vocabchoice3, R.id.vocabchoice4};
    RecyclerView rv;
    TestMenueActivity menu;
    ActivityController<VocabularyTestActivity> ctl;
    VocabularyTestActivity a;

    /** Dashboard -> quiz card -> TestMenueActivity -> test card; returns the started intent. */
    Intent openTest() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        d.findViewById(R.id.cv_quiz_all).performClick();
        menu = Robolectric.buildActivity(TestMenueActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        rv = menu.findViewById(R.id.rv_main);
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these steps.
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 800, 800);
        // Position 1 is the second entry, "Test 2".
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_main).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    void start(Intent i) {
        // setup runs create, start and resume, so the first question and its timer are already
        // active.
        ctl = Robolectric.buildActivity(VocabularyTestActivity.class, i).setup();
        a = ctl.get();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** First card whose text is (right) or is not (!right) the question word's meaning. */
    CardView card(boolean right) {
        for (int i = 0; i < 4; i++)
            if (text(TEXTS[i]).equals(a.QuestionWord.urdu) == right) return a.findViewById(CARDS[i]);
        return null;
    }

    static int color(View c) {
        return ((CardView) c).getCardBackgroundColor().getDefaultColor();
    }

    static void idle(int s) {
        // Advances the paused main looper's clock, running any delayed posts due within s seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    @Test
    public void testMenuOpensVocabularyTest() {
        Intent i = openTest();
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertTrue(rv.getAdapter() instanceof TestAdapter);
        assertEquals(200, rv.getAdapter().getItemCount());
        // Names run from "Test 1" to "Test 200", one per position.
        for (int n = 1; n <= 200; n++) assertEquals("Test " + n, menu.mTestList.get(n - 1).getName());
        assertEquals(VocabularyTestActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void vocabularyTestShowsFirstQuestion() {
        start(openTest());
        // The counter starts at question 1 of 50.
        assertEquals("1/50", text(R.id.questionNo));
        assertTrue(text(R.id.vocabQuestion).contains(a.QuestionWord.english));
        assertNotNull(card(true));
    }

    @Test
    public void scoringWrongAnswerAndSkip() {
        // A null intent is enough; these tests do not depend on the chosen test number.
        start(null);
        CardView right = card(true);
        right.performClick();
        // The second tap on the same question must not add to Score.
        right.performClick(); // ignored until the next question
        assertEquals(1, a.Score);
        // After a right answer the next question appears after a delay, which 2 seconds covers.
        idle(2);
        assertEquals("2/50", text(R.id.questionNo));
        while (card(false) == null) a.findViewById(R.id.skip).performClick();
        // Recorded after the skips, so the later question numbers hold however many skips
        // happened.
        int n = a.CurrentQuestion;
        CardView wrong = card(false);
        right = card(true);
        wrong.performClick();
        // A wrong tap colours that card red and reveals the right one in green.
        assertEquals(Color.RED, color(wrong));
        assertEquals(Color.GREEN, color(right));
        assertEquals(1, a.wrong_answers);
        idle(2);
        assertEquals((n + 1) + "/50", text(R.id.questionNo));
        // The next question resets all four cards to white.
        for (int c : CARDS) assertEquals(Color.WHITE, color(a.findViewById(c)));
        a.findViewById(R.id.skip).performClick();
        // Skip advances at once, without the answer delay.
        assertEquals((n + 2) + "/50", text(R.id.questionNo));
        assertEquals(1, a.Score);
        assertEquals(3, a.attempted);
    }

    @Test
    public void timeoutShowsRightCardThenNextQuestion() {
        start(null);
        // 30 seconds lets the question time out, and exactly one card, the right one, turns green.
        idle(30);
        int green = 0;
        for (int i = 0; i < 4; i++)
            if (color(a.findViewById(CARDS[i])) == Color.GREEN) {
                green++;
                assertEquals(a.QuestionWord.urdu, text(TEXTS[i]));
            }
        assertEquals(1, green);
        idle(2);
        assertEquals("2/50", text(R.id.questionNo));
    }

    @Test
    public void eachQuestionAdvancesOnceAndNothingRunsAfterTheScreenCloses() {
        start(null);
        // Timeline: the timeout at 30 s, then a tap that must be ignored, then question 2 by 33 s.
        // Question 2 is answered at about 28 s into its time, and idling 4 s more passes its 30 s
        // limit. Reaching only 3/50 shows that answering cancelled that question's timer.
        idle(30);
        card(true).performClick(); // a tap after the timeout is ignored
        idle(3);
        assertEquals("2/50", text(R.id.questionNo));
        assertEquals(0, a.Score);
        idle(28);
        card(true).performClick(); // answered in the last seconds, so the timer must not also run out
        idle(4);
        assertEquals("3/50", text(R.id.questionNo));
        assertEquals(3, a.attempted);
        // Destroying the activity while question 3 is live must stop its timer, so CurrentQuestion
        // stays 3 afterwards.
        ctl.pause().stop().destroy(); // question 3 is active: its timer stops
        VocabularyTestActivity closed = a;
        start(null);
        card(true).performClick();
        // Destroyed right after an answer, before the 2-second advance; after 31 s the new
        // activity must still be on question 1.
        ctl.pause().stop().destroy(); // the advance after this answer is dropped
        idle(31);
        assertEquals(3, closed.CurrentQuestion);
        assertEquals(1, a.CurrentQuestion);
    }

    @Test
    public void resultDialogNegativeRetryAndPositiveAccept() {
        start(null);
        // Putting the quiz on its last question makes the next skip or answer end it and show the
        // result dialog with the current Score.
        a.CurrentQuestion = 50;
        a.Score = 25;
        a.findViewById(R.id.skip).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Score: 25", ((TextView) d.findViewById(R.id.score)).getText().toString());
        // Retry restarts at 1/50 with Score 0.
        d.findViewById(R.id.Retry).performClick();
        assertEquals("1/50", text(R.id.questionNo));
        assertEquals(0, a.Score);
        a.CurrentQuestion = 50;
        a.Score = 25;
        // A right answer on question 50 adds 1 before the dialog is shown, so 25 becomes 26.
        card(true).performClick();
        d = ShadowDialog.getLatestDialog();
        assertEquals("Score: 26", ((TextView) d.findViewById(R.id.score)).getText().toString());
        d.findViewById(R.id.btnAccept).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backgroundMusicWhileOnScreen() {
        start(null);
        String svc = backgroundMusic.class.getName();
        // Resuming starts the backgroundMusic service, and pausing stops it.
        assertEquals(svc, shadowOf(a).getNextStartedService().getComponent().getClassName());
        ctl.pause();
        assertEquals(svc, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStoppedService().getComponent().getClassName());

        // ShadowMediaPlayer needs media info registered for the raw resource's URI before
        // MediaPlayer.create can prepare it; the info sets 1000 ms duration and 0 ms preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + a.getPackageName() + "/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final MediaPlayer[] p = new MediaPlayer[1];
        // Captures the player the service creates internally, so its state can be checked.
        ShadowMediaPlayer.setCreateListener((mp, s) -> p[0] = mp);
        ServiceController<backgroundMusic> sc =
                Robolectric.buildService(backgroundMusic.class).create().startCommand(0, 1);
        assertTrue(p[0].isPlaying() && p[0].isLooping());
        sc.destroy();
        // After onDestroy has stopped and released the player, its shadow reports END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p[0]).getState());
    }
}

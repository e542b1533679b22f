/*
 * Drives the dialogue lessons from the dashboard card into learnDialog's list of 21 titles, then
 * through taps that start showEngDialog with the tapped position. On the lesson screen, rows speak
 * through DialogAdapter's two static TextToSpeech fields. lessons() and tap() form the shared
 * path; the last test skips the list and starts showEngDialog with an intent it builds itself.
 */
package com.solnovan.learn.english.dialogLraning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.solnovan.learn.english.Dashboard;
import com.solnovan.learn.english.R;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogueTest {

    private learnDialog lessons() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        d.findViewById(R.id.cv_dialogue).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        return Robolectric.buildActivity(learnDialog.class, i).setup().get();
    }

    private Intent tap(learnDialog a, int pos) {
        ListView lv = a.findViewById(R.id.list);
        // The item is clicked with no view, passing the position as the id as well; the intent the
        // click started is then read back.
        lv.performItemClick(null, pos, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    // 21 lessons; a tap (with and without the every-third-row ad branch) opens that lesson.
    @Test
    public void dashboardListsLessonsAndOpensTappedOne() {
        learnDialog a = lessons();
        String[] titles = a.getResources().getStringArray(R.array.lessonlist);
        ListView lv = a.findViewById(R.id.list);
        assertEquals(21, lv.getAdapter().getCount());
        for (int p = 0; p < 21; p++) assertEquals(titles[p], lv.getAdapter().getItem(p));
        for (int p : new int[] {3, 4}) {
            Intent i = tap(a, p);
            assertEquals(showEngDialog.class.getName(), i.getComponent().getClassName());
            // The default of -1 makes a missing position extra fail the check instead of matching.
            assertEquals(p, i.getIntExtra(learnDialog.POSITION_KEY, -1));
        }
    }

    // The lesson's lines are shown; top line spoken by the English engine, bottom by the second.
    @Test
    public void lessonShowsLinesAndSpeaksThem() {
        Intent i = tap(lessons(), 1);
        showEngDialog s = Robolectric.buildActivity(showEngDialog.class, i).setup().get();
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        // A fixed 1080×4000 measure and layout gives the list room to bind rows, so getChildAt(1)
        // has a row to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        String[] one = s.getResources().getStringArray(R.array.columsecondone);
        String[] two = s.getResources().getStringArray(R.array.columsecondtwo);
        // Child 1 is adapter position 1 only because the list has not scrolled.
        View row = rv.getChildAt(1);
        TextView top = row.findViewById(R.id.textone), bottom = row.findViewById(R.id.texttwo);
        assertEquals(one[1], top.getText().toString());
        assertEquals(two[1], bottom.getText().toString());
        top.performClick();
        // Both engines are static fields, so the test reads them straight from the adapter class.
        assertEquals(one[1], shadowOf(DialogAdapter.textToSpeech).getLastSpokenText());
        bottom.performClick();
        assertEquals(two[1], shadowOf(DialogAdapter.T2S).getLastSpokenText());
        TextToSpeech english = DialogAdapter.textToSpeech, male = DialogAdapter.T2S;
        // a row bound again keeps both engines
        rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(0), 0);
        // assertSame checks identity, so a rebind that created a new engine fails even if the new
        // one behaves the same.
        assertSame(english, DialogAdapter.textToSpeech);
        assertSame(male, DialogAdapter.T2S);
    }

    // Every list position opens its own non-empty dialogue.
    @Test
    public void everyPositionOpensNonEmptyDialogue() {
        Set<String> firstLines = new HashSet<>();
        for (int p = 0; p < 21; p++) {
            Intent i = new Intent().putExtra(learnDialog.POSITION_KEY, p);
            // create() alone is enough here, since the test reads only the adapter count and the
            // one and two arrays right afterwards.
            showEngDialog s = Robolectric.buildActivity(showEngDialog.class, i).create().get();
            RecyclerView rv = s.findViewById(R.id.recyclerView);
            assertTrue(rv.getAdapter().getItemCount() > 0);
            // The first lines of both columns are joined, and 21 distinct results show that no two
            // positions load the same dialogue.
            firstLines.add(s.one[0] + s.two[0]);
        }
        assertEquals(21, firstLines.size());
    }
}

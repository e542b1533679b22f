/*
 * Exercises the dictionary screens under Robolectric: most tests reach MainActivity_dic by
 * clicking the dashboard card, type into the search box and read the list adapter back, while
 * others write to or read from the database through DictionaryDB directly. The static helpers are
 * shared: db() builds a DictionaryDB over a freshly initialized database, and open() clicks a
 * card, checks which activity the click targeted and starts it. openAndType creates the search
 * screen only on its first call, so later calls in the same test reuse that activity and its list.
 */
package com.solnovan.learn.english.Dictionary.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.*;
import com.solnovan.learn.english.Dashboard;
import com.solnovan.learn.english.Dictionary.Activities.BookMarkedWordsActivity;
import com.solnovan.learn.english.Dictionary.Activities.TodayWordActivity;
import com.solnovan.learn.english.Dictionary.Database.*;
import com.solnovan.learn.english.Dictionary.Model.Word;
import com.solnovan.learn.english.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DictionarySearchTest {
    /**
     * Null until the first openAndType; JUnit makes a new instance for each test, so every test
     * starts without a screen.
     */
    private MainActivity_dic dic;
    private ListView list;

    /**
     * Each call goes through DatabaseInitializer again, so a test can read back what a screen has
     * just written, as starAddsThenDeletesBookmark does.
     */
    static DictionaryDB db() {
        DatabaseInitializer init = new DatabaseInitializer(RuntimeEnvironment.getApplication());
        init.initializeDataBase();
        return new DictionaryDB(init);
    }

    static Activity open(Activity from, int card, Class<? extends Activity> to) {
        from.findViewById(card).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    private void openAndType(String text) {
        if (dic == null) {
            dic = (MainActivity_dic) open(Robolectric.buildActivity(Dashboard.class).setup().get(),
                    R.id.cv_dictionary, MainActivity_dic.class);
            list = dic.findViewById(R.id.word_list);
        }
        ((EditText) dic.findViewById(R.id.search_word)).setText(text);
        // Idling the main looper runs the posted work, so the adapter reflects the new text before
        // the test reads it.
        shadowOf(getMainLooper()).idle();
    }

    private Word item(int i) { return (Word) list.getAdapter().getItem(i); }

    /**
     * Passing no recycled view makes the adapter inflate and bind a new row for position i, so its
     * text fields show what is bound there.
     */
    private View row(int i) { return list.getAdapter().getView(i, null, list); }

    @Test
    public void typingListsWordsByEnglishOrUrduPrefixAndClearingEmpties() {
        // Makes paused AsyncTasks run inline on the calling thread, so a search started by setText
        // has finished once openAndType returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // For "a" and "ap" each listed word's English must start with the prefix, and for "س" its
        // Urdu must; every prefix must still list the row apple=سیب.
        for (String p : new String[] {"a", "ap", "س"}) {
            openAndType(p);
            Set<String> shown = new HashSet<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Word w = item(i);
                assertTrue(p + ": " + w.english, (p.equals("س") ? w.urdu : w.english).startsWith(p));
                View r = row(i);
                shown.add(((TextView) r.findViewById(R.id.english)).getText() + "="
                        + ((TextView) r.findViewById(R.id.urdu)).getText());
            }
            assertTrue(p, shown.contains("apple=سیب"));
        }
        openAndType("");
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void speakerSpeaksTheRowsEnglishWord() {
        openAndType("ap");
        // Row 1 assumes "ap" matches at least two words; the speaker must say that row's own
        // English text.
        row(1).findViewById(R.id.soundButton).performClick();
        assertEquals(item(1).english,
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void starAddsThenDeletesBookmark() {
        openAndType("ap");
        View star = row(2).findViewById(R.id.bookmark);
        String[] toasts = {"Bookmark Added", "Bookmark Deleted"};
        for (String toast : toasts) {
            star.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            boolean found = false;
            // The bookmark is checked through a separate DictionaryDB, so the click must reach
            // storage. On the first pass toast == toasts[0] is true and the word must be found;
            // after the second click it must be gone.
            for (Word w : db().getBookmarkedWords()) found |= w.id == item(2).id;
            assertEquals(toast, toast == toasts[0], found);
        }
    }

    @Test
    public void bookmarksCardListsBookmarkedWords() {
        DictionaryDB db = db();
        // The first match for "apple" is bookmarked before any screen opens; the count of 1
        // assumes no other bookmarks exist.
        db.bookmark(db.getWords("apple").get(0).id);
        Activity today = open(Robolectric.buildActivity(Dashboard.class).setup().get(),
                R.id.cv_word_today, TodayWordActivity.class);
        ListView l = open(today, R.id.Bookmarked_Words_Home, BookMarkedWordsActivity.class)
                .findViewById(R.id.bookmark_list);
        assertEquals(1, l.getAdapter().getCount());
        assertEquals("apple", ((Word) l.getAdapter().getItem(0)).english);
    }

    @Test
    public void closingAWordListShutsDownItsSpeech() {
        for (Class<? extends Activity> c : Arrays.asList(MainActivity_dic.class, BookMarkedWordsActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(c).setup();
            // Taken straight after setup, so it is the newest engine, which the test treats as the
            // one this screen made.
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Running the full pause, stop and destroy sequence reaches the teardown in which the
            // screen must shut its engine down.
            screen.pause().stop().destroy();
            assertTrue(c.getName(), shadowOf(tts).isShutdown());
        }
    }

    @Test
    public void addedWordIsFoundBySearch() {
        // The word is written straight to the database, and the screen must then find it; "zebraf"
        // has to match exactly this one word.
        db().addWord("zebrafish", "زیبرا مچھلی");
        openAndType("zebraf");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("zebrafish", item(0).english);
    }
}

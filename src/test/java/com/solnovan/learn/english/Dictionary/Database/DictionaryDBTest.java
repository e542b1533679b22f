/*
 * Robolectric tests for DictionaryDB against the real asset database. They cover lookup by id,
 * which steps forward by two past missing ids, and prefix searches in English and Urdu, which come
 * back sorted and capped at 100 rows. Added words are flagged 'u' in user_created. When no words
 * table exists, both search paths in MainActivity_dic show a "Sorry!" dialog. count() runs raw SQL
 * on the same helper that DictionaryDB uses.
 */
package com.solnovan.learn.english.Dictionary.Database;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;
import com.solnovan.learn.english.Dictionary.Model.Word;
import com.solnovan.learn.english.Dictionary.utils.MainActivity_dic;
import com.solnovan.learn.english.R;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDBTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * One helper serves both DictionaryDB and the raw count queries, so both read the same file.
     */
    private final DatabaseInitializer init = new DatabaseInitializer(ctx);
    private final DictionaryDB db = new DictionaryDB(init);

    /**
     * Returns the first column of the first row as an int, so it serves for COUNT, for a single Id
     * and for MAX.
     */
    private int count(String sql) {
        Cursor c = init.getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void missingIdStepsByTwoToNextRowOfSameParity() {
        init.initializeDataBase();
        // k exists, k-1 and k-2 do not
        int k = count("SELECT Id FROM words w WHERE Id > 2 AND NOT EXISTS"
                + " (SELECT 1 FROM words x WHERE x.Id IN (w.Id - 1, w.Id - 2)) LIMIT 1");
        // Worked case: if k is 10 and ids 8 and 9 are missing, asking for 8 returns 10, and asking
        // for 9 returns a row with an odd id.
        assertEquals(k, db.getWordById(k).id);
        assertEquals(k, db.getWordById(k - 2).id);
        assertEquals((k - 1) % 2, db.getWordById(k - 1).id % 2);
        // An id one past the largest has no row to step to, so the lookup gives null.
        assertNull(db.getWordById(count("SELECT MAX(Id) FROM words") + 1));
    }

    private static void assertPrefixSorted(List<Word> words, String prefix, boolean urdu) {
        // An empty start compares as lowest, so the first word always passes the order check.
        String last = "";
        for (Word w : words) {
            String s = urdu ? w.urdu : w.english;
            // Each word must start with the prefix and be no smaller than the one before it, in
            // String.compareTo order.
            assertTrue(s, s.startsWith(prefix) && s.compareTo(last) >= 0);
            last = s;
        }
    }

    @Test
    public void searchesMatchPrefixSortedAtMost100AndAddedWordsAreUserCreated() {
        init.initializeDataBase();
        assertPrefixSorted(db.getWords("ap"), "ap", false);
        assertPrefixSorted(db.getWordsUrdu("ب"), "ب", true);
        for (int i = 0; i < 101; i++) {
            // For example, i=0 gives "qqz0", i=1 "qqy1" and i=26 "qqz26"; the letters fall as i
            // grows, so insertion order is not sorted order.
            db.addWord("qq" + (char) ('z' - i % 26) + i, "ق" + i);
        }
        assertEquals(101, count("SELECT COUNT(*) FROM words WHERE English LIKE 'qq%' AND user_created = 'u'"));
        List<Word> qq = db.getWords("qq");
        // 101 rows match, but the search returns 100.
        assertEquals(100, qq.size());
        assertPrefixSorted(qq, "qq", false);
        assertEquals(100, db.getWordsUrdu("ق").size());
    }

    @Test
    public void failedQueryShowsSorryDialogForEnglishAndUrdu() throws Exception {
        // An empty database file is not replaced by the asset copy: no words table.
        File f = ctx.getDatabasePath(DatabaseInitializer.DATABASE_NAME);
        f.getParentFile().mkdirs();
        assertTrue(f.createNewFile());
        // Makes DataLoaderUrdu run at once on the calling thread, so the Urdu path shows its
        // dialog within this test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity_dic dic = Robolectric.buildActivity(MainActivity_dic.class).setup().get();
        AlertDialog last = null;
        for (String text : new String[] {"a", "ب"}) {
            ((EditText) dic.findViewById(R.id.search_word)).setText(text);
            // Runs the posted text-change and dialog work before the latest dialog is read.
            shadowOf(getMainLooper()).idle();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Each input must produce its own dialog, not the one left from the previous search.
            assertNotSame(text, last, d);
            assertTrue(d.isShowing());
            assertEquals("Sorry!", shadowOf(d).getTitle());
            d.dismiss();
            last = d;
        }
    }
}

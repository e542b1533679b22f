/*
 * Robolectric tests that follow the category screens as a user reaches them. The helpers chain
 * together: a Dashboard tap opens CategoriesList, a row tap yields the intent for DetailActivity,
 * and words() opens that intent and reads the adapter as "english=urdu" strings. The same category
 * can be opened by the extra path or the stored-preference path, and the tests check that both
 * give the same words and that the extra wins.
 */
package com.solnovan.learn.english;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    /**
     * Builds the Dashboard, taps the basic card, and launches CategoriesList with the very intent
     * the Dashboard started.
     */
    static CategoriesList list() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        d.findViewById(R.id.cv_basic).performClick();
        return Robolectric.buildActivity(CategoriesList.class, shadowOf(d).getNextStartedActivity()).setup().get();
    }

    /**
     * performItemClick takes the row as the position, so tap(3) behaves like touching the fourth
     * category.
     */
    static Intent tap(int row) {
        CategoriesList c = list();
        ((ListView) c.findViewById(R.id.listbutton)).performItemClick(null, row, 0);
        return shadowOf(c).getNextStartedActivity();
    }

    /**
     * Flattens each DataProvidor into "english=urdu" so tests can check a pair with contains.
     */
    static List<String> words(Intent i) {
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        Adapter ad = ((ListView) a.findViewById(R.id.detail_list)).getAdapter();
        List<String> w = new ArrayList<>();
        for (int p = 0; p < ad.getCount(); p++) {
            DataProvidor dp = (DataProvidor) ad.getItem(p);
            w.add(dp.getEnglish() + "=" + dp.getUrdu());
        }
        return w;
    }

    @Test
    public void basicListsCategoriesAndTapOpensDetail() {
        // The category list shows 27 rows.
        assertEquals(27, ((ListView) list().findViewById(R.id.listbutton)).getAdapter().getCount());
        Intent i = tap(3);
        assertEquals(DetailActivity.class.getName(), i.getComponent().getClassName());
        // A row passes its position as "id", which becomes DetailActivity's index.
        assertEquals(3, i.getIntExtra("id", -1));
    }

    @Test
    public void detailShowsCategoryWords() {
        assertTrue(words(tap(3)).contains("apple=سیب"));
    }

    @Test
    public void workCategoriesButtonStoresCodeAndOpensDetail() {
        WorkCategoires w = Robolectric.buildActivity(WorkCategoires.class).setup().get();
        w.findViewById(R.id.fruite).performClick();
        // WorkCategoires stores the code in "mypre" instead of passing an extra.
        assertEquals(3, w.getSharedPreferences("mypre", Context.MODE_PRIVATE).getInt("value", -1));
        Intent i = shadowOf(w).getNextStartedActivity();
        // With no extra, DetailActivity must fall back to the stored code 3.
        assertFalse(i.hasExtra("id"));
        assertTrue(words(i).contains("apple=سیب"));
    }

    @Test
    public void extraWinsOverStoredCategory() {
        CategoriesList c = list();
        // Stores 0, a different category; finding the pair from category 3 proves the extra was
        // used.
        c.getSharedPreferences("mypre", Context.MODE_PRIVATE).edit().putInt("value", 0).commit();
        assertTrue(words(new Intent(c, DetailActivity.class).putExtra("id", 3)).contains("apple=سیب"));
    }

    @Test
    public void rowColours() {
        CategoriesList c = list();
        ListView lv = c.findViewById(R.id.listbutton);
        // Expected colours of rows 0 to 5; the first comes from a colour resource, and the rest
        // are literal ARGB values.
        int[] want = {c.getColor(R.color.cadetblue), Color.parseColor("#FFA07A"), Color.parseColor("#ffb300"),
                Color.parseColor("#9575CD"), Color.parseColor("#00B0FF"), Color.parseColor("#D500F9")};
        for (int p = 0; p < 6; p++) {
            View cv = lv.getAdapter().getView(p, null, lv).findViewById(R.id.cv_main);
            // DataAdapter calls setBackgroundColor, not setCardBackgroundColor: the colour is the view background
            assertEquals("row " + p, want[p], ((ColorDrawable) cv.getBackground()).getColor());
        }
    }
}

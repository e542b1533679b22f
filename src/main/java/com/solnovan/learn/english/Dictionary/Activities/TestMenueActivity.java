/*
 * Shows a banner ad above a two-column scrolling grid of 200 test entries. onCreate loads the
 * banner, fills mTestList through prepareList, and then hands that list to a TestAdapter. The
 * adapter is attached to the RecyclerView with a two-column GridLayoutManager. Entries are added
 * in ascending order, so list position i carries the label "Test " + (i + 1), and every entry gets
 * the same second argument. onResume sets the action bar title and subtitle each time the screen
 * comes to the foreground, so they are restored when the user returns from a test.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solnovan.learn.english.Dictionary.Adapters.TestAdapter;
import com.solnovan.learn.english.Dictionary.Model.DataProvider;
import com.solnovan.learn.english.R;

import java.util.ArrayList;

public class TestMenueActivity extends AppCompatActivity {
    GridView mGV;
    /**
     * The grid that actually shows the tests. Its layout manager, animator and adapter are all set
     * in onCreate.
     */
    RecyclerView mRcView;

    /**
     * Backing list for the grid. Its order is the on-screen order, and it is filled once per
     * onCreate, so a recreated activity builds a new list of 200 entries.
     */
    ArrayList<DataProvider> mTestList;
    /**
     * Built over mTestList. It receives the same list object that prepareList has already filled.
     */
    TestAdapter mAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_menue);
        ActionBar actionBar = getSupportActionBar();
        // Shows the Up affordance in the action bar. The title and subtitle are set in onResume,
        // not here, so they are reapplied on every return.
        actionBar.setDisplayHomeAsUpEnabled(true);

        //Banner Ad
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The banner request is made before the grid is built, so loading the ad runs alongside
        // the list setup instead of waiting for it.
        adView.loadAd(adRequest1);


        mGV = (GridView) findViewById(R.id.gv_main);
        mRcView = (RecyclerView) findViewById(R.id.rv_main);


        mTestList = new ArrayList<>();
        // Must run before the adapter is created so the adapter starts with all 200 entries.
        // Swapping these steps would hand the adapter an empty list with nothing to announce the
        // later additions.
        prepareList();

        //Grid layout manager
        mAdpter = new TestAdapter(this, mTestList);
        // Span count 2: items fill left to right, then move down. So 200 entries make 100 rows,
        // with list position i in row i / 2 + 1, on the left when i is even and on the right when
        // odd.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mRcView.setLayoutManager(layoutManager);
        // The default animator only affects item add, remove and change animations. This list is
        // filled once and not changed afterwards in the code here.
        mRcView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached last, after the layout manager and animator, so the first layout
        // pass uses the two-column grid.
        mRcView.setAdapter(mAdpter);


    }

    /**
     * Appends exactly 200 entries, "Test 1" to "Test 200", in ascending order with no gaps or
     * repeats. The blank lines between runs only group them and have no effect on position. Each
     * call to this method appends to whatever is already in mTestList, so it relies on onCreate
     * having just created an empty list.
     */
    private void prepareList() {
        // Position 0 holds "Test 1", the top-left cell of the grid. "Test 2" at position 1 sits
        // beside it in row 1.
        mTestList.add(new DataProvider("Test 1", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 2", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 3", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 4", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 5", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 6", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 7", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 8", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 9", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 10", "#3ba4ff"));



        // "Test 11" lands at position 10. Since 10 is even, that is row 6, left column.
        mTestList.add(new DataProvider("Test 11", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 12", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 13", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 14", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 15", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 16", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 17", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 18", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 19", "#3ba4ff"));

        // This run starts at "Test 20", position 19. Since 19 is odd, that is row 10, right
        // column. So every run that starts on a multiple of ten begins in the right-hand cell.
        mTestList.add(new DataProvider("Test 20", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 21", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 22", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 23", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 24", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 25", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 26", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 27", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 28", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 29", "#3ba4ff"));

        // "Test 30" is position 29, row 15 on the right. Tests with an odd number always fall in
        // the left column.
        mTestList.add(new DataProvider("Test 30", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 31", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 32", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 33", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 34", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 35", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 36", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 37", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 38", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 39", "#3ba4ff"));

        // "Test 40" is position 39, which puts it in row 20 on the right.
        mTestList.add(new DataProvider("Test 40", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 41", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 42", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 43", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 44", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 45", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 46", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 47", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 48", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 49", "#3ba4ff"));

        // "Test 50" is position 49, the right-hand cell of row 25, a quarter of the way down the
        // 100 rows.
        mTestList.add(new DataProvider("Test 50", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 51", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 52", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 53", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 54", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 55", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 56", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 57", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 58", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 59", "#3ba4ff"));

        // "Test 60" is position 59, row 30 right.
        mTestList.add(new DataProvider("Test 60", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 61", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 62", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 63", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 64", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 65", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 66", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 67", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 68", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 69", "#3ba4ff"));

        // This run stops at "Test 77". The next two entries follow as their own short run, so the
        // numbering still continues without a gap.
        mTestList.add(new DataProvider("Test 70", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 71", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 72", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 73", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 74", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 75", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 76", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 77", "#3ba4ff"));

        // "Test 78" and "Test 79" are positions 77 and 78, which split across rows 39 (right) and
        // 40 (left).
        mTestList.add(new DataProvider("Test 78", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 79", "#3ba4ff"));

        // "Test 80" is position 79, row 40 right, next to "Test 79".
        mTestList.add(new DataProvider("Test 80", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 81", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 82", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 83", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 84", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 85", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 86", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 87", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 88", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 89", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 90", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 91", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 92", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 93", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 94", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 95", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 96", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 97", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 98", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 99", "#3ba4ff"));

        // "Test 100" is position 99, the right-hand cell of row 50, exactly halfway through the
        // grid. This run goes on to "Test 110", one entry longer than the others.
        mTestList.add(new DataProvider("Test 100", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 101", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 102", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 103", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 104", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 105", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 106", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 107", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 108", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 109", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 110", "#3ba4ff"));

        // "Test 111" is position 110. Since 110 is even, that is row 56, left column.
        mTestList.add(new DataProvider("Test 111", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 112", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 113", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 114", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 115", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 116", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 117", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 118", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 119", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 120", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 121", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 122", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 123", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 124", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 125", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 126", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 127", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 128", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 129", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 130", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 131", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 132", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 133", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 134", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 135", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 136", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 137", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 138", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 139", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 140", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 141", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 142", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 143", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 144", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 145", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 146", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 147", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 148", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 149", "#3ba4ff"));

        // "Test 150" is position 149, row 75 right, three quarters of the way down.
        mTestList.add(new DataProvider("Test 150", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 151", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 152", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 153", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 154", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 155", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 156", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 157", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 158", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 159", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 160", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 161", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 162", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 163", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 164", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 165", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 166", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 167", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 168", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 169", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 170", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 171", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 172", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 173", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 174", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 175", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 176", "#3ba4ff"));
        // This run stops at "Test 177", and "Test 178" and "Test 179" follow separately. The order
        // is unbroken, with positions 177 and 178 in rows 89 and 90.
        mTestList.add(new DataProvider("Test 177", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 178", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 179", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 180", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 181", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 182", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 183", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 184", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 185", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 186", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 187", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 188", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 189", "#3ba4ff"));

        mTestList.add(new DataProvider("Test 190", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 191", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 192", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 193", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 194", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 195", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 196", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 197", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 198", "#3ba4ff"));
        mTestList.add(new DataProvider("Test 199", "#3ba4ff"));

        // The final entry, "Test 200" at position 199, is the right-hand cell of row 100, the last
        // row. The total of 200 matches the subtitle set in onResume.
        mTestList.add(new DataProvider("Test 200", "#3ba4ff"));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so leaving a test screen and coming back shows
        // this screen's title and subtitle again.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        // The subtitle is a fixed literal. It does not read the count from mTestList, so changing
        // the number of entries in prepareList leaves this text unchanged.
        actionBar.setSubtitle("200 Vocabulary Test");

    }
}

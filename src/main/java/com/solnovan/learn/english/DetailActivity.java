/*
 * Works out a category index, from the launching intent's "id" extra when present and otherwise
 * from the int stored as "value" in the "mypre" preferences, and uses it to pick one entry from
 * each of two typed-array resources. Each entry names a string array, and the English and Urdu
 * arrays are paired by position into DataProvidor items for a two-line list. onResume uses the
 * same index again to choose the subtitle, so onCreate must set it first.
 */
package com.solnovan.learn.english;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the words of one category: from the "id" extra that CategoriesList sends, or else from
 * the code WorkCategoires stores in "mypre" under "value".
 */
public class DetailActivity extends AppCompatActivity {
    /**
     * Index shared by onCreate and onResume; it is 0 when neither the extra nor the stored
     * preference supplies a value.
     */
    int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The extra takes precedence even when "mypre" holds a different value, so a stale stored
        // code cannot override an explicit tap.
        if (getIntent().hasExtra("id")) {
            category = getIntent().getIntExtra("id", 0);
        } else {
            category = getSharedPreferences("mypre", Context.MODE_PRIVATE).getInt("value", 0);
        }

        // category_english and category_urdu list each category's word arrays in DataAdapter's order.
        TypedArray englishArrays = getResources().obtainTypedArray(R.array.category_english);
        TypedArray urduArrays = getResources().obtainTypedArray(R.array.category_urdu);
        // The typed array maps the index to the id of that category's string array; for example,
        // category 3 reads the fourth entry of each resource.
        String[] english = getResources().getStringArray(englishArrays.getResourceId(category, 0));
        String[] urdu = getResources().getStringArray(urduArrays.getResourceId(category, 0));
        // Only the resource ids were needed, and the string arrays are already loaded, so both
        // typed arrays can be released here.
        englishArrays.recycle();
        urduArrays.recycle();

        ArrayList<DataProvidor> words = new ArrayList<>();
        // The loop is bounded by the English array, so each Urdu array must be at least as long as
        // its English partner.
        for (int i = 0; i < english.length; i++) {
            words.add(new DataProvidor(english[i], urdu[i]));
        }

        ListView listView = (ListView) findViewById(R.id.detail_list);
        // simple_list_item_2 has two text views, and text1 is given as the field that the base
        // adapter fills with toString; getView then overwrites both views with the English and
        // Urdu text.
        listView.setAdapter(new ArrayAdapter<DataProvidor>(this, android.R.layout.simple_list_item_2, android.R.id.text1, words) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base getView inflates a new row or reuses convertView, so rows scrolled off
                // screen are recycled.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getEnglish());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getUrdu());
                return row;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        // The same index must also be valid for DataAdapter's button_myaray, which holds the
        // category names.
        actionBar.setSubtitle(new DataAdapter(this).button_myaray[category]);
    }
}

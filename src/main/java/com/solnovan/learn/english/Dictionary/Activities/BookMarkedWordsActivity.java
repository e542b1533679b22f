/*
 * Creates the dictionary stack: the initializer, which copies the database on first run, then
 * DictionaryDB over it and WordListAdapter over that. It fills the list with the bookmarked words
 * once, when the activity is created. onDestroy calls the adapter's shutdown.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.solnovan.learn.english.Dictionary.Adapters.WordListAdapter;
import com.solnovan.learn.english.Dictionary.Database.DatabaseInitializer;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.R;

/**
 * Lists the bookmarked words in the same rows as the dictionary search.
 */
public class BookMarkedWordsActivity extends AppCompatActivity {
    DatabaseInitializer initializer;
    DictionaryDB dictionaryDB;
    WordListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarked_words);
        initializer = new DatabaseInitializer(getBaseContext());
        // The copy has to happen before DictionaryDB runs any query; otherwise the helper would
        // open an empty database file.
        initializer.initializeDataBase();
        dictionaryDB = new DictionaryDB(initializer);
        adapter = new WordListAdapter(this, dictionaryDB);
        ListView listView = (ListView) findViewById(R.id.bookmark_list);
        listView.setAdapter(adapter);
        // The list is loaded here only, after the adapter is attached, so the rows appear on the
        // first layout.
        adapter.updateEntries(dictionaryDB.getBookmarkedWords());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Bookmarked Words");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter was created in onCreate with this activity, so it is shut down together with
        // the activity.
        adapter.shutdown();
    }
}

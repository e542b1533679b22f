/*
 * Wires a text field to the dictionary through the shared WordListAdapter. Each edit is trimmed
 * and dispatched on its first character. Input in the Arabic Unicode block goes through
 * DataLoaderUrdu, which receives both the database and the adapter. Any other input queries
 * DictionaryDB.getWords directly and pushes the result into the adapter. The database copy,
 * DictionaryDB and the adapter are built in that order in onCreate, before the listener can fire.
 */
package com.solnovan.learn.english.Dictionary.utils;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.solnovan.learn.english.Dictionary.Adapters.WordListAdapter;
import com.solnovan.learn.english.Dictionary.Database.DataLoaderUrdu;
import com.solnovan.learn.english.Dictionary.Database.DatabaseInitializer;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.R;

/**
 * Dictionary search: English letters search by English prefix, Urdu letters by Urdu prefix, and an
 * empty field empties the list.
 */
public class MainActivity_dic extends AppCompatActivity {
    DatabaseInitializer initializer;
    DictionaryDB dictionaryDB;
    WordListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dic);
        initializer = new DatabaseInitializer(getBaseContext());
        // Must precede any search, because the first keystroke queries the copied file.
        initializer.initializeDataBase();
        dictionaryDB = new DictionaryDB(initializer);
        adapter = new WordListAdapter(this, dictionaryDB);
        ListView listView = (ListView) findViewById(R.id.word_list);
        listView.setAdapter(adapter);

        EditText search = (EditText) findViewById(R.id.search_word);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces count as empty, and "apple " searches as
                // "apple".
                String text = s.toString().trim();
                if (text.length() == 0) {
                    // Clears the rows instead of querying with an empty prefix.
                    adapter.resestList();
                } else if (Character.UnicodeBlock.of(text.charAt(0)) == Character.UnicodeBlock.ARABIC) {
                    // Urdu is written in the Arabic block.
                    new DataLoaderUrdu(dictionaryDB, adapter).execute(text);
                } else {
                    // Unlike the Urdu branch, English search runs inside this callback and updates
                    // the adapter immediately.
                    adapter.updateEntries(dictionaryDB.getWords(text));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Dictionary");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.shutdown();
    }
}

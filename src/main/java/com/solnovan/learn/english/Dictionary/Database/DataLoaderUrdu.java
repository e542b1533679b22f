/*
 * Runs a prefix search on the Urdu column off the main thread and passes the result to the adapter
 * on the UI thread. A null result there brings up the adapter's exit dialog.
 */
package com.solnovan.learn.english.Dictionary.Database;

import android.os.AsyncTask;

import com.solnovan.learn.english.Dictionary.Adapters.WordListAdapter;
import com.solnovan.learn.english.Dictionary.Model.Word;

import java.util.List;

public class DataLoaderUrdu extends AsyncTask<String, Void, List<Word>> {

    private DictionaryDB dictionaryDB;
    private WordListAdapter adapter;
    public DataLoaderUrdu(DictionaryDB dictionaryDb, WordListAdapter adapter){
        dictionaryDB = dictionaryDb;
        this.adapter = adapter;
    }

    @Override
    protected List<Word> doInBackground(String... keywords) {
        // Only the first argument is used, and execute must be given at least one, or this index
        // throws.
        return dictionaryDB.getWordsUrdu(keywords[0]);
    }

    @Override
    protected void	onPostExecute(List<Word> words){
        adapter.updateEntries(words);
    }
}

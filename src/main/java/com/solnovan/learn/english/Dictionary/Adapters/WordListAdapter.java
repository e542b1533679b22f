/*
 * Backs a ListView of dictionary rows, each showing an English word, its Urdu text in an asset
 * font, a speaker button and a bookmark toggle. The list starts empty. updateEntries replaces it,
 * for example with DataLoaderUrdu results, and resestList clears it. Bookmark changes are written
 * to DictionaryDB and also copied into the Word's status, so a row that is rebound without a
 * reload still shows the right state. Speech goes through one TextToSpeech engine created with the
 * adapter.
 */
package com.solnovan.learn.english.Dictionary.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.Dictionary.Model.Word;
import com.solnovan.learn.english.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordListAdapter extends BaseAdapter {
    private List<Word> wordList;
    private Activity context;
    private DictionaryDB dictionaryDB;
    private LayoutInflater mLayoutInflater;
    private TextToSpeech tts;

    public WordListAdapter(Activity context, DictionaryDB dictionaryDB) {
        this.context = context;
        this.dictionaryDB = dictionaryDB;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wordList = new ArrayList<Word>();

        // Engine setup is asynchronous. The language is chosen only in onInit, so words spoken
        // before init completes use whatever state the engine has then.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    // When the US locale is missing or unsupported, this is only logged; later
                    // speak calls still run.
                    int result = tts.setLanguage(Locale.US);

                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    }

                }

            }
        });
    }

    @Override
    public int getCount() {
        return wordList.size();
    }

    @Override
    public Object getItem(int position) {
        return wordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Word word = wordList.get(position);

        View newView;
        // A recycled row is reused as is, so every view and listener below must be reset for the
        // current word.
        if (convertView == null) {
            newView = mLayoutInflater.inflate(R.layout.word, null);
        } else {
            newView = convertView;
        }

        TextView enView = (TextView) newView.findViewById(R.id.english);
        TextView urView = (TextView) newView.findViewById(R.id.urdu);
        ImageButton speaker = (ImageButton) newView.findViewById(R.id.soundButton);
        // The listener is replaced on each bind, so a recycled row speaks its current word rather
        // than the one it showed before.
        speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speak(word.english);
            }
        });
        final ShineButton bookmark = (ShineButton) newView.findViewById(R.id.bookmark);

        urView.setTypeface(Typeface.createFromAsset(context.getAssets(), "nwnaskh.ttf"));

        enView.setText(word.english);
        urView.setText(word.urdu);
        // Any status other than BOOKMARKED unchecks the button, including null and the empty
        // string that deleteBookmark stores.
        if (word.status != null) {
            if (word.status.equals(DictionaryDB.BOOKMARKED))
                bookmark.setChecked(true);
            else
                bookmark.setChecked(false);
        } else
            bookmark.setChecked(false);

        // The handler is set on each bind, so its writes go to the id of the word now shown in
        // this row.
        bookmark.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean b) {
                if(b){
                    dictionaryDB.bookmark(word.id);
                    // The in-memory word is updated too, so scrolling the row away and back shows
                    // the new state without querying again.
                    word.status = DictionaryDB.BOOKMARKED;
                    Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
                }else{
                    dictionaryDB.deleteBookmark(word.id);
                    word.status = "";
                    Toast.makeText(context, "Bookmark Deleted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        newView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return newView;
    }

    /**
     * QUEUE_FLUSH drops any utterance still playing so the new word starts at once. Lollipop and
     * later use the overload that takes an utterance id, passed as null. Any exception is
     * swallowed, so a failing engine cannot break the tap.
     */
    private void speak(String text) {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);

            else
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception ignore) {
        }
    }

    /**
     * Toggles from the word's current status: BOOKMARKED becomes unbookmarked, and null or any
     * other value becomes bookmarked, updating the database, the Word and showing a toast.
     */
    private void bookMarkWord(Word word, ShineButton bookmark) {
        if (word.status != null) {
            if (word.status.equals(DictionaryDB.BOOKMARKED)) {
                dictionaryDB.deleteBookmark(word.id);
                word.status = "";
                Toast.makeText(context, "Bookmark Deleted", Toast.LENGTH_SHORT).show();
            } else {
                dictionaryDB.bookmark(word.id);
                word.status = DictionaryDB.BOOKMARKED;
                Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
            }
        } else {
            dictionaryDB.bookmark(word.id);
            word.status = DictionaryDB.BOOKMARKED;
            Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
        }
    }

    public void updateEntries(List<Word> newEntries) {
        // DictionaryDB's search methods return null only when the query throws SQLiteException. In
        // that case the old list is kept and a dialog is shown whose one button finishes the host
        // activity.
        if (newEntries == null) {

            new AlertDialog.Builder(context)
                    .setTitle("Sorry!")
                    .setMessage("Your phone doesn't support pre-built database")
                    .setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.finish();
                        }
                    })
                    .create()
                    .show();
        } else {
            // The given list itself is stored, so later changes the caller makes to it show up at
            // the next redraw.
            wordList = newEntries;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Gives a new empty list rather than clearing the old one, so a list handed in through
     * updateEntries is left intact.
     */
    public void resestList() {
        wordList = new ArrayList<Word>();
        this.notifyDataSetChanged();
    }

    /**
     * Releases the speech engine; the hosting activity calls this when it is destroyed.
     */
    public void shutdown() {
        tts.shutdown();
    }
}

/*
 * Shows one dialog lesson. The index from the launching intent picks a pair of string arrays, one
 * of top lines and one of bottom lines. These are zipped into itemdata pairs and handed to
 * DialogAdapter in a vertical list. The speech engines the adapter creates are static and shared,
 * and onDestroy shuts both down and clears them so the next lesson starts with fresh ones.
 */
package com.solnovan.learn.english.dialogLraning;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solnovan.learn.english.R;

import java.util.ArrayList;

public class showEngDialog extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Top lines of the chosen lesson; its length sets how many rows are built.
     */
    String one[];
    /**
     * Bottom lines of the same lesson. Entries missing from the end, compared with one, become
     * empty strings.
     */
    String two[];

    Resources resources;
    ArrayList<itemdata> dialogone;
    int _position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_eng_dialog);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intent intent = getIntent();
        // Zero-based row index from learnDialog; 0 if the intent carries no such extra.
        _position = intent.getIntExtra(learnDialog.POSITION_KEY, 0);
        // Cases 0 to 20 each load the top-line and bottom-line arrays of one lesson, and the case
        // number matches the row order of the lesson list.
        switch (_position) {
            case 0:
                one = getResources().getStringArray(R.array.coloumfirstone);
                two = getResources().getStringArray(R.array.columfirsttwo);
                break;
            case 1:
                one = getResources().getStringArray(R.array.columsecondone);
                two = getResources().getStringArray(R.array.columsecondtwo);
                break;
            case 2:
                one = getResources().getStringArray(R.array.columthreeone);
                two = getResources().getStringArray(R.array.columthreetwo);
                break;
            case 3:
                one = getResources().getStringArray(R.array.columfourone);
                two = getResources().getStringArray(R.array.columfourtwo);
                break;
            case 4:
                one = getResources().getStringArray(R.array.columfiveone);
                two = getResources().getStringArray(R.array.columfivetwo);
                break;
            case 5:
                one = getResources().getStringArray(R.array.columsixone);
                two = getResources().getStringArray(R.array.columsixtwo);
                break;
            case 6:
                one = getResources().getStringArray(R.array.columsevenone);
                two = getResources().getStringArray(R.array.columseventwo);
                break;
            case 7:
                one = getResources().getStringArray(R.array.columeightone);
                two = getResources().getStringArray(R.array.columeighttwo);
                break;
            case 8:
                one = getResources().getStringArray(R.array.columnineone);
                two = getResources().getStringArray(R.array.columninetwo);
                break;
            case 9:
                one = getResources().getStringArray(R.array.columtenone);
                two = getResources().getStringArray(R.array.columtentwo);
                break;
            case 10:
                one = getResources().getStringArray(R.array.columelevenone);
                two = getResources().getStringArray(R.array.columeleventwo);
                break;
            case 11:
                one = getResources().getStringArray(R.array.columtwelveone);
                two = getResources().getStringArray(R.array.columtwelvetwo);
                break;
            case 12:
                one = getResources().getStringArray(R.array.columthirteenone);
                two = getResources().getStringArray(R.array.columthirteentwo);
                break;
            case 13:
                one = getResources().getStringArray(R.array.columfourteenone);
                two = getResources().getStringArray(R.array.columfourteentwo);
                break;
            case 14:
                one = getResources().getStringArray(R.array.columfifteenone);
                two = getResources().getStringArray(R.array.columfifteentwo);
                break;
            case 15:
                one = getResources().getStringArray(R.array.columsixteenone);
                two = getResources().getStringArray(R.array.columsixteentwo);
                break;
            case 16:
                one = getResources().getStringArray(R.array.columseventeenone);
                two = getResources().getStringArray(R.array.columseventeentwo);
                break;
            case 17:
                one = getResources().getStringArray(R.array.columeighteenone);
                two = getResources().getStringArray(R.array.columeighteentwo);
                break;
            case 18:
                one = getResources().getStringArray(R.array.columnineteenone);
                two = getResources().getStringArray(R.array.columnineteentwo);
                break;
            case 19:
                one = getResources().getStringArray(R.array.columtwentyone);
                two = getResources().getStringArray(R.array.columtwentytwo);
                break;
            case 20:
                one = getResources().getStringArray(R.array.columtwetwoone);
                two = getResources().getStringArray(R.array.columtwetwotwo);
                break;

        }
        dialogone = new ArrayList<>();
        // Worked case: with 5 top lines and 4 bottom lines, row 4 gets the bottom line "" and
        // DialogAdapter hides it. Bottom lines beyond one.length are never shown.
        for (int i = 0; i < one.length; i++) {

            dialogone.add(new itemdata(one[i], ((i < two.length) ? two[i] : "")));
        }
        // The adapter copies dialogone, so changes to this list after this point do not reach the
        // rows.
        DialogAdapter dg = new DialogAdapter(this, dialogone);
        // Without a layout manager RecyclerView lays out no rows; this one stacks the steps
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dg);


    }


    @Override
    protected void onResume() {
        super.onResume();


        // Titles are set in onResume so they are reapplied each time the screen returns.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Dialog b/w Two person");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown frees the engine. Setting the field to null matters too, because
        // onBindViewHolder makes a new engine only when it finds null and would otherwise keep
        // using the one that was shut down.
        if (DialogAdapter.textToSpeech != null) {
            DialogAdapter.textToSpeech.shutdown();
            DialogAdapter.textToSpeech = null;
        }
        if (DialogAdapter.T2S != null) {
            DialogAdapter.T2S.shutdown();
            DialogAdapter.T2S = null;
        }
    }
}

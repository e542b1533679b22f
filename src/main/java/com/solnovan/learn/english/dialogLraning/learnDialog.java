/*
 * Lists the dialog lessons from a string array and opens the tapped one in showEngDialog, passing
 * its row index under POSITION_KEY. Taps on rows 0, 3, 6 and so on first show an interstitial ad
 * if one has loaded. The lesson then opens from onAdClosed, which reads the index saved in pos, so
 * pos must be set before show is called. Other rows, or those same rows when no ad is ready, open
 * at once. A banner ad is also loaded when the activity is created.
 */
package com.solnovan.learn.english.dialogLraning;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnovan.learn.english.R;

public class learnDialog extends AppCompatActivity {
    ListView listView;
    String lesson[];
    Resources resources;
    String cate;
    Categories categorie;
    /**
     * Index of the last tapped row. onAdClosed reads it because the ad callback has no other way
     * to know which lesson was chosen.
     */
    int pos;
    /**
     * Extra key read back by showEngDialog; its value is the zero-based row index.
     */
    static final public String POSITION_KEY = "pos";
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_dialog);
        // Load the banner ad.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        // Loading is asynchronous: isLoaded stays false until it completes, and a qualifying tap
        // before then skips the ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // The lesson opens only after the ad is dismissed. A fresh ad is then requested,
                // because a shown interstitial cannot be shown again.
                goToLessonActivity(pos);
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }

        });
        // Row order here sets the index passed on, so it must match the case order in
        // showEngDialog's switch.
        lesson = getResources().getStringArray(R.array.lessonlist);

        listView = (ListView) findViewById(R.id.list);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.row_item, R.id.textView, lesson);

        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                // Worked case: row 3 gives 3 % 3 == 0, so the ad path is taken; row 4 gives 1 and
                // opens directly.
                pos = i;

                // Every third lesson shows an interstitial first
                if(pos%3==0){

                    if (mInterstitialAd.isLoaded()) {
                        // If ready, display the interstitial.
                        mInterstitialAd.show();

                    } else {
                        // Otherwise, open the lesson directly
                        goToLessonActivity(i);
                    }

                }else {
                    goToLessonActivity(i);

                }

            }
        });

    }
    //move to next screen
    private void goToLessonActivity(int i) {
                Intent intent = new Intent(this, showEngDialog.class);
                intent.putExtra(POSITION_KEY, i);
                startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // Set in onResume so the titles are restored whenever the list comes back to the front.
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Dialog Lesson List");
    }
}

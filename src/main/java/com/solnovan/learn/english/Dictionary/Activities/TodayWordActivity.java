/*
 * Shows a randomly chosen dictionary word with its Urdu meaning and acts as a menu leading to the
 * dictionary, bookmarked words and vocabulary test screens. onCreate prepares the database and
 * stores the DictionaryDB in a static field that the static helpers getTodayWord and getRandomWord
 * read. It then fills the two text views and loads a banner ad and one interstitial ad. Each
 * navigation card shows the interstitial first when it has loaded and opens its screen once that
 * ad closes; otherwise it opens the screen at once.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnovan.learn.english.Dictionary.Database.DatabaseInitializer;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.Dictionary.Model.Word;
import com.solnovan.learn.english.Dictionary.utils.MainActivity_dic;
import com.solnovan.learn.english.R;

import java.util.Random;

public class TodayWordActivity extends AppCompatActivity {
    DatabaseInitializer initializer;
    TextView word,meaning;
    /**
     * Static so the static word helpers can reach it; it is null until onCreate has run, so those
     * helpers need an onCreate call first.
     */
    private  static DictionaryDB dictionaryDB;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todayword);
        // The database is initialized before DictionaryDB wraps it, and both happen before
        // getTodayWord, which reads dictionaryDB.
        initializer = new DatabaseInitializer(getBaseContext());
        initializer.initializeDataBase();
        dictionaryDB=new DictionaryDB(initializer);
        word=findViewById(R.id.word);
        meaning=findViewById(R.id.mean);
        Word w=getTodayWord();
        word.setText(w.english);
        meaning.setText(w.urdu);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // One interstitial is created and loaded here and shared by all three navigation cards
        // below.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        CardView start=findViewById(R.id.start_Home);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    // Setting the listener at click time ties the ad's close event to this card's
                    // target screen, since the same ad object serves all three cards.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent =new Intent(TodayWordActivity.this, MainActivity_dic.class);
                            startActivity(intent);
                        }
                    });
                    mInterstitialAd.show();
                }
                else {
                    Intent intent =new Intent(TodayWordActivity.this, MainActivity_dic.class);
                    startActivity(intent);
                }

            }
        });
        CardView bookmarked=findViewById(R.id.Bookmarked_Words_Home);
        bookmarked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent =new Intent(TodayWordActivity.this, BookMarkedWordsActivity.class);
                            startActivity(intent);
                        }
                    });
                    mInterstitialAd.show();
                }
                else {
                    Intent intent =new Intent(TodayWordActivity.this, BookMarkedWordsActivity.class);
                    startActivity(intent);
                }
            }
        });
        CardView vocabtest=findViewById(R.id.Vocabulary_Test_Home);
        vocabtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent =new Intent(TodayWordActivity.this, TestMenueActivity.class);
                            startActivity(intent);
                        }
                    });
                    mInterstitialAd.show();
                }
                else {
                    Intent intent =new Intent(TodayWordActivity.this, TestMenueActivity.class);
                    startActivity(intent);
                }

            }
        });
        final CardView exit=findViewById(R.id.exit_Home);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity, available from API 16, closes this activity together with the
                // ones below it in the task; older devices only finish this one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    finishAffinity();
                }else {
                    finish();
                }

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The action bar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Draws an id from 0 to WORDS_COUNT - 1, that is 0 to 25237, and looks it up, so each call can
     * return a different word.
     */
    public static  Word getTodayWord(){
        int id=getRandomDigit(VocabularyTestActivity.WORDS_COUNT);
        return  getRandomWord(id);

    }

    public static int getRandomDigit(int wordsCount){
        // nextInt returns 0 up to wordsCount - 1 and throws IllegalArgumentException when
        // wordsCount is not positive; a new Random is made on each call.
        return new Random().nextInt(wordsCount);
    }
    public static Word getRandomWord(int random){
        return dictionaryDB.getWordById(random);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.app_name);
        actionBar.setTitle(title);
        actionBar.setSubtitle("Today Word");

    }
}

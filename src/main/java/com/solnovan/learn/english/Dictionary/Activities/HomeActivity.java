/*
 * Builds the home screen: it prepares the dictionary database, schedules a daily broadcast alarm,
 * sets up banner and interstitial ads, and wires four cards. onCreate runs initializeDataBase
 * before wrapping the initializer in a DictionaryDB, so the database wrapper is only made after
 * that call. The three navigation cards share one InterstitialAd. If an ad is loaded, the tap only
 * shows it, and the target screen opens from onAdClosed through StartActivity, which also requests
 * the next ad. If no ad is loaded, the target opens at once. The exit card closes the activity
 * stack where the platform allows it.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnovan.learn.english.Dictionary.Database.DatabaseInitializer;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.Dictionary.utils.AlarmReceiver;
import com.solnovan.learn.english.Dictionary.utils.MainActivity_dic;
import com.solnovan.learn.english.R;

import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {

    /**
     * Kept after onCreate and passed to DictionaryDB, so both refer to the same prepared database.
     */
    DatabaseInitializer initializer;
    /**
     * Static, so one DictionaryDB is shared by every HomeActivity instance. Each onCreate,
     * including one after rotation, replaces it with a new object.
     */
    private static DictionaryDB dictionaryDB;
    //===========Interatial Ad Programming=================
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //=========Main database initiate==============
        initializer=new DatabaseInitializer(getBaseContext());

        //====================database initialization=============================
        initializer.initializeDataBase();
        // Built only after initializeDataBase has run on the same initializer.
        dictionaryDB=new DictionaryDB(initializer);
        // Runs on every onCreate. Because the PendingIntent matches the earlier one, this
        // re-registers one daily alarm instead of piling up copies.
        setNotificatiom();

        ActionBar actionBar = getSupportActionBar();
        // The title comes from a string resource, so it follows the device language, while the
        // subtitle is a fixed literal.
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Home");

        //=============Baner Ad Programming=======================

        //Intertial code
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        // The first request is made here so an ad may be ready by the time the user taps a card.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //Banner Ad
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);

        CardView startDictionary=(CardView) findViewById(R.id.start_Home);
        startDictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLoaded decides the path: a loaded ad delays navigation until the ad is closed,
                // otherwise the tap navigates directly.
                if (mInterstitialAd.isLoaded()){
                    // The listener is set anew on each tap. The listener in place when the ad
                    // closes decides which screen opens, and for this card that is the dictionary
                    // screen.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent startDictionary = new Intent(HomeActivity.this, MainActivity_dic.class);
                            // This goes through StartActivity, not startActivity, so a fresh ad
                            // request follows the navigation.
                            StartActivity(startDictionary);
                        }
                    });
                    mInterstitialAd.show();

                }else {
                    Intent startDictionary=new Intent(HomeActivity.this,MainActivity_dic.class);
                    // A plain startActivity here, so no new ad is requested on this path.
                    startActivity(startDictionary);
                }
            }

        });


        CardView BookMarkWords=(CardView)findViewById(R.id.Bookmarked_Words_Home);
        BookMarkWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()){
                    // Same pattern as the dictionary card, but the close listener opens the
                    // bookmarked words screen.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent startBookmarks = new Intent(HomeActivity.this, BookMarkedWordsActivity.class);
                            StartActivity(startBookmarks);
                        }
                    });
                    mInterstitialAd.show();

                }else {
                    Intent startBookmarks=new Intent(HomeActivity.this,BookMarkedWordsActivity.class);
                    startActivity(startBookmarks);
                }

            }
        });

        CardView vocabularyTest=(CardView)findViewById(R.id.Vocabulary_Test_Home);
        vocabularyTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()){
                    // Same pattern again. Closing the ad opens the test menu.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent startTest = new Intent(HomeActivity.this, TestMenueActivity.class);
                            StartActivity(startTest);
                        }
                    });
                    mInterstitialAd.show();

                }else {
                    Intent startTest=new Intent(HomeActivity.this,TestMenueActivity.class);
                    startActivity(startTest);
                }
            }
        });
        CardView exit=(CardView)findViewById(R.id.exit_Home);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity exists only from API 16 (JELLY_BEAN). Older devices, or a failure
                // when calling it, fall back to finishing just this activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    try{
                        finishAffinity();

                    }catch (Exception e){
                        finish();
                    }
                }else
                    finish();

            }
        });

    }


    /**
     * Navigation helper used by the ad-close listeners: it starts the target and then asks for a
     * replacement interstitial, because the one just shown has been used.
     */
    public void StartActivity(Intent intent){
        startActivity(intent);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());//To load new ad
    }




    /**
     * Registers a repeating broadcast to AlarmReceiver once a day.
     */
    private void setNotificatiom() {

        //Schedule the daily alarm
     Calendar calendar = Calendar.getInstance();
        // The calendar keeps today's date, so the first trigger is today at 16:21:00 local time,
        // even if that time has already passed when this runs.
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 21);
        calendar.set(Calendar.SECOND, 0);


// Intent to call the broadcast
        Intent intent = new Intent(HomeActivity.this, AlarmReceiver.class);
        // Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on each call, and
        // AlarmManager replaces an alarm that uses the same PendingIntent.
        PendingIntent pending = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // An inexact repeating alarm lets the system shift delivery to batch wakeups. RTC_WAKEUP
        // uses wall-clock time and wakes the device. INTERVAL_DAY repeats it every 24 hours.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);


    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, which finishes this activity.
        super.onBackPressed();
           }
}

/*
 * The home screen, whose cards launch the app's sections. onCreate starts the Google Mobile Ads
 * SDK, adds a Facebook banner to a container and loads a Google interstitial. The basic, tense,
 * dictionary and today's-word cards store their target in mIntent and show the interstitial when
 * one is loaded. The ad's close callback starts mIntent and loads a fresh ad. The dialogue and
 * quiz cards start at once. Back opens Custom_DilougeForExit instead of leaving.
 */
package com.solnovan.learn.english;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.solnovan.learn.english.Dictionary.Activities.TestMenueActivity;
import com.solnovan.learn.english.Dictionary.Activities.TodayWordActivity;
import com.solnovan.learn.english.Dictionary.utils.MainActivity_dic;
import com.solnovan.learn.english.dialogLraning.learnDialog;

public class Dashboard extends AppCompatActivity {
    CardView basic, dialogue, Tense, Dictionary, hundredQuiz,todayWord;
    /**
     * Each card handler writes its own code here: 1 to 5 and 7.
     */
    int chk = 0;
    CardView  todayQuiz;
    Intent mIntent;
    private InterstitialAd mInterstitialAd;
    /**
     * Static so that the static setTitle can reach the bar. It holds the bar of the most recently
     * created Dashboard, so setTitle works only after an onCreate has run.
     */
    static ActionBar actionBar;
    private AdView adView;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Sets the subtitle, not the title, of the stored action bar.
     */
    public static void setTitle(String sub)
    {
        actionBar.setSubtitle(sub);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        basic = (CardView) findViewById(R.id.cv_basic);
        dialogue = (CardView) findViewById(R.id.cv_dialogue);
        Tense = (CardView) findViewById(R.id.cv_tense);
        Dictionary = (CardView) findViewById(R.id.cv_dictionary);
        hundredQuiz = (CardView)findViewById(R.id.cv_quiz_all);
        todayWord = (CardView)findViewById(R.id.cv_word_today);
        actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        // The SDK is initialized with the app id before any Google ad request in this activity.
        MobileAds.initialize(this, getResources().getString(R.string.AppAdId));

        // The Facebook banner is built in code with a 50 dp height and lives in banner_container;
        // onDestroy releases it.
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {

            // Failures are ignored, so isLoaded() stays false and every card falls back to
            // starting its activity directly.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // mIntent is whichever card was tapped last before show(); the fresh load follows
                // so a later tap can show an ad.
                startActivity(mIntent);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        basic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chk = 1;
                mIntent = new Intent(Dashboard.this, CategoriesList.class);
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                    startActivity(mIntent);

            }
        });

        dialogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chk = 2;
                mIntent = new Intent(Dashboard.this, learnDialog.class);
                startActivity(mIntent);
            }
        });


        Tense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chk = 3;
                mIntent = new Intent(Dashboard.this, MainActivity_dic.class);
                // Both branches open MainActivity_dic, the same screen the Dictionary card opens.
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                    startActivity(new Intent(Dashboard.this, MainActivity_dic.class));

            }
        });
        Dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chk = 4;
                mIntent = new Intent(Dashboard.this, MainActivity_dic.class);
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                    startActivity(mIntent);
            }
        });

        hundredQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chk = 5;
                mIntent = new Intent(Dashboard.this,TestMenueActivity.class);
                startActivity(mIntent);

            }
        });

        todayWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chk = 7;
                mIntent = new Intent(Dashboard.this,TodayWordActivity.class);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else
                    {
                    startActivity(mIntent);
                }
            }
        });
    }

    private void dialogExit() {

        final Dialog _Dialog = new Dialog(Dashboard.this);
        _Dialog.setContentView(R.layout.dialog_exit);

        Button _RateButton = (Button) _Dialog.findViewById(R.id.rate);
        Button _CancelButton = (Button) _Dialog.findViewById(R.id.canel);
        Button _ExitButton = (Button) _Dialog.findViewById(R.id.exit);

        _RateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });

        _CancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _Dialog.dismiss();
            }
        });

        _ExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                } else {
                    finish();
                }
            }
        });

        _Dialog.show();
    }
    /**
     * super.onBackPressed() is not called, so back never closes the dashboard by itself; leaving
     * goes through the dialog.
     */
    public void onBackPressed() {
        //Creating custom Dialog here.
        Custom_DilougeForExit cdd=new Custom_DilougeForExit(this);

        cdd.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A String argument picks the static setTitle(String) over Activity.setTitle(CharSequence)
        // as the more specific overload, so this sets the subtitle and leaves the app name as
        // title.
        setTitle("Dasahboard");
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy() so it is released while the activity is
        // still intact.
        adView.destroy();
        super.onDestroy();
    }
}

/*
 * Shows the list of word categories and opens DetailActivity for the tapped row, passing the row
 * position as the "id" extra. onCreate loads a banner and an interstitial with one shared request.
 * The intent field is shared between the item click handler and the interstitial's close callback.
 * A tap fills the field before the ad is shown, and the callback launches it once the ad closes.
 */
package com.solnovan.learn.english;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CategoriesList extends AppCompatActivity {
    public static int check = 0;
    AdRequest adRequest;
    com.google.android.gms.ads.AdView adView;
    /**
     * Holds the destination of the latest tap; onAdClosed reads it, so it must be assigned before
     * interstitialAd.show() is called.
     */
    Intent intent;
    InterstitialAd interstitialAd;
    private com.facebook.ads.AdView adView_rectanguler;
    private com.facebook.ads.InterstitialAd minterstitialAd;
    private com.facebook.ads.AdView madView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_list);
        ListView listView = (ListView) findViewById(R.id.listbutton);
        DataAdapter dataAdapter = new DataAdapter(this);
        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.InteritalAdUnitId));
        interstitialAd.loadAd(adRequest);

         listView.setAdapter(dataAdapter);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The interstitial is loaded again after every close so the next qualifying tap
                // has an ad ready.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                startActivity(intent);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(CategoriesList.this,DetailActivity.class);
                // The extra is the zero-based row position; tapping the third row, "Parts Of
                // Body", sends 2.
                intent.putExtra("id",position);
                // every fourth category shows an interstitial first, if one is ready
                if (position % 4 == 0)
                {
                    // Positions 0, 4, 8 and so on qualify, so the very first row does too. If no
                    // ad has finished loading, navigation goes ahead directly and is never blocked
                    // by the ad.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    else
                    {
                        startActivity(intent);
                    }
                }
                else
                {
                    startActivity(intent);
                }

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Title and subtitle are reset on every resume, clearing any subtitle another screen left
        // on the bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("");
    }
}

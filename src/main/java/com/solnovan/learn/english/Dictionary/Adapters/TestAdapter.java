/*
 * Shows the vocabulary tests as tappable cards in a RecyclerView, each titled and coloured from
 * one DataProvider entry. Tapping a card opens VocabularyTestActivity. On some cards an
 * interstitial ad is shown first, and the test starts once the ad closes. Each new view holder
 * builds a fresh InterstitialAd and stores it in the adapter's single field. The click and close
 * handlers read that field when they run, so they use whichever ad was created last.
 */
package com.solnovan.learn.english.Dictionary.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solnovan.learn.english.Dictionary.Activities.TestMenueActivity;
import com.solnovan.learn.english.Dictionary.Activities.VocabularyTestActivity;
import com.solnovan.learn.english.Dictionary.Model.DataProvider;
import com.solnovan.learn.english.R;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.MyViewHolder> {

    private final ArrayList<DataProvider> mTestList;
    private final TestMenueActivity testMenueActivity;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the same activity as testMenueActivity, and is used as the Context that launches the
     * test screen.
     */
    Context mContext;

    public TestAdapter(TestMenueActivity testMenueActivity, ArrayList<DataProvider> testList) {
        this.testMenueActivity = testMenueActivity;
        this.mTestList = testList;
        this.mContext = testMenueActivity;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.title.setText(mTestList.get(position).getName());
        // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722" and throws
        // IllegalArgumentException for an unrecognised string, so each DataProvider colour must be
        // in that form.
        holder.myCv.setCardBackgroundColor(Color.parseColor(mTestList.get(position).getColor()));
    }

    @Override
    public int getItemCount() {
        return mTestList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, year, genre;

        CardView myCv;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            myCv = (CardView) view.findViewById(R.id.cv_main);

            // Every holder creation replaces the adapter-wide ad and starts a new load, so
            // scrolling that creates holders also triggers ad requests.
            mInterstitialAd = new InterstitialAd(testMenueActivity);
            mInterstitialAd.setAdUnitId(testMenueActivity.getResources().getString(R.string.InteritalAdUnitId));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            myCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every third item shows an interstitial first, if one is loaded
                    if (getPosition() % 3 == 0) {
                        // Positions 0, 3 and 6 take this branch, while 1, 2 and 4 go straight to
                        // the test. If no ad has finished loading, the test opens at once instead
                        // of waiting.
                        if (mInterstitialAd.isLoaded())
                            mInterstitialAd.show();

                        else
                            mContext.startActivity(new Intent(mContext, VocabularyTestActivity.class));
                    } else
                        mContext.startActivity(new Intent(mContext, VocabularyTestActivity.class));

                }
            });

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The next ad is requested before moving on, so a later qualifying tap can
                    // find one already loaded.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    // The ad branch of the click handler never starts the test itself, so this is
                    // where the user reaches it after dismissing the ad.
                    mContext.startActivity(new Intent(mContext, VocabularyTestActivity.class));

                }
            });

        }
    }
}

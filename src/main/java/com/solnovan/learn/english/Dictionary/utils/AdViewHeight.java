/*
 * Chooses an ad view height in dp, 32, 50 or 90, from the screen height in dp.
 */
package com.solnovan.learn.english.Dictionary.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AdViewHeight {
    public static int getAdViewHeightInDP(Activity activity){
        int dHeight = getScreenHeightInDP(activity);

        // Example: 1920 px at density 3.0 gives 640 dp, which is at least 400 and at most 720, so
        // the result is 50.
        return dHeight < 400  ? 32:
                dHeight <= 720 ? 50:
                        90;
    }

    private static int getScreenHeightInDP(Activity activity){
        Resources res = activity.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        int dp = Math.round(metrics.heightPixels / metrics.density);

        return dp;
    }
}

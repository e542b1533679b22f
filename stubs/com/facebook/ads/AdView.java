// Stand-in for the Facebook Audience Network banner: an empty layout made in code; it loads nothing,
// so, like a banner that holds no ad, it takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}

// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner is a plain view that shows, sized as its AdSize.
 */
public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(66, 133, 244));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setWidth((int) (adSize.width * density));
        setHeight((int) (adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        setText("AdMob banner " + adUnitId);
    }

    /**
     * Does nothing here; the real AdView fetches an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}

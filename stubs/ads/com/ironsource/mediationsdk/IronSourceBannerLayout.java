// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner is a plain view that shows, sized as its ISBannerSize.
 */
public class IronSourceBannerLayout extends TextView {

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setWidth((int) (size.width * density));
        setHeight((int) (size.height * density));
        setBackgroundColor(Color.rgb(255, 112, 67));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}

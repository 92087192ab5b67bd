/*
 * Uses the activity it holds both as the Glide context and to start the view intent, so showBanner
 * can be pointed at any ImageView in that activity.
 */
package com.telsatia.squidgamefnf.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telsatia.squidgamefnf.MyApp;

/**
 * The image banner: MyApp.ImageBannerImg shown in the view, opening MyApp.ImageBannerUrl on a tap.
 */
public class CpaAds {

    private final Activity activity;

    public CpaAds(Activity activity) {
        this.activity = activity;
    }

    public void showBanner(ImageView imageView) {
        // Glide loads the image off the main thread and ties the request to the activity's
        // lifecycle.
        Glide.with(activity).load(MyApp.ImageBannerImg).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The system picks the app that handles the parsed URL, usually a browser.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApp.ImageBannerUrl)));
            }
        });
    }
}

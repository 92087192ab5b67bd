// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    final int width, height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

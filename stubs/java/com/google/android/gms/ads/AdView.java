// Stand-in for the Google Mobile Ads banner (play-services-ads is not served here, and ad services
// are not rebuilt): a plain empty box that layouts hold, whose loadAd loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

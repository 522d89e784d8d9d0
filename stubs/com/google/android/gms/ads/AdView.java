// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served): a plain view for the
// layout whose loadAd shows a placeholder banner, a solid bar with the word "Ad". No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the real AdView, which is a ViewGroup, this one extends TextView so that a test can read
 * the banner's text.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The request is ignored and the banner appears at once, whereas the real loadAd loads
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setText("Ad");
    }
}

/* Stand-in for AdinCube's BannerView: an empty LinearLayout where a banner would be. */
package com.adincube.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

public class BannerView extends LinearLayout {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load() {
        Log.i("AdinCube", "Banner load");
    }
}

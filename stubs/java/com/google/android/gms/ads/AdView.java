// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), an ad service with nothing to reach
// here: an empty FrameLayout (no size when it wraps its content), usable in layout XML, that loads and
// shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

// Stand-in for vivo's splash ad: a ready ad is a full-screen placeholder; a click on it answers
// onAdClick, and five seconds after it is ready comes onAdTimeOver.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;

    private final UnifiedVivoSplashAdListener mListener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity);
        mListener = listener;
    }

    public void loadAd() {
        load(() -> {
            View view = placeholder(mActivity, Color.rgb(0xFF, 0x70, 0x43));
            view.setOnClickListener(v -> mListener.onAdClick());
            mListener.onAdReady(view);
            mHandler.postDelayed(mListener::onAdTimeOver, SHOW_MILLIS);
        }, mListener::onAdFailed);
    }
}

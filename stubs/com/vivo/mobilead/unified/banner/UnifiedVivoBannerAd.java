// Stand-in for vivo's banner ad: a ready banner is a plain solid bar with the word 广告.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener mListener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity);
        mListener = listener;
    }

    public void loadAd() {
        load(() -> mListener.onAdReady(placeholder(mActivity, Color.rgb(0x4F, 0xC3, 0xF7))), mListener::onAdFailed);
    }
}

// Stand-in for vivo's interstitial: the image kind or the video kind, shown in a plain dialog.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * The AdParams argument is dropped, so no ad position is requested, unlike vivo's SDK, which loads
 * the ad its params name.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener mListener;
    private MediaListener mMediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity);
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void loadAd() {
        load(mListener::onAdReady, mListener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        showDialog(mActivity, mListener::onAdShow, null, null, mListener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        showDialog(activity, mListener::onAdShow, mMediaListener, () -> { }, mListener::onAdClose);
    }
}

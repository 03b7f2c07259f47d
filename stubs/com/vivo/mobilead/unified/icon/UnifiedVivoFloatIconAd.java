// Stand-in for vivo's float icon: a small placeholder icon added to the activity's window.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoFloatIconAd extends StandInAd {
    private final UnifiedVivoFloatIconAdListener mListener;
    private View mIcon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity);
        mListener = listener;
    }

    public void loadAd() {
        load(mListener::onAdReady, mListener::onAdFailed);
    }

    public void showAd(Activity activity) {
        mIcon = placeholder(activity, Color.rgb(0xBA, 0x68, 0xC8));
        mIcon.setOnClickListener(v -> mListener.onAdClick());
        activity.addContentView(mIcon, new FrameLayout.LayoutParams(160, 160, Gravity.END | Gravity.CENTER_VERTICAL));
        mHandler.post(mListener::onAdShow);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mIcon != null && mIcon.getParent() != null) {
            ((ViewGroup) mIcon.getParent()).removeView(mIcon);
        }
    }
}

// Not a class of vivo's ad SDK: what the SDK's stand-in ads share. A load answers ready when the
// device has a connected network and init has succeeded, else failed with why; a shown ad is a
// plain full-screen dialog with a "关闭" button. Every answer comes on the main thread, after the
// call has returned.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

public abstract class StandInAd {
    public static final int NO_NETWORK = 402;
    public static final int NOT_INITED = 401;
    public static final long VIDEO_MILLIS = 5000;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Activity mActivity;
    private Dialog mDialog;

    protected StandInAd(Activity activity) {
        mActivity = activity;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    protected void load(Runnable ready, final Consumer<VivoAdError> failed) {
        final VivoAdError error = !isOnline(mActivity) ? new VivoAdError(NO_NETWORK, "no connected network")
                : !VivoAdManager.getInstance().isInited() ? new VivoAdError(NOT_INITED, "ad SDK not inited") : null;
        mHandler.post(error == null ? ready : () -> failed.accept(error));
    }

    /** A plain solid placeholder with the word 广告, standing for the ad's creative. */
    protected TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setTextColor(Color.BLACK);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /** Opens the dialog standing for the ad; a video ends VIDEO_MILLIS later, unless closed first. */
    protected void showDialog(Activity activity, Runnable onShow, MediaListener media, Runnable onVideoEnd,
                              final Runnable onClose) {
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(placeholder(activity, Color.rgb(0xFF, 0xB3, 0x00)));
        Button close = new Button(activity);
        close.setText("关闭");
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(frame);
        mDialog.setCancelable(false);
        close.setOnClickListener(v -> {
            mHandler.removeCallbacksAndMessages(null);
            mDialog.dismiss();
            onClose.run();
        });
        mDialog.show();
        mHandler.post(onShow);
        if (media != null) {
            mHandler.post(media::onVideoStart);
            mHandler.postDelayed(() -> {
                media.onVideoCompletion();
                onVideoEnd.run();
            }, VIDEO_MILLIS);
        }
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}

// Stand-in for vivo's ad SDK: init succeeds when the device has a connected network. No ad server
// is asked.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager sInstance = new VivoAdManager();
    private boolean mInited = false;

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Application application, VAdConfig config, final VInitCallback callback) {
        final boolean online = StandInAd.isOnline(application);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                mInited = true;
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(StandInAd.NO_NETWORK, "no connected network"));
            }
        });
    }

    public boolean isInited() {
        return mInited;
    }
}

// Stand-in for vivo's ad SDK: what the app lets the SDK use.
package com.vivo.mobilead.model;

public abstract class VCustomController {

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseApplist();

    public abstract String getImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanPersonalRecommend();
}

// Stand-in for vivo's union SDK settings: only what MainActivity sets.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean mPassPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        mPassPrivacy = passPrivacy;
    }
}

// Stand-in for vivo's union SDK settings: only what MainActivity sets. Nothing reads it here.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {

    public void setPassPrivacy(boolean passPrivacy) {
    }
}

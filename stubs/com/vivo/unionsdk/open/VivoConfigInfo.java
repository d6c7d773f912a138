// Stand-in for the vivo union SDK, which no registry serves: the settings passed to initSdk.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    boolean mPassPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        mPassPrivacy = passPrivacy;
    }
}

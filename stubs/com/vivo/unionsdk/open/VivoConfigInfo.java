/*
 * Stand-in for the vivo union SDK's init options (not the SDK): holds what the project sets.
 */
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }

    @Override
    public String toString() {
        return "passPrivacy=" + passPrivacy;
    }
}

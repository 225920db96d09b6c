/*
 * Stand-in for the vivo ad SDK's custom controller (not the SDK): what the app lets the SDK use.
 */
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();

    boolean isCanUseWifiState();

    String getImei();

    boolean isCanUseWriteExternal();

    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanPersonalRecommend();
}

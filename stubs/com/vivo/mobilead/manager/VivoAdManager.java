/*
 * Stand-in for the vivo ad SDK's manager (not the SDK; no ad service runs here): init asks the
 * custom controller what the SDK may use and logs the answers under the tag "VivoAdManager", then
 * succeeds, or fails when the config has no media id.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        VCustomController controller = config.getCustomController();
        Log.i("VivoAdManager", "mediaId=" + config.getMediaId() + ", debug=" + config.isDebug()
                + ", phoneState=" + controller.isCanUsePhoneState()
                + ", wifiState=" + controller.isCanUseWifiState()
                + ", imei=" + controller.getImei()
                + ", writeExternal=" + controller.isCanUseWriteExternal()
                + ", location=" + controller.isCanUseLocation()
                + ", personalRecommend=" + controller.isCanPersonalRecommend());
        if (config.getMediaId() == null || config.getMediaId().isEmpty()) {
            callback.failed(new VivoAdError(VivoAdError.NO_ID, "no media id"));
        } else {
            callback.suceess();
        }
    }
}

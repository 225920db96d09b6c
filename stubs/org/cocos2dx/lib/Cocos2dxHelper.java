/*
 * Stand-in for the Cocos engine's Cocos2dxHelper (not the engine): no GL thread runs here, so
 * runOnGLThread posts the Runnable to the main looper.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

/*
 * Stand-in for the Cocos engine's Cocos2dxJavascriptJavaBridge (not the engine): no script engine
 * runs here, so evalString logs the script it was given under the tag "evalString".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("evalString", value);
    }
}

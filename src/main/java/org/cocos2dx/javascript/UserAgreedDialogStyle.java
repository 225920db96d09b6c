/*
 * The consent dialog's two forms: first prompt, or follow-up after declining.
 */
package org.cocos2dx.javascript;

public enum UserAgreedDialogStyle {
    PrivacyStyle,
    PermissionStyle
}

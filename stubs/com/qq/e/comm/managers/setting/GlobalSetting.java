/*
 * Stand-in for the GDT ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.qq.e.comm.managers.setting;

import java.util.Map;

/** The settings handed in, kept as given. */
public class GlobalSetting {
    private static Map<String, Boolean> agreeReadPrivacyInfo;
    private static Map<String, String> extraUserData;

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> privacyInfo) {
        agreeReadPrivacyInfo = privacyInfo;
    }

    public static Map<String, Boolean> getAgreeReadPrivacyInfo() {
        return agreeReadPrivacyInfo;
    }

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData = data;
    }

    public static Map<String, String> getExtraUserData() {
        return extraUserData;
    }
}

// Plain stand-in of the Baidu mobads SDK (MobadsPermissionSettings), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

/** The stand-in reads no device data, so the switches change nothing. */
public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {}

    public static void setPermissionLocation(boolean allowed) {}

    public static void setPermissionStorage(boolean allowed) {}
}

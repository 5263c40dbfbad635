/*
 * Provides static phone helpers: it starts dialing or SMS sending on new threads, and reads device
 * and application details from system properties, application attributes of the running MIDlet,
 * and the LWUIT display. The call and SMS methods do nothing when the MIDlet reference or the
 * target is null. The application-attribute getters assume MainMIDlet.mainMIDlet is already set.
 */
package com.dravenix.utils;

import com.dravenix.MainMIDlet;
import com.sun.lwuit.Display;

public class PhoneFunction {

    private static PhoneFunction instance = null;

    /**
     * 调用拨打电话功能
     */
    public static void CallTelePhone(String phoneNumber) {
        if (instance == null) {
            instance = new PhoneFunction();
        }
        // Without a running MIDlet no thread is started and the call silently does nothing.
        if (MainMIDlet.mainMIDlet == null) {
            return;
        }
        if (phoneNumber == null) {
            return;
        }
        // The dial work runs on its own thread, so this method returns right after start().
        PhoneDialThread dialer = new PhoneDialThread(phoneNumber);
        dialer.start();
    }

    /**
     * 调用发送短信功能
     */
    public static void CallSendSMS(String dest) {
        if (instance == null) {
            instance = new PhoneFunction();
        }
        if (MainMIDlet.mainMIDlet == null) {
            return;
        }
        if (dest == null) {
            return;
        }

        SmsSendThread sender = new SmsSendThread(dest);
        sender.start();
    }

    public static String GetModel() {
        String model = System.getProperty("microedition.platform");
        if (model == null) {
            return null;
        }
        // Anything from the first slash on is dropped, e.g. "Nokia6300/05.00" becomes "Nokia6300";
        // a value without a slash is returned whole.
        int slash = model.indexOf('/');
        if (slash >= 0) {
            model = model.substring(0, slash);
        }
        return model;
    }

    /**
     * Parallel arrays: the platform prefix at index i selects the IMEI property key at the same
     * index in imeiKeys.
     */
    private static final String[] platformNames = {"nokia", "motorola", "SIEMENS", "sonyericsson"};
    private static final String[] imeiKeys = {"com.nokia.mid.imei", "phone.IMEI", "com.siemens.IMEI", "com.sonyericsson.imei"};

    public static String GetImei() {
        String model = GetModel();
        if (model == null) {
            return System.getProperty("imei");
        }
        String plat = null;
        for (int i = 0, count = platformNames.length; i < count; i++) {
            plat = platformNames[i].toLowerCase();
            int len = plat.length();

            if (model.length() >= len) {
                // Both sides are lowercased, so the prefix test ignores case, e.g.
                // "SonyEricssonK750" matches "sonyericsson" and reads "com.sonyericsson.imei".
                String prefix = model.substring(0, len).toLowerCase();
                if (prefix.equals(plat)) {
                    return System.getProperty(imeiKeys[i]);
                }
            }
        }

        // Models shorter than every prefix or matching none fall back to the generic "imei"
        // property.
        return System.getProperty("imei");
    }

    public static String GetChannel() {
        return MainMIDlet.mainMIDlet.getAppProperty("Mtime-Channel");
    }

    public static String GetResolution() {
        StringBuffer sb = new StringBuffer();
        // Builds width and height as "WxH", e.g. "240x320".
        sb.append(Display.getInstance().getDisplayWidth());
        sb.append("x");
        sb.append(Display.getInstance().getDisplayHeight());
        return sb.toString();
    }

    public static String GetAppName() {
        return MainMIDlet.mainMIDlet.getAppProperty("MIDlet-Name");
    }

    public static String GetAccessPoint() {
        return "0";
    }

    public static String GetVersion() {
        return MainMIDlet.mainMIDlet.getAppProperty("MIDlet-Version");
    }
}

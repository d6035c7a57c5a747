/*
 * Collects device and app identifiers into one process-wide instance and exposes them through
 * getters. init guards loadDeviceInfo with an atomic flag. loadDeviceInfo reads the identifiers
 * and builds an SDK tag string from three SDK versions. It then passes normalized device id and
 * version values to SdkConfig and joins five fields into one device info string. The static block
 * fills the strings table, which supplies the log text, a settings key, the field separator and a
 * serial value that is treated as absent.
 */
package cn.jiguang.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;
import cn.jiguang.core.service.DeviceIdentifiers;
import cn.jiguang.core.service.SdkVersions;
import cn.jiguang.core.storage.SdkConfig;
import cn.jiguang.log.Logger;
import cn.jiguang.util.DeviceUtils;
import cn.jiguang.util.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {
    /**
     * Created on the first getInstance call; later calls return the same object.
     */
    private static DeviceInfo instance;
    private String androidId;
    private String deviceId;
    private String deviceInfo;
    /**
     * Set only after a successful load; transient keeps it out of Java serialization.
     */
    private transient AtomicBoolean initialized;
    private String macAddress;
    private String sdkTags;
    private String simSerial;
    /**
     * Five entries filled by the static block at indices 0 to 4, in the order the pieces are
     * produced.
     */
    private static final String[] strings;

    static {
        String text = "";
        int state = -1;
        String[] parts = new String[5];
        int index = 0;

        keyLoop:
        while (true) {
            // Each character is XORed with one of five masks chosen by its position modulo 5; for
            // example the character at index 7 uses 7 % 5 = 2, which is mask 73.
            char[] chars = text.toCharArray();
            int length = chars.length;
            int pos = 0;
            // Pieces of length 0 or 1 start with the XOR step armed, and longer ones first pass
            // the bounds check, which arms it; either way each index from 0 to length-1 is
            // processed once before the string is built.
            int again = length > 1 ? 0 : 1;
            while (true) {
                if (again != 0 && length != 0) {
                    int key = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mask;
                        switch (key % 5) {
                            case 0:
                                mask = 30;
                                break;
                            case 1:
                                mask = 50;
                                break;
                            case 2:
                                mask = 73;
                                break;
                            case 3:
                                mask = 47;
                                break;
                            default:
                                mask = 51;
                                break;
                        }

                        chars[pos] = (char) (ch ^ mask);
                        ++key;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = key;
                    again = 0;
                    continue;
                }

                if (length > pos) {
                    again = 1;
                } else {
                    String piece = new String(chars).intern();
                    // The state walks from -1 through 0 to 3, storing pieces at indices 0 through
                    // 4 in turn; only the last state publishes the array and leaves the loop.
                    switch (state) {
                        case 0:
                            parts[index] = piece;
                            state = 1;
                            text = "";
                            index = 2;
                            continue keyLoop;
                        case 1:
                            parts[index] = piece;
                            state = 2;
                            text = "";
                            index = 3;
                            continue keyLoop;
                        case 2:
                            parts[index] = piece;
                            state = 3;
                            index = 4;
                            text = "";
                            continue keyLoop;
                        case 3:
                            parts[index] = piece;
                            strings = parts;
                            break keyLoop;
                        default:
                            parts[index] = piece;
                            state = 0;
                            text = "";
                            index = 1;
                            continue keyLoop;
                    }
                }
            }
        }
    }

    private DeviceInfo() {
        this.initialized = new AtomicBoolean(false);
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    /**
     * Returns without setting the flag when context is null, so a later call with a context still
     * loads; once a load has finished, further calls do nothing.
     */
    public final void init(Context context) {
        if (this.initialized.get()) {
            return;
        }
        if (context == null) {
            return;
        }
        this.loadDeviceInfo(context);
        this.initialized.set(true);
    }

    public final String getSdkTags() {
        return this.sdkTags;
    }

    /**
     * Can also be called directly to reload; each call overwrites every cached string field rather
     * than merging with earlier values.
     */
    public final void loadDeviceInfo(Context context) {
        if (context == null) {
            Logger.warnAlways(strings[4], strings[1]);
            return;
        }

        // The previously stored deviceId is passed as the second argument, and it is null on the
        // first load.
        deviceId = DeviceUtils.getDeviceId(context, deviceId);
        // An exception from the settings lookup leaves androidId unchanged, and the check below
        // turns null or empty into an empty string.
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), strings[3]);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        }
        macAddress = DeviceIdentifiers.readMacAddress(context);
        simSerial = DeviceIdentifiers.readSimSerial(context);
        SdkVersions.getInstance();
        // The three versions are concatenated with no separator and handed to buildSdkTags as one
        // string.
        String id = SdkVersions.getVersion(SdkType.JPUSH.name(), " ") + "";
        id = id + SdkVersions.getVersion(SdkType.JANALYTICS.name(), " ") + "";
        id = id + SdkVersions.getVersion(SdkType.JSHARE.name(), " ");
        sdkTags = DeviceUtils.buildSdkTags(context, id);
        String name = DeviceUtils.getDeviceName(context);
        String versionName = DeviceUtils.getVersionName(context);
        String sdkVer = DeviceUtils.getSdkVersion(context, " ");
        String deviceIdText = DeviceUtils.getDeviceId(context, " ");
        String serial = Build.SERIAL;

        // Each missing value becomes a single space, so no field in the joined string below is
        // empty between its separators.
        if (StringUtils.isEmpty(name)) {
            name = " ";
        }
        if (StringUtils.isEmpty(versionName)) {
            versionName = " ";
        }
        if (StringUtils.isEmpty(sdkVer)) {
            sdkVer = " ";
        }
        if (StringUtils.isEmpty(deviceIdText)) {
            deviceIdText = " ";
        }
        // Build.SERIAL is also treated as missing when it equals strings[2], ignoring case.
        if (StringUtils.isEmpty(serial) || strings[2].equalsIgnoreCase(serial)) {
            serial = " ";
        }

        // SdkConfig receives the normalized values, so it sees a space rather than null or empty
        // text.
        SdkConfig.setDeviceId(deviceIdText);
        SdkConfig.setVersionName(versionName);
        SdkConfig.setSdkVersion(sdkVer);

        // Layout: the prefix, then name, device id, version name, SDK version and serial, each
        // preceded by the strings[0] separator.
        deviceInfo = DeviceUtils.infoPrefix + strings[0] + name + strings[0] + deviceIdText
                + strings[0] + versionName + strings[0] + sdkVer + strings[0] + serial;
    }

    public final String getDeviceInfo() {
        return this.deviceInfo;
    }

    public final String getSimSerial() {
        return this.simSerial;
    }
}

package cn.jiguang.app.running;

import android.content.Context;

import cn.jiguang.api.MultiSpHelper;
import cn.jiguang.core.CoreGlobal;
import cn.jiguang.core.config.ConfigManager;
import cn.jiguang.core.helper.CoreHelper;
import cn.jiguang.log.LogUtil;
import cn.jiguang.util.StringHelper;
import cn.jiguang.util.WifiJsonHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WifiCacheThread extends Thread {

    private static final String[] strings;

    // Decodes the obfuscated string table
    static {
        String str = "";
        int state = -1;
        int index = 0;
        String[] decoded = new String[27];
        outer:
        for (; ; ) {

            char[] chars = str.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean decode = length <= 1;
            while (true) {
                if (decode && length != 0) {
                    int next = pos;
                    while (true) {
                        char c = chars[pos];
                        chars[pos] = (char) (c ^ (next % 5 != 0 ? next % 5 != 1 ? next % 5 != 2 ? next % 5 != 3 ? 6 : 49 : 109 : 72 : 72));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    decode = false;
                    continue;
                }
                if (length <= pos) {
                    str = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = str;
                            index = 2;
                            str = "";
                            state = 1;
                            break;
                        case 1:
                            decoded[index] = str;
                            index = 3;
                            str = "";
                            state = 2;
                            break;
                        case 2:
                            decoded[index] = str;
                            index = 4;
                            str = "";
                            state = 3;
                            break;
                        case 3:
                            decoded[index] = str;
                            str = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = str;
                            str = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = str;
                            index = 7;
                            str = "";
                            state = 6;
                            break;
                        case 6:
                            decoded[index] = str;
                            index = 8;
                            state = 7;
                            str = "";
                            break;
                        case 7:
                            decoded[index] = str;
                            index = 9;
                            str = "";
                            state = 8;
                            break;
                        case 8:
                            decoded[index] = str;
                            index = 10;
                            str = "";
                            state = 9;
                            break;
                        case 9:
                            decoded[index] = str;
                            index = 11;
                            str = "";
                            state = 10;
                            break;
                        case 10:
                            decoded[index] = str;
                            index = 12;
                            str = "";
                            state = 11;
                            break;
                        case 11:
                            decoded[index] = str;
                            index = 13;
                            str = "";
                            state = 12;
                            break;
                        case 12:
                            decoded[index] = str;
                            index = 14;
                            str = "";
                            state = 13;
                            break;
                        case 13:
                            decoded[index] = str;
                            str = "";
                            state = 14;
                            index = 15;
                            break;
                        case 14:
                            decoded[index] = str;
                            str = "";
                            state = 15;
                            index = 16;
                            break;
                        case 15:
                            decoded[index] = str;
                            str = "";
                            state = 16;
                            index = 17;
                            break;
                        case 16:
                            decoded[index] = str;
                            str = "";
                            state = 17;
                            index = 18;
                            break;
                        case 17:
                            decoded[index] = str;
                            str = "";
                            state = 18;
                            index = 19;
                            break;
                        case 18:
                            decoded[index] = str;
                            str = "";
                            state = 19;
                            index = 20;
                            break;
                        case 19:
                            decoded[index] = str;
                            str = "";
                            state = 20;
                            index = 21;
                            break;
                        case 20:
                            decoded[index] = str;
                            str = "";
                            state = 21;
                            index = 22;
                            break;
                        case 21:
                            decoded[index] = str;
                            str = "";
                            state = 22;
                            index = 23;
                            break;
                        case 22:
                            decoded[index] = str;
                            str = "";
                            state = 23;
                            index = 24;
                            break;
                        case 23:
                            decoded[index] = str;
                            str = "";
                            state = 24;
                            index = 25;
                            break;
                        case 24:
                            decoded[index] = str;
                            index = 26;
                            state = 25;
                            str = "";
                            break;
                        case 25:
                            decoded[index] = str;
                            strings = decoded;

                            readLock = new Object();
                            writeLock = new Object();

                            break outer;
                        default:
                            decoded[index] = str;
                            str = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                decode = true;
            }

        }
    }

    private Context context;
    private static Object readLock;
    private String selfBssid;
    private static Object writeLock;

    public WifiCacheThread(final Context context, final String selfBssid) {
        this.context = context;
        this.selfBssid = selfBssid;
    }

    private static String readCache(final Context context) {
        if (context == null) {
            LogUtil.warn(strings[0], strings[6]);
            return null;
        }
        FileInputStream fileInputStream = null;
        final byte[] array;
        try {
            fileInputStream = context.openFileInput(strings[3]);
            array = new byte[fileInputStream.available() + 1];
            fileInputStream.read(array);
        } catch (FileNotFoundException ex) {
            LogUtil.debug(strings[0], new StringBuilder(strings[8]).append(ex.getMessage()).toString());
            return null;
        } catch (IOException ex) {
            LogUtil.debug(strings[0], new StringBuilder(strings[5]).append(ex.getMessage()).toString());
            return null;
        } finally {
            CoreHelper.closeQuietly(fileInputStream);
        }

        try {
            final String s = new String(array, strings[9]);
            if (StringHelper.isEmpty(s)) {
                LogUtil.debug(strings[0], strings[4]);
                return null;
            }
            return s;
        } catch (UnsupportedEncodingException ex) {
            LogUtil.debug(strings[0], new StringBuilder(strings[7]).append(ex.getMessage()).toString());
            return null;
        }
    }

    private static HashSet<String> parseBssidSet(final String s) {
        if (s == null) {
            LogUtil.verbose(strings[0], strings[2]);
            return null;
        }
        final String[] split = s.replace("", "").split(strings[1]);
        final HashSet<String> set = new HashSet<String>();
        for (final String s2 : split) {
            set.add(s2);
        }
        return set;
    }

    private void writeScanList(final ArrayList<ScanEntry> list) {
        if (list == null || list.isEmpty()) {
            LogUtil.verbose(strings[0], strings[26]);
            return;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); ++i) {
            sb.append(list.get(i).bssid);
            if (i != list.size() - 1) {
                sb.append(strings[1]);
            }
        }
        LogUtil.debug(strings[0], new StringBuilder(strings[24]).append(sb.toString()).toString());
        if (writeCache(context, sb.toString())) {
            LogUtil.debug(strings[0], strings[25]);
        }
    }

    private void syncBssids(final HashSet<String> set) {
        if (context == null) {
            LogUtil.warn(strings[0], strings[6]);
            return;
        }
        if (set != null && !set.isEmpty()) {
            LogUtil.debug(strings[0], new StringBuilder(strings[20]).append(set.size()).toString());
            final JSONArray jsonArray = new JSONArray();
            final ArrayList<ScanEntry> scanList = ApScanner.getScanList(context, true);
            final ArrayList<ScanEntry> list = new ArrayList<>();
            list.addAll(scanList);
            // Afterwards set keeps cached BSSIDs no longer seen, list keeps newly seen entries
            for (final ScanEntry scanEntry : scanList) {
                if (set.remove(scanEntry.bssid)) {
                    list.remove(scanEntry);
                }
                if (!StringHelper.isEmpty(selfBssid) && scanEntry.bssid.equals(selfBssid)) {
                    list.remove(scanEntry);
                }
            }
            if (!StringHelper.isEmpty(selfBssid)) {
                set.remove(selfBssid);
            }
            LogUtil.debug(strings[0], new StringBuilder(strings[23]).append(set.toString()).append(strings[21]).append(list.toString()).toString());
            final Iterator<String> lostIterator = set.iterator();
            while (lostIterator.hasNext()) {
                final JSONObject lostEntry = WifiJsonHelper.buildLostEntry(lostIterator.next());
                if (lostEntry != null) {
                    jsonArray.put(lostEntry);
                }
            }
            final Iterator<ScanEntry> newIterator = list.iterator();
            while (newIterator.hasNext()) {
                final JSONObject newEntry = WifiJsonHelper.buildNewEntry(newIterator.next().bssid);
                if (newEntry != null) {
                    jsonArray.put(newEntry);
                }
            }
            if (jsonArray.length() > 0) {
                CoreHelper.report(context, jsonArray);
            }
            if (jsonArray.length() > 0 || !StringHelper.isEmpty(selfBssid)) {
                writeScanList(scanList);
                return;
            }
        } else {
            LogUtil.warn(strings[0], strings[22]);
        }
    }

    private static boolean writeCache(final Context context, final String content) {
        if (context == null) {
            LogUtil.warn(strings[0], strings[6]);
            return false;
        }
        synchronized (writeLock) {
            if (content != null) {
                try {
                    LogUtil.verbose(strings[0], new StringBuilder(strings[16]).append(content).toString());
                } catch (Exception ex) {
                    LogUtil.debug(strings[0], strings[10], ex);
                }
            } else {
                LogUtil.debug(strings[0], strings[11]);
                return false;
            }

            FileOutputStream fileOutputStream = null;

            try {
                fileOutputStream = context.openFileOutput(strings[3], 0);
                fileOutputStream.write(content.getBytes(strings[9]));
                return true;
            } catch (FileNotFoundException ex) {
                LogUtil.debug(strings[0], new StringBuilder(strings[12]).append(ex.getMessage()).toString());
            } catch (UnsupportedEncodingException ex) {
                LogUtil.debug(strings[0], new StringBuilder(strings[15]).append(ex.getMessage()).toString());
            } catch (IOException ex) {
                LogUtil.debug(strings[0], new StringBuilder(strings[14]).append(ex.getMessage()).toString());
            } catch (NullPointerException ex) {
                LogUtil.debug(strings[0], new StringBuilder(strings[13]).append(ex.getMessage()).toString());
            } finally {
                CoreHelper.closeQuietly(fileOutputStream);
            }

            return false;
        }
    }

    @Override
    public final void run() {
        try {
            synchronized (WifiCacheThread.readLock) {
                if (context == null) {
                    LogUtil.warn(strings[0], strings[6]);
                } else {
                    final String cache = readCache(context);
                    LogUtil.debug(strings[0], new StringBuilder(strings[19]).append(cache).toString());
                    if (cache == null) {
                        writeScanList(ApScanner.getScanList(context, true));
                    } else if (ConfigManager.isReportEnabled()) {
                        MultiSpHelper.commitLong(CoreGlobal.appContext, strings[17], System.currentTimeMillis());
                        this.syncBssids(parseBssidSet(cache));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug(strings[0], new StringBuilder(strings[18]).append(e.getMessage()).toString());
        }
    }
}

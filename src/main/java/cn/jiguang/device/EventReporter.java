/*
 * Counts events per key in a local stats database and uploads them as one JSON report. recordEvent
 * builds a key from the app key, event id, OAID and current version. It sorts the event duration
 * into a short, medium or long bucket, then inserts a matching row or increments it. flush, given
 * a context, runs uploadReport and then purgeOld; uploadReport reads the time bounds, summary rows
 * and detail rows into JSON and hands the report to ReportSender, and purgeOld removes old rows.
 * recordEvent, uploadReport and purgeOld are static synchronized, so they share the class lock and
 * never run at the same time as each other.
 */
package cn.jiguang.device;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.core.service.ReportSender;
import cn.jiguang.core.storage.SdkConfig;
import cn.jiguang.core.storage.StatsDatabase;
import cn.jiguang.core.storage.StatsRecord;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AppInfo;
import cn.jiguang.util.DeviceUtils;
import cn.jiguang.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter {
    /**
     * Twenty-nine entries filled by the static block at indices 0 to 28; strings[10] is the log
     * tag in every log call here, and the other entries supply the JSON keys, the date pattern and
     * most log messages.
     */
    private static final String[] strings;

    static {
        String text = "";
        int state = -1;
        String[] parts = new String[29];
        int index = 0;

        keyLoop:
        while (true) {
            // Each character is XORed with a mask picked by its position modulo 5; for example
            // index 3 uses 3 % 5 = 3, which is mask 69, and index 5 wraps back to mask 85.
            char[] chars = text.toCharArray();
            int length = chars.length;
            int pos = 0;
            int again = length > 1 ? 0 : 1;
            while (true) {
                if (again != 0 && length != 0) {
                    int key = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mask;
                        switch (key % 5) {
                            case 0:
                                mask = 85;
                                break;
                            case 1:
                                mask = 50;
                                break;
                            case 2:
                                mask = 41;
                                break;
                            case 3:
                                mask = 69;
                                break;
                            default:
                                mask = 123;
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
                    // State -1 stores index 0, then each state n stores index n + 1, up to state
                    // 27, which stores index 28, publishes the array and exits.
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
                            state = 4;
                            text = "";
                            index = 5;
                            continue keyLoop;
                        case 4:
                            parts[index] = piece;
                            state = 5;
                            index = 6;
                            text = "";
                            continue keyLoop;
                        case 5:
                            parts[index] = piece;
                            state = 6;
                            text = "";
                            index = 7;
                            continue keyLoop;
                        case 6:
                            parts[index] = piece;
                            state = 7;
                            text = "";
                            index = 8;
                            continue keyLoop;
                        case 7:
                            parts[index] = piece;
                            state = 8;
                            text = "";
                            index = 9;
                            continue keyLoop;
                        case 8:
                            parts[index] = piece;
                            state = 9;
                            text = "";
                            index = 10;
                            continue keyLoop;
                        case 9:
                            parts[index] = piece;
                            state = 10;
                            index = 11;
                            text = "";
                            continue keyLoop;
                        case 10:
                            parts[index] = piece;
                            state = 11;
                            index = 12;
                            text = "";
                            continue keyLoop;
                        case 11:
                            parts[index] = piece;
                            state = 12;
                            text = "";
                            index = 13;
                            continue keyLoop;
                        case 12:
                            parts[index] = piece;
                            state = 13;
                            index = 14;
                            text = "";
                            continue keyLoop;
                        case 13:
                            parts[index] = piece;
                            state = 14;
                            index = 15;
                            text = "";
                            continue keyLoop;
                        case 14:
                            parts[index] = piece;
                            state = 15;
                            index = 16;
                            text = "";
                            continue keyLoop;
                        case 15:
                            parts[index] = piece;
                            state = 16;
                            index = 17;
                            text = "";
                            continue keyLoop;
                        case 16:
                            parts[index] = piece;
                            state = 17;
                            text = "";
                            index = 18;
                            continue keyLoop;
                        case 17:
                            parts[index] = piece;
                            state = 18;
                            text = "";
                            index = 19;
                            continue keyLoop;
                        case 18:
                            parts[index] = piece;
                            state = 19;
                            text = "";
                            index = 20;
                            continue keyLoop;
                        case 19:
                            parts[index] = piece;
                            state = 20;
                            text = "";
                            index = 21;
                            continue keyLoop;
                        case 20:
                            parts[index] = piece;
                            state = 21;
                            index = 22;
                            text = "";
                            continue keyLoop;
                        case 21:
                            parts[index] = piece;
                            state = 22;
                            text = "";
                            index = 23;
                            continue keyLoop;
                        case 22:
                            parts[index] = piece;
                            state = 23;
                            text = "";
                            index = 24;
                            continue keyLoop;
                        case 23:
                            parts[index] = piece;
                            state = 24;
                            text = "";
                            index = 25;
                            continue keyLoop;
                        case 24:
                            parts[index] = piece;
                            state = 25;
                            text = "";
                            index = 26;
                            continue keyLoop;
                        case 25:
                            parts[index] = piece;
                            state = 26;
                            text = "";
                            index = 27;
                            continue keyLoop;
                        case 26:
                            parts[index] = piece;
                            state = 27;
                            index = 28;
                            text = "";
                            continue keyLoop;
                        case 27:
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

    /**
     * Holds the same base fields as toSummaryJson plus a nested object with the short, medium and
     * long bucket counts under strings[0]. On a JSONException it prints a stack trace and returns
     * the object with only the fields added before the failure.
     */
    private static JSONObject toFullJson(StatsRecord event) {
        JSONObject json = new JSONObject();
        try {
            json.put(strings[5], event.getAppKey());
            json.put(strings[3], event.getOaid());
            json.put(strings[4], event.getVersion());
            json.put(strings[6], event.getEventId());
            json.put(strings[7], event.getCount());
            JSONObject counts = new JSONObject();
            counts.put(strings[8], event.getShortCount());
            counts.put(strings[1], event.getMediumCount());
            counts.put(strings[2], event.getLongCount());
            json.put(strings[0], counts);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return json;
    }

    /**
     * Does nothing for a null context. The upload runs first, so it reads the rows before
     * deleteOld removes any. flush itself is not synchronized, so another locked method may run
     * between the two calls.
     */
    public static void flush(Context context) {
        if (context == null) {
            return;
        }
        uploadReport(context);
        purgeOld(context);
    }

    /**
     * eventType is added to the row's type total, and only eventType 0 sets a duration bucket; any
     * other type records the event with all three buckets at zero.
     */
    public static synchronized void recordEvent(Context context, int eventId, long eventTime, int eventType) {
        // count stays 0, so this method never raises the failure count written to the database.
        int count = 0;
        int longEvent = 0;
        int shortEvent = 0;
        int mediumEvent = 0;

        Logger.info(strings[10], strings[28]);
        String data = AppInfo.getAppKey(context);
        // A null OAID becomes an empty string, so the key never contains the text null.
        String oaid = SdkConfig.getOaid() == null ? "" : SdkConfig.getOaid();
        StringBuilder builder = new StringBuilder();
        builder.append(data);
        builder.append("");
        builder.append(eventId);
        builder.append("");
        builder.append(oaid);
        builder.append("");
        builder.append(DeviceUtils.getCurrentVersion());

        // The four parts are joined with empty strings, so no separator marks where one part ends;
        // this key identifies the row to insert or update.
        String key = builder.toString();
        Logger.debug(strings[10], strings[22] + key + strings[23] + eventTime);
        // Example buckets for eventType 0: eventTime 800 is short, 2500 is medium (over 1000 and
        // at most 3000), and 3001 is long. Exactly 1000 counts as short and exactly 3000 as
        // medium.
        if (eventType == 0) {
            if (eventTime <= 1000) {
                shortEvent = 1;
            } else {
                shortEvent = 0;
            }
            if (eventTime > 1000 && eventTime <= 3000) {
                mediumEvent = 1;
            } else {
                mediumEvent = 0;
            }
            if (eventTime > 3000) {
                longEvent = 1;
            } else {
                longEvent = 0;
            }
        }
        // A null database or a failed writable open ends the call with nothing recorded.
        StatsDatabase eventDb = StatsDatabase.getInstance(context);
        if (eventDb == null) {
            return;
        }
        if (!eventDb.open(true)) {
            Logger.error(strings[10], strings[14]);
            return;
        }

        // An existing key is incremented in place; otherwise a new row starts with count 1 and the
        // current bucket flags.
        boolean hasEvent = eventDb.contains(key);
        if (hasEvent) {
            Logger.info(strings[10], strings[25] + key + strings[27]);
            Cursor eventCursor = null;
            try {
                eventCursor = eventDb.query(key);
                if (eventCursor == null) {
                    Logger.warn(strings[10], strings[24]);
                }
                StatsRecord event = eventDb.readRecord(eventCursor);
                if (event != null) {
                    // Example: a stored row with count 4 and short count 2 records an eventType 0
                    // event of 500 ms and becomes count 5 and short count 3, with medium and long
                    // unchanged and the type total unchanged.
                    int typeTotal = event.getTypeTotal() + eventType;
                    int sessionCount = event.getCount() + 1;
                    int shortCount = event.getShortCount() + shortEvent;
                    int mediumCount = event.getMediumCount() + mediumEvent;
                    int longCount = event.getLongCount() + longEvent;
                    int failureCount = event.getFailureCount() + count;
                    eventDb.update(key, data, oaid, DeviceUtils.getCurrentVersion(), eventId + "",
                            typeTotal, sessionCount, shortCount, mediumCount, longCount, failureCount);
                } else {
                    Logger.warn(strings[10], strings[26]);
                }
            } catch (Exception ex) {
                // ignored; the cursor is still closed below
            } finally {
                // The cursor is closed whether or not the update succeeded; the database is closed
                // after the whole branch.
                if (eventCursor != null) {
                    eventCursor.close();
                }
            }
        } else {
            Logger.info(strings[10], strings[25] + key + strings[21]);
            // A new row starts its type total at eventType and its failure count at count, which
            // is 0.
            eventDb.insert(key, data, oaid, DeviceUtils.getCurrentVersion(), eventId + "", eventType, 1, shortEvent, mediumEvent, longEvent, count);
        }
        eventDb.close();
    }

    /**
     * Used for the summary rows; detail rows go through toFullJson, which adds the bucket counts.
     * A JSONException is handled the same way as in toFullJson.
     */
    private static JSONObject toSummaryJson(StatsRecord event) {
        JSONObject json = new JSONObject();
        try {
            json.put(strings[5], event.getAppKey());
            json.put(strings[3], event.getOaid());
            json.put(strings[4], event.getVersion());
            json.put(strings[6], event.getEventId());
            json.put(strings[7], event.getCount());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return json;
    }

    /**
     * Skipped entirely when reporting is disabled in SdkConfig. Otherwise the report gets a user
     * id, a fixed value from strings[19], a formatted timestamp, two time bounds, a summary array
     * and a detail array, and is sent after the database is closed.
     */
    private static synchronized void uploadReport(Context context) {
        if (!SdkConfig.isReportEnabled()) {
            return;
        }
        JSONObject reportJson = new JSONObject();
        StatsDatabase eventDb = StatsDatabase.getInstance(context);
        Cursor eventCursor = null;
        Cursor summaryCursor = null;
        try {
            reportJson.put(strings[17], SdkConfig.getUserId());
            reportJson.put(strings[11], strings[19]);
            // Date reads the SdkConfig timestamp as epoch milliseconds, and it is formatted with
            // pattern strings[12] in the default time zone.
            reportJson.put(strings[20], new SimpleDateFormat(strings[12]).format(new Date(SdkConfig.getTimestamp())));
            // Opened with false here, while recording and purging open with true; a failed open
            // returns early, and the finally block still runs.
            if (!eventDb.open(false)) {
                Logger.error(strings[10], strings[14]);
                return;
            }
            // getTimeBound(true) and getTimeBound(false) fill two separate report keys.
            reportJson.put(strings[16], eventDb.getTimeBound(true));
            reportJson.put(strings[13], eventDb.getTimeBound(false));
            JSONArray summaryList = new JSONArray();
            summaryCursor = eventDb.queryAll();
            // The do-while reads the current row before calling moveToNext, so it expects queryAll
            // to return a cursor already on its first row; a null cursor leaves the summary array
            // empty.
            if (summaryCursor != null) {
                do {
                    StatsRecord event = eventDb.readRecord(summaryCursor);
                    // Rows that fail to read or have an empty key are left out, with only a debug
                    // log.
                    if (event != null && !StringUtils.isEmpty(event.getKey())) {
                        JSONObject jsonObject = toSummaryJson(event);
                        summaryList.put(jsonObject);
                    } else {
                        Logger.debug(strings[10], strings[15]);
                    }
                } while (summaryCursor.moveToNext());
                summaryCursor.close();
                // Clearing the reference stops the finally block from closing this cursor a second
                // time.
                summaryCursor = null;
            }
            reportJson.put(strings[18], summaryList);
            JSONArray eventList = new JSONArray();
            // Detail rows go through toFullJson, so each entry also carries the three bucket
            // counts.
            eventCursor = eventDb.queryDetails();
            if (eventCursor != null) {
                do {
                    StatsRecord event = eventDb.readRecord(eventCursor);
                    if (event != null && !StringUtils.isEmpty(event.getKey())) {
                        JSONObject jsonObject = toFullJson(event);
                        eventList.put(jsonObject);
                    } else {
                        Logger.debug(strings[10], strings[15]);
                    }
                } while (eventCursor.moveToNext());
                eventCursor.close();
            }
            reportJson.put(strings[9], eventList);
            eventDb.close();
            // Sending happens after the database is closed, and an exception from it is caught
            // below.
            ReportSender.send(context, reportJson);
        } catch (JSONException exception) {
            // JSON errors and any other exception are logged with the same empty message and a
            // stack trace; in these cases the report is not sent.
            Logger.error(strings[10], "");
            exception.printStackTrace();
        } catch (Exception exception) {
            Logger.error(strings[10], "");
            exception.printStackTrace();
        } finally {
            // Closes anything still open on every exit path, including the early return after a
            // failed open.
            if (summaryCursor != null) {
                summaryCursor.close();
            }
            if (eventCursor != null) {
                eventCursor.close();
            }
            if (eventDb != null) {
                eventDb.close();
            }
        }
    }

    /**
     * Opens the database for writing, deletes old rows and closes it; a null database is skipped.
     */
    private static synchronized void purgeOld(Context context) {
        StatsDatabase eventDb = StatsDatabase.getInstance(context);
        if (eventDb != null) {
            eventDb.open(true);
            eventDb.deleteOld();
            eventDb.close();
        }
    }
}

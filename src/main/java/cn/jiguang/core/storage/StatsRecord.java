/*
 * Immutable snapshot of one stats row, built by StatsDatabase.readRecord with its arguments in the
 * same order as the constructor's parameters, so a reorder must change both places.
 */
package cn.jiguang.core.storage;

/**
 * One row of the event statistics: how often an event ran, by duration bucket.
 */
public final class StatsRecord {
    final String key;
    final String appKey;
    final String oaid;
    final String version;
    final String eventId;
    final int typeTotal;
    final int count;
    /**
     * The short, medium and long counts are the duration buckets; queryDetails returns only rows
     * whose three buckets sum to more than 0.
     */
    final int shortCount;
    final int mediumCount;
    final int longCount;
    /**
     * The record holds no write time, because readRecord does not read the itime column.
     */
    final int failureCount;

    /**
     * Package-private, so only code in the storage package can build a record.
     */
    StatsRecord(String key, String appKey, String oaid, String version, String eventId, int typeTotal,
                int count, int shortCount, int mediumCount, int longCount, int failureCount) {
        this.key = key;
        this.appKey = appKey;
        this.oaid = oaid;
        this.version = version;
        this.eventId = eventId;
        this.typeTotal = typeTotal;
        this.count = count;
        this.shortCount = shortCount;
        this.mediumCount = mediumCount;
        this.longCount = longCount;
        this.failureCount = failureCount;
    }

    public String getKey() {
        return key;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVersion() {
        return version;
    }

    public String getEventId() {
        return eventId;
    }

    public int getTypeTotal() {
        return typeTotal;
    }

    public int getCount() {
        return count;
    }

    public int getShortCount() {
        return shortCount;
    }

    public int getMediumCount() {
        return mediumCount;
    }

    public int getLongCount() {
        return longCount;
    }

    public int getFailureCount() {
        return failureCount;
    }
}

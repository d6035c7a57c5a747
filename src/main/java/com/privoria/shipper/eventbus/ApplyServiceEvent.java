package com.privoria.shipper.eventbus;

/**
 * Search filter of the service request list: date range and request type, posted by the filter
 * screen.
 */
public class ApplyServiceEvent {
    private String startDate;
    private String endDate;
    private String type;

    /**
     * Dates are Strings stored as given; nothing here checks their format or that start comes
     * before end.
     */
    public ApplyServiceEvent(String startDate, String endDate, String type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getType() {
        return type;
    }
}

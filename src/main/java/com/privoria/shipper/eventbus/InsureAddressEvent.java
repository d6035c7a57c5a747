package com.privoria.shipper.eventbus;

/**
 * A common insurance route picked: start and end area.
 */
public class InsureAddressEvent {
    private String start;
    private String end;

    /**
     * Order matters: start then end, as split from an InsureAddressList info.
     */
    public InsureAddressEvent(String start, String end) {
        this.start = start;
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}

package com.tencent.bugly.nativecrashreport;

public final class R {

    public final static class string {
        public static final int app_name = 0x7f080050;

        public string() {}
    }

}

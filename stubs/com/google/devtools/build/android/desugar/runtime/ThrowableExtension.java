// Stand-in for com.google.devtools.build.android.desugar.runtime.ThrowableExtension (the Android
// desugar tool's runtime), written from the calls made in this app: prints a throwable's stack trace
// by handing on to Throwable itself.
package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintWriter;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}

// Stand-in for Xiaomi's MiMo ad SDK, which no registry here serves: it only keeps its settings.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
    private static Context context;
    private static boolean debugOn;
    private static boolean stagingOn;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setStagingOn(boolean on) {
        stagingOn = on;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebugOn() {
        return debugOn;
    }

    public static boolean isStagingOn() {
        return stagingOn;
    }
}

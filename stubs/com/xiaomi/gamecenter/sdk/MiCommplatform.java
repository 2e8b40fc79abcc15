// Stand-in for Xiaomi's game center SDK, which no registry here serves: it keeps the app info and
// the user's consent, and reports the end of its init process at once.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static MiCommplatform instance;
    private final MiAppInfo appInfo;
    private boolean userAgreed;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform(appInfo);
        listener.finishInitProcess(new ArrayList<>(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Context context) {
        userAgreed = true;
    }

    public MiAppInfo getAppInfo() {
        return appInfo;
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }
}

// Stand-in for Xiaomi's game center SDK: the init listener that MiCommplatform.Init reports to.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void onMiSplashEnd();

    void finishInitProcess(List<String> list, int code);
}

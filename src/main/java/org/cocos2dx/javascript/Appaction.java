/*
 * Application subclass that, at process start, initialises the Xiaomi game-center SDK with the app
 * ID and key held in Jsni, then hands itself to XiaoMiAdUtil. Both init callbacks are left empty.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.ln.xiaomi.adsdk.XiaoMiAdUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class Appaction extends Application{
    private Application application;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Jsni.appID);
        appInfo.setAppKey(Jsni.appKey);
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {

            @Override
            public void onMiSplashEnd() {

            }

            @Override
            public void finishInitProcess(List<String> list, int i) {

            }
        });
        // This runs right after Init returns rather than from finishInitProcess, so ad setup here
        // does not wait for the init callback.
        XiaoMiAdUtil.getInstance().onApplication(application, false);


    }
}

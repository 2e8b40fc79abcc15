package org.cocos2dx.javascript;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class sdk_XiaoMi {
    /**
     * Passes the user's consent to the game center SDK.
     */
    public static void onUserYinSi(Activity activity){
        MiCommplatform.getInstance().onUserAgreed(activity);
    }
}

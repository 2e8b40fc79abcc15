package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: shows the consent screen until consent is stored, then asks for the permissions
 * that the consent text names.
 */
public class FirstActivity extends Activity {
    // Name of both the preferences file and the key that YinSiActivity.putInt writes.
    public static final String IDENTIFY = "IDENTIFY";
    public static Activity activity;
    public static Context context;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        activity = this;
        context = this;
        if (getSharedPreferences(IDENTIFY, Context.MODE_PRIVATE).getInt(IDENTIFY, 0) == 1) {
            requestPermission();
        } else {
            startActivity(new Intent(this, YinSiActivity.class));
        }
    }

    // Device information, file storage and location, as the consent text lists them.
    public static void requestPermission(){
        activity.requestPermissions(new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }
}

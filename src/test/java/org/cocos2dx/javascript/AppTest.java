package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start and its launch, with Appaction as the manifest's application. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartInitialisesBothSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Appaction);
        MiAppInfo info = MiCommplatform.getInstance().getAppInfo();
        assertEquals(Jsni.appID, info.getAppId());
        assertEquals(Jsni.appKey, info.getAppKey());
        assertEquals(RuntimeEnvironment.getApplication(), MimoSdk.getContext());
        assertFalse(MimoSdk.isDebugOn());
        assertFalse(MimoSdk.isStagingOn());
    }

    @Test
    public void firstLaunchOpensConsentScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Appaction);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(YinSiActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(first).getLastRequestedPermission());
    }

    @Test
    public void launchWithConsentStoredAsksForPermissions() {
        YinSiActivity.putInt(FirstActivity.IDENTIFY, 1, RuntimeEnvironment.getApplication());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(first).getNextStartedActivity().getAction());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertArrayEquals(new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(first).getLastRequestedPermission().requestedPermissions);
    }
}

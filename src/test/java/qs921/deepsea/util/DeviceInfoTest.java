/*
 * Checks that DeviceInfo.initSetting fills its static game, channel and package IDs with the
 * values shipped for the test app. It also checks that it takes the device model and OS release
 * from Build.
 */
package qs921.deepsea.util;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void initSettingReadsTheShippedFilesAndTheDevice() {
        DeviceInfo.initSetting(RuntimeEnvironment.getApplication());
        assertEquals("1001", DeviceInfo.gameId);
        assertEquals("2001", DeviceInfo.channelId);
        assertEquals("3001", DeviceInfo.packageCode);
        assertEquals(Build.MODEL, DeviceInfo.deviceModel);
        assertEquals(Build.VERSION.RELEASE, DeviceInfo.version);
    }
}

// Stand-in for the risk SDK's sdk.risk.device.DeviceInfo (not served by any registry): a device fingerprint from Build values.
package sdk.risk.device;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceInfo {
    public static String getBlackBox() {
        String s = Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.DEVICE + "|" + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString();
    }
}

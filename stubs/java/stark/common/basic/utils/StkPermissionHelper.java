// Stand-in for the maker's library (stark.common): permission requests, handed on to blankj PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {
    /** The maker's name for "read the user's videos". */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final String[] permissions;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        String[] real = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            real[i] = !ACCESS_IMAGE_VIDEO.equals(permissions[i]) ? permissions[i]
                    : Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                    : Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return new StkPermissionHelper(real);
    }

    /** The reason shown with the request; the stand-in doesn't show it. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void onDenied() {
                if (callback != null) callback.onDenied();
            }
        }).request();
    }

    public static abstract class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}

package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The tests' application. On a device, utilcode's own manifest provider initialises it on the main
 * thread at start; Robolectric merges no library manifest and runs no such provider, so this does
 * it (and so each test's new application replaces the last one in utilcode's static).
 */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}

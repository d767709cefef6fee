/*
 * When Robolectric has left the native library folder unset, gives the application one under the
 * system temp directory and then runs the normal application start-up.
 */
package com.selvirel.video;

import java.io.File;

/**
 * Robolectric's application (robolectric.properties). Robolectric leaves
 * ApplicationInfo.nativeLibraryDir null, where SoLoader (in Fresco.initialize) needs a folder.
 */
public class TestApp extends VideoApplication {
    @Override
    public void onCreate() {
        // An existing folder is kept, and the path is set before super.onCreate() so that it is
        // already in place for the start-up code that needs it.
        if (getApplicationInfo().nativeLibraryDir == null) {
            getApplicationInfo().nativeLibraryDir =
                    new File(System.getProperty("java.io.tmpdir"), "robolectric-nativeLibraryDir").getAbsolutePath();
        }
        super.onCreate();
    }
}

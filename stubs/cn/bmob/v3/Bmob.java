// Stand-in for the Bmob cloud-data SDK (cn.bmob.v3): its real initialize() loads a native library built for
// Android devices only, which a JVM host cannot load. The app only initializes it; nothing else is called.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    public static void initialize(Context context, String appId) {
    }
}

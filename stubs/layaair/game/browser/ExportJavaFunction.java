// Stand-in for the LayaAir engine's bridge back to the game's script: no script runs here, so it
// logs what the script would hear.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static final String TAG = "ExportJavaFunction";

    public static void CallBackToJS(Class<?> cls, String method, String value) {
        Log.d(TAG, cls.getSimpleName() + "." + method + " " + value);
    }
}

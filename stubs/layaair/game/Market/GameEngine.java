// Stand-in for the LayaAir engine: no script runs here. It keeps its options, logs each call,
// and shows one solid placeholder view where the game's surface would be.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy is dropped, so its banner, video and report methods are never called here,
 * unlike the LayaAir engine, which passes the game's requests to it.
 */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";

    private final Context mContext;
    private final Map<String, String> mOptions = new LinkedHashMap<>();
    private View mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    @Override
    public void game_plugin_init(int type) {
        Log.d(TAG, "init " + type + " options " + mOptions);
    }

    @Override
    public View game_plugin_get_view() {
        if (mView == null) {
            mView = new View(mContext);
            mView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        }
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        Log.d(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.d(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.d(TAG, "destroy");
    }
}

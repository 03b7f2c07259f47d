// Stand-in for the LayaAir engine's music player: no music plays here, so pausing only logs.
package layaair.game.utility;

import android.util.Log;

public class LayaAudioMusic {

    public static void pauseBackgroundMusic() {
        Log.d("LayaAudioMusic", "pauseBackgroundMusic");
    }
}

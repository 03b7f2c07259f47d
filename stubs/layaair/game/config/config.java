// Stand-in for the LayaAir engine's settings: reads key=value lines such as config.ini's.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static config sInstance;

    public boolean m_bCheckNetwork = false;

    public static config GetInstance() {
        if (sInstance == null) {
            sInstance = new config();
        }
        return sInstance;
    }

    public void init(InputStream in) {
        Properties properties = new Properties();
        try {
            properties.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = Boolean.parseBoolean(properties.getProperty("CheckNetwork"));
    }
}

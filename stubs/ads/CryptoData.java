// Stand-in for the ad SDK's CryptoData type
package ads;

import android.media.MediaCodec;

public interface CryptoData {
    MediaCodec.CryptoInfo getCryptoInfo();
}

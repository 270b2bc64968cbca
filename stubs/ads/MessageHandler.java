// Stand-in for the ad SDK's MessageHandler type
package ads;

import java.util.Map;

public interface MessageHandler {
    void handle(Object sender, Map map);
}

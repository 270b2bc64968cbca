// Stand-in for the ad SDK's configuration reader
package ads;

public final class ConfigService {
    private static final ConfigService READER = new ConfigService();

    public static ConfigService reader() {
        return READER;
    }

    public <T> T read(Flag<T> flag) {
        return flag.get();
    }
}

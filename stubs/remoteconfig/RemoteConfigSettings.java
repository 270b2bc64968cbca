// Stand-in for the remote-config settings (Firebase Remote Config is not served).
package remoteconfig;

public class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    RemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class RemoteConfigSettingsBuilder {
        /**
         * Starts at 0 in this stub, unlike Firebase, whose builder defaults to twelve hours.
         */
        private long minimumFetchIntervalInSeconds;

        public RemoteConfigSettingsBuilder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(minimumFetchIntervalInSeconds);
        }
    }
}

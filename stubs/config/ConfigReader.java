// Stand-in for the SDK's config reader, handed in by callers (the SDK is not served).
package config;

public interface ConfigReader {
    String read(String key);
}

// Stand-in for the SDK's logger under another package: logging.Logger.
package g4;

public class Logger extends logging.Logger {
    Logger(String tag) {
        super(tag);
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }
}

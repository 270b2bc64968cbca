// Stand-in for the SDK's text file reader, handed in by callers (the SDK is not served).
package k3;

import java.io.File;
public interface TextFileReader {
    String read(File file);
}

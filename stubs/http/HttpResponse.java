// Stand-in for the SDK's remote-config HTTP response, a serializable opaque value (the SDK is not served).
package http;

import java.io.Serializable;
public interface HttpResponse extends Serializable {}

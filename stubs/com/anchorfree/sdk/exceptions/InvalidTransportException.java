// Stand-in for the SDK's invalid-transport exception (the SDK is not served).
package com.anchorfree.sdk.exceptions;

import errors.SdkException;

public class InvalidTransportException extends SdkException {
    public InvalidTransportException() {
        super("Invalid transport", null);
    }
}

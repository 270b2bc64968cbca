// Stand-in for the SDK class that holds the diagnostics logger (the SDK is not served).
package com.anchorfree.sdk;

import logging.Logger;

public class i_2 {
    public static final Logger e = Logger.create("Diagnostics");
}

// Stand-in for an SDK internal, an opaque value handed in by callers (the SDK is not served).
package com.anchorfree.sdk;

public interface b0_2 {}

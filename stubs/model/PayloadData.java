// Stand-in for the SDK's payload data, a serializable value handed in by callers (the SDK is not served).
package model;

import java.io.Serializable;
public interface PayloadData extends Serializable {}

// Stand-in for the SDK's carrier settings for one carrier (the SDK is not served).
package com.anchorfree.sdk;

public class CarrierSettings {
    public CarrierSettings(KeyValueStorage storage, String carrierId) {
    }
}

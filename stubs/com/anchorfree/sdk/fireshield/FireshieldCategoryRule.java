// Stand-in for the SDK's firewall category rule (the SDK is not served): its Gson factory declines every type.
package com.anchorfree.sdk.fireshield;

import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.google.gson.TypeAdapterFactory;

public class FireshieldCategoryRule {
    public static final TypeAdapterFactory SERIALIZER = new BundleTypeAdapterFactory();
}

// Stand-in for the SDK's shared Gson type adapters (the SDK is not served): the factory declines every type.
package serialization;

import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.google.gson.TypeAdapterFactory;

public class TypeAdapters {
    public static final TypeAdapterFactory FACTORY = new BundleTypeAdapterFactory();
}

// Stand-in for the ad SDK's object wrapper (the RemoteObject interface under another name)
package wrapper;

import android.os.IBinder;
import android.os.IInterface;
import remote.RemoteObject;

public interface ObjectWrapper extends RemoteObject {
    class Stub extends RemoteObject.Stub implements ObjectWrapper {
        public Stub(Object value) {
            super(value);
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : () -> binder;
        }
    }
}

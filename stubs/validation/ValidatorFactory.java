// Stand-in for the SDK's validator factory, handed in by callers (the SDK is not served).
package validation;

import app.vpn.diagnostics.SessionInfo;
import spec.ClassSpec;
public interface ValidatorFactory {
    Validator create(ClassSpec spec);

    interface Validator {
        void validate(String caid, boolean reconnect, SessionInfo session);
    }
}

// Stand-in: the VPN SDK's hydra transport error under its other name (see HydraVpnTransportException).
package hydra;

public class HydraTransportException extends HydraVpnTransportException {
    public HydraTransportException(int code, String message) {
        super(code, message);
    }
}

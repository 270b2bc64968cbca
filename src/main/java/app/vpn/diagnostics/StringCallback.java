/*
 * Single-method callback that receives one string message.
 */
package app.vpn.diagnostics;

public interface StringCallback {
    void accept(String message);
}

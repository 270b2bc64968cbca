/*
 * Bridges a bolts Task continuation to a static call on h_2. It bundles six values fixed at
 * construction with the completed task handed to then.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import bolts.Continuation;

import bolts.Task;

/**
 * Continuation that captures arguments for h_2.d and passes them on together with the task it is
 * given.
 */
public final class SuspendInvoker implements Continuation {

    public final h_2 service;
    public final boolean restart;
    public final Exception error;
    public final Task request;
    public final boolean connected;
    public final String token;

    public SuspendInvoker(h_2 service, boolean restart, Exception error, Task request, boolean connected, String token) {
        this.service = service;
        this.restart = restart;
        this.error = error;
        this.request = request;
        this.connected = connected;
        this.token = token;
    }

    @Override
    public final Object then(Task task) {
        // Whatever h_2.d returns becomes the continuation's result. The same captured values are
        // reused if then runs more than once.
        return h_2.d(service, restart, error, request, connected, token, task);
    }
}

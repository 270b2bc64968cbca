// Stand-in for the SDK's transport factory, handed in by callers (the SDK is not served).
package factory;

public interface TransportFactory {
    app.transport.TransportBase create(String spec, core.Dispatcher io, core.Dispatcher callback, scheduling.Scheduler scheduler);
}

/*
 * A TransportBase that hands its work to one of several concrete transports, chosen per connection
 * from a TransportConfig. selectTransport looks up the config's name in transportCache and asks
 * the TransportFactory to build a transport only on a miss. Each name therefore keeps a single
 * instance, reused across connects and restores. connect and onRestore are the two paths that
 * choose a transport. Every other method delegates to activeTransport and, while none is chosen,
 * does nothing or returns an empty or zero default.
 */
package app.transport;

import android.os.Bundle;

import config.SavedSession;
import app.vpn.diagnostics.TransportConfig;

import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.j0_2;

import logging.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.Task;

import scheduling.Scheduler;

import connection.ConnectionRequest;

import core.Dispatcher;
import core.RouteEntry;

import factory.TransportFactory;

public class SwitchableTransport extends TransportBase {
    /**
     * Keyed by TransportConfig name. It holds only transports that were actually created, because
     * a null factory result is never stored.
     */
    public Map<String, TransportBase> transportCache = new HashMap<>();

    public static final Logger LOG = Logger.create("SwitchableTransport");
    public final Dispatcher ioExecutor;
    public final Dispatcher callbackExecutor;
    public d0_2 serviceConfig;
    public final Scheduler executor;
    /**
     * Stays null until connect or onRestore selects a transport. Every delegating method checks it
     * first.
     */
    public TransportBase activeTransport = null;
    public final TransportFactory transportFactory;
    public final j0_2 sessionRepository;

    public SwitchableTransport(final TransportFactory transportFactory, d0_2 serviceConfig,
                               j0_2 sessionRepository,
                               final Scheduler executor,
                               final Dispatcher ioExecutor,
                               final Dispatcher callbackExecutor) {
        this.transportFactory = transportFactory;
        this.serviceConfig = serviceConfig;
        this.executor = executor;
        this.sessionRepository = sessionRepository;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void start() {
        if(activeTransport != null) {
            activeTransport.start();
        }
    }

    @Override
    public void attachCallback(final ConnectionRequest tunnel) {
        if(activeTransport != null) {
            activeTransport.attachCallback(tunnel);
        }
    }

    /**
     * Overwrites activeTransport before knowing whether creation succeeds. A null factory result
     * therefore leaves it null and drops the previous selection. Example: selecting name A twice
     * builds one transport, and the second call is a cache hit.
     */
    public final void selectTransport(final TransportConfig transportConfig) {
        activeTransport = transportCache.get(transportConfig.getName());
        if(activeTransport == null) {
            // The factory gets the class name from the config's class spec plus this object's
            // three executors, so every created transport shares them.
            activeTransport = transportFactory.create(transportConfig.getTransportClassSpec().getClassName(),
                    ioExecutor,
                    callbackExecutor,
                    executor);
            if(activeTransport != null) {
                transportCache.put(transportConfig.getName(), activeTransport);
            }
        }
    }

    @Override
    public void onReset() {
        if(activeTransport != null) {
            activeTransport.onReset();
        }
    }

    @Override
    public void addListener(final TransportListener listener) {
        if(activeTransport != null) {
            activeTransport.addListener(listener);
        }
    }

    @Override
    public SessionInfo getSession() {
        if(activeTransport != null) {
            return activeTransport.getSession();
        }
        // With no active transport, callers get SessionInfo.empty() instead of null.
        return SessionInfo.empty();
    }

    @Override
    public int getIntParam(final String param) {
        if(activeTransport != null) {
            return activeTransport.getIntParam(param);
        }
        return 0;
    }

    @Override
    public int getPriority() {
        if(activeTransport != null) {
            return activeTransport.getPriority();
        }
        return 0;
    }

    @Override
    public String getName() {
        if(activeTransport != null) {
            return activeTransport.getName();
        }
        return "";
    }

    @Override
    public List<RouteEntry> getRoutes() {
        if(activeTransport != null) {
            return activeTransport.getRoutes();
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isSupported() {
        if(activeTransport != null) {
            return activeTransport.isSupported();
        }
        return false;
    }

    @Override
    public void handleCommand(final int origin, final Bundle data) {
        if(activeTransport != null) {
            activeTransport.handleCommand(origin, data);
        }
    }

    @Override
    public void onRestore(final Bundle savedState) {
        /// restore saved transport from recent session
        try {
            SavedSession config = serviceConfig.h(savedState);
            Task<List<TransportConfig>> task = sessionRepository.b0();
            // Blocks the calling thread until the task completes. getResult is null if the task
            // faulted or was cancelled, and the null check below covers that case.
            task.waitForCompletion();
            List<TransportConfig> transports = task.getResult();
            if(transports != null) {
                for(TransportConfig savedTransport : transports) {
                    // The first stored config whose name equals the saved session's transport name
                    // wins. If none matches, the current selection is left as it is.
                    if(savedTransport.getName().equals(config.getConfig().getTransport())) {
                        selectTransport(savedTransport);
                        if (activeTransport != null) {
                            // The same savedState is passed on so the chosen transport can restore
                            // its own data from it.
                            activeTransport.onRestore(savedState);
                        }
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // Because Throwable is caught, a failed restore is only logged and never propagates to
            // the caller.
            LOG.error(e);
        }
    }

    @Override
    public void removeListener(final TransportListener listener) {
        if(activeTransport != null) {
            activeTransport.removeListener(listener);
        }
    }

    @Override
    public void flush() {
        if(activeTransport != null) {
            activeTransport.flush();
        }
    }

    @Override
    public void onEvent(final String type, final String value) {
        if(activeTransport != null) {
            activeTransport.onEvent(type, value);
        }
    }

    @Override
    public void connect(final ConnectionRequest tunnel,
                        final TunnelHandler tunnelHandler) throws InvalidTransportException {
        // The config is derived from the request before selection, so every connect replaces the
        // current choice, even when creation then fails.
        TransportConfig transportConfig = serviceConfig.p(tunnel);

        selectTransport(transportConfig);
        if(activeTransport != null) {
            activeTransport.connect(tunnel, tunnelHandler);
        } else {
            // Reached when the factory produced nothing for the config's class name, so the caller
            // sees a failed connect instead of a silent no-op.
            throw new InvalidTransportException();
        }
    }

}

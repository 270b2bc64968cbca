/*
 * A CredentialsSource that picks the real source for each request. The transport selector resolves
 * a TransportHolder for the session's transport id, and each call is forwarded to that holder's
 * source. load runs a Task chain in this order: select the transport, pass its name to
 * storeLastTransport, fetch the remote config, build a CredentialsRequest, run the validators
 * listed by the pipeline, then load credentials and tag them with tracking data. Errors along the
 * chain are wrapped in TrackableException with parent caid, protocol and carrier. Start params are
 * kept as JSON through the preferences storage.
 */
package sdk.credentials;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.connection.ConnectionAttemptId;
import app.vpn.diagnostics.RequestPatcher;
import app.vpn.diagnostics.SessionInfo;

import callbacks.Callback;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.fireshield.FireshieldCategoryRule;
import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.x_2;

import credentials.Credentials;
import credentials.CredentialsSource;
import credentials.Policy;

import errors.SdkException;
import errors.TrackableException;

import http.HttpResponse;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import logging.Logger;

import org.json.JSONException;

import params.StartParams;

import app.di.ServiceLocator;

import serialization.TypeAdapters;

import spec.ClassSpec;

import bolts.Task;
import bolts.TaskCompletionSource;

import util.ParcelUtils;

import validation.ValidatorFactory;

public class SwitchableCredentialsSource implements CredentialsSource {
    public static final Logger LOG = Logger.create("SwitchableCredentialsSource");
    /**
     * One executor is shared by every instance. Validation and the final callback dispatch both
     * run on it, so these steps are serialized across all loads.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public final Gson serializer;
    public final d0_2 sessionResolver;
    public final KeyValueStorage preferences;
    public final ValidatorFactory validators;
    /**
     * Every entry point starts by selecting a TransportHolder from the session's transport id, its
     * client info and settings.
     */
    public final TransportSelector transportSelector;
    public final j0_2 pipeline;
    public final x_2 settings;

    public SwitchableCredentialsSource(Gson serializer,
                                       KeyValueStorage preferences,
                                       j0_2 pipeline,
                                       d0_2 sessionResolver,
                                       ValidatorFactory validators,
                                       TransportSelector transportSelector,
                                       x_2 settings) {
        this.serializer = serializer;
        this.sessionResolver = sessionResolver;
        this.preferences = preferences;
        this.validators = validators;
        this.transportSelector = transportSelector;
        this.pipeline = pipeline;
        this.settings = settings;
    }

    @Override
    public Credentials get(String caid, ConnectionAttemptId connectionAttemptId, Bundle extras)
            throws IOException, InterruptedException, JSONException {
        // Blocking variant: it waits on the selection task and then delegates. A faulted or empty
        // selection, or a holder without a source, returns null instead of throwing.
        SessionInfo session = sessionResolver.h(extras);
        Task<TransportHolder> task = transportSelector.select(session.getSessionConfig().getTransport(), session.getClientInfo(), settings);
        task.waitForCompletion();
        TransportHolder transportHolder = task.getResult();
        if (transportHolder != null) {
            CredentialsSource source = transportHolder.credentialsSource;
            if (source != null) {
                return source.get(caid, connectionAttemptId, extras);
            }
        }
        return null;
    }

    @Override
    public void load(String caid, ConnectionAttemptId connectionAttemptId, Bundle extras,
                     final Callback<Credentials> credentialsCallback) {
        try {
            SessionInfo session = sessionResolver.h(extras);
            // A restart counts as a reconnect for validation. buildCredentialsRequest, however,
            // changes the reason only on a real reconnect.
            final boolean isReconnect = session.isReconnect() || session.isRestart();

            // resolve the transport and the remote config
            fetchSession(caid, connectionAttemptId, extras)
                    // validate then loadCredentials
                    .continueWithTask(params -> validateThenLoad(caid, isReconnect, session, params))
                    // the final callback should be done in the Task executor. This may happen independently of
                    // Task result
                    .continueWith(task -> dispatchResult(credentialsCallback, task), EXECUTOR);
        } catch (Throwable error) {
            // Errors thrown while resolving the session or starting the chain land here. They
            // carry only the transport id from extras, with an empty parent caid and carrier.
            LOG.error(error);
            credentialsCallback.failure(createErrorResult(SdkException.cast(error), "", extras.getString("extra:transportid"), ""));
        }
    }

    @Override
    public void preloadCredentials(String caid, Bundle extras) {
        SessionInfo session = sessionResolver.h(extras);
        // Preloading is fire-and-forget: the returned task is dropped. onPreloadResult skips a
        // failed selection or a missing source without reporting anything.
        transportSelector.select(session.getSessionConfig().getTransport(), session.getClientInfo(), settings).continueWithTask(params -> onPreloadResult(caid, extras, params));
    }

    @Override
    public StartParams loadStartParams() {
        String json = preferences.d("key:last_start_params", "");
        LOG.debug("loadStartParams from %s", json );
        StartParams params = serializer.fromJson(json, StartParams.class);
        // The fallback applies only to non-empty JSON that did not give both a policy and a
        // reason. For empty JSON, the Gson result is returned unchanged.
        if (!TextUtils.isEmpty(json) && (params == null || params.getPolicy()==null || params.getReason()==null)) {
            // stored params are incomplete, fall back to defaults
            params = StartParams.newBuilder()
                    .policy(Policy.createDefault())
                    .reason("m_ui")
                    .location("")
                    .build();
        }
        return params;
    }

    @Override
    public void storeStartParams(StartParams parameters) {
        // Null parameters are ignored. Otherwise the Gson JSON is passed to preferences under the
        // same key that loadStartParams uses.
        if (parameters != null)
            preferences.b().a("key:last_start_params", serializer.toJson(parameters)).c();
    }

    /**
     * First stage of load. It yields a CredentialsRequest, or a faulted task carrying a
     * TrackableException when no usable transport is found.
     */
    public final Task<CredentialsRequest> fetchSession(String caid,
                                                       ConnectionAttemptId connectionAttemptId,
                                                       Bundle extras) {
        SessionInfo session = sessionResolver.h(extras);
        boolean isReconnect = session.isReconnect() || session.isRestart();
        // The parent caid is computed before transport selection so that an error built in
        // handleSession can already include it.
        String parentCaid = sessionResolver.g(session, connectionAttemptId, isReconnect);
        // This is the requested id. Once a holder is found, the request carries the holder's
        // transport name instead.
        String transportId = session.getSessionConfig().getTransport();

        return transportSelector.select(transportId, session.getClientInfo(), settings)
                .continueWithTask(transportHolder -> handleSession(session, isReconnect, extras, caid, connectionAttemptId,
                        parentCaid, transportId, transportHolder));
    }

    private CredentialsRequest buildCredentialsRequest(Bundle extras, SessionInfo session,
                                                       CredentialsSource source, String caid, ConnectionAttemptId connectionAttemptId,
                                                       String parentCaid, String transportId,
                                                       TransportHolder transportHolder, Task<?> remoteConfigTask) {
        // The remote config result is put into extras, which the chosen source later receives as
        // request.bundle. The result is null when no loader exists or the fetch failed.
        extras.putSerializable("extra:remote:config", (Serializable) remoteConfigTask.getResult());
        // Only reconnects have their reason updated; restarts keep their existing reason.
        if (session.isReconnect()) {
            session.getSessionConfig().updateReason("a_reconnect");
        }
        return new CredentialsRequest(source, caid, connectionAttemptId, parentCaid, transportId, session, extras, transportHolder);
    }

    private Task<Credentials> validateThenLoad(String caid, boolean isReconnect, SessionInfo session,
                                               Task<CredentialsRequest> task) throws Exception {
        // A failure from selection or setup is rethrown so the chain stays faulted and
        // dispatchResult reports it.
        if (task.isFaulted()) {
            throw task.getError();
        } else {
            CredentialsRequest request = ParcelUtils.checkNotNull(task.getResult());
            // Validation waits for pipeline.X() and runs on EXECUTOR. If a validator throws, that
            // task faults, and loadCredentials turns the fault into an error task without calling
            // the source.
            return pipeline.X().continueWith(t -> validateAll(caid, isReconnect, session, t), EXECUTOR)
                    .continueWithTask(validated -> loadTransport(request, validated));
        }
    }

    private Object validateAll(String caid, boolean isReconnect, SessionInfo session,
                               Task<?> task) {
        // A null result, which a faulted pipeline task also gives, means no validator runs.
        List<ClassSpec> validatorConfigs = (List<ClassSpec>) task.getResult();
        if (validatorConfigs != null) {
            for (ClassSpec validatorConfig : validatorConfigs) {
                // Each spec becomes a validator that runs immediately. The first one to throw
                // stops the rest and faults this step.
                validators.create(validatorConfig).validate(caid, isReconnect, session);
            }
        }
        return null;
    }

    /**
     * Only reorders the arguments for loadCredentials.
     */
    private Task<Credentials> loadTransport(CredentialsRequest request, Task<Object> previousTask) {
        return loadCredentials(previousTask, request);
    }

    private Task<CredentialsRequest> handleSession(SessionInfo session,
                                                   boolean isReconnect,
                                                   Bundle extras,
                                                   String caid,
                                                   ConnectionAttemptId connectionAttemptId,
                                                   String parentCaid, String transportId,
                                                   Task<TransportHolder> task) throws Exception {

        TransportHolder transportHolder = task.getResult();
        CredentialsSource holder = transportHolder == null ? null : transportHolder.credentialsSource;
        // A faulted selection and a holder without a credentials source both end in
        // InvalidTransportException, tagged with the requested transport id.
        if (task.isFaulted() || transportHolder == null || holder == null) {
            throw createErrorResult(new InvalidTransportException(), parentCaid, transportId, session.getClientInfo().getCarrierId());
        }

        String transportInfoName = transportHolder.transportInfo.getName();
        // The name is passed on before the remote config is fetched, so this happens even if later
        // steps fail.
        storeLastTransport(transportInfoName);
        // continueWith runs whether or not the remote config load failed. A failed fetch therefore
        // only leaves the config null and does not stop credentials loading.
        return loadRemoteConfig(session.getClientInfo(), isReconnect)
                .continueWith(remoteConfigTask -> buildCredentialsRequest(extras, session, holder, caid, connectionAttemptId, parentCaid, transportInfoName, transportHolder, remoteConfigTask));
    }

    private Object dispatchResult(Callback<Credentials> credentialsCallback, Task<Credentials> task) {
        // Runs on EXECUTOR at the end of the chain. A faulted task becomes failure, and any other
        // task becomes success with its result.
        if (task.isFaulted()) {
            credentialsCallback.failure(SdkException.cast(task.getError()));
        } else {
            Credentials credentials = ParcelUtils.checkNotNull(task.getResult());
            credentialsCallback.success(credentials);
        }
        return null;
    }

    private Task<?> onPreloadResult(String caid, Bundle extras, Task<TransportHolder> task) {
        TransportHolder transportHolder = task.getResult();
        if (!task.isFaulted() && transportHolder!=null) {
            CredentialsSource holder = transportHolder.credentialsSource;
            if (holder!=null) {
                holder.preloadCredentials(caid, extras);
            }
        }
        return null;
    }

    public Task<Credentials> loadCredentials(Task<Object> previousTask, final CredentialsRequest request) {
        // After a validation failure the underlying source is never asked, and the original error
        // is passed through.
        if (previousTask.isFaulted()) {
            return Task.forError(previousTask.getError());
        } else {
            // Bridges the callback-style source.load into a Task. Both callback branches complete
            // this same completion source.
            final TaskCompletionSource<Credentials> completion = new TaskCompletionSource<>();
            request.source.load(request.caid, request.connectionAttemptId, request.bundle, new Callback<Credentials>() {
                @Override
                public void failure(exceptions.VpnException error) {
                    // Errors are tagged with the resolved transport name, not with the requested
                    // id.
                    TrackableException result = createErrorResult(SdkException.cast(error), request.parentCaid, request.serverProtocol, request.session.getClientInfo().getCarrierId());
                    LOG.error(error);
                    completion.setError(result);
                }

                @Override
                public void success(Credentials credentials) {
                    // The session JSON and the transport config JSON are attached to the
                    // credentials' custom params under these keys.
                    credentials.customParams.putString("key:transport:factories", serializer.toJson(request.session));
                    credentials.customParams.putString("extra:transportid", serializer.toJson(request.transport.transportInfo));
                    // Tracking data mirrors createErrorResult: parent caid is added only when
                    // non-empty, while protocol and carrier are always added. Success and failure
                    // therefore report the same fields.
                    if (!TextUtils.isEmpty(request.parentCaid)) {
                        credentials.trackingData.putString("parent_caid", request.parentCaid);
                    }
                    credentials.trackingData.putString("server_protocol", request.serverProtocol);
                    credentials.trackingData.putString("partner_carrier", request.session.getClientInfo().getCarrierId());
                    LOG.debug(credentials.config);
                    completion.setResult(credentials);
                }
            });
            return completion.getTask();
        }
    }

    public final Task<HttpResponse> loadRemoteConfig(ClientInfo clientInfo, boolean isReconnect) {
        // Only "client" is put in the map. If RemoteConfigLoaderFactory serves this lookup, the
        // missing "backend" entry makes it build a new backend on each call.
        Map<String, Object> params = new HashMap<>();
        params.put("client", clientInfo);
        RemoteConfigLoader rcLoader = ServiceLocator.getInstance().find(RemoteConfigLoader.class, params);
        if (rcLoader != null) {
            long timeoutMs = isReconnect ? RemoteConfigRepository.f : 0;
            return rcLoader.q(timeoutMs);
        } else {
            // With no loader, the chain continues with a null config instead of failing.
            return Task.forResult(null);
        }
    }

    public final void storeLastTransport(String transportId) {
        preferences.b().a("hydrasdk:creds:transport:last", transportId).e();
    }

    /**
     * Example: parentCaid "" with transport "x" and carrier "c" gives {server_protocol=x,
     * partner_carrier=c}. A non-empty parentCaid adds parent_caid.
     */
    public final TrackableException createErrorResult(SdkException error, String parentCaid, String transportId, String partnerId) {
        Map<String, String> transportExtras = new HashMap<>();
        if (!TextUtils.isEmpty(parentCaid)) {
            transportExtras.put("parent_caid", parentCaid);
        }
        transportExtras.put("server_protocol", transportId);
        transportExtras.put("partner_carrier", partnerId);

        return new TrackableException(transportExtras, error);
    }

    /**
     * Instantiates the named class through a public constructor that takes a Context. A null spec,
     * or any reflection or constructor error, returns null after logging.
     */
    public static RequestPatcher createPatcher(Context context, ClassSpec<? extends RequestPatcher> config) {
        if (config==null) {
            return null;
        }
        try {
            LOG.debug("Create patcher of class %s", config.getClassName());
            return (RequestPatcher) Class.forName(config.getClassName()).getConstructor(Context.class).newInstance(context);
        } catch (Throwable ex) {
            LOG.error(ex);
            return null;
        }
    }

    /**
     * Builds a Gson with three extra type adapter factories registered, one of them for Bundle.
     */
    public static Gson createSerializer() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(FireshieldCategoryRule.SERIALIZER)
                .registerTypeAdapterFactory(TypeAdapters.FACTORY)
                .registerTypeAdapterFactory(new BundleTypeAdapterFactory())
                .create();
    }
}

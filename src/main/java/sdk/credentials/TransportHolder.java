/*
 * Pairs a transport's config with the CredentialsSource that loads its credentials. Callers check
 * the source for null before using it.
 */
package sdk.credentials;

import app.vpn.diagnostics.TransportConfig;

import credentials.CredentialsSource;

public class TransportHolder {
    public final TransportConfig transportInfo;
    public final CredentialsSource credentialsSource;

    public TransportHolder(TransportConfig transportInfo, CredentialsSource credentialsSource) {
        this.transportInfo = transportInfo;
        this.credentialsSource = credentialsSource;
    }
}

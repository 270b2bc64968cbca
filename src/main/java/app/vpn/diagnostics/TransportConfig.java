/*
 * Gson-bound config that names a transport and its credentials source by class spec, under the
 * keys name, transport and credentials. The fields are private with getters only, so values come
 * from deserialization, and an absent key leaves null. toString uses labels that differ from the
 * JSON keys.
 */
package app.vpn.diagnostics;

import com.google.gson.annotations.SerializedName;

import spec.ClassSpec;

import credentials.CredentialsSource;

import app.transport.TransportBase;

public class TransportConfig {
    @SerializedName("name")
    private String name;

    @SerializedName("transport")
    private ClassSpec<? extends TransportBase> transportClassSpec;

    @SerializedName("credentials")
    private ClassSpec<? extends CredentialsSource> credentialsClassSpec;

    public ClassSpec<? extends CredentialsSource> getCredentialsClassSpec() {
        return credentialsClassSpec;
    }

    public String getName() {
        return name;
    }

    public ClassSpec<? extends TransportBase> getTransportClassSpec() {
        return transportClassSpec;
    }

    @Override
    public String toString() {
        return "TransportConfig{" +
                "name='" + name + '\'' +
                ", vpnTransportClassSpec=" + transportClassSpec +
                ", credentialsSourceClassSpec=" + credentialsClassSpec +
                '}';
    }
}

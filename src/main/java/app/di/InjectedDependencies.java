/*
 * Holds the optional dependency specs that DependencyLoader fills from JSON, one for each
 * pluggable service: logger, key-value storage, OkHttp configurer and URL rotator. Each field is
 * matched by its SerializedName key and stays null when that key is absent or the object is built
 * directly.
 */
package app.di;

import com.anchorfree.sdk.KeyValueStorage;

import com.google.gson.annotations.SerializedName;

import http.HttpClient;
import logging.Logger;
import rotation.UrlRotator;

public class InjectedDependencies {

    @SerializedName("logger")
    public spec.DependencySpec<Logger> logger;

    @SerializedName("keyValueStorage")
    public spec.DependencySpec<KeyValueStorage> keyValueStorage;

    @SerializedName("okHttpConfigurer")
    public spec.DependencySpec<HttpClient.OkHttpConfigurer> okHttpConfigurer;

    @SerializedName("urlRotator")
    public spec.DependencySpec<UrlRotator> urlRotator;

    public spec.DependencySpec<KeyValueStorage> getKeyValueStorage() {
        return keyValueStorage;
    }

    public spec.DependencySpec<Logger> getLogger() {
        return logger;
    }

    public spec.DependencySpec<HttpClient.OkHttpConfigurer> getOkHttpConfigurer() {
        return okHttpConfigurer;
    }

    public spec.DependencySpec<UrlRotator> getUrlRotator() {
        return urlRotator;
    }
}

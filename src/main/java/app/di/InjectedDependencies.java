package app.di;

import com.anchorfree.sdk.r_2;

import http.HttpClient;
import logging.Logger;
import rotation.UrlRotator;

/**
 * Optional dependency overrides read from JSON; any field may be null when its key is absent.
 */
public class InjectedDependencies {

    @mapping.JsonKey("logger")
    public spec.DependencySpec<Logger> logger;

    @mapping.JsonKey("keyValueStorage")
    public spec.DependencySpec<r_2> keyValueStorage;

    @mapping.JsonKey("okHttpConfigurer")
    public spec.DependencySpec<HttpClient.OkHttpConfigurer> okHttpConfigurer;

    @mapping.JsonKey("urlRotator")
    public spec.DependencySpec<UrlRotator> urlRotator;

    public spec.DependencySpec<r_2> getKeyValueStorage() {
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

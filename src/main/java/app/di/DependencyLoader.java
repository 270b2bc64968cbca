/*
 * Reads a JSON description of injectable dependencies from configuration under a fixed key and
 * parses it with Gson into InjectedDependencies. A failure while reading or parsing, or a null
 * parse result such as from empty input, yields an empty InjectedDependencies instead of an error.
 */
package app.di;

import com.google.gson.Gson;

import config.ConfigReader;

public class DependencyLoader {

    public final ConfigReader config;
    public final Gson parser;

    public DependencyLoader(ConfigReader config, Gson parser) {
        this.config = config;
        this.parser = parser;
    }

    public InjectedDependencies loadDependencies() {
        try {
            String json = config.read("com.anchorfree.vpnsdk.deps");
            InjectedDependencies dependencies = parser.fromJson(json, InjectedDependencies.class);
            if (dependencies == null) {
                dependencies = new InjectedDependencies();
            }
            return dependencies;
        } catch (Throwable e) {
            return new InjectedDependencies();
        }
    }
}

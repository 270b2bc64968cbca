/*
 * Keeps a process-wide registry that maps a class to a Binding holding either a ready instance or
 * a factory. Registering a class again replaces its earlier binding. find() returns the instance
 * when one is set, and otherwise calls the factory with the given parameter map on every lookup.
 * The require variants turn a missing result into an IllegalArgumentException.
 */
package app.di;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    /**
     * Created lazily by the synchronized getInstance() on the first call.
     */
    public static ServiceLocator instance;
    public final Map<Class, Binding> factories;

    public ServiceLocator() {
        factories = new HashMap<>();
    }

    public synchronized static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public <T> T get(Class<T> clazz) {
        return find(clazz, null);
    }

    /**
     * get() passes a null map, which reaches the factory unchanged.
     */
    public <T> T find(Class<T> clazz, Map<String, Object> map) {
        Binding binding = factories.get(clazz);
        if (binding != null) {
            if (binding.instance != null) {
                return (T) binding.instance;
            } else if (binding.factory != null) {
                return (T) binding.factory.create(map);
            }
        }
        return null;
    }

    public <T> T require(Class<T> clazz) {
        return requireWithParameters(clazz, null);
    }

    public <T> T requireWithParameters(Class<T> clazz, Map<String, Object> parameters) {
        T instance = find(clazz, parameters);
        if (instance == null) {
            throw new IllegalArgumentException("Cannot find instance/factory for " + clazz.getCanonicalName());
        }
        return instance;
    }

    public <T> void registerFactory(Class<T> clazz, Factory<T> factory) {
        factories.put(clazz, new Binding(null, factory));
    }

    public void registerInstance(Class clazz, Object instance) {
        factories.put(clazz, new Binding(instance, null));
    }

    /**
     * A null instance stores and returns the fallback instead; if the fallback is also null, later
     * lookups return null and require() throws.
     */
    public <T> T registerWithFallback(Class<T> clazz, T instance, T fallback) {
        if (instance == null) {
            factories.put(clazz, new Binding(fallback, null));
            return fallback;
        } else {
            factories.put(clazz, new Binding(instance, null));
            return instance;
        }
    }

    public interface Factory<T> {
        T create(Map<String, Object> map);
    }

    public static class Binding {

        public final Object instance;
        public final Factory factory;

        /**
         * Registration sets exactly one of the two fields, and find() checks the instance before
         * the factory.
         */
        public Binding(Object instance, Factory factory) {
            this.instance = instance;
            this.factory = factory;
        }
    }
}

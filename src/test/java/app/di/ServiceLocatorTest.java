/*
 * Covers ServiceLocator lookups and DependencyLoader parsing. The locator keeps one shared
 * instance but can also be built fresh. A fresh locator returns null for an unbound type from get,
 * throws from require, and lets a later factory replace an earlier instance. The loader maps a
 * config JSON string to InjectedDependencies, and unparseable input yields empty dependencies.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.Collections;
import org.junit.Test;

public class ServiceLocatorTest {
    @Test
    public void bindingsFoundRequiredReplacedWithFallback() {
        assertSame(ServiceLocator.getInstance(), ServiceLocator.getInstance());
        ServiceLocator locator = new ServiceLocator();
        // A fresh locator starts with no bindings, separate from the shared instance.
        assertNull(locator.get(String.class));
        assertThrows(IllegalArgumentException.class, () -> locator.require(String.class));
        locator.registerInstance(String.class, "given");
        assertEquals("given", locator.require(String.class));
        // Registering a factory for a type that already has an instance replaces it; find passes
        // its argument map to the factory.
        locator.registerFactory(String.class, args -> "made for " + args.get("client"));
        assertEquals("made for c1", locator.find(String.class, Collections.singletonMap("client", "c1")));
        // With a null primary value the fallback is both returned and bound, as the next get
        // shows.
        assertEquals("fallback", locator.registerWithFallback(CharSequence.class, null, "fallback"));
        assertEquals("fallback", locator.get(CharSequence.class));
    }

    @Test
    public void overridesReadFromConfigJsonEmptyOnBadJson() {
        Gson json = new GsonBuilder().create();
        // The lambda ignores the key and returns a fixed JSON in which only logger has a class
        // name, so other entries such as the URL rotator stay null.
        InjectedDependencies deps = new DependencyLoader(key -> "{\"logger\":{\"className\":\"x.FileLogger\"}}", json).loadDependencies();
        assertEquals("x.FileLogger", deps.getLogger().getClassName());
        assertNull(deps.getUrlRotator());
        // The truncated JSON does not throw; it yields dependencies with no logger.
        assertNull(new DependencyLoader(key -> "{bad", json).loadDependencies().getLogger());
    }
}

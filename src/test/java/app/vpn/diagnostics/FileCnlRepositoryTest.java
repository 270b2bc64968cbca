/*
 * Checks that FileCnlRepository finds a carrier's rule file through the key-value storage, passes
 * that file to the injected reader and parses its JSON array into CnlConfig rules. The test writes
 * one rule to a temporary file and registers only carrier1, then reads both a registered and an
 * unregistered carrier.
 */
package app.vpn.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anchorfree.sdk.KeyValueStorage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCnlRepositoryTest {
    @Test
    public void readsTheCarriersRulesFromItsFile() throws Exception {
        File file = File.createTempFile("cnl", ".json");
        Files.write(file.toPath(), ("[{\"type\":\"wifi\",\"ssid\":[\"home\"],\"bssid\":[\"\"],"
                + "\"action\":\"disable\",\"authorized\":\"true\"}]").getBytes());
        KeyValueStorage storage = new KeyValueStorage();
        // Only the entry keyed cnl:carrier1 gets the file's path, so the later lookup for carrier2
        // finds nothing and is expected to give an empty list rather than an error.
        storage.b().a("cnl:carrier1", file.getPath()).c();
        // The reader lambda turns the file into its text, and any IOException is rethrown as
        // UncheckedIOException, so a read failure fails the test instead of yielding text.
        FileCnlRepository repository = new FileCnlRepository(f -> {
            try {
                return new String(Files.readAllBytes(f.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }, storage);
        List<CnlConfig> rules = repository.loadCnl("carrier1");
        assertEquals(1, rules.size());
        assertEquals("home", rules.get(0).getSsid().get(0));
        assertEquals("disable", rules.get(0).getAction());
        // A rule that has an ssid filter must not count as filter-free.
        assertFalse(rules.get(0).hasNoFilters());
        assertTrue(repository.loadCnl("carrier2").isEmpty());
    }
}

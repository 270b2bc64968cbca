/*
 * Runs a small HTTP server on the loopback interface and checks FileDownloader against it. A 200
 * response body must end up in the file the task returns, while a 404 must make the task fail with
 * DownloadException. The server is stopped in a finally block so a failed assertion does not leave
 * it running.
 */
package app.vpn.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import bolts.Task;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {
    @Test
    public void downloadsToATempFileAndFailsOnABadResponse() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is later built from the port
        // actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "probe-data".getBytes();
            // Both paths send the same body, so in the 404 case only the status code can decide
            // the failure.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            FileDownloader downloader = new FileDownloader();
            Task<File> ok = downloader.downloadToFile(base + "/ok");
            // waitForCompletion blocks this thread until the task is done, so getResult and
            // getError are read only after the outcome is set.
            ok.waitForCompletion();
            assertEquals("probe-data", new String(Files.readAllBytes(ok.getResult().toPath())));
            Task<File> missing = downloader.downloadToFile(base + "/missing");
            missing.waitForCompletion();
            assertTrue(missing.getError() instanceof DownloadException);
        } finally {
            server.stop(0);
        }
    }
}

package app.vpn.diagnostics;

import g4.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import bolts.Task;
import bolts.TaskCompletionSource;

import kb.a0_2;
import kb.d_2;
import kb.e_2;
import kb.v_2;
import kb.y_2;

import n3.ParcelUtils;

public class FileDownloader {
    public static final Logger LOG = Logger.create("FileDownloader");

    public final v_2 httpClient;

    public FileDownloader() {
         httpClient = new v_2.b_2()
                .n(true)
                .e(10, TimeUnit.SECONDS)
                .m(10, TimeUnit.SECONDS)
                .b();
    }

    /**
     * Cancels every call on the shared client first, so a new download aborts any in flight.
     */
    public Task<File> downloadToFile(String url) {
        return cancelAllTask()
                .continueWithTask((Task<Void> task) -> startDownload(url, task))
                .continueWith((Task<a0_2> task) -> saveResult(task));
    }

    private Task<a0_2> startDownload(String url, Task<Void> previousTask) {
        return download(url);
    }

    private File saveResult(Task<a0_2> response) {
        try {
            // Rethrows the download failure unchanged so the returned task fails with the original
            // error.
            if (response.isFaulted()) {
                throw response.getError();
            }

            InputStream stream = ParcelUtils.checkNotNull(response.getResult())
                    .d()
                    .d();

            // Each call creates a new temp file, and none is deleted here. The body stream is closed
            // once written, which releases the connection.
            try {
                return writeStreamToFile(File.createTempFile("remote", "file"), stream);
            } finally {
                stream.close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private Void cancelAll() {
        httpClient.f().d();
        return null;
    }


    public final Task<Void> cancelAllTask() {
        return Task.call(() -> cancelAll());
    }

    public Task<a0_2> download(String url) {
        final TaskCompletionSource<a0_2> completionSource = new TaskCompletionSource<>();

        LOG.debug("Download from " + url);

        y_2 request = new y_2.a_2()
                .h(url)
                .a();

        httpClient.s(request)
                .o0(new e_2() {
                    @Override
                    public void a(d_2 call, IOException e) {
                        completionSource.setError(e);
                    }

                    @Override
                    public void b(d_2 call, a0_2 response) {
                        // Only a successful status completes the task; any other status becomes
                        // DownloadException and the response is closed unread.
                        if (response.u0()) {
                            completionSource.setResult(response);
                        } else {
                            response.close();
                            completionSource.setError(new DownloadException());
                        }
                    }
                });

        return completionSource.getTask();
    }

    public final File writeStreamToFile(File file, InputStream stream) throws IOException {
        FileOutputStream fout = new FileOutputStream(file);

        int n;
        byte[] buffer = new byte[1024 * 10];

        try {
            // Reads until read returns zero or less, so the end of stream at -1 stops the loop.
            while ((n = stream.read(buffer)) > 0) {
                // The decoded string is never used; only the raw bytes are written to the file.
                String str = new String(buffer, 0, n, Charset.defaultCharset());
                fout.write(buffer, 0, n);
            }
        } finally {
            fout.close();
        }
        return file;
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

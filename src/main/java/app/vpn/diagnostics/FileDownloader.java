/*
 * Downloads a URL into a new temporary file and returns it through a Bolts task. Each
 * downloadToFile first cancels every call on the shared OkHttp client, then enqueues the request,
 * then copies the body to a temp file. A fault at any step faults the returned task. Starting a
 * download aborts any other still running on this instance.
 */
package app.vpn.diagnostics;

import logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import bolts.Task;
import bolts.TaskCompletionSource;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.ParcelUtils;

public class FileDownloader {
    public static final Logger LOG = Logger.create("FileDownloader");

    public final OkHttpClient httpClient;

    public FileDownloader() {
         // OkHttp retries connection failures, and a connect or read stall longer than 10 seconds
         // fails the call.
         httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public Task<File> downloadToFile(String url) {
        // Canceled earlier calls end in their own onFailure with an IOException, faulting their
        // tasks, not this one.
        return cancelAllTask()
                .continueWithTask((Task<Void> task) -> startDownload(url, task))
                .continueWith((Task<Response> task) -> saveResult(task));
    }

    private Task<Response> startDownload(String url, Task<Void> previousTask) {
        return download(url);
    }

    private File saveResult(Task<Response> response) {
        try {
            // A faulted download is rethrown, so its error, such as DownloadException for a
            // non-success status, becomes the error of the returned task.
            if (response.isFaulted()) {
                throw response.getError();
            }

            InputStream stream = ParcelUtils.checkNotNull(response.getResult())
                    .body()
                    .byteStream();

            // Each call creates a new temp file, and none is deleted here. The body stream is closed
            // once written, which releases the connection.
            try {
                return writeStreamToFile(File.createTempFile("remote", "file"), stream);
            } finally {
                stream.close();
            }
        } catch (Throwable e) {
            // sneakyThrow lets checked errors like IOException leave this lambda unchanged, and
            // Bolts records them as the task's error.
            throw sneakyThrow(e);
        }
    }

    private Void cancelAll() {
        // Cancels both queued and running calls of this client, including those started by other
        // callers of download.
        httpClient.dispatcher().cancelAll();
        return null;
    }


    public final Task<Void> cancelAllTask() {
        return Task.call(() -> cancelAll());
    }

    public Task<Response> download(String url) {
        // The OkHttp callback completes this source, which turns the asynchronous call into a
        // Bolts task.
        final TaskCompletionSource<Response> completionSource = new TaskCompletionSource<>();

        LOG.debug("Download from " + url);

        Request request = new Request.Builder()
                .url(url)
                .build();

        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        completionSource.setError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only a successful status completes the task; any other status becomes
                        // DownloadException and the response is closed unread.
                        if (response.isSuccessful()) {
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
        // Copies in 10240-byte chunks until read returns -1. The caller owns and closes the input
        // stream, while the output file is closed here even on error.
        byte[] buffer = new byte[1024 * 10];

        try {
            while ((n = stream.read(buffer)) > 0) {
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

/*
 * Looks up the device's public IP address from a public JSON web service and reports its IP
 * version. fetchIpInfo parses the reply and, on success, stores it in cachedIp. getIpInfo runs a
 * fetch and then returns cachedIp, so a failed lookup yields the last good result, or null if none
 * has succeeded.
 */
package app.vpn.diagnostics;

import inet.ipaddr.IPAddressString;

import java.util.HashMap;

import bolts.Task;
import bolts.TaskCompletionSource;

import org.json.JSONObject;

import p2.HttpError;
import r2.HttpCallback;
import s2.HttpResponse;
import u2.HttpClient;

import x2.RequestException;

public class PublicIpProvider {


    public final HttpClient client;

    /**
     * Updated only with non-null fetch results, so a failed fetch keeps the previous value.
     */
    public IpInfo cachedIp = null;
    public PublicIpProvider(HttpClient client) {
        this.client = client;
    }
    public Task<IpInfo> getIpInfo() {
        return fetchIpInfo().continueWith((Task<IpInfo> task) -> {
            return readCachedIp(task);
        });
    }

    private IpInfo readCachedIp(Task<IpInfo> task) {
        return cachedIp;
    }

    private IpInfo storeIp(Task<IpInfo> task) {
        if (task.getResult() != null) {
            cachedIp = task.getResult();
        }

        return task.getResult();
    }

    public Task<IpInfo> fetchIpInfo() {
        final TaskCompletionSource<IpInfo> completionSource = new TaskCompletionSource<>();

        client.request("https://api64.ipify.org/?format=json", new HashMap<>(), new HttpCallback<HttpResponse>() {

            @Override
            public void onError(RequestException exception) {
                completionSource.setError(exception);
            }

            @Override
            public void onComplete(HttpError httpError, HttpResponse response) {
                try {
                    String body = response.getBody();

                    // A body that is not JSON or lacks the "ip" string throws, and the error is
                    // wrapped in IllegalArgumentException below.
                    String ip = new JSONObject(body).getString("ip");

                    IPAddressString address = new IPAddressString(ip);
                    // The version is 4 or 6 by address family, and 0 when the text parses as
                    // neither, for example a host name.
                    if (address.isIPv4()) {
                        completionSource.setResult(new IpInfo(ip, 4));
                    } else if (address.isIPv6()) {
                        completionSource.setResult(new IpInfo(ip, 6));
                    } else {
                        completionSource.setResult(new IpInfo(ip, 0));
                    }
                } catch (Throwable e) {
                    completionSource.setError(new IllegalArgumentException(e));
                }
            }
        });

        return completionSource.getTask()
                .continueWith((Task<IpInfo> task) -> storeIp(task));
    }

    public static class IpInfo {
        public final int version;

        public IpInfo(String ip, int version) {

            this.version = version;
        }

        public int getVersion() {
            return version;
        }
    }
}

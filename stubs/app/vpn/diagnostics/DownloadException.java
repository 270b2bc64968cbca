// Stand-in for the SDK's download failure on a bad HTTP response.
package app.vpn.diagnostics;

public class DownloadException extends Exception {
}

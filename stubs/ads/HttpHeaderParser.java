// Stand-in for the ad SDK's HTTP header parser (Volley's)
package ads;

public final class HttpHeaderParser extends com.android.volley.toolbox.HttpHeaderParser {
}

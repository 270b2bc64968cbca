/*
 * Builds a JSONObject about the host application: its label, package name, one entry from a helper
 * call, and its icon drawn at a configured pixel size, compressed to PNG and Base64-encoded. The
 * icon string is cached in iconBase64 on the instance, so only the first successful call renders
 * it, while an empty value makes each call try again. Width and height are read from ConfigService
 * once, in the constructor.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoJsonBuilder {

    public final Context context;

    public final ApplicationInfo appInfo;

    public final int iconHeight;

    /**
     * Empty means no icon yet; the same test decides whether to render and whether the icon keys
     * are written at all.
     */
    public String iconBase64 = "";

    public final int iconWidth;

    public AppInfoJsonBuilder(Context context) {
        this.context = context;
        this.appInfo = context.getApplicationInfo();
        this.iconWidth = ConfigService.reader().read(Flags.iconWidthPx);
        this.iconHeight = ConfigService.reader().read(Flags.iconHeightPx);
    }

    public final JSONObject buildAppInfoJson() throws JSONException {
        // Initialize the main JSON object
        JSONObject json = new JSONObject();

        // A NameNotFoundException leaves the name key out instead of failing the whole object.
        try {
            // Retrieve the app name
            json.put("name", wrappers.PackageInfoWrapper.of(context).getApplicationLabel(appInfo.packageName));
        } catch (PackageManager.NameNotFoundException unused) {}

        // Add package name
        json.put("packageName", appInfo.packageName);
        services.AdServices.util();
        json.put("", com.google.android.gms.ads.internal.util.g_2.d0(context));

        // Process the app icon if not already done
        if (iconBase64.isEmpty()) {
            Drawable drawable = null;
            try {
                drawable = wrappers.PackageInfoWrapper.of(context).getLabelAndIcon(appInfo.packageName).second;
            } catch (PackageManager.NameNotFoundException unused) {}

            if (drawable == null) {
                iconBase64 = "";
            } else {
                // Bounds must match the bitmap so the drawable fills exactly iconWidth by
                // iconHeight; a zero width or height makes createBitmap throw
                // IllegalArgumentException.
                drawable.setBounds(0, 0, iconWidth, iconHeight);
                Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
                drawable.draw(new Canvas(bitmap));

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                iconBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
            }
        }

        // Add the icon and its dimensions to the JSON object if icon data exists
        if (!iconBase64.isEmpty()) {
            // The three keys go in together, so width and height appear only when an icon does.
            json.put("icon", iconBase64);
            json.put("iconWidthPx", iconWidth);
            json.put("iconHeightPx", iconHeight);
        }

        return json; // Return the constructed JSON object
    }



}

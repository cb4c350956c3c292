/*
 * Collects the app's name, its icon as a PNG data URI and every entry of the config provider into
 * one JSON object. It then sends the object as a string to the host's message sink under
 * "UMP_configureFormWithAppAssets". The host's context, config provider and logger are read only
 * when the runnable runs.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class UmpFormAssetsRunnable implements Runnable {
    public final UmpFormHost reporter;

    public UmpFormAssetsRunnable(UmpFormHost umpFormHost) {
        this.reporter = umpFormHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConfigProvider configProvider = this.reporter.configProvider;
        JSONObject jSONObject = new JSONObject();
        try {
            UmpFormHost umpFormHost = this.reporter;
            String obj = umpFormHost.context.getPackageManager().getApplicationLabel(umpFormHost.context.getApplicationInfo()).toString();
            UmpFormHost umpFormHost2 = this.reporter;
            Drawable applicationIcon = umpFormHost2.context.getPackageManager().getApplicationIcon(umpFormHost2.context.getApplicationInfo());
            String str = null;
            if (applicationIcon != null) {
                // The icon is drawn at its intrinsic size onto a new ARGB bitmap, so any Drawable
                // type, not only a bitmap, can be encoded.
                Bitmap createBitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                applicationIcon.draw(canvas);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 has no effect on PNG, which is lossless.
                createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // Flag 2 is Base64.NO_WRAP, which keeps the data URI on one line.
                str = "data:image/png;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
            }
            jSONObject.put("app_name", obj);
            // With org.json, putting a null value removes the key, so a missing icon leaves
            // app_icon out of the JSON.
            jSONObject.put("app_icon", str);
            JSONObject jSONObject2 = new JSONObject();
            // getAll is cast to HashMap and called again for each key, and each value is copied
            // under the same key into the nested object.
            for (String str2 : (Set<String>) ((HashMap) configProvider.getAll()).keySet()) {
                jSONObject2.put(str2, ((HashMap) configProvider.getAll()).get(str2));
            }
            jSONObject.put("stored_infos_map", jSONObject2);
        } catch (JSONException unused) {
        }
        // A JSONException is swallowed, so the message is still sent with whatever fields were
        // added before the failure.
        this.reporter.logger.sink.sendMessage("UMP_configureFormWithAppAssets", jSONObject.toString());
    }
}

/*
 * Static wrappers that each forward one call to an Android graphics, notification or NIO API. They
 * keep no state and pass their arguments straight to the platform object they receive.
 */
package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.util.Set;

public abstract class ApiCompat {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Uses the same fixed id as createFallbackChannel, so the two must stay in step; the
        // platform returns null if no channel with that id exists.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String str) {
        // Importance 3 is the platform's default level; the channel is only built here, not
        // registered.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static float getAlpha(Color color) {
        // Index 3 is alpha for three-component models such as RGB.
        return color.getComponent(3);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void walkFileTree(java.nio.file.Path path, Set set, FileVisitor visitor) throws IOException {
        // Max depth 1 visits the start path and its direct entries only.
        Files.walkFileTree(path, set, 1, visitor);
    }
}

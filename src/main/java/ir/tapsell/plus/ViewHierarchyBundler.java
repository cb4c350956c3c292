/*
 * When the ad feature flag is on, it fills a "view_hierarchy" bundle inside the given bundle. That
 * bundle holds the top activity's class name, the ad size's width and height, and the parents as a
 * Parcelable array. With the flag off the given bundle is left untouched.
 */
package ir.tapsell.plus;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.zzv;

import java.util.List;

public final class ViewHierarchyBundler implements ConsentSetter {
    public final Context context;
    public final zzs adSize;
    public final List parents;

    public ViewHierarchyBundler(Context context, zzs adSize, List parents) {
        this.context = context;
        this.adSize = adSize;
        this.parents = parents;
    }

    @Override
    public final void collectViewHierarchy(Object obj) {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        Bundle bundle = (Bundle) obj;
        if (!((Boolean) AdFeatureFlags.adKeyEnabled.get()).booleanValue()) {
            return;
        }
        Bundle bundle2 = new Bundle();
        zzv.zzq();
        String str = null;
        try {
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService("activity");
            if (activityManager != null) {
                // Asks only for the top task; any failure or missing value leaves the activity
                // name null, which is still stored.
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                if (runningTasks != null && !runningTasks.isEmpty() && (runningTaskInfo = runningTasks.get(0)) != null) {
                    ComponentName componentName = runningTaskInfo.topActivity;
                    if (componentName != null) {
                        str = componentName.getClassName();
                    }
                }
            }
        } catch (Exception unused) {
        }
        bundle2.putString("activity", str);
        Bundle bundle3 = new Bundle();
        // The size bundle takes zze as width and zzb_2 as height.
        bundle3.putInt("width", this.adSize.zze);
        bundle3.putInt("height", this.adSize.zzb_2);
        bundle2.putBundle("size", bundle3);
        // The parents key is left out entirely when there are no parents.
        if (!this.parents.isEmpty()) {
            bundle2.putParcelableArray("parents", (Parcelable[]) this.parents.toArray(new Parcelable[0]));
        }
        bundle.putBundle("view_hierarchy", bundle2);
    }
}

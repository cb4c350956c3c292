/*
 * The no-argument constructor sets this up for recycling resources. recycle frees a resource
 * directly, unless a recycle call is already running or deferral is requested; in that case it
 * posts the resource as message 1 to the main-thread handler. The StringBuilder constructor
 * instead supports writeEntry, which appends its int argument and ignores the stream. Each method
 * casts target, so it works only with the matching constructor.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;

import java.io.InputStream;

// Either a main-thread Handler used to defer recycling, or a StringBuilder collecting comma-separated entries.
public final class ResourceRecycler implements EntryWriter {
    public final Object target;
    public boolean recycling;

    public ResourceRecycler() {
        this.target = new Handler(Looper.getMainLooper(), new HandlerCallbacks(1));
    }

    public synchronized void recycle(Resource<?> resource, boolean z) {
        // The flag guards against re-entry. If freeing one resource leads back into recycle, the
        // nested resource is posted to the handler instead of being freed on the same stack.
        if (this.recycling || z) {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        } else {
            this.recycling = true;
            resource.recycle();
            this.recycling = false;
        }
    }

    @Override // ir.tapsell.plus.EntryWriter
    public void writeEntry(InputStream inputStream, int i) {
        // Here the flag means "first entry". It starts true, so the first number gets no
        // separator: 3 then 7 gives "3, 7".
        if (this.recycling) {
            this.recycling = false;
        } else {
            ((StringBuilder) this.target).append(", ");
        }
        ((StringBuilder) this.target).append(i);
    }

    public ResourceRecycler(StringBuilder builder) {
        this.target = builder;
        this.recycling = true;
    }
}

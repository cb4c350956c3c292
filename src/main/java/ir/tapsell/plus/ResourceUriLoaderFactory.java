/*
 * Glide factory that builds a ResourceUriLoader for integer resource models, delegating to a
 * loader for Integer models obtained from the MultiModelLoaderFactory. loaderType chooses whether
 * that delegate yields AssetFileDescriptor or InputStream data. Each built loader receives the
 * stored context.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;

import java.io.InputStream;

public final class ResourceUriLoaderFactory implements ModelLoaderFactory {
    @Override
    public final void teardown() {
        // Holds no state to release; it only reads loaderType into a local.
        int loaderType = this.loaderType;
    }

    private final void releaseResources() {
    }

    private final void initResources() {
    }

    // 0 builds a loader for AssetFileDescriptor data, anything else for InputStream data
    public final int loaderType;
    public final Context context;

    public ResourceUriLoaderFactory(Context context, int i) {
        this.loaderType = i;
        this.context = context;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        switch (this.loaderType) {
            case 0:
                return new ResourceUriLoader<>(this.context, multiModelLoaderFactory.build(Integer.class, AssetFileDescriptor.class));
            default:
                // Any value other than 0, including a negative one, selects InputStream data.
                return new ResourceUriLoader<>(this.context, multiModelLoaderFactory.build(Integer.class, InputStream.class));
        }
    }
}

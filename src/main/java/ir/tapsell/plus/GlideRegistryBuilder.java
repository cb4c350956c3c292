/*
 * Builds the image-loading Registry for a Glide instance. It reads the shared BitmapPool,
 * ArrayPool and application context from the Glide object, creates decoders, encoders, model
 * loaders, rewinders and transcoders, and registers them per source type: ByteBuffer, InputStream,
 * file descriptors, File, Uri, URL, String, resource ids and byte arrays. Several registrations
 * depend on the API level or on a context option. Only after every default is in place are the
 * manifest modules and then the annotation-generated module handed the same registry, so they can
 * add to the defaults. The filled registry is returned.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.TranscoderRegistry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.provider.EncoderRegistry;
import com.bumptech.glide.provider.ResourceDecoderRegistry;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GlideRegistryBuilder {
    public static Registry buildRegistry(final Glide glide, final ArrayList manifestModules, final AppGlideModule annotationGeneratedModule) {
        // The BitmapPool and ArrayPool taken from the Glide instance are passed into many decoders
        // and encoders below, so they all draw on the same pools.
        final BitmapPool bitmapPool = glide.b;
        final GlideContext glideContext = glide.d;
        final Context applicationContext = glideContext.getApplicationContext();
        final Registry registry = new Registry();
        registry.s(new DefaultImageHeaderParser());
        // The ExifInterface-based parser is added only on API 27 and up, so older devices rely on
        // the default parser alone.
        if (Build.VERSION.SDK_INT >= 27) {
            registry.s(new ExifInterfaceImageHeaderParser());
        }
        final Resources resources = applicationContext.getResources();
        // Read after the parser registrations above, so the GIF, animation and stream-GIF decoders
        // built from this list get every header parser registered so far.
        final List<ImageHeaderParser> imageHeaderParsers = registry.f();
        final ArrayPool arrayPool;
        // arrayPool is assigned inside this argument list from the Glide instance, and every later
        // use reads that same pool.
        final ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool = glide.e);
        // This file-descriptor video decoder serves both the Bitmap and the BitmapDrawable paths
        // for ParcelFileDescriptor sources further down.
        final ResourceDecoder videoDecoder = VideoDecoder.f(bitmapPool);
        // One Downsampler is shared. It backs the ByteBuffer and InputStream bitmap decoders on
        // the fallback branch and the ParcelFileDescriptor decoder on either branch.
        final Downsampler downsampler = new Downsampler(registry.f(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder inputStreamDecoder;
        ResourceDecoder byteBufferDecoder;
        // ImageDecoder based bitmap decoding is used only when the experiment is enabled
        if (Build.VERSION.SDK_INT >= 28 && glideContext.h.a.containsKey(com.bumptech.glide.c.class)) {
            // On this branch ByteBuffer and InputStream sources bypass the Downsampler entirely.
            inputStreamDecoder = new InputStreamBitmapImageDecoderResourceDecoder();
            byteBufferDecoder = new ByteBufferBitmapImageDecoderResourceDecoder();
        } else {
            byteBufferDecoder = new ByteBufferBitmapDecoder(downsampler);
            inputStreamDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        }
        // Animated images from InputStream and ByteBuffer decode straight to Drawable only on API
        // 28 and above. Below that, the GifDrawable decoders registered later are the only default
        // animation path.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.e("Animation", InputStream.class, Drawable.class, AnimatedImageDecoder.c(imageHeaderParsers, arrayPool));
            registry.e("Animation", ByteBuffer.class, Drawable.class, AnimatedImageDecoder.a(imageHeaderParsers, arrayPool));
        }
        final ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        final BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        final BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        final GifDrawableBytesTranscoder gifBytesTranscoder = new GifDrawableBytesTranscoder();
        final ContentResolver contentResolver = applicationContext.getContentResolver();
        final ByteBufferEncoder byteBufferEncoder = new ByteBufferEncoder();
        // Raw ByteBuffer and InputStream data get encoders, with the stream encoder borrowing
        // buffers from the shared ArrayPool.
        final com.bumptech.glide.provider.EncoderRegistry encoderRegistry = registry.b;
        encoderRegistry.a(ByteBuffer.class, byteBufferEncoder);
        encoderRegistry.a(InputStream.class, new StreamEncoder(arrayPool));
        final ResourceDecoderRegistry resourceDecoderRegistry = registry.c;
        // ByteBuffer and InputStream sources use whichever bitmap decoder pair the API and option
        // check above chose.
        resourceDecoderRegistry.a("Bitmap", byteBufferDecoder, ByteBuffer.class, Bitmap.class);
        registry.e("Bitmap", InputStream.class, Bitmap.class, inputStreamDecoder);
        // This is gated by the same ParcelFileDescriptorRewinder check as the rewinder factory
        // registered further down, so this Downsampler-based descriptor decoder and its rewinder
        // are added together or not at all.
        if (ParcelFileDescriptorRewinder.c()) {
            registry.e("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
        }
        // AssetFileDescriptor sources, which the resource, asset and Uri loaders below can
        // produce, decode through a VideoDecoder built for that type.
        registry.e("Bitmap", AssetFileDescriptor.class, Bitmap.class, VideoDecoder.c(bitmapPool));
        // The descriptor video decoder is registered with no gate, so ParcelFileDescriptor
        // decoding keeps a path when the check above fails.
        resourceDecoderRegistry.a("Bitmap", videoDecoder, ParcelFileDescriptor.class, Bitmap.class);
        // The shared unit loader factory lets objects that are already loaded, such as Bitmap,
        // GifDecoder, File, Uri and Drawable, pass through as their own data.
        final UnitModelLoader.Factory unitLoaderFactory = UnitModelLoader.Factory.a;
        final ModelLoaderRegistry modelLoaderRegistry = registry.a;
        modelLoaderRegistry.a(Bitmap.class, Bitmap.class, unitLoaderFactory);
        // Paired with the Bitmap unit loader, this lets a Bitmap model reach a Bitmap resource
        // without any decoding.
        resourceDecoderRegistry.a("Bitmap", new UnitBitmapDecoder(), Bitmap.class, Bitmap.class);
        registry.d.a(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawable decoder wraps one of the three bitmap decoders with the app
        // Resources, so drawable results follow the same decoder choice as plain bitmaps.
        resourceDecoderRegistry.a("BitmapDrawable", new BitmapDrawableDecoder<>(resources, byteBufferDecoder), ByteBuffer.class, BitmapDrawable.class);
        resourceDecoderRegistry.a("BitmapDrawable", new BitmapDrawableDecoder<>(resources, inputStreamDecoder), InputStream.class, BitmapDrawable.class);
        resourceDecoderRegistry.a("BitmapDrawable", new BitmapDrawableDecoder<>(resources, videoDecoder), ParcelFileDescriptor.class, BitmapDrawable.class);
        // The BitmapDrawable encoder reuses the Bitmap encoder, so both resource types are encoded
        // the same way.
        registry.d.a(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
        // The stream GIF decoder is built on the ByteBuffer GIF decoder, so both GIF sources end
        // in the same decoding code.
        final StreamGifDecoder streamGifDecoder = new StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool);
        resourceDecoderRegistry.a("Animation", streamGifDecoder, InputStream.class, GifDrawable.class);
        resourceDecoderRegistry.a("Animation", byteBufferGifDecoder, ByteBuffer.class, GifDrawable.class);
        registry.d.a(GifDrawable.class, new GifDrawableEncoder());
        modelLoaderRegistry.a(GifDecoder.class, GifDecoder.class, unitLoaderFactory);
        // A GifDecoder model passes through the unit loader and is then decoded into a single
        // Bitmap frame using the BitmapPool.
        resourceDecoderRegistry.a("Bitmap", new GifFrameResourceDecoder(bitmapPool), GifDecoder.class, Bitmap.class);
        // Uri sources that name drawables go through the resource drawable decoder. The Bitmap
        // variant wraps that same decoder together with the BitmapPool.
        registry.e("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        registry.e("legacy_append", Uri.class, Bitmap.class, new ResourceBitmapDecoder(resourceDrawableDecoder, bitmapPool));
        registry.e.b(new ByteBufferRewinder.Factory());
        // A File model can be opened as a ByteBuffer, an InputStream or a ParcelFileDescriptor, or
        // kept as the File itself through the unit loader and FileDecoder.
        modelLoaderRegistry.a(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        modelLoaderRegistry.a(File.class, InputStream.class, new FileLoader.StreamFactory());
        registry.e("legacy_append", File.class, File.class, new FileDecoder());
        modelLoaderRegistry.a(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
        modelLoaderRegistry.a(File.class, File.class, unitLoaderFactory);
        // InputStream rewinding uses the ArrayPool. The ParcelFileDescriptor rewinder is added
        // only when the same check used for its decoder passes.
        registry.t(new InputStreamRewinder.Factory(arrayPool));
        if (ParcelFileDescriptorRewinder.c()) {
            registry.t(new ParcelFileDescriptorRewinder.Factory());
        }
        // Resource ids are keyed under both int and Integer, so a lookup by either class finds the
        // stream, asset-descriptor and Drawable loaders.
        final com.bumptech.glide.load.model.h resourceStreamLoaderFactory = new com.bumptech.glide.load.model.h(applicationContext);
        final com.bumptech.glide.load.model.f resourceFileDescriptorLoaderFactory = new com.bumptech.glide.load.model.f(applicationContext);
        final com.bumptech.glide.load.model.g resourceDrawableLoaderFactory = new com.bumptech.glide.load.model.g(applicationContext);
        modelLoaderRegistry.a(Integer.TYPE, InputStream.class, resourceStreamLoaderFactory);
        modelLoaderRegistry.a(Integer.class, InputStream.class, resourceStreamLoaderFactory);
        modelLoaderRegistry.a(Integer.TYPE, AssetFileDescriptor.class, resourceFileDescriptorLoaderFactory);
        modelLoaderRegistry.a(Integer.class, AssetFileDescriptor.class, resourceFileDescriptorLoaderFactory);
        modelLoaderRegistry.a(Integer.TYPE, Drawable.class, resourceDrawableLoaderFactory);
        modelLoaderRegistry.a(Integer.class, Drawable.class, resourceDrawableLoaderFactory);
        modelLoaderRegistry.a(Uri.class, InputStream.class, new ResourceUriLoaderFactory(applicationContext, 1));
        registry.d(Uri.class, AssetFileDescriptor.class, new ResourceUriLoaderFactory(applicationContext, 0));
        // A second set of resource-id loaders is built from the Resources object. The Uri factory
        // turns an id into a Uri, which the Uri loaders below can then open.
        final ResourceLoader.UriFactory uriFactory = new ResourceLoader.UriFactory(resources);
        final ResourceLoader.AssetFileDescriptorFactory assetFileDescriptorFactory = new ResourceLoader.AssetFileDescriptorFactory(resources);
        final ResourceLoader.StreamFactory streamFactory = new ResourceLoader.StreamFactory(resources);
        modelLoaderRegistry.a(Integer.class, Uri.class, uriFactory);
        modelLoaderRegistry.a(Integer.TYPE, Uri.class, uriFactory);
        modelLoaderRegistry.a(Integer.class, AssetFileDescriptor.class, assetFileDescriptorFactory);
        modelLoaderRegistry.a(Integer.TYPE, AssetFileDescriptor.class, assetFileDescriptorFactory);
        modelLoaderRegistry.a(Integer.class, InputStream.class, streamFactory);
        registry.d(Integer.TYPE, InputStream.class, streamFactory);
        // Data URLs are accepted as both String and Uri models, registered ahead of the general
        // String loaders that follow.
        modelLoaderRegistry.a(String.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        modelLoaderRegistry.a(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        modelLoaderRegistry.a(String.class, InputStream.class, new StringLoader.StreamFactory());
        modelLoaderRegistry.a(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        modelLoaderRegistry.a(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        // Uris that point into the app's assets are opened through the AssetManager, both as
        // streams and as descriptors.
        modelLoaderRegistry.a(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(applicationContext.getAssets()));
        modelLoaderRegistry.a(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(applicationContext.getAssets()));
        // MediaStore image and video thumbnail loaders are registered for Uri to InputStream. On
        // API 29 and above, extra MediaStore loaders add InputStream and ParcelFileDescriptor
        // output.
        modelLoaderRegistry.a(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(applicationContext));
        registry.d(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(applicationContext));
        if (Build.VERSION.SDK_INT >= 29) {
            registry.d(Uri.class, InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(applicationContext));
            registry.d(Uri.class, ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(applicationContext));
        }
        // General content Uris are opened through the ContentResolver for all three data types.
        modelLoaderRegistry.a(Uri.class, InputStream.class, new UriLoader.StreamFactory(contentResolver));
        modelLoaderRegistry.a(Uri.class, ParcelFileDescriptor.class, new UriLoader.FileDescriptorFactory(contentResolver));
        modelLoaderRegistry.a(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver));
        // Remote sources: Uri and URL models get InputStream loaders, and a GlideUrl is fetched by
        // the HTTP loader.
        modelLoaderRegistry.a(Uri.class, InputStream.class, new UrlUriLoader.StreamFactory());
        modelLoaderRegistry.a(URL.class, InputStream.class, new UrlLoader.StreamFactory());
        modelLoaderRegistry.a(Uri.class, File.class, new MediaStoreFileLoader.Factory(applicationContext));
        modelLoaderRegistry.a(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        // Byte arrays can load as a ByteBuffer or an InputStream, which then reach the decoders
        // registered earlier for those types.
        modelLoaderRegistry.a(byte[].class, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
        modelLoaderRegistry.a(byte[].class, InputStream.class, new ByteArrayLoader.StreamFactory());
        modelLoaderRegistry.a(Uri.class, Uri.class, unitLoaderFactory);
        // Drawable models pass through unchanged and go through the unit drawable decoder, so a
        // ready Drawable loads like any other model.
        modelLoaderRegistry.a(Drawable.class, Drawable.class, unitLoaderFactory);
        registry.e("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
        // Transcoders turn decoded resources into the requested output class. The
        // Drawable-to-bytes transcoder delegates to the same bitmap and GIF byte transcoders that
        // are registered beside it.
        final BitmapDrawableTranscoder bitmapDrawableTranscoder = new BitmapDrawableTranscoder(resources);
        final TranscoderRegistry transcoderRegistry = registry.f;
        transcoderRegistry.c(Bitmap.class, BitmapDrawable.class, bitmapDrawableTranscoder);
        transcoderRegistry.c(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        transcoderRegistry.c(Drawable.class, byte[].class, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder));
        registry.w(GifDrawable.class, byte[].class, gifBytesTranscoder);
        // On API 23 and above a ByteBuffer can also be decoded as a video frame, either to a
        // Bitmap or, through the Resources wrapper, to a BitmapDrawable.
        if (Build.VERSION.SDK_INT >= 23) {
            final ResourceDecoder byteBufferVideoDecoder = VideoDecoder.d(bitmapPool);
            registry.c(ByteBuffer.class, Bitmap.class, byteBufferVideoDecoder);
            registry.c(ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, byteBufferVideoDecoder));
        }
        // Manifest modules run in list order, and each receives the same context, Glide instance
        // and registry.
        final Iterator iterator = manifestModules.iterator();
        while (iterator.hasNext()) {
            final GlideModule glideModule = (GlideModule)iterator.next();
            try {
                glideModule.b(applicationContext, glide, registry);
            }
            catch (AbstractMethodError abstractMethodError) {
                // An AbstractMethodError here means the module class does not implement the method
                // being called. It is rethrown as an IllegalStateException that carries the
                // module's class name.
                throw new IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: ".concat(glideModule.getClass().getName()), abstractMethodError);
            }
        }
        // When present, the annotation-generated module runs after all manifest modules, so its
        // registrations come last.
        if (annotationGeneratedModule != null) {
            annotationGeneratedModule.b(applicationContext, glide, registry);
        }
        return registry;
    }
}

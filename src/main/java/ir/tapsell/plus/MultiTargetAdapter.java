/*
 * Wraps one target object and an int type behind many callback and helper interfaces, and forwards
 * each call to the target after casting it to the class that method expects. Only getEncoder and
 * onApplyWindowInsets choose behaviour by type; the other methods ignore it and assume a matching
 * target. The generic constructor takes any target and type. The Context, View and int
 * constructors build their own targets: preferences, a view overlay, or factory chains. Calling a
 * method whose expected class differs from the stored target throws ClassCastException, so each
 * instance must only be used through the interfaces that fit its target.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewOverlay;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.internal.bind.TreeTypeAdapter;

import ir.prirarel.ViewHolder;
import ir.prirarel.XChartView;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

public final class MultiTargetAdapter implements
        ObjectJsonEncoder, OnApplyWindowInsetsListener, DrawableOverlay, ListenerSwapper, EncoderProvider,
        Continuation2, HtmlNodeVisitor, FabTransformListener, NamedMarker2, JsonTreeSerializer,
        JsonTreeDeserializer, PairPoster, HolderReleaseListener, ViewBinder,
        EventListener3, ConnectionStatus, SuccessCallback, CallbackHolderListener {

    /**
     * Fallback for the default branch of the int constructor when the reflective factory lookup
     * fails.
     */
    public static final BuiltInSchemaInfoFactory DEFAULT_FACTORY_A
            = new BuiltInSchemaInfoFactory(1);
    /**
     * Fallback for case 2 of the int constructor when the reflective lookup fails.
     */
    public static final MessageInfoFactory2 DEFAULT_FACTORY_B
            = new MessageInfoFactory2(1);
    /**
     * Second entry of the source array built in case 3 of the int constructor.
     */
    public static final LiteInfoFactory DEFAULT_FACTORY_C
            = new LiteInfoFactory(20);
    /**
     * Second entry of the provider array built in case 4 of the int constructor.
     */
    public static final LiteInfoFactory DEFAULT_FACTORY_D
            = new LiteInfoFactory(26);


    /**
     * The single object every method casts and delegates to. It is set once in a constructor, and
     * its required class depends on which interface method is called.
     */
    public final Object target;

    @Override
    public ResultFuture getEncoder() {
        // Type 10 means the target holds a Throwable, so it is wrapped as a failed future; any
        // other type returns the target itself as a ResultFuture.
        switch (type) {
            case 10:
                return ResultFutures.failed((Throwable) target);
            default:
                return (ResultFuture) target;

        }
    }

    @Override
    public void writeTo(Object value, Writer writer) throws IOException {
        // The target must be a JsonEncoderConfig; its lenient, htmlSafe, formatting and
        // serializeNulls settings shape every write.
        JsonEncoderConfig config = (JsonEncoderConfig) target;
        JsonWriter jsonWriter = new JsonWriter(writer, config.lenient, config.htmlSafe,
                config.formattingStyle, config.serializeNulls);
        jsonWriter.write(value, false);
        // finish runs before the flush so that whatever finish emits is also pushed to the
        // caller's writer.
        jsonWriter.finish();
        jsonWriter.output.flush();
    }

    @Override
    public String toStringOf(Object object) {
        StringWriter writer = new StringWriter();
        // If writeTo throws, the IOException is dropped and whatever text already reached the
        // buffer is returned, which may be empty.
        try {
            writeTo(object, writer);
        } catch (IOException e) {
        }
        return writer.toString();
    }

    @Override
    public JsonTreeElement toJsonTree(Object src) {
        // Delegates to c.E on the wrapped TreeTypeAdapter; fromJson and fromJsonTree forward to
        // c.f and c.F the same way.
        return ((TreeTypeAdapter) target)
                .c.E(src);
    }


    @Override
    public Object fromJson(JsonTreeElement json, Type typeOfT) {
        return ((TreeTypeAdapter) target)
                .c.f(json, typeOfT);
    }

    @Override
    public JsonTreeElement fromJsonTree(Object o, Type type) {
        return ((TreeTypeAdapter) target)
                .c.F(o, type);
    }

    @Override
    public void swapCurrent(Object listener) {
        switch (type) {
            default: {
                ListenerHost host = (ListenerHost) target;
                HostListener newListener = (HostListener) listener;
                // Locks the host, the same monitor releaseTarget uses, so a swap and a release on
                // one host never interleave.
                synchronized (host) {
                    final HostListener playbackListener = host.currentListener;
                    // currentListener is null on the first swap and after releaseTarget, so there
                    // is nothing to detach in those cases.
                    if (playbackListener != null) {
                        playbackListener.detach();
                    }
                    // The old listener is detached before it is replaced, so at most one listener
                    // is attached at a time. start runs last, after the new listener is attached
                    // and registered with the host's registry and options.
                    host.currentListener = newListener;
                    newListener.attach(host);
                    host.registry.add(
                            new ListenerRegistration(
                                    newListener, host, host.registry, host.options));
                    newListener.start();
                }
            }
        }

    }

    @Override
    public void setCallbackHolder(HolderCallback callback) {
        switch (type) {
            default:
                DeferredCallbackHolder holder = (DeferredCallbackHolder) target;
                // The value is stored before the waiting listeners are notified, so each
                // onValueSet call can already read it. The list and pendingRequest are then
                // cleared so no listener is notified twice.
                holder.value = callback;
                Iterator iterator = holder.waitingListeners.iterator();
                while (iterator.hasNext()) ((WaitingListener) iterator.next()).onValueSet();
                holder.waitingListeners.clear();
                holder.pendingRequest = null;
        }

    }

    @Override
    public void releaseTarget() {
        switch (type) {
            default:
                // Only nulls the current listener under the host lock; the previous listener's
                // detach is not called here.
                synchronized (target) {
                    ((ListenerHost) target).currentListener = null;
                }
                break;
        }
    }

    @Override
    public void reset() {
        switch (type) {
            default: {
                XChartView chartView = (XChartView) target;
                // Acts only while the main chart is frozen, as bindListener leaves it. It
                // unfreezes the chart and sets pendingLoad.
                if (chartView.mainChart.frozen) {
                    chartView.setFreezing(false);
                    chartView.pendingLoad = true;
                }
                break;
            }
        }
    }

    @Override
    public void onChildBeforeText(HtmlNode node, int depth) {
        switch (type) {
            default: {
                // Adds one separating space when a block element is directly followed by a text
                // node, unless the buffer already ends in whitespace, so the two texts don't run
                // together.
                if (node instanceof HtmlElement) {
                    HtmlElement el = (HtmlElement) node;
                    if (el.tag.isBlock) {
                        if (node.nextSibling() instanceof HtmlTextNode) {
                            StringBuilder accum = (StringBuilder) target;
                            if (!HtmlTextNode.endsWithWhitespace(accum)) {
                                accum.append(' ');
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onChildAfterText(HtmlNode node, int depth) {
        switch (type) {
            default: {
                if (node instanceof HtmlTextNode) {
                    HtmlTextNode textNode = (HtmlTextNode) node;
                    String text = textNode.getText();
                    StringBuilder accum = (StringBuilder) target;
                    // Text is whitespace-normalised unless its parent preserves whitespace or it
                    // is a RawTextNode, which are appended verbatim. The helper is told whether
                    // the buffer already ends in whitespace.
                    if (!HtmlElement.preservesWhitespace(textNode.parent) && !(textNode instanceof RawTextNode)) {
                        TextUtil.appendNormalisedWhitespace(accum, text, HtmlTextNode.endsWithWhitespace(accum));
                    } else {
                        accum.append(text);
                    }
                } else if (node instanceof HtmlElement) {
                    HtmlElement el = (HtmlElement) node;
                    StringBuilder accum = (StringBuilder) target;
                    // After a block element or a br tag, a space is added only to a non-empty
                    // buffer that does not already end in whitespace. For example, "Hello" becomes
                    // "Hello " after a br, while an empty buffer gets no leading space.
                    if (accum.length() > 0
                            && (el.tag.isBlock || el.tag.name.equals("br"))
                            && !HtmlTextNode.endsWithWhitespace(accum)) {
                        accum.append(' ');
                    }
                }
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The type selects the receiving view: 5 is an AppBarLayout, 7 a BaseTransientBottomBar, 9
        // a CollapsingToolbarLayout, and any other value a ScrimInsetsFrameLayout.
        switch (type) {
            case 5: {
                return ((AppBarLayout) target)
                        .onWindowInsetChanged(insets);
            }
            case 7: {
                // Copies the bottom, left and right system insets into p, q and r and then calls
                // D(). The insets are returned unconsumed, so other views still receive them.
                int bottomMarginDifference = insets.getSystemWindowInsetBottom();
                BaseTransientBottomBar snackbar = (BaseTransientBottomBar) target;
                snackbar.p = bottomMarginDifference;
                snackbar.q = insets.getSystemWindowInsetLeft();
                snackbar.r = insets.getSystemWindowInsetRight();
                snackbar.D();
                return insets;
            }
            case 9: {
                CollapsingToolbarLayout el = (CollapsingToolbarLayout) target;
                // Insets are kept only when the layout fits system windows, else null. A layout
                // pass is requested only when the stored value actually changes.
                final WindowInsetsCompat newInsets =
                        ViewCompat.getFitsSystemWindows(el) ? insets : null;
                if (!ObjectsCompat.equals(el.A, (newInsets))) {
                    el.A = (newInsets);
                    el.requestLayout();
                }
                return insets.consumeSystemWindowInsets();
            }
            default: {
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) target;
                // The Rect is created lazily on first use and then refilled with the four system
                // insets on each call.
                if (scrimInsetsFrameLayout.b == null) {
                    scrimInsetsFrameLayout.b = new Rect();
                }
                scrimInsetsFrameLayout.b.set(
                        insets.getSystemWindowInsetLeft(),
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(),
                        insets.getSystemWindowInsetBottom());
                scrimInsetsFrameLayout.a(insets);
                // The view stays non-drawing when there are no system insets or field a is null.
                scrimInsetsFrameLayout.setWillNotDraw(
                        !insets.hasSystemWindowInsets() || scrimInsetsFrameLayout.a == null);
                ViewCompat.postInvalidateOnAnimation(scrimInsetsFrameLayout);
                return insets.consumeSystemWindowInsets();
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast only checks that the argument is a Void or null; the value itself is unused
        // before the Task2 runs.
        Void ignored = (Void) obj;
        ((Task2) target).execute();
    }

    @Override
    public void onFabAnchored(View fab) {
        switch (type) {
            default: {
                FloatingActionButton fltActionBtn = (FloatingActionButton) fab;
                BottomAppBar bottomAppBar = (BottomAppBar) target;
                // The interpolation follows the FAB's vertical scale only when the FAB is visible
                // and embedded. For example, a visible embedded FAB at scaleY 0.5 gives 0.5, and
                // any other case gives 0.
                bottomAppBar.materialShapeDrawable.setInterpolation(
                        fltActionBtn.getVisibility() == View.VISIBLE
                                && bottomAppBar.fabAnchorMode
                                == BottomAppBar.FAB_ANCHOR_MODE_EMBED
                                ? fltActionBtn.getScaleY()
                                : 0);
            }
        }
    }

    @Override
    public void onFabMoved(View fab) {
        switch (type) {
            default: {
                FloatingActionButton fb = (FloatingActionButton) fab;
                BottomAppBar bottomAppBar = (BottomAppBar) target;
                // In any anchor mode other than embed, moving the FAB changes nothing here.
                if (bottomAppBar.fabAnchorMode == BottomAppBar.FAB_ANCHOR_MODE_EMBED) {
                    float fabHorizontalTranslation = fb.getTranslationX();
                    BottomAppBarTopEdgeTreatment bottomAppBarTopEdgeTreatment =
                            bottomAppBar.getTopEdgeTreatment();
                    // The drawable is invalidated only when the horizontal offset actually
                    // changes, which avoids redundant redraws.
                    if (bottomAppBarTopEdgeTreatment.e != fabHorizontalTranslation) {
                        bottomAppBarTopEdgeTreatment.e = fabHorizontalTranslation;
                        bottomAppBar.materialShapeDrawable.invalidateSelf();
                    }

                    // translationY is negated so upward movement is positive, then clamped at
                    // zero. For example, -12 gives 12, and +5 gives -5, which is clamped to 0.
                    float fabVerticalOffset = -fb.getTranslationY();
                    float f = Math.max(0, fabVerticalOffset);
                    BottomAppBarTopEdgeTreatment topEdgeTreatment = bottomAppBar.getTopEdgeTreatment();
                    // The offset is compared with d and applied through g only when it differs; a
                    // change also invalidates the drawable.
                    if (topEdgeTreatment.d != f) {
                        topEdgeTreatment.g(f);
                        bottomAppBar.materialShapeDrawable.invalidateSelf();
                    }

                    // Already inside the embed branch, so only visibility decides between the
                    // FAB's scaleY and 0.
                    bottomAppBar.materialShapeDrawable.setInterpolation(
                            fb.getVisibility() == View.VISIBLE ? fb.getScaleY() : 0);
                }
            }
        }
    }

    @Override
    public void bindListener(ViewListener listener) {
        switch (type) {
            default: {
                XChartView chartView = (XChartView) target;
                // Freezes the chart before rebinding. reset later unfreezes it and sets
                // pendingLoad.
                chartView.setFreezing(true);
                Context context = chartView.getContext();
                DpUtils.dpToPx(context, 30);
                chartView.updateLabels();

                // The same listener goes to the main chart and to each holder's chart, always with
                // the false flag.
                chartView.mainChart.setViewListener(listener, false);
                for (ViewHolder holder : (Collection<ViewHolder>) chartView.viewHolders.values()) {
                    holder.chart.setViewListener(listener, false);
                }
                break;
            }
        }
    }

    @Override
    public void add(Drawable drawable) {
        ((ViewOverlay) target).add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        ((ViewOverlay) target).remove(drawable);
    }

    public static String wrapTemplate(String configKey, String version) {
        // Joins the key and version through StringHelper.concat, with "|T|" between them and "|*"
        // after.
        return StringHelper.concat(configKey, "|T|", version, "|*");
    }

    @Override
    public void onEventNoOp(VideoSink youTubePlayer,
                            FrameInfo currentSecond) {
        // Ignores both arguments for every type.
        switch (type) {
            default:
        }
    }

    @Override
    public void onResumeEvent(VideoSink youTubePlayer) {
        VideoRenderer renderer = (VideoRenderer) target;
        Surface surface = renderer.displaySurface;
        // Without a display surface nothing is reported. Otherwise the first-frame event is
        // dispatched before firstFrameRendered is set.
        if (surface != null) {
            renderer.eventDispatcher.renderedFirstFrame(surface);
            renderer.firstFrameRendered = true;
        }
    }

    @Override
    public void onPauseEvent(VideoSink youTubePlayer) {
        VideoRenderer renderer = (VideoRenderer) target;
        // Only with a display surface does this record a drop through
        // updateDroppedBufferCounters(0, 1).
        if (renderer.displaySurface != null) {
            renderer.updateDroppedBufferCounters(0, 1);
        }
    }


    @Override
    public boolean isConnected() {
        switch (type) {
            default: {
                // Returns u() of the wrapped q object for every type.
                return ((com.google.android.gms.common.api.internal.q) target).u();
            }
        }

    }

    @Override
    public void postPair(Runnable t1, Runnable t2) {
        switch (type) {
            default: {
                ((RunnablePairExecutor) target).postPair(t1, t2);
            }
        }

    }


    @Override
    public PendingTask then(Object settings) {
        // With null settings, a warning is logged and an already completed task is returned
        // without sending anything.
        if ((AppSettings) settings == null) {
            ReportLogger.DEFAULT.warn("Received null app settings at app startup. Cannot send cached reports", null);
            return PendingTasks.completed(null);
        }
        ReportController fc = (ReportController) ((LockedCache) target).controller;
        // Reports are prepared and handed to sendReports on the background executor. After that
        // call returns, unsentReportsResult is completed and a completed task is returned.
        ReportController.prepareReports(fc);
        fc.reportManager.sendReports(fc.backgroundWorker.executor, null);
        fc.unsentReportsResult.complete(null);
        return PendingTasks.completed(null);
    }


    /**
     * Synchronized on this, the same monitor the Context constructor holds while checking for
     * emptiness; commit writes synchronously.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) target).edit().clear().commit();
    }


    public void applyScale(float scale, float x, float y) {
        ZoomController zoomer = (ZoomController) target;
        // Zoom applies only while below maxScale, or when zooming out. For example, with maxScale
        // 3 and current scale 3, a factor of 1.2 is ignored while 0.8 is applied. The listener
        // hears of the change before the matrix is updated.
        if (zoomer.getScale() < zoomer.maxScale || scale < 1f) {
            if (zoomer.scaleListener != null) {
                zoomer.scaleListener.onScaleChange(scale, x, y);
            }
            zoomer.drawMatrix.postScale(scale, scale, x, y);
            zoomer.applyMatrix();
        }
    }


    @Override
    public void releaseHolder() {
        switch (type) {
            default: {
                // Calls ViewHolder.disableAutoScale on the target for every type.
                ViewHolder.disableAutoScale((ViewHolder) target);
            }
        }


    }


    /**
     * General constructor; the caller must pair the type with a target of the class the intended
     * methods cast to.
     */
    public MultiTargetAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public MultiTargetAdapter(Context context) {
        // Type 21 marks this preferences-backed instance, whose target is used by
        // clearPreferences.
        type = 21;
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        target = preferences;
        // The marker file lives in the no-backup directory. If it is missing but preferences
        // already hold data, that data did not come from this install's first run, so it is
        // cleared. This happens only when createNewFile reports that it created the file.
        File file = new File(
                ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = preferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is only logged at debug level, and the
                // preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }

    }

    public MultiTargetAdapter(View view) {
        // Type 24 instances wrap the view's overlay for the add and remove methods.
        type = 24;
        final ViewOverlay viewOverlay = view.getOverlay();
        target = viewOverlay;
    }

    public MultiTargetAdapter(int type) {
        this.type = type;
        // Types 2, 3 and 4 build specific factory holders; every other value, including 1, takes
        // the default branch.
        switch (type) {
            default: {
                SchemaInfoFactory messageInfoFactory = DEFAULT_FACTORY_A;
                // Looks up DescriptorMessageInfoFactory.getInstance reflectively. Any exception,
                // such as a missing class, leaves DEFAULT_FACTORY_A in place.
                try {
                    Class<?> descriptorMessageInfoFactory =
                            Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    java.lang.reflect.Method getInstanceMethod =
                            descriptorMessageInfoFactory.getDeclaredMethod("getInstance");
                    messageInfoFactory =
                            (SchemaInfoFactory) getInstanceMethod.invoke(null);
                } catch (Exception e) {
                    // Fall back to the built-in factory.
                }

                CompositeSchemaInfoFactory composite = new CompositeSchemaInfoFactory();
                // The built-in factory is listed first and the looked-up or fallback factory
                // second.
                composite.factories = new SchemaInfoFactory[] {
                        BuiltInSchemaInfoFactory.INSTANCE,
                        messageInfoFactory
                };

                target = composite;
                break;
            }
            case 2: {
                MessageInfoFactory descriptorInfoFactory = DEFAULT_FACTORY_B;
                try {
                    Class<?> descriptorMessageInfoFactory =
                            Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    java.lang.reflect.Method getInstanceMethod =
                            descriptorMessageInfoFactory.getDeclaredMethod("getInstance");
                    // A null target passes because getInstance is invoked as a static method. Any
                    // failure keeps DEFAULT_FACTORY_B.
                    descriptorInfoFactory = (MessageInfoFactory) getInstanceMethod.invoke(null /* static method */);
                } catch (Exception e) {
                    // Fall back to the built-in factory.
                }

                MessageInfoFactory[] factories;
                factories =
                        new MessageInfoFactory[] {
                                MessageInfoFactory2.DEFAULT_INSTANCE,
                                descriptorInfoFactory
                        };
                final MessageInfoFactoryChain factory = new MessageInfoFactoryChain(factories);

                target = factory;

                break;
            }
            case 3: {
                LiteInfoSource[] factories;
                factories = new LiteInfoSource[] {
                        LiteInfoSources.DEFAULT_SOURCE, DEFAULT_FACTORY_C
                };

                // Pairs the default source with DEFAULT_FACTORY_C; the holder also receives the
                // value 14.
                final FactoryArrayHolder factory = new FactoryArrayHolder(factories, 14);

                target = factory;
                break;
            }
            case 4: {
                LiteInfoProvider[] factories;
                factories = new LiteInfoProvider[] {
                        LiteInfoSources.DEFAULT_PROVIDER, DEFAULT_FACTORY_D
                };

                // Uses the no-arg holder and sets providers afterwards, pairing the default
                // provider with DEFAULT_FACTORY_D.
                final FactoryArrayHolder factory = new FactoryArrayHolder();
                factory.providers = factories;
                target = factory;
                break;
            }


        }
    }

    /**
     * Selects behaviour in the methods that switch on it; every constructor sets it exactly once.
     */
    public final int type;


}

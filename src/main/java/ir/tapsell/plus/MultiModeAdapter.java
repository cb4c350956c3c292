/*
 * One adapter class serves many callback interfaces at once. The int mode fixed at construction
 * chooses the behavior of each method that switches on it: cursor reading, slider number
 * formatting, stream status forwarding, Transition curve lookup, SDK value lookup and SDK
 * callbacks. Methods without a switch behave the same in every mode, including the task
 * continuation, describe, the alpha animation update and the length counter. A mode that matches
 * no case takes each switch's default branch.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.text.Editable;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import ir.lorritor.bourse.utils.VariablePrecisionSlider;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MultiModeAdapter implements AnimationUpdateListener, Continuation, EventSink,
        CallbackWrapper, MarketDataStreamManager.StatusListener, Interpolator, FailureListener,
        VariablePrecisionSlider.Formatter, Describer, com.adivery.sdk.dc, com.adivery.sdk.da.a, com.adivery.sdk.da.b,
        com.adivery.sdk.p3.b {
    /**
     * Does not change after construction. Each switch compares it against its own cases, so a
     * value such as 16 matters only to format.
     */
    public final int mode;

    public MultiModeAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public Object then(Task result) {
        boolean successful = result.isSuccessful();
        CrashLogger logger = CrashLogger.INSTANCE;
        boolean enqueued;
        if (successful) {
            ReportRecord report = (ReportRecord) result.getResult();
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId(), null);
            File file = report.getReportFile();
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath(), null);
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            logger.warn("Crashlytics report could not be enqueued to DataTransport", result.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public Object a() {
        // Ignores mode and delegates straight to the SDK's static p3.d().
        return com.adivery.sdk.p3.d();
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Mode 2 only tests whether the cursor has any rows. Any other mode reads rows from the
        // cursor's current position onward into TransportInfo values.
        switch (mode) {
            case 2:
                {
                    return cursor.getCount() > 0;
                }
            default:
                {
                    ArrayList<TransportInfo> list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        TransportInfo.Builder builder = TransportInfo.builder();
                        // Columns are read by index: 1 is the name, 2 a priority code mapped
                        // through EventPriorities.fromCode, and 3 Base64 extras. The query's
                        // column order must match.
                        builder.setName(cursor.getString(1));
                        EventPriority priority = EventPriorities.fromCode(cursor.getInt(2));
                        // Priority and extras are set directly on the builder's fields. This needs
                        // TransportInfo.builder() to return a DefaultTransportInfoBuilder;
                        // otherwise the cast throws ClassCastException.
                        DefaultTransportInfoBuilder infoBuilder = (DefaultTransportInfoBuilder) builder;
                        infoBuilder.priority = priority;
                        String extras = cursor.getString(3);
                        // A null extras column stays null instead of being decoded; flag 0 is
                        // Base64.DEFAULT.
                        infoBuilder.extras = extras == null ? null : Base64.decode(extras, 0);
                        list.add(builder.build());
                    }
                    return list;
                }
        }
    }

    @Override
    public void onFailure(Exception exc) {}

    @Override
    public String describe(IndicatorType indicatorType) {
        // Makes a new ComponentFactory2 with argument 19 on every call, regardless of mode.
        return new ComponentFactory2(19).describe(indicatorType);
    }

    @Override
    public void onEvent(StateEvent event) {}

    @Override
    public String format(float value) {
        // Mode 16 uses thousands grouping and no decimals, so 1234567.8f prints as 1,234,568. Any
        // other mode prefixes a percent sign and keeps two decimals, so 12.5f gives %12.50. Digits
        // and separators follow the default locale.
        switch (mode) {
            case 16:
                {
                    String format = new DecimalFormat("#,###").format(Float.valueOf(value));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    return format;
                }
            default:
                {
                    return "%" + new DecimalFormat("0.00").format(Float.valueOf(value));
                }
        }
    }

    @Override
    public void onUpdate(String str, Map map) {
        // Mode 5 forwards the update to Streamer's primary listener and then its secondary one,
        // skipping whichever is null. Other modes print each entry, casting keys and values to
        // String, so a non-String entry throws ClassCastException.
        switch (mode) {
            case 5:
                {
                    MarketDataStreamManager.StatusListener primary = ir.lorritor.broker.Streamer.primaryBuilder;
                    if (primary != null) {
                        primary.onUpdate(str, map);
                    }
                    MarketDataStreamManager.StatusListener secondary = ir.lorritor.broker.Streamer.secondaryBuilder;
                    if (secondary != null) {
                        secondary.onUpdate(str, map);
                    }
                    return;
                }
            default:
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    System.out.println(str + ": " + ((String) entry.getKey()) + " -> " + ((String) entry.getValue()));
                }
                return;
        }
    }

    @Override
    public Object get() {
        // Modes 19 to 22 each return a different SDK static value; any other mode returns d2.o().
        switch (mode) {
            case 19:
                return com.adivery.sdk.a2.o();
            case 20:
                return com.adivery.sdk.b1.n();
            case 21:
                return com.adivery.sdk.b2.o();
            case 22:
                return com.adivery.sdk.c2.o();
            default:
                return com.adivery.sdk.d2.o();
        }
    }

    @Override
    public float getInterpolation(float f4) {
        // Modes 8 to 13 each pick a Transition curve; any other mode falls through to
        // Transition's curve 1 (ease-in).
        switch (mode) {
            case 8:
                return Transition.getInterpolator(0, null).getInterpolation(f4);
            case 9:
                return Transition.getInterpolator(6, null).getInterpolation(f4);
            case 10:
                return Transition.getInterpolator(4, null).getInterpolation(f4);
            case 11:
                return Transition.getInterpolator(3, null).getInterpolation(f4);
            case 12:
                return Transition.getInterpolator(2, null).getInterpolation(f4);
            case 13:
                return Transition.getInterpolator(5, null).getInterpolation(f4);
            default:
                return Transition.getInterpolator(1, null).getInterpolation(f4);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        // The animator's current value must be a Float, since it is cast before being used as the
        // view's alpha.
        view.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    /**
     * The token is not read. This constructor fixes mode at 4, which matches no case in any switch
     * here, so each mode-dependent method takes its default branch.
     */
    public MultiModeAdapter(ModeToken token) {
        mode = 4;
    }

    @Override
    public void a(Object obj) {
        // Modes 24, 26 and 27 pick their own SDK handlers. Any other mode treats obj as a p7 and
        // passes it to j9.c.b, so an object of another type throws ClassCastException.
        switch (mode) {
            case 24:
                com.adivery.sdk.da.b(obj);
                return;
            case 26:
                com.adivery.sdk.j9.a((com.adivery.sdk.s7) obj);
                return;
            case 27:
                com.adivery.sdk.j9.c.a((com.adivery.sdk.p7) obj);
                return;
            default:
                com.adivery.sdk.j9.c.b((com.adivery.sdk.p7) obj);
                return;
        }
    }

    @Override
    public void a(Object obj, Class cls) {
        // Ignores mode and passes both arguments to the SDK's static da.a.
        com.adivery.sdk.da.a(obj, cls);
    }

    // TextInputLayout's length counter (TextInputLayout.LengthCounter, not in the served material 1.4.0).
    public int countLength(Editable editable) {
        // A null editable counts as length 0.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }
}

/*
 * Options block for the image cropper that sets up the options object it is given. It calls that
 * object's H, h and W members with fixed arguments, and writes a fixed string, two palette
 * colours, the value Helpers.Factory.dpToPx gives for 100, and zero into fields of the
 * CropImageOptions read from options.b. The stored context is used only to look up the colours.
 */
package ir.lorritor.bourse;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.canhub.cropper.CropImageOptions;

import kotlin.Unit;
import ir.tapsell.plus.ti0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CropOptionsConfigurator extends Lambda implements Function1 {
    public final Context context;

    public CropOptionsConfigurator(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        ti0 options = (ti0) object;
        Intrinsics.checkNotNullParameter(options, "$this$options");
        options.H(true, false);
        options.h("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631");
        CropImageOptions imageOptions = options.b;
        imageOptions.K0 = "\u062a\u0627\u06cc\u06cc\u062f";
        options.W(1000, 1000);
        imageOptions.X = false;
        Context context = this.context;
        imageOptions.A = ContextCompat.getColor(context, R.color.newUIBlack);
        imageOptions.w = ContextCompat.getColor(context, R.color.newUIWhite);
        imageOptions.z = Helpers.Factory.dpToPx(100);
        imageOptions.r = 0.0F;
        return Unit.INSTANCE;
    }
}

package ir.lorritor.bourse;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import ir.tapsell.plus.sy4;
import ir.tapsell.plus.v62;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CropOptionsConfigurator extends Lambda<Unit> implements Function1<CropImageOptions, Unit> {
    public final Context context;

    public CropOptionsConfigurator(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Unit invoke(CropImageOptions imageOptions) {
        v62.p(imageOptions, "$this$options");
        // An image from the gallery only.
        imageOptions.imageSourceIncludeGallery = true;
        imageOptions.imageSourceIncludeCamera = false;
        imageOptions.activityTitle = "\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631";
        imageOptions.cropMenuCropButtonTitle = "\u062a\u0627\u06cc\u06cc\u062f";
        // Sent at most 1000x1000.
        imageOptions.outputRequestWidth = 1000;
        imageOptions.outputRequestHeight = 1000;
        imageOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        imageOptions.allowRotation = false;
        Context context = this.context;
        // Colors are resolved from resources through the given context, so they follow its theme.
        imageOptions.borderCornerColor = ContextCompat.getColor(context, R.color.newUIBlack);
        imageOptions.borderLineColor = ContextCompat.getColor(context, R.color.newUIWhite);
        // dpToPx turns 100 dp into pixels, so this size scales with screen density.
        imageOptions.borderCornerLength = Helpers.Factory.dpToPx(100);
        imageOptions.initialCropWindowPaddingRatio = 0.0F;
        return sy4.a;
    }
}

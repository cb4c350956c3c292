/*
 * Kotlin one-argument function that configures image-cropping options for the social text-insert
 * component. It sets a fixed title, a fixed string in K0, a 1000 by 1000 output, plus colours
 * resolved from the component's context. Unlike the username-sheet variant, it sets no crop shape,
 * guidelines or aspect ratio, so those keep whatever values the options already hold.
 */
package ir.tapsell.plus;

import androidx.core.content.ContextCompat;

import com.canhub.cropper.CropImageOptions;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialInsertTextCropOptions extends Lambda implements Function1 {
    public final SocialInsertTextComponent component;

    public SocialInsertTextCropOptions(SocialInsertTextComponent component) {
        // Arity 1: invoke receives only the options object.
        super(1);
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        CropContractOptions options = (CropContractOptions) obj;
        // Throws NullPointerException before any option changes if invoked with null.
        Intrinsics.checkNotNullParameter(options, "$this$options");
        options.setFlags(true, false);
        options.setTitle("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631");
        CropImageOptions cropImageOptions = options.cropImageOptions;
        cropImageOptions.K0 = "\u062a\u0627\u06cc\u06cc\u062f";
        options.setOutputSize(1000, 1000);
        cropImageOptions.X = false;
        SocialInsertTextComponent socialInsertTextComponent = this.component;
        cropImageOptions.A = ContextCompat.getColor(socialInsertTextComponent.getContext(), ir.lorritor.bourse.R.color.newUIBlack);
        cropImageOptions.w = ContextCompat.getColor(socialInsertTextComponent.getContext(), ir.lorritor.bourse.R.color.newUIWhite);
        // z receives the result of dpToPx(100), so its pixel value depends on the device.
        cropImageOptions.z = Helpers.Factory.dpToPx(100);
        return Unit.INSTANCE;
    }
}

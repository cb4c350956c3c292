/*
 * A Kotlin receiver lambda that configures the image-crop options for the new-story bottom sheet
 * and returns Unit. It sets two Persian labels, passes 1000 by 1000, turns one flag off, and fills
 * two colour fields from the fragment's resources. It also stores 100dp converted to pixels.
 */
package ir.tapsell.plus;

import androidx.core.content.ContextCompat;

import com.canhub.cropper.CropImageOptions;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.social.SocialNewStoryBottomSheetFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropOptionsConfigurer extends Lambda implements Function1 {
    public final SocialNewStoryBottomSheetFragment fragment;
    public CropOptionsConfigurer(SocialNewStoryBottomSheetFragment fragment) {
        super(1);
       this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object o) {
       ti0 options = (ti0)o;
       // The "$this$options" name matches a Kotlin receiver parameter; a null receiver throws
       // NullPointerException here.
       Intrinsics.checkNotNullParameter(options, "$this$options");
       options.H(true, false);
       options.h("انتخاب تصویر");
        CropImageOptions cropOptions = options.b;
        cropOptions.K0 = "تایید";
       options.W(1000, 1000);
       cropOptions.X = false;
       SocialNewStoryBottomSheetFragment fragment = this.fragment;
       // requireContext throws IllegalStateException when the fragment is not attached, so this
       // lambda must run while the sheet is attached.
       cropOptions.A = ContextCompat.getColor(fragment.requireContext(), R.color.newUIBlack);
       cropOptions.w = ContextCompat.getColor(fragment.requireContext(), R.color.newUIWhite);
       cropOptions.z = Helpers.Factory.dpToPx(100);
       return kotlin.Unit.INSTANCE;
    }
 }

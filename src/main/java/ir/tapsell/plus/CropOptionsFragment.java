/*
 * Kotlin one-argument function that configures image-cropping options for the social username
 * bottom sheet. It changes the options object passed to invoke and returns Unit, so callers use it
 * only for its side effects. It sets a fixed title, a fixed string in K0, an 800 by 800 output, an
 * oval crop with centre guidelines and a 1:1 aspect ratio, plus colours resolved from the host
 * fragment's context.
 */
package ir.tapsell.plus;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.ui.social.SocialUsernameBottomSheetFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropOptionsFragment extends Lambda implements Function1 {

    public final SocialUsernameBottomSheetFragment fragment;

    public CropOptionsFragment(SocialUsernameBottomSheetFragment fragment) {
        // The 1 passed to Lambda is the function's arity: invoke receives exactly one argument,
        // the options object.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CropContractOptions options = (CropContractOptions) obj;
        // Throws NullPointerException before any option is changed if invoked with null; the
        // checked name is the Kotlin receiver name of the options block.
        Intrinsics.checkNotNullParameter(options, "$this$options");
        options.setFlags(true, false);
        options.setTitle("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631");
        CropImageOptions cropOptions = options.cropImageOptions;
        cropOptions.K0 = "\u062a\u0627\u06cc\u06cc\u062f";
        options.setOutputSize(800, 800);
        cropOptions.X = false;
        options.setCropShape(CropImageView.d.OVAL);
        options.setGuidelines(CropImageView.l.CENTER);
        options.setAspectRatio(1, 1);
        Fragment hostFragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // function must run while the sheet is attached; both colour lookups depend on it.
        cropOptions.A = ContextCompat.getColor(hostFragment.requireContext(), ir.lorritor.bourse.R.color.newUIBlack);
        cropOptions.w = ContextCompat.getColor(hostFragment.requireContext(), ir.lorritor.bourse.R.color.newUIWhite);
        cropOptions.z = Helpers.Factory.dpToPx(100);
        return Unit.INSTANCE;
    }
}

/*
 * One listener object serving a social fragment for both crop-image results and swipe-to-refresh.
 * Each event is forwarded to a static SocialFragment handler along with the stored fragment.
 */
package ir.tapsell.plus;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.canhub.cropper.CropImageView;

import ir.lorritor.bourse.ui.social.SocialFragment;

public final class SocialFragmentListener implements ActivityResultCallback<CropImageView.CropResult>, SwipeRefreshLayout.OnRefreshListener {
    public final SocialFragment fragment;

    public SocialFragmentListener(SocialFragment socialFragment) {
        this.fragment = socialFragment;
    }

    @Override
    public void onActivityResult(CropImageView.CropResult obj) {
        // The fragment is passed explicitly because the handlers are static methods.
        SocialFragment.onCropResult(this.fragment, (CropImageView.CropResult) obj);
    }

    @Override
    public void onRefresh() {
        SocialFragment.onSwipeRefresh(this.fragment);
    }
}

package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.ui.GoldAssetFragment;

public final class GoldAssetClickListener implements View.OnClickListener {
    public final int actionId;
    public final GoldAssetFragment fragment;

    public GoldAssetClickListener(GoldAssetFragment goldAssetFragment, int i) {
        this.actionId = i;
        this.fragment = goldAssetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every id other than 0, negatives included, falls through to navigateToProfile.
        switch (this.actionId) {
            case 0:
                GoldAssetFragment.retryLoad(this.fragment, view);
                return;
            default:
                GoldAssetFragment.navigateToProfile(this.fragment, view);
                return;
        }
    }
}

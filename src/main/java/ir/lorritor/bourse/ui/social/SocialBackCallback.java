/*
 * Back-press handler added through addCallback; the receiving OnBackPressedCallback arrives as the
 * argument. When the fragment's showUserPersonal flag is set, the press is consumed to rebuild the
 * list at listBackPosition. Otherwise the press is passed on to the activity's dispatcher.
 */
package ir.lorritor.bourse.ui.social;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SocialBackCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<OnBackPressedCallback, kotlin.Unit>
{
    public final SocialFragment fragment;

    @Override
    public final kotlin.Unit invoke(OnBackPressedCallback callback)
    {
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        if (this.fragment.showUserPersonal)
        {
            // A new three-span grid manager is built on each press. The null checks that follow
            // act like Kotlin lateinit access and throw UninitializedPropertyAccessException if
            // recyclerView or viewManager was never assigned.
            this.fragment.viewManager = new SocialFragment.CustomGridLayoutManager(this.fragment.getContext(), 3);
            View view = this.fragment.recyclerView;
            if (view == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            view.setLayoutDirection(1);
            RecyclerView recyclerView = this.fragment.recyclerView;
            if (recyclerView == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }

            RecyclerView.LayoutManager layoutManager = this.fragment.viewManager;
            if (layoutManager == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewManager");
                throw null;
            }

            recyclerView.setLayoutManager(layoutManager);
            SocialFragment socialFragment;
            socialFragment = this.fragment;
            socialFragment.initAdapter = false;
            socialFragment.forceShowList = false;
            socialFragment.showSocial(null, socialFragment.listBackPosition);
            // The callback is left disabled, so later presses skip this code until it is enabled
            // again.
            callback.setEnabled(false);
        } else
        {
            // Disabling this callback first keeps the dispatcher from calling it again, which
            // would recurse. The press goes to the next enabled callback or to the activity's
            // default, and re-enabling afterwards lets this callback catch later presses.
            callback.setEnabled(false);
            this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            callback.setEnabled(true);
        }
        return Unit.INSTANCE;
    }

    public SocialBackCallback(SocialFragment fragment)
    {
        super(1);
        this.fragment = fragment;
    }
}

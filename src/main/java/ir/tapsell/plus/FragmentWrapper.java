/*
 * Exposes a single androidx Fragment through the IFragmentWrapper.Stub interface by forwarding
 * each call to the wrapped fragment. Fragments that cross the interface are rewrapped with wrap,
 * so a missing parent or target fragment comes back as null. The activity, resources and view
 * travel out as ObjectWrapper handles. Incoming view handles are unwrapped with
 * ObjectWrapper.unwrap and null-checked before the fragment sees them. The only state is the
 * fragment reference fixed at construction.
 */
package ir.tapsell.plus;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

@SdkInternal
public final class FragmentWrapper extends IFragmentWrapper.Stub {
    /**
     * The one delegate behind every method, fixed at construction, so a wrapper always forwards to
     * the same fragment.
     */
    public final Fragment fragment;

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns null for a null fragment instead of failing, which lets getParentFragment and
     * getTargetFragment pass a missing fragment straight through. Each call builds a new wrapper,
     * so wrapping the same fragment twice gives two distinct objects.
     */
    @Nullable
    @SdkInternal
    public static FragmentWrapper wrap(@Nullable Fragment fragment) {
        if (fragment != null) {
            return new FragmentWrapper(fragment);
        }

        return null;
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        fragment.setMenuVisibility(menuVisible);
    }

    @Override
    public final void startActivity(@NonNull Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public final boolean isHidden() {
        return fragment.isHidden();
    }

    @Override
    public final void startActivityForResult(@NonNull Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final boolean isRemoving() {
        return fragment.isRemoving();
    }

    @Override
    public final void setUserVisibleHint(boolean userVisibleHint) {
        fragment.setUserVisibleHint(userVisibleHint);
    }

    @Override
    public final void setRetainInstance(boolean retain) {
        fragment.setRetainInstance(retain);
    }

    @Override
    public final void unregisterForContextMenu(@NonNull IObjectWrapper view) {
        // The handle is unwrapped and cast to View, so a handle holding another type fails with
        // ClassCastException. A null result is rejected by the check below before the fragment is
        // called.
        View unwrappedView = (View) ObjectWrapper.unwrap(view);
        Preconditions2.checkNotNull(unwrappedView);
        fragment.unregisterForContextMenu(unwrappedView);
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) {
        fragment.setHasOptionsMenu(hasMenu);
    }

    @Override
    public final boolean isVisible() {
        return fragment.isVisible();
    }

    @Override
    public final int getId() {
        return fragment.getId();
    }

    @Override
    public final int getTargetRequestCode() {
        return fragment.getTargetRequestCode();
    }

    @Override
    @Nullable
    public final Bundle getArguments() {
        return fragment.getArguments();
    }

    @Override
    @Nullable
    public final IFragmentWrapper getParentFragment() {
        return wrap(fragment.getParentFragment());
    }

    @Override
    @Nullable
    public final IFragmentWrapper getTargetFragment() {
        return wrap(fragment.getTargetFragment());
    }

    @Override
    @NonNull
    public final IObjectWrapper getActivity() {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached to an activity, and no null
        // check is made here before wrapping it.
        return new ObjectWrapper<>(activity);
    }

    @Override
    @NonNull
    public final IObjectWrapper getResources() {
        // Fragment.getResources throws IllegalStateException when the fragment is not attached to
        // a host, so this call carries the same precondition.
        Resources resources = fragment.getResources();
        return new ObjectWrapper<>(resources);
    }

    @Override
    @NonNull
    public final IObjectWrapper getView() {
        // getView is null before the fragment's view is created and after it is destroyed; as with
        // getActivity, that value is wrapped without a check.
        View view = fragment.getView();
        return new ObjectWrapper<>(view);
    }

    @Override
    @Nullable
    public final String getTag() {
        return fragment.getTag();
    }

    @Override
    public final void registerForContextMenu(@NonNull IObjectWrapper view) {
        View unwrappedView = (View) ObjectWrapper.unwrap(view);
        Preconditions2.checkNotNull(unwrappedView);
        fragment.registerForContextMenu(unwrappedView);
    }

    @Override
    public final boolean getRetainInstance() {
        return fragment.getRetainInstance();
    }

    @Override
    public final boolean getUserVisibleHint() {
        return fragment.getUserVisibleHint();
    }

    @Override
    public final boolean isAdded() {
        return fragment.isAdded();
    }

    @Override
    public final boolean isDetached() {
        return fragment.isDetached();
    }

    @Override
    public final boolean isInLayout() {
        return fragment.isInLayout();
    }

    @Override
    public final boolean isResumed() {
        return fragment.isResumed();
    }
}

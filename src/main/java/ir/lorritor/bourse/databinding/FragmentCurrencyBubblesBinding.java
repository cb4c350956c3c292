/*
 * Wraps the inflated currency-bubbles layout and exposes its views as typed fields. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or hand an
 * existing root to bind directly. bind looks up the error and loading includes, wraps each in its
 * own binding, and throws an exception naming the first id it cannot find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentCurrencyBubblesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so the
   * layout's root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  private FragmentCurrencyBubblesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ErrorBinding error,
      @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.container = container;
    this.error = error;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyBubblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is attached by hand just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_currency_bubbles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyBubblesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      return new FragmentCurrencyBubblesBinding((RelativeLayout) rootView, container,
          errorBinding, loadingBinding);
    }
    // id holds the lookup that failed, so the message names a resource such as
    // "ir.lorritor.bourse:id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

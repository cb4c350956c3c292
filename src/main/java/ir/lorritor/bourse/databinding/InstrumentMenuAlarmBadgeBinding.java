/*
 * Binds the instrument_menu_alarm_badge layout, whose FrameLayout root holds one required
 * TextView, txtBadge. The inflate methods inflate the layout and pass its root to bind. bind can
 * also wrap an existing view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class InstrumentMenuAlarmBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtBadge;

  private InstrumentMenuAlarmBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtBadge) {
    this.rootView = rootView;
    this.txtBadge = txtBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentMenuAlarmBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentMenuAlarmBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view for bind. The view is added to
    // parent only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.instrument_menu_alarm_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentMenuAlarmBadgeBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed. The null check throws directly,
    // with a message ending in txt_badge's full resource name.
    int id = R.id.txt_badge;
    TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
    if (txtBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new InstrumentMenuAlarmBadgeBinding((FrameLayout) rootView, txtBadge);
  }
}

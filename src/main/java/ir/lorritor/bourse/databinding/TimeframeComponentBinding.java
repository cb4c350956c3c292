/*
 * Binds the timeframe_component layout: a RelativeLayout root with three views beneath it, a
 * LinearLayout container, an arrow ImageView and a timeframe TextView. inflate creates the tree
 * and passes it to bind. bind looks up the three views by id and either returns a populated
 * binding or throws, naming the first id it could not find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class TimeframeComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root and separate from it, unlike bindings whose container is the root
   * itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtTimeframe;

  private TimeframeComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgArrow,
      @NonNull TextView txtTimeframe) {
    this.rootView = rootView;
    this.container = container;
    this.imgArrow = imgArrow;
    this.txtTimeframe = txtTimeframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeframeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeframeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach false, so bind always receives the
    // RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.timeframe_component, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeframeComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that lookup's id, so the exception below names
    // the first missing view in lookup order.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_timeframe;
      TextView txtTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframe == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new TimeframeComponentBinding((RelativeLayout) rootView, container, imgArrow,
          txtTimeframe);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dollar-value screen layout: three cards, two line charts, a segmented period control,
 * a scroll container, a badge frame, a markets row, a help image, eight text views, and three
 * includes for the error, loading and limit views. Inflation always passes through bind, which
 * finds all twenty-one ids in turn, wraps the three includes in their own bindings, and builds the
 * object through the private constructor. If an id is missing, bind instead reports the first one
 * it could not find in an exception. Callers reach the views only through these final fields and
 * getRoot.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

public final class FragmentDollarValueBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind fills it by casting the view it was given rather
   * than by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardRial;

  @NonNull
  public final MaterialCardView cardSummary;

  @NonNull
  public final MaterialCardView cardUsd;

  /**
   * Chart views from the MPAndroidChart library, found by id like any other child; nothing in this
   * class configures them.
   */
  @NonNull
  public final LineChart chartRial;

  @NonNull
  public final LineChart chartUsd;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FrameLayout frameBadges;

  @NonNull
  public final ImageView imgHelp;

  /**
   * Wrapper for the included limit view, built by LimitBinding.bind in the same way as error and
   * loading.
   */
  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearMarkets;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Typed as NestedScrollView, so the view found at scroll_content must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Typed as SegmentedComponent, so the view found at segmented_period must be of that class, or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SegmentedComponent segmentedPeriod;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtRial;

  @NonNull
  public final TextView txtRialDay;

  @NonNull
  public final TextView txtRialTitle;

  @NonNull
  public final TextView txtSummaryTitle;

  @NonNull
  public final TextView txtUsd;

  @NonNull
  public final TextView txtUsdDay;

  @NonNull
  public final TextView txtUsdTitle;

  /**
   * All twenty-one children plus the root arrive already resolved and non-null, in the same
   * alphabetical order as the fields.
   */
  private FragmentDollarValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardRial, @NonNull MaterialCardView cardSummary,
      @NonNull MaterialCardView cardUsd, @NonNull LineChart chartRial, @NonNull LineChart chartUsd,
      @NonNull ErrorBinding error, @NonNull FrameLayout frameBadges, @NonNull ImageView imgHelp,
      @NonNull LimitBinding limit, @NonNull LinearLayout linearMarkets,
      @NonNull LoadingBinding loading, @NonNull NestedScrollView scrollContent,
      @NonNull SegmentedComponent segmentedPeriod, @NonNull TextView txtEmpty,
      @NonNull TextView txtRial, @NonNull TextView txtRialDay, @NonNull TextView txtRialTitle,
      @NonNull TextView txtSummaryTitle, @NonNull TextView txtUsd, @NonNull TextView txtUsdDay,
      @NonNull TextView txtUsdTitle) {
    this.rootView = rootView;
    this.cardRial = cardRial;
    this.cardSummary = cardSummary;
    this.cardUsd = cardUsd;
    this.chartRial = chartRial;
    this.chartUsd = chartUsd;
    this.error = error;
    this.frameBadges = frameBadges;
    this.imgHelp = imgHelp;
    this.limit = limit;
    this.linearMarkets = linearMarkets;
    this.loading = loading;
    this.scrollContent = scrollContent;
    this.segmentedPeriod = segmentedPeriod;
    this.txtEmpty = txtEmpty;
    this.txtRial = txtRial;
    this.txtRialDay = txtRialDay;
    this.txtRialTitle = txtRialTitle;
    this.txtSummaryTitle = txtSummaryTitle;
    this.txtUsd = txtUsd;
    this.txtUsdDay = txtUsdDay;
    this.txtUsdTitle = txtUsdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDollarValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so no layout params are generated for it until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDollarValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the boolean only decides whether addView runs below, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dollar_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDollarValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A labeled block replaces nested ifs: every null check breaks straight to the error path,
    // while a full pass returns from inside the block.
    missingId: {
      // Lookups run in field order, so if both chart_usd and txt_empty are missing, the exception
      // names chart_usd, which is checked first.
      id = R.id.card_rial;
      MaterialCardView cardRial = ViewBindings.findChildViewById(rootView, id);
      if (cardRial == null) {
        break missingId;
      }

      id = R.id.card_summary;
      MaterialCardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.card_usd;
      MaterialCardView cardUsd = ViewBindings.findChildViewById(rootView, id);
      if (cardUsd == null) {
        break missingId;
      }

      id = R.id.chart_rial;
      LineChart chartRial = ViewBindings.findChildViewById(rootView, id);
      if (chartRial == null) {
        break missingId;
      }

      id = R.id.chart_usd;
      LineChart chartUsd = ViewBindings.findChildViewById(rootView, id);
      if (chartUsd == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found; if a later lookup such as img_help fails,
      // this wrapper is dropped.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.frame_badges;
      FrameLayout frameBadges = ViewBindings.findChildViewById(rootView, id);
      if (frameBadges == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      // Unlike the typed lookups, limit is matched as a plain View and handed to
      // LimitBinding.bind, so its own class does not matter here.
      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding limitBinding = LimitBinding.bind(limit);

      id = R.id.linear_markets;
      LinearLayout linearMarkets = ViewBindings.findChildViewById(rootView, id);
      if (linearMarkets == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.segmented_period;
      SegmentedComponent segmentedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (segmentedPeriod == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_rial;
      TextView txtRial = ViewBindings.findChildViewById(rootView, id);
      if (txtRial == null) {
        break missingId;
      }

      id = R.id.txt_rial_day;
      TextView txtRialDay = ViewBindings.findChildViewById(rootView, id);
      if (txtRialDay == null) {
        break missingId;
      }

      id = R.id.txt_rial_title;
      TextView txtRialTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRialTitle == null) {
        break missingId;
      }

      id = R.id.txt_summary_title;
      TextView txtSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryTitle == null) {
        break missingId;
      }

      id = R.id.txt_usd;
      TextView txtUsd = ViewBindings.findChildViewById(rootView, id);
      if (txtUsd == null) {
        break missingId;
      }

      id = R.id.txt_usd_day;
      TextView txtUsdDay = ViewBindings.findChildViewById(rootView, id);
      if (txtUsdDay == null) {
        break missingId;
      }

      id = R.id.txt_usd_title;
      TextView txtUsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUsdTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it is reached only after all
      // twenty-one lookups have succeeded.
      return new FragmentDollarValueBinding((ConstraintLayout) rootView, cardRial, cardSummary,
          cardUsd, chartRial, chartUsd, errorBinding, frameBadges, imgHelp, limitBinding,
          linearMarkets, loadingBinding, scrollContent, segmentedPeriod, txtEmpty, txtRial,
          txtRialDay, txtRialTitle, txtSummaryTitle, txtUsd, txtUsdDay, txtUsdTitle);
    }
    // id holds the failed lookup. For example, R.id.chart_usd yields "Missing required view with
    // ID: ir.lorritor.bourse:id/chart_usd".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is a NullPointerException, its type alone does not set it apart from
    // other null failures; only the message identifies the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

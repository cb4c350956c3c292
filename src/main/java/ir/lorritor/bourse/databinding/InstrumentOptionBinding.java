/*
 * Inflates or binds the instrument_option layout and exposes one nested LinearLayout, twenty
 * TextViews and the LinearLayout root as typed fields. Each inflate overload funnels into bind,
 * and bind also accepts a view that was inflated elsewhere. bind resolves the twenty-one ids one
 * at a time in a fixed order and constructs the binding only if every lookup finds a view. On the
 * first miss it throws a NullPointerException carrying that resource's name. The built object
 * keeps no state beyond these final view references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * The only way to obtain an instance is bind, because the constructor is private, so every field
 * is a view found under the root handed to bind.
 */
public final class InstrumentOptionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to it; a root of another type throws
   * ClassCastException at that cast, after all the lookups have run.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view carrying linear_option_positions must be a LinearLayout;
   * the lookup's result is cast on assignment in bind, and another view type throws
   * ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout linearOptionPositions;

  /**
   * Final and non-null like every public field here, since bind passes only views that its lookups
   * found.
   */
  @NonNull
  public final TextView txtOptionCanContract;

  @NonNull
  public final TextView txtOptionCanContractHeader;

  @NonNull
  public final TextView txtOptionContractSize;

  @NonNull
  public final TextView txtOptionContractSizeHeader;

  @NonNull
  public final TextView txtOptionEndDate;

  @NonNull
  public final TextView txtOptionEndDateHeader;

  @NonNull
  public final TextView txtOptionInitMargin;

  @NonNull
  public final TextView txtOptionInitMarginHeader;

  @NonNull
  public final TextView txtOptionLowPosition;

  @NonNull
  public final TextView txtOptionLowPositionHeader;

  @NonNull
  public final TextView txtOptionMaxInd;

  @NonNull
  public final TextView txtOptionMaxIndHeader;

  @NonNull
  public final TextView txtOptionMaxIns;

  @NonNull
  public final TextView txtOptionMaxInsHeader;

  @NonNull
  public final TextView txtOptionMaxPosition;

  @NonNull
  public final TextView txtOptionMaxPositionHeader;

  @NonNull
  public final TextView txtOptionStrikePrice;

  @NonNull
  public final TextView txtOptionStrikePriceHeader;

  @NonNull
  public final TextView txtOptionType;

  @NonNull
  public final TextView txtOptionTypeHeader;

  /**
   * Assigns its twenty-two arguments to fields with no checks; bind is responsible for ensuring
   * none of them is null.
   */
  private InstrumentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearOptionPositions, @NonNull TextView txtOptionCanContract,
      @NonNull TextView txtOptionCanContractHeader, @NonNull TextView txtOptionContractSize,
      @NonNull TextView txtOptionContractSizeHeader, @NonNull TextView txtOptionEndDate,
      @NonNull TextView txtOptionEndDateHeader, @NonNull TextView txtOptionInitMargin,
      @NonNull TextView txtOptionInitMarginHeader, @NonNull TextView txtOptionLowPosition,
      @NonNull TextView txtOptionLowPositionHeader, @NonNull TextView txtOptionMaxInd,
      @NonNull TextView txtOptionMaxIndHeader, @NonNull TextView txtOptionMaxIns,
      @NonNull TextView txtOptionMaxInsHeader, @NonNull TextView txtOptionMaxPosition,
      @NonNull TextView txtOptionMaxPositionHeader, @NonNull TextView txtOptionStrikePrice,
      @NonNull TextView txtOptionStrikePriceHeader, @NonNull TextView txtOptionType,
      @NonNull TextView txtOptionTypeHeader) {
    this.rootView = rootView;
    this.linearOptionPositions = linearOptionPositions;
    this.txtOptionCanContract = txtOptionCanContract;
    this.txtOptionCanContractHeader = txtOptionCanContractHeader;
    this.txtOptionContractSize = txtOptionContractSize;
    this.txtOptionContractSizeHeader = txtOptionContractSizeHeader;
    this.txtOptionEndDate = txtOptionEndDate;
    this.txtOptionEndDateHeader = txtOptionEndDateHeader;
    this.txtOptionInitMargin = txtOptionInitMargin;
    this.txtOptionInitMarginHeader = txtOptionInitMarginHeader;
    this.txtOptionLowPosition = txtOptionLowPosition;
    this.txtOptionLowPositionHeader = txtOptionLowPositionHeader;
    this.txtOptionMaxInd = txtOptionMaxInd;
    this.txtOptionMaxIndHeader = txtOptionMaxIndHeader;
    this.txtOptionMaxIns = txtOptionMaxIns;
    this.txtOptionMaxInsHeader = txtOptionMaxInsHeader;
    this.txtOptionMaxPosition = txtOptionMaxPosition;
    this.txtOptionMaxPositionHeader = txtOptionMaxPositionHeader;
    this.txtOptionStrikePrice = txtOptionStrikePrice;
    this.txtOptionStrikePriceHeader = txtOptionStrikePriceHeader;
    this.txtOptionType = txtOptionType;
    this.txtOptionTypeHeader = txtOptionTypeHeader;
  }

  /**
   * Returns exactly the view that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with parent null and attachToParent false,
   * so the result is a detached view without parent-specific LayoutParams.
   */
  @NonNull
  public static InstrumentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView runs directly on
   * it.
   */
  @NonNull
  public static InstrumentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so root is the layout's top view; the
    // parent, when present, only shapes the LayoutParams the inflater creates.
    View root = inflater.inflate(R.layout.instrument_option, parent, false);
    // Attaching after inflation instead of through the inflater keeps root as the layout's top
    // view, which bind needs in order to cast it and search below it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view absent from the layout that was just inflated turns into the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Every id is searched for below rootView, so views nested inside linearOptionPositions are
   * found as well, and the method works on any view tree whose top is a LinearLayout.
   */
  @NonNull
  public static InstrumentOptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first null result decides the error: if
      // linear_option_positions and txt_option_can_contract exist but
      // txt_option_can_contract_header does not, id still holds the header's id at the break.
      id = R.id.linear_option_positions;
      LinearLayout linearOptionPositions = ViewBindings.findChildViewById(rootView, id);
      if (linearOptionPositions == null) {
        break missingId;
      }

      id = R.id.txt_option_can_contract;
      TextView txtOptionCanContract = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionCanContract == null) {
        break missingId;
      }

      id = R.id.txt_option_can_contract_header;
      TextView txtOptionCanContractHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionCanContractHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_contract_size;
      TextView txtOptionContractSize = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionContractSize == null) {
        break missingId;
      }

      id = R.id.txt_option_contract_size_header;
      TextView txtOptionContractSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionContractSizeHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_end_date;
      TextView txtOptionEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionEndDate == null) {
        break missingId;
      }

      id = R.id.txt_option_end_date_header;
      TextView txtOptionEndDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionEndDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_init_margin;
      TextView txtOptionInitMargin = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionInitMargin == null) {
        break missingId;
      }

      id = R.id.txt_option_init_margin_header;
      TextView txtOptionInitMarginHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionInitMarginHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_low_position;
      TextView txtOptionLowPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionLowPosition == null) {
        break missingId;
      }

      id = R.id.txt_option_low_position_header;
      TextView txtOptionLowPositionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionLowPositionHeader == null) {
        break missingId;
      }

      // Further lookups are reached only if all earlier ones succeeded, so a layout missing
      // several views reports just the earliest of them in this sequence.
      id = R.id.txt_option_max_ind;
      TextView txtOptionMaxInd = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionMaxInd == null) {
        break missingId;
      }

      id = R.id.txt_option_max_ind_header;
      TextView txtOptionMaxIndHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionMaxIndHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_max_ins;
      TextView txtOptionMaxIns = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionMaxIns == null) {
        break missingId;
      }

      id = R.id.txt_option_max_ins_header;
      TextView txtOptionMaxInsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionMaxInsHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_max_position;
      TextView txtOptionMaxPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionMaxPosition == null) {
        break missingId;
      }

      id = R.id.txt_option_max_position_header;
      TextView txtOptionMaxPositionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionMaxPositionHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_strike_price;
      TextView txtOptionStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionStrikePrice == null) {
        break missingId;
      }

      id = R.id.txt_option_strike_price_header;
      TextView txtOptionStrikePriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionStrikePriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_type;
      TextView txtOptionType = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionType == null) {
        break missingId;
      }

      id = R.id.txt_option_type_header;
      TextView txtOptionTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionTypeHeader == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views; the arguments follow the
      // constructor's parameter order, starting with the nested LinearLayout.
      return new InstrumentOptionBinding((LinearLayout) rootView, linearOptionPositions,
          txtOptionCanContract, txtOptionCanContractHeader, txtOptionContractSize,
          txtOptionContractSizeHeader, txtOptionEndDate, txtOptionEndDateHeader,
          txtOptionInitMargin, txtOptionInitMarginHeader, txtOptionLowPosition,
          txtOptionLowPositionHeader, txtOptionMaxInd, txtOptionMaxIndHeader, txtOptionMaxIns,
          txtOptionMaxInsHeader, txtOptionMaxPosition, txtOptionMaxPositionHeader,
          txtOptionStrikePrice, txtOptionStrikePriceHeader, txtOptionType, txtOptionTypeHeader);
    }
    // getResourceName maps the id left at the break to its full package:type/entry name so the
    // message identifies the view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; because NullPointerException is
    // unchecked, neither bind nor the inflate methods declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to every required view of the strategy details layout, so callers
 * avoid repeated id lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up each child by id in a fixed order and wraps the children
 * with ids error and loading in their own binding types. It builds the object only after all
 * lookups succeed; the first missing id ends it with a NullPointerException naming that id. After
 * construction the object only holds final references and performs no further lookups.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * Holds one final reference per required child of the layout, plus the root. The constructor is
 * private, so instances come only from bind, and every reference is filled in before any caller
 * sees the object.
 */
public final class FragmentStrategyDetailsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the passed view to ConstraintLayout, so the
   * layout's root element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. Its name matches its view id
   * apart from case and underscores, for example btnStar1 and btn_star_1. bind refuses to build an
   * instance if any of them is absent, so code reading these fields need not check for null.
   */
  @NonNull
  public final Button btnAddCredit;

  @NonNull
  public final Button btnAddStrategy;

  @NonNull
  public final ImageButton btnCopyCode;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final MaterialButton btnRate;

  /**
   * The five star buttons are separate fields looked up from five separate ids, not a list. Code
   * that treats them as a group has to gather them itself, and a sixth would need a new id, field,
   * constructor parameter and lookup.
   */
  @NonNull
  public final ImageButton btnStar1;

  @NonNull
  public final ImageButton btnStar2;

  @NonNull
  public final ImageButton btnStar3;

  @NonNull
  public final ImageButton btnStar4;

  @NonNull
  public final ImageButton btnStar5;

  @NonNull
  public final MaterialButton btnValidation;

  /**
   * Not a separate child: bind assigns the root view itself here. So container and getRoot return
   * the same object, and changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the nested binding that bind builds with ErrorBinding.bind from the child with id error,
   * not the raw view.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontal1;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgNewMore;

  @NonNull
  public final ImageView imgValidationHint;

  @NonNull
  public final ImageView imgVertical1;

  @NonNull
  public final ImageView imgVerticalLike;

  @NonNull
  public final ImageView imgViewBuyConditions;

  @NonNull
  public final ImageView imgViewSellConditions;

  @NonNull
  public final LinearLayout linearEfficiency;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearRate;

  /**
   * Typed as MaterialCardView even though the name starts with linear. The type must match the
   * element in the layout, because bind casts the generic lookup result on assignment and a
   * mismatch throws ClassCastException there.
   */
  @NonNull
  public final MaterialCardView linearValidation;

  /**
   * Like error, this is a nested binding, built with LoadingBinding.bind from the child with id
   * loading. loadingComments below is a separate FrameLayout with its own id.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final FrameLayout loadingComments;

  @NonNull
  public final ProgressBar progressRate;

  @NonNull
  public final ProgressBar progressRefresh;

  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RelativeLayout relativeBtnConfirm;

  @NonNull
  public final RelativeLayout relativeCommentsHeader;

  @NonNull
  public final NestedScrollView scrollStrategy;

  @NonNull
  public final TableLayout tableEfficientInstruments;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txtBuyConditions;

  @NonNull
  public final TextView txtCommentsEmpty;

  @NonNull
  public final TextView txtCommentsHeader;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDef;

  @NonNull
  public final TextView txtEfficiency;

  @NonNull
  public final TextView txtEfficiencyHeader;

  @NonNull
  public final TextView txtEfficientInstrumentHeader;

  @NonNull
  public final TextView txtHideBuyConditions;

  @NonNull
  public final TextView txtHideSellConditions;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRateDesc;

  @NonNull
  public final TextView txtRateHeader;

  @NonNull
  public final TextView txtRaters;

  @NonNull
  public final TextView txtRunCount;

  @NonNull
  public final TextView txtSellConditions;

  @NonNull
  public final TextView txtShareCode;

  @NonNull
  public final TextView txtShareCodeHeader;

  @NonNull
  public final TextView txtTrades;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtValidation;

  @NonNull
  public final TextView txtValidationDesc;

  @NonNull
  public final TextView txtViewBuyConditions;

  @NonNull
  public final TextView txtViewSellConditions;

  /**
   * Stores each argument as given, with no checks, and only bind calls it. Many parameters share a
   * type, so their order must match the call in bind exactly. Swapping two TextView arguments
   * still compiles but would wire, say, txtName to the date view.
   */
  private FragmentStrategyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCredit, @NonNull Button btnAddStrategy,
      @NonNull ImageButton btnCopyCode, @NonNull ImageButton btnLike, @NonNull MaterialButton btnRate,
      @NonNull ImageButton btnStar1, @NonNull ImageButton btnStar2, @NonNull ImageButton btnStar3,
      @NonNull ImageButton btnStar4, @NonNull ImageButton btnStar5, @NonNull MaterialButton btnValidation,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgHorizontal1, @NonNull ImageView imgHorizontal2, @NonNull ImageView imgNewMore,
      @NonNull ImageView imgValidationHint, @NonNull ImageView imgVertical1,
      @NonNull ImageView imgVerticalLike, @NonNull ImageView imgViewBuyConditions,
      @NonNull ImageView imgViewSellConditions, @NonNull LinearLayout linearEfficiency,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearRate, @NonNull MaterialCardView linearValidation,
      @NonNull LoadingBinding loading, @NonNull FrameLayout loadingComments,
      @NonNull ProgressBar progressRate, @NonNull ProgressBar progressRefresh,
      @NonNull ProgressBar progressVerify, @NonNull RecyclerView recyclerComments,
      @NonNull RelativeLayout relativeBtnConfirm, @NonNull RelativeLayout relativeCommentsHeader,
      @NonNull NestedScrollView scrollStrategy, @NonNull TableLayout tableEfficientInstruments,
      @NonNull TextView textView10, @NonNull TextView txtBuyConditions,
      @NonNull TextView txtCommentsEmpty, @NonNull TextView txtCommentsHeader,
      @NonNull TextView txtDate, @NonNull TextView txtDef, @NonNull TextView txtEfficiency,
      @NonNull TextView txtEfficiencyHeader, @NonNull TextView txtEfficientInstrumentHeader,
      @NonNull TextView txtHideBuyConditions, @NonNull TextView txtHideSellConditions,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtRate,
      @NonNull TextView txtRateDesc, @NonNull TextView txtRateHeader, @NonNull TextView txtRaters,
      @NonNull TextView txtRunCount, @NonNull TextView txtSellConditions,
      @NonNull TextView txtShareCode, @NonNull TextView txtShareCodeHeader,
      @NonNull TextView txtTrades, @NonNull TextView txtUsername, @NonNull TextView txtValidation,
      @NonNull TextView txtValidationDesc, @NonNull TextView txtViewBuyConditions,
      @NonNull TextView txtViewSellConditions) {
    this.rootView = rootView;
    this.btnAddCredit = btnAddCredit;
    this.btnAddStrategy = btnAddStrategy;
    this.btnCopyCode = btnCopyCode;
    this.btnLike = btnLike;
    this.btnRate = btnRate;
    this.btnStar1 = btnStar1;
    this.btnStar2 = btnStar2;
    this.btnStar3 = btnStar3;
    this.btnStar4 = btnStar4;
    this.btnStar5 = btnStar5;
    this.btnValidation = btnValidation;
    this.container = container;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontal1 = imgHorizontal1;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgNewMore = imgNewMore;
    this.imgValidationHint = imgValidationHint;
    this.imgVertical1 = imgVertical1;
    this.imgVerticalLike = imgVerticalLike;
    this.imgViewBuyConditions = imgViewBuyConditions;
    this.imgViewSellConditions = imgViewSellConditions;
    this.linearEfficiency = linearEfficiency;
    this.linearInfo = linearInfo;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.linearRate = linearRate;
    this.linearValidation = linearValidation;
    this.loading = loading;
    this.loadingComments = loadingComments;
    this.progressRate = progressRate;
    this.progressRefresh = progressRefresh;
    this.progressVerify = progressVerify;
    this.recyclerComments = recyclerComments;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.relativeCommentsHeader = relativeCommentsHeader;
    this.scrollStrategy = scrollStrategy;
    this.tableEfficientInstruments = tableEfficientInstruments;
    this.textView10 = textView10;
    this.txtBuyConditions = txtBuyConditions;
    this.txtCommentsEmpty = txtCommentsEmpty;
    this.txtCommentsHeader = txtCommentsHeader;
    this.txtDate = txtDate;
    this.txtDef = txtDef;
    this.txtEfficiency = txtEfficiency;
    this.txtEfficiencyHeader = txtEfficiencyHeader;
    this.txtEfficientInstrumentHeader = txtEfficientInstrumentHeader;
    this.txtHideBuyConditions = txtHideBuyConditions;
    this.txtHideSellConditions = txtHideSellConditions;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtRate = txtRate;
    this.txtRateDesc = txtRateDesc;
    this.txtRateHeader = txtRateHeader;
    this.txtRaters = txtRaters;
    this.txtRunCount = txtRunCount;
    this.txtSellConditions = txtSellConditions;
    this.txtShareCode = txtShareCode;
    this.txtShareCodeHeader = txtShareCodeHeader;
    this.txtTrades = txtTrades;
    this.txtUsername = txtUsername;
    this.txtValidation = txtValidation;
    this.txtValidationDesc = txtValidationDesc;
    this.txtViewBuyConditions = txtViewBuyConditions;
    this.txtViewSellConditions = txtViewSellConditions;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction. The return type is
   * narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater ignores the root
   * element's layout parameters, so whatever container later receives getRoot decides them.
   */
  @NonNull
  public static FragmentStrategyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly; with a null parent
   * that call throws NullPointerException.
   */
  @NonNull
  public static FragmentStrategyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, and parent only supplies
    // layout parameters during inflation. With false, LayoutInflater returns the layout's own root
    // instead of parent, which bind needs because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_strategy_details, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind then throws for a missing view, the root is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. Each required child is looked up by id below
   * rootView in a fixed order, and the first lookup that returns null ends the search with nothing
   * constructed. On failure a NullPointerException names the missing id, so bind never returns
   * null.
   */
  @NonNull
  public static FragmentStrategyDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message below.
    int id;
    // id is set before each lookup, so when a break happens it still holds the id that failed.
    // That is why it is declared outside the labeled block and why each assignment must stay
    // paired with its own null check.
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both btn_rate and
      // txt_date absent, id holds R.id.btn_rate when that check breaks, so the message names
      // btn_rate and txt_date is never looked up.
      id = R.id.btn_add_credit;
      // findChildViewById is generic, so its result is cast to Button on this assignment. A layout
      // element of an unrelated type throws ClassCastException here instead of taking the
      // missing-id path.
      Button btnAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCredit == null) {
        break missingId;
      }

      id = R.id.btn_add_strategy;
      Button btnAddStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStrategy == null) {
        break missingId;
      }

      id = R.id.btn_copy_code;
      ImageButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_star_1;
      ImageButton btnStar1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar1 == null) {
        break missingId;
      }

      id = R.id.btn_star_2;
      ImageButton btnStar2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar2 == null) {
        break missingId;
      }

      id = R.id.btn_star_3;
      ImageButton btnStar3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar3 == null) {
        break missingId;
      }

      id = R.id.btn_star_4;
      ImageButton btnStar4 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar4 == null) {
        break missingId;
      }

      id = R.id.btn_star_5;
      ImageButton btnStar5 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar5 == null) {
        break missingId;
      }

      id = R.id.btn_validation;
      MaterialButton btnValidation = ViewBindings.findChildViewById(rootView, id);
      if (btnValidation == null) {
        break missingId;
      }

      // No id and no null check: the root itself serves as container. A rootView that is not a
      // ConstraintLayout fails here with ClassCastException, before the error and loading lookups
      // run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind runs now, in the middle of the outer lookups. An exception thrown inside
      // it leaves this method directly and never reaches the missing-id message at the end.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal_1;
      ImageView imgHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal1 == null) {
        break missingId;
      }

      id = R.id.img_horizontal_2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_new_more;
      ImageView imgNewMore = ViewBindings.findChildViewById(rootView, id);
      if (imgNewMore == null) {
        break missingId;
      }

      id = R.id.img_validation_hint;
      ImageView imgValidationHint = ViewBindings.findChildViewById(rootView, id);
      if (imgValidationHint == null) {
        break missingId;
      }

      id = R.id.img_vertical_1;
      ImageView imgVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical1 == null) {
        break missingId;
      }

      id = R.id.img_vertical_like;
      ImageView imgVerticalLike = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalLike == null) {
        break missingId;
      }

      id = R.id.img_view_buy_conditions;
      ImageView imgViewBuyConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBuyConditions == null) {
        break missingId;
      }

      id = R.id.img_view_sell_conditions;
      ImageView imgViewSellConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSellConditions == null) {
        break missingId;
      }

      id = R.id.linear_efficiency;
      LinearLayout linearEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (linearEfficiency == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linear_rate;
      LinearLayout linearRate = ViewBindings.findChildViewById(rootView, id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.linear_validation;
      MaterialCardView linearValidation = ViewBindings.findChildViewById(rootView, id);
      if (linearValidation == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // As with error, the nested bind runs before the remaining lookups, so a failure inside it
      // stops binding at this point.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      // Looked up separately from loading above; the two ids are distinct, and each must exist in
      // the layout.
      id = R.id.loading_comments;
      FrameLayout loadingComments = ViewBindings.findChildViewById(rootView, id);
      if (loadingComments == null) {
        break missingId;
      }

      id = R.id.progress_rate;
      ProgressBar progressRate = ViewBindings.findChildViewById(rootView, id);
      if (progressRate == null) {
        break missingId;
      }

      id = R.id.progress_refresh;
      ProgressBar progressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (progressRefresh == null) {
        break missingId;
      }

      id = R.id.progress_verify;
      ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressVerify == null) {
        break missingId;
      }

      id = R.id.recycler_comments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.relative_btn_confirm;
      RelativeLayout relativeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeBtnConfirm == null) {
        break missingId;
      }

      id = R.id.relative_comments_header;
      RelativeLayout relativeCommentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommentsHeader == null) {
        break missingId;
      }

      id = R.id.scroll_strategy;
      NestedScrollView scrollStrategy = ViewBindings.findChildViewById(rootView, id);
      if (scrollStrategy == null) {
        break missingId;
      }

      id = R.id.table_efficient_instruments;
      TableLayout tableEfficientInstruments = ViewBindings.findChildViewById(rootView, id);
      if (tableEfficientInstruments == null) {
        break missingId;
      }

      // textView10 follows its id as written. It is required like every other view here, so
      // removing it from the layout breaks bind even if no code reads the field.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.txt_buy_conditions;
      TextView txtBuyConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyConditions == null) {
        break missingId;
      }

      id = R.id.txt_comments_empty;
      TextView txtCommentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsEmpty == null) {
        break missingId;
      }

      id = R.id.txt_comments_header;
      TextView txtCommentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsHeader == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_def;
      TextView txtDef = ViewBindings.findChildViewById(rootView, id);
      if (txtDef == null) {
        break missingId;
      }

      id = R.id.txt_efficiency;
      TextView txtEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_efficiency_header;
      TextView txtEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_efficient_instrument_header;
      TextView txtEfficientInstrumentHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficientInstrumentHeader == null) {
        break missingId;
      }

      id = R.id.txt_hide_buy_conditions;
      TextView txtHideBuyConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtHideBuyConditions == null) {
        break missingId;
      }

      id = R.id.txt_hide_sell_conditions;
      TextView txtHideSellConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtHideSellConditions == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_rate_desc;
      TextView txtRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDesc == null) {
        break missingId;
      }

      id = R.id.txt_rate_header;
      TextView txtRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRateHeader == null) {
        break missingId;
      }

      id = R.id.txt_raters;
      TextView txtRaters = ViewBindings.findChildViewById(rootView, id);
      if (txtRaters == null) {
        break missingId;
      }

      id = R.id.txt_run_count;
      TextView txtRunCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRunCount == null) {
        break missingId;
      }

      id = R.id.txt_sell_conditions;
      TextView txtSellConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtSellConditions == null) {
        break missingId;
      }

      id = R.id.txt_share_code;
      TextView txtShareCode = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCode == null) {
        break missingId;
      }

      id = R.id.txt_share_code_header;
      TextView txtShareCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtShareCodeHeader == null) {
        break missingId;
      }

      id = R.id.txt_trades;
      TextView txtTrades = ViewBindings.findChildViewById(rootView, id);
      if (txtTrades == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txt_validation;
      TextView txtValidation = ViewBindings.findChildViewById(rootView, id);
      if (txtValidation == null) {
        break missingId;
      }

      id = R.id.txt_validation_desc;
      TextView txtValidationDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtValidationDesc == null) {
        break missingId;
      }

      id = R.id.txt_view_buy_conditions;
      TextView txtViewBuyConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBuyConditions == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.txt_view_sell_conditions;
      TextView txtViewSellConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSellConditions == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once through container, so both fields
      // point at one view. Arguments follow the constructor's parameter order, so a new view needs
      // a matching lookup above and a parameter in the same position.
      return new FragmentStrategyDetailsBinding((ConstraintLayout) rootView, btnAddCredit,
          btnAddStrategy, btnCopyCode, btnLike, btnRate, btnStar1, btnStar2, btnStar3, btnStar4,
          btnStar5, btnValidation, container, binding_error, imgHorizontal, imgHorizontal1,
          imgHorizontal2, imgNewMore, imgValidationHint, imgVertical1, imgVerticalLike,
          imgViewBuyConditions, imgViewSellConditions, linearEfficiency, linearInfo, linearLayout2,
          linearLayout3, linearLayout5, linearRate, linearValidation, binding_loading,
          loadingComments, progressRate, progressRefresh, progressVerify, recyclerComments,
          relativeBtnConfirm, relativeCommentsHeader, scrollStrategy, tableEfficientInstruments,
          textView10, txtBuyConditions, txtCommentsEmpty, txtCommentsHeader, txtDate, txtDef,
          txtEfficiency, txtEfficiencyHeader, txtEfficientInstrumentHeader, txtHideBuyConditions,
          txtHideSellConditions, txtName, txtPrice, txtRate, txtRateDesc, txtRateHeader, txtRaters,
          txtRunCount, txtSellConditions, txtShareCode, txtShareCodeHeader, txtTrades, txtUsername,
          txtValidation, txtValidationDesc, txtViewBuyConditions, txtViewSellConditions);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message reads like Missing required view with ID:
    // <package>:id/btn_like. It throws Resources.NotFoundException itself if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than a null binding. Apart from this, bind ends
    // only through the return inside the block or an exception from a cast or nested bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

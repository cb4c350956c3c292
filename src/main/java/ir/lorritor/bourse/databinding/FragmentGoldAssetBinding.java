/*
 * Looks up the views of the fragment_gold_asset layout by id and keeps a typed reference to each,
 * so screen code can read and set them without its own findViewById calls. Both inflate overloads
 * end in bind. bind checks every required id in a fixed order and reaches the private constructor
 * only when all are present; otherwise it throws, naming the first absent id. The error and
 * loading entries are held as nested binding objects rather than as raw views. Every field is
 * final, so one instance describes one inflated tree for its whole life, and getRoot hands back
 * that tree's ConstraintLayout root.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.lorritor.bourse.R;

/**
 * Holds one final reference per view the screen uses. Instances come only from bind, so each
 * public field points at a view that existed in the tree when the binding was made.
 */
public final class FragmentGoldAssetBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and reached only through getRoot, which the
   * ViewBinding interface requires, so callers attach the whole screen through that method rather
   * than through a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cards are each found by their own id. findChildViewById returns a generic type, so
   * the assignment in bind is an implicit cast: if the layout holds a different view class under
   * that id, bind fails there with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardAsset;

  @NonNull
  public final MaterialCardView cardBalance;

  @NonNull
  public final MaterialCardView cardEfficiency;

  @NonNull
  public final MaterialCardView cardGold;

  /**
   * Not the raw view but a nested binding built from it by ErrorBinding.bind. Children of that
   * included section are reached as fields of this object instead of by fresh lookups on the root.
   */
  @NonNull
  public final ErrorBinding error;

  /**
   * The images come in three groups, each an ImageView icon plus a ShapeableImageView. Only the
   * balance and gold groups also have an arrow icon. As with the cards, each declared type must
   * match what the layout holds under that id.
   */
  @NonNull
  public final ImageView imgBalanceArrowIcon;

  @NonNull
  public final ShapeableImageView imgBalanceColor;

  @NonNull
  public final ImageView imgBalanceIcon;

  @NonNull
  public final ShapeableImageView imgEfficiencyColor;

  @NonNull
  public final ImageView imgEfficiencyIcon;

  @NonNull
  public final ImageView imgGoldArrowIcon;

  @NonNull
  public final ShapeableImageView imgGoldColor;

  @NonNull
  public final ImageView imgGoldIcon;

  /**
   * Like error, a nested binding over an included section, built by LoadingBinding.bind during the
   * same pass as the other lookups.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Found under its own id and kept apart from the loading binding above; the two are separate
   * views.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Nine row containers. Each shares an id prefix with a group of TextViews below, for example
   * relativeBuyPower with txtBuyPowerHeader, txtBuyPower and txtBuyPowerRial. This class only
   * stores them and does not link a row to its texts.
   */
  @NonNull
  public final RelativeLayout relativeBalanceBlocked;

  @NonNull
  public final RelativeLayout relativeBalanceCredit;

  @NonNull
  public final RelativeLayout relativeBuyPower;

  @NonNull
  public final RelativeLayout relativeCurrentEfficiency;

  @NonNull
  public final RelativeLayout relativeGoldBlocked;

  @NonNull
  public final RelativeLayout relativeGoldCredit;

  @NonNull
  public final RelativeLayout relativePastEfficiency;

  @NonNull
  public final RelativeLayout relativeSellGold;

  @NonNull
  public final RelativeLayout relativeTotalEfficiency;

  /**
   * The scroll container is held like any other view. The other fields are not looked up through
   * it; they are searched from the root.
   */
  @NonNull
  public final NestedScrollView scrollAsset;

  /**
   * The TextViews mostly come in groups: a header, a value and a second figure suffixed Rial, Gram
   * or Percent. txtEmpty and txtEfficiencyHeader stand alone. The binding sets no text, so each
   * view keeps what the layout gave it until a caller changes it.
   */
  @NonNull
  public final TextView txtAsset;

  @NonNull
  public final TextView txtAssetRial;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBalanceBlocked;

  @NonNull
  public final TextView txtBalanceBlockedHeader;

  @NonNull
  public final TextView txtBalanceBlockedRial;

  @NonNull
  public final TextView txtBalanceCredit;

  @NonNull
  public final TextView txtBalanceCreditHeader;

  @NonNull
  public final TextView txtBalanceCreditRial;

  @NonNull
  public final TextView txtBalanceHeader;

  @NonNull
  public final TextView txtBalanceRial;

  @NonNull
  public final TextView txtBuyPower;

  @NonNull
  public final TextView txtBuyPowerHeader;

  @NonNull
  public final TextView txtBuyPowerRial;

  @NonNull
  public final TextView txtCurrentEfficiency;

  @NonNull
  public final TextView txtCurrentEfficiencyHeader;

  @NonNull
  public final TextView txtCurrentEfficiencyPercent;

  @NonNull
  public final TextView txtCurrentEfficiencyRial;

  @NonNull
  public final TextView txtEfficiencyHeader;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtGold;

  @NonNull
  public final TextView txtGoldBlocked;

  @NonNull
  public final TextView txtGoldBlockedGram;

  @NonNull
  public final TextView txtGoldBlockedHeader;

  @NonNull
  public final TextView txtGoldCredit;

  @NonNull
  public final TextView txtGoldCreditGram;

  @NonNull
  public final TextView txtGoldCreditHeader;

  @NonNull
  public final TextView txtGoldGram;

  @NonNull
  public final TextView txtGoldHeader;

  @NonNull
  public final TextView txtPastEfficiency;

  @NonNull
  public final TextView txtPastEfficiencyHeader;

  @NonNull
  public final TextView txtPastEfficiencyRial;

  @NonNull
  public final TextView txtSellGold;

  @NonNull
  public final TextView txtSellGoldGram;

  @NonNull
  public final TextView txtSellGoldHeader;

  @NonNull
  public final TextView txtTotalEfficiency;

  @NonNull
  public final TextView txtTotalEfficiencyHeader;

  @NonNull
  public final TextView txtTotalEfficiencyRial;

  /**
   * Private, so bind is the only route to an instance, and bind has already null-checked every
   * argument before calling. The parameter order must stay in step with the call at the end of
   * bind. Many neighbouring parameters share a type, so swapping two would still compile but wire
   * the wrong view into a field.
   */
  private FragmentGoldAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAsset, @NonNull MaterialCardView cardBalance,
      @NonNull MaterialCardView cardEfficiency, @NonNull MaterialCardView cardGold,
      @NonNull ErrorBinding error, @NonNull ImageView imgBalanceArrowIcon,
      @NonNull ShapeableImageView imgBalanceColor, @NonNull ImageView imgBalanceIcon,
      @NonNull ShapeableImageView imgEfficiencyColor, @NonNull ImageView imgEfficiencyIcon,
      @NonNull ImageView imgGoldArrowIcon, @NonNull ShapeableImageView imgGoldColor,
      @NonNull ImageView imgGoldIcon, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout relativeBalanceBlocked,
      @NonNull RelativeLayout relativeBalanceCredit, @NonNull RelativeLayout relativeBuyPower,
      @NonNull RelativeLayout relativeCurrentEfficiency, @NonNull RelativeLayout relativeGoldBlocked,
      @NonNull RelativeLayout relativeGoldCredit, @NonNull RelativeLayout relativePastEfficiency,
      @NonNull RelativeLayout relativeSellGold, @NonNull RelativeLayout relativeTotalEfficiency,
      @NonNull NestedScrollView scrollAsset, @NonNull TextView txtAsset,
      @NonNull TextView txtAssetRial, @NonNull TextView txtBalance,
      @NonNull TextView txtBalanceBlocked, @NonNull TextView txtBalanceBlockedHeader,
      @NonNull TextView txtBalanceBlockedRial, @NonNull TextView txtBalanceCredit,
      @NonNull TextView txtBalanceCreditHeader, @NonNull TextView txtBalanceCreditRial,
      @NonNull TextView txtBalanceHeader, @NonNull TextView txtBalanceRial,
      @NonNull TextView txtBuyPower, @NonNull TextView txtBuyPowerHeader,
      @NonNull TextView txtBuyPowerRial, @NonNull TextView txtCurrentEfficiency,
      @NonNull TextView txtCurrentEfficiencyHeader, @NonNull TextView txtCurrentEfficiencyPercent,
      @NonNull TextView txtCurrentEfficiencyRial, @NonNull TextView txtEfficiencyHeader,
      @NonNull TextView txtEmpty, @NonNull TextView txtGold, @NonNull TextView txtGoldBlocked,
      @NonNull TextView txtGoldBlockedGram, @NonNull TextView txtGoldBlockedHeader,
      @NonNull TextView txtGoldCredit, @NonNull TextView txtGoldCreditGram,
      @NonNull TextView txtGoldCreditHeader, @NonNull TextView txtGoldGram,
      @NonNull TextView txtGoldHeader, @NonNull TextView txtPastEfficiency,
      @NonNull TextView txtPastEfficiencyHeader, @NonNull TextView txtPastEfficiencyRial,
      @NonNull TextView txtSellGold, @NonNull TextView txtSellGoldGram,
      @NonNull TextView txtSellGoldHeader, @NonNull TextView txtTotalEfficiency,
      @NonNull TextView txtTotalEfficiencyHeader, @NonNull TextView txtTotalEfficiencyRial) {
    // Plain copies with no checks of their own. The @NonNull promises on the fields rest entirely
    // on the lookups that bind performs before this constructor runs.
    this.rootView = rootView;
    this.cardAsset = cardAsset;
    this.cardBalance = cardBalance;
    this.cardEfficiency = cardEfficiency;
    this.cardGold = cardGold;
    this.error = error;
    this.imgBalanceArrowIcon = imgBalanceArrowIcon;
    this.imgBalanceColor = imgBalanceColor;
    this.imgBalanceIcon = imgBalanceIcon;
    this.imgEfficiencyColor = imgEfficiencyColor;
    this.imgEfficiencyIcon = imgEfficiencyIcon;
    this.imgGoldArrowIcon = imgGoldArrowIcon;
    this.imgGoldColor = imgGoldColor;
    this.imgGoldIcon = imgGoldIcon;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.relativeBalanceBlocked = relativeBalanceBlocked;
    this.relativeBalanceCredit = relativeBalanceCredit;
    this.relativeBuyPower = relativeBuyPower;
    this.relativeCurrentEfficiency = relativeCurrentEfficiency;
    this.relativeGoldBlocked = relativeGoldBlocked;
    this.relativeGoldCredit = relativeGoldCredit;
    this.relativePastEfficiency = relativePastEfficiency;
    this.relativeSellGold = relativeSellGold;
    this.relativeTotalEfficiency = relativeTotalEfficiency;
    this.scrollAsset = scrollAsset;
    this.txtAsset = txtAsset;
    this.txtAssetRial = txtAssetRial;
    this.txtBalance = txtBalance;
    this.txtBalanceBlocked = txtBalanceBlocked;
    this.txtBalanceBlockedHeader = txtBalanceBlockedHeader;
    this.txtBalanceBlockedRial = txtBalanceBlockedRial;
    this.txtBalanceCredit = txtBalanceCredit;
    this.txtBalanceCreditHeader = txtBalanceCreditHeader;
    this.txtBalanceCreditRial = txtBalanceCreditRial;
    this.txtBalanceHeader = txtBalanceHeader;
    this.txtBalanceRial = txtBalanceRial;
    this.txtBuyPower = txtBuyPower;
    this.txtBuyPowerHeader = txtBuyPowerHeader;
    this.txtBuyPowerRial = txtBuyPowerRial;
    this.txtCurrentEfficiency = txtCurrentEfficiency;
    this.txtCurrentEfficiencyHeader = txtCurrentEfficiencyHeader;
    this.txtCurrentEfficiencyPercent = txtCurrentEfficiencyPercent;
    this.txtCurrentEfficiencyRial = txtCurrentEfficiencyRial;
    this.txtEfficiencyHeader = txtEfficiencyHeader;
    this.txtEmpty = txtEmpty;
    this.txtGold = txtGold;
    this.txtGoldBlocked = txtGoldBlocked;
    this.txtGoldBlockedGram = txtGoldBlockedGram;
    this.txtGoldBlockedHeader = txtGoldBlockedHeader;
    this.txtGoldCredit = txtGoldCredit;
    this.txtGoldCreditGram = txtGoldCreditGram;
    this.txtGoldCreditHeader = txtGoldCreditHeader;
    this.txtGoldGram = txtGoldGram;
    this.txtGoldHeader = txtGoldHeader;
    this.txtPastEfficiency = txtPastEfficiency;
    this.txtPastEfficiencyHeader = txtPastEfficiencyHeader;
    this.txtPastEfficiencyRial = txtPastEfficiencyRial;
    this.txtSellGold = txtSellGold;
    this.txtSellGoldGram = txtSellGoldGram;
    this.txtSellGoldHeader = txtSellGoldHeader;
    this.txtTotalEfficiency = txtTotalEfficiency;
    this.txtTotalEfficiencyHeader = txtTotalEfficiencyHeader;
    this.txtTotalEfficiencyRial = txtTotalEfficiencyRial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored field itself. Adding it to a parent or removing it acts on the live tree
    // that every other field belongs to.
    return rootView;
  }

  @NonNull
  public static FragmentGoldAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's LayoutParams from.
    // The root's layout_ attributes are therefore not applied until a caller adds it somewhere
    // with params of its own.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching branch calls
   * addView on it directly.
   */
  @NonNull
  public static FragmentGoldAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the layout's
    // own root to search and cast. The parent is still passed so the root gets LayoutParams of the
    // parent's kind.
    View root = inflater.inflate(R.layout.fragment_gold_asset, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, after inflation, so the same root object goes both into
      // the parent and into bind.
      parent.addView(root);
    }
    // A missing id surfaces from here as the exception thrown by bind. When attachToParent is
    // true, that happens after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that is already inflated. It fetches each id under rootView,
   * stops at the first that is absent, and otherwise passes all of them to the constructor.
   * rootView must be the layout's ConstraintLayout root: a view of another type passes the lookups
   * but fails at the cast before construction.
   */
  @NonNull
  public static FragmentGoldAssetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    // The only exit from this block other than its closing return is a break. The statements after
    // the block's brace therefore run only on failure.
    missingId: {
      // Lookups run in a fixed order sorted by id name, and that order decides which id is
      // reported when several are missing. With both card_gold and txt_empty absent, the message
      // names card_gold.
      id = R.id.card_asset;
      MaterialCardView cardAsset = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view in the tree carries this id. The break skips every later lookup,
      // so none of the remaining ids are checked.
      if (cardAsset == null) {
        break missingId;
      }

      id = R.id.card_balance;
      MaterialCardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_efficiency;
      MaterialCardView cardEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (cardEfficiency == null) {
        break missingId;
      }

      id = R.id.card_gold;
      MaterialCardView cardGold = ViewBindings.findChildViewById(rootView, id);
      if (cardGold == null) {
        break missingId;
      }

      id = R.id.error;
      // Declared as a plain View, since it is only handed to the nested binding below and never
      // stored itself.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the next lookup. Anything ErrorBinding.bind throws
      // leaves this method before later ids are checked and never reaches the missing-view message
      // at the end.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.img_balance_arrow_icon;
      ImageView imgBalanceArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBalanceArrowIcon == null) {
        break missingId;
      }

      id = R.id.img_balance_color;
      ShapeableImageView imgBalanceColor = ViewBindings.findChildViewById(rootView, id);
      if (imgBalanceColor == null) {
        break missingId;
      }

      id = R.id.img_balance_icon;
      ImageView imgBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBalanceIcon == null) {
        break missingId;
      }

      id = R.id.img_efficiency_color;
      ShapeableImageView imgEfficiencyColor = ViewBindings.findChildViewById(rootView, id);
      if (imgEfficiencyColor == null) {
        break missingId;
      }

      id = R.id.img_efficiency_icon;
      ImageView imgEfficiencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEfficiencyIcon == null) {
        break missingId;
      }

      id = R.id.img_gold_arrow_icon;
      ImageView imgGoldArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldArrowIcon == null) {
        break missingId;
      }

      id = R.id.img_gold_color;
      ShapeableImageView imgGoldColor = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldColor == null) {
        break missingId;
      }

      id = R.id.img_gold_icon;
      ImageView imgGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error: the included section becomes its own binding at this point in the
      // sequence, and any failure inside LoadingBinding.bind ends this method here.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.relative_balance_blocked;
      RelativeLayout relativeBalanceBlocked = ViewBindings.findChildViewById(rootView, id);
      if (relativeBalanceBlocked == null) {
        break missingId;
      }

      id = R.id.relative_balance_credit;
      RelativeLayout relativeBalanceCredit = ViewBindings.findChildViewById(rootView, id);
      if (relativeBalanceCredit == null) {
        break missingId;
      }

      id = R.id.relative_buy_power;
      RelativeLayout relativeBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (relativeBuyPower == null) {
        break missingId;
      }

      id = R.id.relative_current_efficiency;
      RelativeLayout relativeCurrentEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (relativeCurrentEfficiency == null) {
        break missingId;
      }

      id = R.id.relative_gold_blocked;
      RelativeLayout relativeGoldBlocked = ViewBindings.findChildViewById(rootView, id);
      if (relativeGoldBlocked == null) {
        break missingId;
      }

      id = R.id.relative_gold_credit;
      RelativeLayout relativeGoldCredit = ViewBindings.findChildViewById(rootView, id);
      if (relativeGoldCredit == null) {
        break missingId;
      }

      id = R.id.relative_past_efficiency;
      RelativeLayout relativePastEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (relativePastEfficiency == null) {
        break missingId;
      }

      id = R.id.relative_sell_gold;
      RelativeLayout relativeSellGold = ViewBindings.findChildViewById(rootView, id);
      if (relativeSellGold == null) {
        break missingId;
      }

      id = R.id.relative_total_efficiency;
      RelativeLayout relativeTotalEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (relativeTotalEfficiency == null) {
        break missingId;
      }

      id = R.id.scroll_asset;
      // Searched from rootView like every other id. A view placed inside the scroll container is
      // found the same way as one outside it.
      NestedScrollView scrollAsset = ViewBindings.findChildViewById(rootView, id);
      if (scrollAsset == null) {
        break missingId;
      }

      id = R.id.txt_asset;
      TextView txtAsset = ViewBindings.findChildViewById(rootView, id);
      if (txtAsset == null) {
        break missingId;
      }

      id = R.id.txt_asset_rial;
      TextView txtAssetRial = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetRial == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_balance_blocked;
      TextView txtBalanceBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceBlocked == null) {
        break missingId;
      }

      id = R.id.txt_balance_blocked_header;
      TextView txtBalanceBlockedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceBlockedHeader == null) {
        break missingId;
      }

      id = R.id.txt_balance_blocked_rial;
      TextView txtBalanceBlockedRial = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceBlockedRial == null) {
        break missingId;
      }

      id = R.id.txt_balance_credit;
      TextView txtBalanceCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCredit == null) {
        break missingId;
      }

      id = R.id.txt_balance_credit_header;
      TextView txtBalanceCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCreditHeader == null) {
        break missingId;
      }

      id = R.id.txt_balance_credit_rial;
      TextView txtBalanceCreditRial = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCreditRial == null) {
        break missingId;
      }

      id = R.id.txt_balance_header;
      TextView txtBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceHeader == null) {
        break missingId;
      }

      id = R.id.txt_balance_rial;
      TextView txtBalanceRial = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceRial == null) {
        break missingId;
      }

      id = R.id.txt_buy_power;
      TextView txtBuyPower = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPower == null) {
        break missingId;
      }

      id = R.id.txt_buy_power_header;
      TextView txtBuyPowerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPowerHeader == null) {
        break missingId;
      }

      id = R.id.txt_buy_power_rial;
      TextView txtBuyPowerRial = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPowerRial == null) {
        break missingId;
      }

      id = R.id.txt_current_efficiency;
      TextView txtCurrentEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_current_efficiency_header;
      TextView txtCurrentEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_current_efficiency_percent;
      TextView txtCurrentEfficiencyPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEfficiencyPercent == null) {
        break missingId;
      }

      id = R.id.txt_current_efficiency_rial;
      TextView txtCurrentEfficiencyRial = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEfficiencyRial == null) {
        break missingId;
      }

      id = R.id.txt_efficiency_header;
      TextView txtEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      // txt_empty is required like every other id. A layout variant that drops it fails binding
      // even if no caller ever touches this field.
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      id = R.id.txt_gold_blocked;
      TextView txtGoldBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldBlocked == null) {
        break missingId;
      }

      id = R.id.txt_gold_blocked_gram;
      TextView txtGoldBlockedGram = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldBlockedGram == null) {
        break missingId;
      }

      id = R.id.txt_gold_blocked_header;
      TextView txtGoldBlockedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldBlockedHeader == null) {
        break missingId;
      }

      id = R.id.txt_gold_credit;
      TextView txtGoldCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldCredit == null) {
        break missingId;
      }

      id = R.id.txt_gold_credit_gram;
      TextView txtGoldCreditGram = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldCreditGram == null) {
        break missingId;
      }

      id = R.id.txt_gold_credit_header;
      TextView txtGoldCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldCreditHeader == null) {
        break missingId;
      }

      id = R.id.txt_gold_gram;
      TextView txtGoldGram = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldGram == null) {
        break missingId;
      }

      id = R.id.txt_gold_header;
      TextView txtGoldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldHeader == null) {
        break missingId;
      }

      id = R.id.txt_past_efficiency;
      TextView txtPastEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtPastEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_past_efficiency_header;
      TextView txtPastEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPastEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_past_efficiency_rial;
      TextView txtPastEfficiencyRial = ViewBindings.findChildViewById(rootView, id);
      if (txtPastEfficiencyRial == null) {
        break missingId;
      }

      id = R.id.txt_sell_gold;
      TextView txtSellGold = ViewBindings.findChildViewById(rootView, id);
      if (txtSellGold == null) {
        break missingId;
      }

      id = R.id.txt_sell_gold_gram;
      TextView txtSellGoldGram = ViewBindings.findChildViewById(rootView, id);
      if (txtSellGoldGram == null) {
        break missingId;
      }

      id = R.id.txt_sell_gold_header;
      TextView txtSellGoldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSellGoldHeader == null) {
        break missingId;
      }

      id = R.id.txt_total_efficiency;
      TextView txtTotalEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_total_efficiency_header;
      TextView txtTotalEfficiencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEfficiencyHeader == null) {
        break missingId;
      }

      id = R.id.txt_total_efficiency_rial;
      TextView txtTotalEfficiencyRial = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEfficiencyRial == null) {
        break missingId;
      }

      // This is the only place rootView is cast. A root of another type throws ClassCastException
      // here instead of the missing-view error. The arguments mirror the constructor's parameters
      // one for one.
      return new FragmentGoldAssetBinding((ConstraintLayout) rootView, cardAsset, cardBalance,
          cardEfficiency, cardGold, errorBinding, imgBalanceArrowIcon, imgBalanceColor,
          imgBalanceIcon, imgEfficiencyColor, imgEfficiencyIcon, imgGoldArrowIcon, imgGoldColor,
          imgGoldIcon, loadingBinding, progressLoading, relativeBalanceBlocked, relativeBalanceCredit,
          relativeBuyPower, relativeCurrentEfficiency, relativeGoldBlocked, relativeGoldCredit,
          relativePastEfficiency, relativeSellGold, relativeTotalEfficiency, scrollAsset, txtAsset,
          txtAssetRial, txtBalance, txtBalanceBlocked, txtBalanceBlockedHeader, txtBalanceBlockedRial,
          txtBalanceCredit, txtBalanceCreditHeader, txtBalanceCreditRial, txtBalanceHeader,
          txtBalanceRial, txtBuyPower, txtBuyPowerHeader, txtBuyPowerRial, txtCurrentEfficiency,
          txtCurrentEfficiencyHeader, txtCurrentEfficiencyPercent, txtCurrentEfficiencyRial,
          txtEfficiencyHeader, txtEmpty, txtGold, txtGoldBlocked, txtGoldBlockedGram, txtGoldBlockedHeader,
          txtGoldCredit, txtGoldCreditGram, txtGoldCreditHeader, txtGoldGram, txtGoldHeader,
          txtPastEfficiency, txtPastEfficiencyHeader, txtPastEfficiencyRial, txtSellGold,
          txtSellGoldGram, txtSellGoldHeader, txtTotalEfficiency, txtTotalEfficiencyHeader,
          txtTotalEfficiencyRial);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into package:type/entry form, so a missing txt_empty is reported as a name ending in
    // ":id/txt_empty".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of inflate or bind never receive a partly
    // filled binding. Code that catches this has no binding object to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

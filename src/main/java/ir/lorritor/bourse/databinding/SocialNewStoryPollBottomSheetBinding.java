/*
 * Binds the social_new_story_poll_bottom_sheet layout, rooted in a CoordinatorLayout, to typed
 * fields for nine required children: a question field, a story image, a progress bar, an options
 * list, a confirm container and four text views. Either inflate overload builds the tree and calls
 * bind. bind finds each child by ID in a fixed order and either builds the binding or throws a
 * NullPointerException that names the first missing ID. The root is kept both as the private
 * rootView behind getRoot and as the public coordinatorLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialNewStoryPollBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public alias of the root; bind passes the same cast object here and to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final ImageView imgStory;

  @NonNull
  public final ProgressBar progressConfirm;

  /**
   * Handed over exactly as found; bind sets no adapter or layout manager, so the caller must set
   * them up before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtOptions;

  @NonNull
  public final TextView txtQuestion;

  private SocialNewStoryPollBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editQuestion,
      @NonNull ImageView imgStory, @NonNull ProgressBar progressConfirm,
      @NonNull RecyclerView recyclerOptions, @NonNull RelativeLayout relativeConfirm,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtOptions,
      @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.editQuestion = editQuestion;
    this.imgStory = imgStory;
    this.progressConfirm = progressConfirm;
    this.recyclerOptions = recyclerOptions;
    this.relativeConfirm = relativeConfirm;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtOptions = txtOptions;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialNewStoryPollBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialNewStoryPollBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and attaching is always
    // done below. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.social_new_story_poll_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialNewStoryPollBottomSheetBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a CoordinatorLayout fails with
    // ClassCastException before any lookup.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    // Each step stores its ID before looking it up, so a break carries the failing ID out. If
    // recycler_options is missing, for example, three lookups succeed, the fourth breaks, and the
    // message names recycler_options.
    missingId: {
      id = R.id.edit_question;
      EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      id = R.id.img_story;
      ImageView imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_options;
      TextView txtOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtOptions == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new SocialNewStoryPollBottomSheetBinding((CoordinatorLayout) rootView,
          coordinatorLayout, editQuestion, imgStory, progressConfirm, recyclerOptions,
          relativeConfirm, txtCancel, txtConfirm, txtOptions, txtQuestion);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

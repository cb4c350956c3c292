/*
 * Binds the social_new_story_bottom_sheet layout, whose root is a CoordinatorLayout, to typed
 * fields for five text views, and also exposes the root as coordinatorLayout. The inflate
 * overloads produce the tree and pass it to bind. bind requires every text view to be present and
 * otherwise throws a NullPointerException that names the first missing ID.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialNewStoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind passes its one cast root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtStory;

  @NonNull
  public final TextView txtStoryPoll;

  @NonNull
  public final TextView txtStoryQuestion;

  private SocialNewStoryBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView txtCancel,
      @NonNull TextView txtLive, @NonNull TextView txtStory, @NonNull TextView txtStoryPoll,
      @NonNull TextView txtStoryQuestion) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.txtCancel = txtCancel;
    this.txtLive = txtLive;
    this.txtStory = txtStory;
    this.txtStoryPoll = txtStoryPoll;
    this.txtStoryQuestion = txtStoryQuestion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialNewStoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialNewStoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params, and attaching is done separately below. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.social_new_story_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialNewStoryBottomSheetBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root that is not a CoordinatorLayout fails with
    // ClassCastException before any child is searched.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    // txt_cancel is checked first and txt_story_question last. If only txt_story_question is
    // absent, four lookups succeed before the break, and id still names txt_story_question.
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_story;
      TextView txtStory = ViewBindings.findChildViewById(rootView, id);
      if (txtStory == null) {
        break missingId;
      }

      id = R.id.txt_story_poll;
      TextView txtStoryPoll = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryPoll == null) {
        break missingId;
      }

      id = R.id.txt_story_question;
      TextView txtStoryQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtStoryQuestion == null) {
        break missingId;
      }

      return new SocialNewStoryBottomSheetBinding((CoordinatorLayout) rootView, coordinatorLayout,
          txtCancel, txtLive, txtStory, txtStoryPoll, txtStoryQuestion);
    }
    // Reached only through a break; getResourceName converts id into the package:type/name text of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_social_story layout to typed, non-null fields, so callers reach
 * each view without repeating lookups. Callers either use an inflate method, which creates the
 * layout and hands its root to bind, or pass an already inflated root straight to bind. bind looks
 * up each required view by id in a fixed order, stops at the first one that is absent and throws
 * with that view's resource name. Only when every lookup succeeds does it call the private
 * constructor. The root must be a ConstraintLayout, and it also fills the container field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent;

public final class FragmentSocialStoryBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierFooter;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAddStory;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgGradient;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout linearPoll;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final LinearLayout linearViews;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final SocialInsertTextComponent socialInsertText;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPollQuestion;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtViews;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null; each field therefore holds a view from this one inflated layout.
   */
  private FragmentSocialStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFooter, @NonNull ConstraintLayout container,
      @NonNull ImageView imgAddStory, @NonNull ImageView imgAvatar, @NonNull ImageView imgClose,
      @NonNull ImageView imgDelete, @NonNull ImageView imgDownload, @NonNull ImageView imgGradient,
      @NonNull ImageView imgReport, @NonNull ImageView imgRotate, @NonNull ImageView imgShare,
      @NonNull ImageView imgVerified, @NonNull LinearLayout linearPoll,
      @NonNull LinearLayout linearProgress, @NonNull LinearLayout linearUsername,
      @NonNull LinearLayout linearViews, @NonNull ProgressBar loading,
      @NonNull ImageView photoView, @NonNull LinearProgressIndicator progressLoading,
      @NonNull RecyclerView recyclerOptions, @NonNull SocialInsertTextComponent socialInsertText,
      @NonNull TextView txtDate, @NonNull TextView txtPollQuestion, @NonNull TextView txtUsername,
      @NonNull TextView txtViews) {
    this.rootView = rootView;
    this.barrierFooter = barrierFooter;
    this.container = container;
    this.imgAddStory = imgAddStory;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.imgDownload = imgDownload;
    this.imgGradient = imgGradient;
    this.imgReport = imgReport;
    this.imgRotate = imgRotate;
    this.imgShare = imgShare;
    this.imgVerified = imgVerified;
    this.linearPoll = linearPoll;
    this.linearProgress = linearProgress;
    this.linearUsername = linearUsername;
    this.linearViews = linearViews;
    this.loading = loading;
    this.photoView = photoView;
    this.progressLoading = progressLoading;
    this.recyclerOptions = recyclerOptions;
    this.socialInsertText = socialInsertText;
    this.txtDate = txtDate;
    this.txtPollQuestion = txtPollQuestion;
    this.txtUsername = txtUsername;
    this.txtViews = txtViews;
  }

  /**
   * Returns the layout root, the view to hand to whatever displays this layout; all bound fields
   * are its descendants or the root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so the root's layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentSocialStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because the attach branch calls addView on it.
   */
  @NonNull
  public static FragmentSocialStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent, which is what bind needs; parent is still passed so the root's layout
    // params are resolved against it.
    View root = inflater.inflate(R.layout.fragment_social_story, parent, false);
    // Attaching after inflation gives the same view tree as inflating attached, but keeps root
    // pointing at the layout root instead of at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing root, such as one inflated elsewhere; the root must be a
   * ConstraintLayout that contains every required id.
   */
  @NonNull
  public static FragmentSocialStoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the block can only end
    // normally through its return.
    missingId: {
      // Each step sets id before its lookup, so when a check breaks, id still holds the view that
      // was not found.
      id = R.id.barrier_footer;
      Barrier barrierFooter = ViewBindings.findChildViewById(rootView, id);
      if (barrierFooter == null) {
        break missingId;
      }

      // The root itself serves as container; a root of another view type fails here with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_add_story;
      ImageView imgAddStory = ViewBindings.findChildViewById(rootView, id);
      if (imgAddStory == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if, for example, img_close and txt_views are both
      // absent, only img_close is reported and the later views are never checked.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_gradient;
      ImageView imgGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgGradient == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.linear_poll;
      LinearLayout linearPoll = ViewBindings.findChildViewById(rootView, id);
      if (linearPoll == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linear_username;
      LinearLayout linearUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearUsername == null) {
        break missingId;
      }

      id = R.id.linear_views;
      LinearLayout linearViews = ViewBindings.findChildViewById(rootView, id);
      if (linearViews == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = R.id.social_insert_text;
      // The lookup is generic, so its result is cast to the custom component type here; a view
      // with this id but a different type fails at this assignment with ClassCastException.
      SocialInsertTextComponent socialInsertText = ViewBindings.findChildViewById(rootView, id);
      if (socialInsertText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_poll_question;
      TextView txtPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtPollQuestion == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txt_views;
      TextView txtViews = ViewBindings.findChildViewById(rootView, id);
      if (txtViews == null) {
        break missingId;
      }

      // Reached only when all twenty-four id lookups succeeded; the root is cast again for the
      // rootView parameter, while container passes the earlier cast of the same object.
      return new FragmentSocialStoryBinding((ConstraintLayout) rootView, barrierFooter, container,
          imgAddStory, imgAvatar, imgClose, imgDelete, imgDownload, imgGradient, imgReport,
          imgRotate, imgShare, imgVerified, linearPoll, linearProgress, linearUsername, linearViews,
          loading, photoView, progressLoading, recyclerOptions, socialInsertText, txtDate,
          txtPollQuestion, txtUsername, txtViews);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "ir.lorritor.bourse:id/img_close".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout lacking a required view; the exception is a NullPointerException even
    // though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the views of the fragment_social_profile layout, so code can reach
 * them without further lookups. Instances come only from bind, called either directly or through
 * the two inflate methods, which inflate the layout and pass its root to bind. bind looks up each
 * required view by ID in a fixed order. It wraps the three included sub-layouts in their own
 * binding objects and throws on the first view it cannot find. The root must be a
 * CoordinatorLayout, and it also serves as the coordinator field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.chat.LockableViewPager;

/**
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * view tree it was bound to; a new tree needs a fresh inflate or bind.
 */
public final class FragmentSocialProfileBinding implements ViewBinding {
    /**
     * The view that bind received, exposed only through getRoot so the ViewBinding contract hands
     * back that same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout constraintProfile;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Refers to the same object as rootView: bind casts the root instead of searching for an ID,
     * because findChildViewById looks only at the root's descendants and would not match the root
     * itself.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgCloseAvatarExpanded;

    @NonNull
    public final ImageView imgHasStory;

    @NonNull
    public final ImageView imgHorizontalTabs;

    @NonNull
    public final ImageView imgMembershipType;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgVerified;

    @NonNull
    public final PhotoView photoAvatarExpanded;

    /**
     * The three fields of binding types (postPreview, profileError, profileLoading) wrap included
     * sub-layouts; the views inside them are reached through these objects, not through fields of
     * this class.
     */
    @NonNull
    public final SocialPostPreviewBinding postPreview;

    @NonNull
    public final ErrorBinding profileError;

    @NonNull
    public final LoadingSocialBinding profileLoading;

    @NonNull
    public final ProgressBar progressFollow;

    @NonNull
    public final RelativeLayout relativeAvatarExpanded;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppBarLayout toVisitAppBar;

    @NonNull
    public final CollapsingToolbarLayout toVisitCollapsingLayout;

    @NonNull
    public final TextView txtBio;

    @NonNull
    public final TextView txtEditProfile;

    @NonNull
    public final TextView txtFollow;

    @NonNull
    public final TextView txtFollowers;

    @NonNull
    public final TextView txtFollowings;

    @NonNull
    public final TextView txtHeaderFollowers;

    @NonNull
    public final TextView txtHeaderFollowings;

    @NonNull
    public final TextView txtHeaderPostsAnalysis;

    @NonNull
    public final TextView txtHeaderPostsPersonal;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtPostsAnalysis;

    @NonNull
    public final TextView txtPostsPersonal;

    @NonNull
    public final TextView txtUnblock;

    @NonNull
    public final TextView txtUsername;

    @NonNull
    public final LockableViewPager viewPager;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores references and does no lookups of its own.
     */
    private FragmentSocialProfileBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull ConstraintLayout constraintProfile, @NonNull ConstraintLayout container,
                                         @NonNull CoordinatorLayout coordinator, @NonNull ImageView imgAvatar,
                                         @NonNull ImageView imgCloseAvatarExpanded, @NonNull ImageView imgHasStory,
                                         @NonNull ImageView imgHorizontalTabs, @NonNull ImageView imgMembershipType,
                                         @NonNull ImageView imgMore, @NonNull ImageView imgVerified,
                                         @NonNull PhotoView photoAvatarExpanded, @NonNull SocialPostPreviewBinding postPreview,
                                         @NonNull ErrorBinding profileError, @NonNull LoadingSocialBinding profileLoading,
                                         @NonNull ProgressBar progressFollow, @NonNull RelativeLayout relativeAvatarExpanded,
                                         @NonNull TabLayout tabs, @NonNull AppBarLayout toVisitAppBar,
                                         @NonNull CollapsingToolbarLayout toVisitCollapsingLayout, @NonNull TextView txtBio,
                                         @NonNull TextView txtEditProfile, @NonNull TextView txtFollow,
                                         @NonNull TextView txtFollowers, @NonNull TextView txtFollowings,
                                         @NonNull TextView txtHeaderFollowers, @NonNull TextView txtHeaderFollowings,
                                         @NonNull TextView txtHeaderPostsAnalysis,
                                         @NonNull TextView txtHeaderPostsPersonal,
                                         @NonNull TextView txtMessage, @NonNull TextView txtPostsAnalysis,
                                         @NonNull TextView txtPostsPersonal, @NonNull TextView txtUnblock,
                                         @NonNull TextView txtUsername, @NonNull LockableViewPager viewPager) {
        this.rootView = rootView;
        this.constraintProfile = constraintProfile;
        this.container = container;
        this.coordinator = coordinator;
        this.imgAvatar = imgAvatar;
        this.imgCloseAvatarExpanded = imgCloseAvatarExpanded;
        this.imgHasStory = imgHasStory;
        this.imgHorizontalTabs = imgHorizontalTabs;
        this.imgMembershipType = imgMembershipType;
        this.imgMore = imgMore;
        this.imgVerified = imgVerified;
        this.photoAvatarExpanded = photoAvatarExpanded;
        this.postPreview = postPreview;
        this.profileError = profileError;
        this.profileLoading = profileLoading;
        this.progressFollow = progressFollow;
        this.relativeAvatarExpanded = relativeAvatarExpanded;
        this.tabs = tabs;
        this.toVisitAppBar = toVisitAppBar;
        this.toVisitCollapsingLayout = toVisitCollapsingLayout;
        this.txtBio = txtBio;
        this.txtEditProfile = txtEditProfile;
        this.txtFollow = txtFollow;
        this.txtFollowers = txtFollowers;
        this.txtFollowings = txtFollowings;
        this.txtHeaderFollowers = txtHeaderFollowers;
        this.txtHeaderFollowings = txtHeaderFollowings;
        this.txtHeaderPostsAnalysis = txtHeaderPostsAnalysis;
        this.txtHeaderPostsPersonal = txtHeaderPostsPersonal;
        this.txtMessage = txtMessage;
        this.txtPostsAnalysis = txtPostsAnalysis;
        this.txtPostsPersonal = txtPostsPersonal;
        this.txtUnblock = txtUnblock;
        this.txtUsername = txtUsername;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
        // params, and the view is attached nowhere; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is what bind needs. Passing parent still gives that root layout params
        // suited to the parent, and the addView below then performs the attach by hand.
        View root = inflater.inflate(R.layout.fragment_social_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view is reported only after the root has
        // already joined the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSocialProfileBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report that view's ID.
        int id;
        // id is assigned before each lookup so that, when a break leaves the block, it still holds
        // the ID that failed.
        missingId: {
            id = R.id.constraint_profile;
            // findChildViewById returns null when no descendant has this ID rather than throwing,
            // which is what each null check relies on.
            ConstraintLayout constraintProfile = ViewBindings.findChildViewById(rootView, id);
            if (constraintProfile == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Not a lookup: the root itself is cast, so this is the same object later stored in
            // rootView. Because the cast comes after two lookups, a wrong root type only surfaces
            // when those two views exist.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_close_avatar_expanded;
            ImageView imgCloseAvatarExpanded = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseAvatarExpanded == null) {
                break missingId;
            }

            id = R.id.img_has_story;
            ImageView imgHasStory = ViewBindings.findChildViewById(rootView, id);
            if (imgHasStory == null) {
                break missingId;
            }

            id = R.id.img_horizontal_tabs;
            ImageView imgHorizontalTabs = ViewBindings.findChildViewById(rootView, id);
            if (imgHorizontalTabs == null) {
                break missingId;
            }

            id = R.id.img_membership_type;
            ImageView imgMembershipType = ViewBindings.findChildViewById(rootView, id);
            if (imgMembershipType == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.img_verified;
            ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
            if (imgVerified == null) {
                break missingId;
            }

            id = R.id.photo_avatar_expanded;
            PhotoView photoAvatarExpanded = ViewBindings.findChildViewById(rootView, id);
            if (photoAvatarExpanded == null) {
                break missingId;
            }

            id = R.id.post_preview;
            // An include is found as a plain View by the include tag's ID and then handed to the
            // nested binding's bind, which checks that layout's own views; any exception from it
            // propagates out of this method unchanged.
            View postPreview = ViewBindings.findChildViewById(rootView, id);
            if (postPreview == null) {
                break missingId;
            }
            SocialPostPreviewBinding binding_postPreview = SocialPostPreviewBinding.bind(postPreview);

            // Same two-step pattern for the error and loading includes: the lookup proves the
            // include exists, then the nested bind checks its contents.
            id = R.id.profile_error;
            View profileError = ViewBindings.findChildViewById(rootView, id);
            if (profileError == null) {
                break missingId;
            }
            ErrorBinding binding_profileError = ErrorBinding.bind(profileError);

            id = R.id.profile_loading;
            View profileLoading = ViewBindings.findChildViewById(rootView, id);
            if (profileLoading == null) {
                break missingId;
            }
            LoadingSocialBinding binding_profileLoading = LoadingSocialBinding.bind(profileLoading);

            id = R.id.progress_follow;
            ProgressBar progressFollow = ViewBindings.findChildViewById(rootView, id);
            if (progressFollow == null) {
                break missingId;
            }

            id = R.id.relative_avatar_expanded;
            RelativeLayout relativeAvatarExpanded = ViewBindings.findChildViewById(rootView, id);
            if (relativeAvatarExpanded == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.to_visit_app_bar;
            AppBarLayout toVisitAppBar = ViewBindings.findChildViewById(rootView, id);
            if (toVisitAppBar == null) {
                break missingId;
            }

            id = R.id.to_visit_collapsing_layout;
            CollapsingToolbarLayout toVisitCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
            if (toVisitCollapsingLayout == null) {
                break missingId;
            }

            id = R.id.txt_bio;
            TextView txtBio = ViewBindings.findChildViewById(rootView, id);
            if (txtBio == null) {
                break missingId;
            }

            id = R.id.txt_edit_profile;
            TextView txtEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtEditProfile == null) {
                break missingId;
            }

            id = R.id.txt_follow;
            TextView txtFollow = ViewBindings.findChildViewById(rootView, id);
            if (txtFollow == null) {
                break missingId;
            }

            id = R.id.txt_followers;
            TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
            if (txtFollowers == null) {
                break missingId;
            }

            id = R.id.txt_followings;
            TextView txtFollowings = ViewBindings.findChildViewById(rootView, id);
            if (txtFollowings == null) {
                break missingId;
            }

            id = R.id.txt_header_followers;
            TextView txtHeaderFollowers = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderFollowers == null) {
                break missingId;
            }

            id = R.id.txt_header_followings;
            TextView txtHeaderFollowings = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderFollowings == null) {
                break missingId;
            }

            id = R.id.txt_header_posts_analysis;
            TextView txtHeaderPostsAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderPostsAnalysis == null) {
                break missingId;
            }

            id = R.id.txt_header_posts_personal;
            TextView txtHeaderPostsPersonal = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderPostsPersonal == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_posts_analysis;
            TextView txtPostsAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (txtPostsAnalysis == null) {
                break missingId;
            }

            id = R.id.txt_posts_personal;
            TextView txtPostsPersonal = ViewBindings.findChildViewById(rootView, id);
            if (txtPostsPersonal == null) {
                break missingId;
            }

            id = R.id.txt_unblock;
            TextView txtUnblock = ViewBindings.findChildViewById(rootView, id);
            if (txtUnblock == null) {
                break missingId;
            }

            id = R.id.txt_username;
            TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
            if (txtUsername == null) {
                break missingId;
            }

            // Last required view; reaching the return below means every lookup succeeded, so every
            // constructor argument is non-null.
            id = R.id.view_pager;
            LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; this cannot fail here, since the same
            // cast already succeeded for coordinator.
            return new FragmentSocialProfileBinding((CoordinatorLayout) rootView, constraintProfile,
                    container, coordinator, imgAvatar, imgCloseAvatarExpanded, imgHasStory,
                    imgHorizontalTabs, imgMembershipType, imgMore, imgVerified, photoAvatarExpanded,
                    binding_postPreview, binding_profileError, binding_profileLoading, progressFollow,
                    relativeAvatarExpanded, tabs, toVisitAppBar, toVisitCollapsingLayout, txtBio,
                    txtEditProfile, txtFollow, txtFollowers, txtFollowings, txtHeaderFollowers,
                    txtHeaderFollowings, txtHeaderPostsAnalysis, txtHeaderPostsPersonal, txtMessage,
                    txtPostsAnalysis, txtPostsPersonal, txtUnblock, txtUsername, viewPager);
        }
        // Reached only through a break, with id holding the failing lookup's ID; getResourceName
        // yields the package:id/name form, so a missing txt_bio is reported with a name ending in
        // id/txt_bio.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means bind never hands out a binding with a null field;
        // the only return is the one after all checks pass.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

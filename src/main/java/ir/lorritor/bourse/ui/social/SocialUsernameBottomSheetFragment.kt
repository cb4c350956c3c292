/*
 * Lets a registered user set the social username, bio and avatar shown with comments, from a
 * bottom sheet. Confirm sends the bio on its own, then validates a changed username and adds or
 * edits the user. If an avatar was cropped, the avatar is uploaded and the profile reloaded before
 * the sheet closes. The crop result, the upload path and the view binding are shared fields. Every
 * callback that touches the view first checks `_binding`, because a request can finish after
 * `onDestroyView`.
 */
package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.SocialUsernameBottomSheetBinding
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.CropImageInput
import ir.tapsell.plus.SocialApi
import ir.tapsell.plus.AvatarCropOptions

/**
 * `firstTime` switches to first-registration mode: the sheet cannot be cancelled and the user is
 * added rather than edited. `parentRootOrNull` carries messages that must outlive the sheet.
 * `profileChangedListener` is told when the saved profile should be redrawn.
 */
class SocialUsernameBottomSheetFragment(
    private val firstTime: Boolean = false,
    private val parentRootOrNull: View? = null,
    private val profileChangedListener: SocialUserApi.EmptyListener? = null
) : BottomSheetDialogFragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Throws when no parent view was passed. It is read when the sheet closes, or is about to
     * close, and a message must stay visible.
     */
    private val parentRoot get() = parentRootOrNull!!

    private var _binding: SocialUsernameBottomSheetBinding? = null
    /**
     * Null until a crop succeeds. Whether it is set decides if a save ends with an avatar upload.
     */
    private var resultFilePath: String? = null
    private var mListener: OnItemSelectedListener? = null
    /**
     * Keeps the button off while requests run so a second tap cannot start a second chain. Every
     * failure path turns it back on with `enableConfirm`.
     */
    private fun disableConfirm() {
        binding.txtConfirm.isEnabled = false
        binding.progressConfirm.visibility = View.VISIBLE
    }

    private fun enableConfirm() {
        binding.txtConfirm.isEnabled = true
        binding.progressConfirm.visibility = View.GONE
    }

    /**
     * Last network step of any save that has a new avatar. On success the sheet is finished by
     * `ProfileSaveCallback`, not here.
     */
    private fun setAvatar(){
        SocialUserApi.uploadAvatar(resultFilePath, object : SocialUserApi.AvatarListener {
            override fun onFailure() {
                if (_binding == null)
                    return

                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "مشکلی در ذخیره پروفایل به وجود آمد!"
                )
                enableConfirm()
            }

            override fun onSuccess(user: SocialApi.Result) {
                // The profile is fetched again with `true` so that `ProfileSaveCallback` can
                // replace `AppState.adCallback`, including the avatar URL, with what the server
                // now holds.
                SocialUserApi.loadProfile(true, ProfileSaveCallback(this@SocialUsernameBottomSheetFragment))
            }

        })
    }

    /**
     * Runs beside the username/avatar chain and never touches the confirm button. A failure is
     * reported on its own.
     */
    private fun setBio(bio:String){
        // The stored bio is updated locally before the request, and the previous one is put back
        // if the request fails.
        val previousBio = AppState.adCallback?.bio
        AppState.adCallback?.bio = bio
        SocialUserApi.updateBio(
            bio,
            object : SocialUserApi.AvatarListener {
                override fun onFailure() {
                    // Only a stored bio that is still this one is put back. A sheet that has
                    // closed has had the profile redrawn with it, so it is redrawn again and the
                    // error is shown on the profile.
                    if (AppState.adCallback?.bio != bio)
                        return
                    AppState.adCallback?.bio = previousBio
                    // A null dialog counts as not shown.
                    val shown = dialog?.isShowing == true
                    if (!shown)
                        profileChangedListener?.onDone()

                    SnackbarHelper.messenger.showErrorLong(
                        if (shown) binding.root else parentRoot,
                        "مشکلی در ذخیره پروفایل به وجود آمد!"
                    )
                }

                // Nothing to do, because the new bio was already stored before the request.
                override fun onSuccess(user: SocialApi.Result) {
                }
            }
        )
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val cropImageActivityResult =
        registerForActivityResult(CropImageContract()) { result -> onCropResult(this, result) }

    private fun setUpViews() {
        val user = AppState.currentUser

        // A user without a phone number is sent to registration and the sheet is closed. The
        // warning goes on `parentRoot` because this sheet's view is being removed.
        if (user?.phoneNumber.isNullOrEmpty() || user?.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)

            SnackbarHelper.messenger.showWarningShort(
                parentRoot,
                "برای تغییر نام کاربری باید ثبت نام کنید"
            )
            dismissAllowingStateLoss()
            return
        }

        // Fields start empty, and back presses or outside taps cannot close the sheet.
        if (firstTime) {
            binding.txtTitle.text = "نام کاربری خود برای نمایش در نظرات را وارد نمایید:"
            binding.txtAttention.visibility = View.GONE
            isCancelable = false
        } else {
            // Prefilled with the stored values, so that confirm can tell which fields the user
            // actually changed.
            binding.editUsername.setText(AppState.tradingSession?.username)
            binding.editBio.setText(AppState.adCallback?.bio)
            binding.txtAttention.visibility = View.VISIBLE
            isCancelable = true
            // The avatar is only loaded when getFullAvatarUrl() is non-null and not blank.
            if (AppState.adCallback?.getFullAvatarUrl()?.isNullOrEmpty() != true && AppState.adCallback?.getFullAvatarUrl()?.isNotBlank() == true) {
                Picasso.get().load(AppState.adCallback?.getFullAvatarUrl()).transform(CircleTransformation(0))
                    .into(binding.imgAvatar)
            }
        }

        binding.txtConfirm.setOnClickListener {
            Helpers.Factory.hideKeyboard(context as Activity, binding.root)

            // The username is compared exactly, untrimmed. A stored "abc" against a typed "abc "
            // counts as a change and gets validated.
            var usernameChanged = true
            val username = binding.editUsername.text.toString()
            if (AppState.tradingSession?.username == username) {
                usernameChanged = false
            }

            // The bio is trimmed before comparing. A typed bio that differs from the stored one
            // only by surrounding spaces sends nothing.
            val bio = binding.editBio.text.toString().trim()
            if (AppState.adCallback?.bio != bio) {
                // A bio of 201 characters stops the whole save here, before the button is
                // disabled, so no request of any kind is sent.
                if (bio.length > 200) {
                    SnackbarHelper.messenger.showWarningLong(
                        binding.root,
                        "بیو حداکثر باید 200 کاراکتر باشد!"
                    )
                    return@setOnClickListener
                }

                // Fired without waiting for its result, so the remaining steps go ahead even if
                // this request later fails.
                setBio(bio)
            }

            disableConfirm()

            // A changed username goes through validation first. Add or edit, and then any avatar
            // upload, continue from `UsernameCheckCallback`.
            if (usernameChanged) {
                SocialUserApi.validateUsername(username, UsernameCheckCallback(this))
            } else {
                if (resultFilePath != null) {
                    setAvatar()
                } else {
                    // Only the bio, or nothing, changed. Success is shown at once, even while a
                    // bio request may still be pending.
                    SnackbarHelper.messenger.showSuccess(parentRoot, "پروفایل ذخیره شد")
                    profileChangedListener?.onDone()
                    dismissAllowingStateLoss()
                }
            }
        }

        // The cropped result returns through `cropImageActivityResult` to `onCropResult`.
        binding.btnSelectAvatar.setOnClickListener { cropImageActivityResult.launch(
            CropImageInput.build(null,
            AvatarCropOptions(this))
        ) }

        // Dismissed first. In first-time mode the screen beneath is popped too, and any exception
        // from navigation is ignored.
        binding.txtCancel.setOnClickListener {
            dismissAllowingStateLoss()
            if (firstTime) {
                try {
                    findNavController().popBackStack()
                } catch (e: Exception) {
                }
            }
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(item: String)
    }

    /**
     * Continues the chain after validation. It adds the user on first use and edits the user
     * otherwise.
     */
    class UsernameCheckCallback(private val fragment: SocialUsernameBottomSheetFragment) :
        SocialUserApi.UsernameValidationListener {
        override fun onSuccess(username: String) {
            if (fragment.firstTime) {
                SocialUserApi.addUser(
                    username,
                    FirstTimeUsernameCallback(fragment)
                )
            } else {
                SocialUserApi.editUser(username, UpdateUsernameCallback(fragment))
            }
        }

        /**
         * The validation message is shown as received, and the user can try again.
         */
        override fun onError(message: String) {
            SnackbarHelper.messenger.showErrorLong(fragment.binding.root, message)
            fragment.enableConfirm()
        }

        /**
         * Failure and taken-name cases leave the sheet open with the button re-enabled, and do
         * nothing once the view is gone.
         */
        class FirstTimeUsernameCallback(private val fragment: SocialUsernameBottomSheetFragment) : SocialUserApi.UserCallback {
            override fun onFailure() {
                if (fragment._binding == null)
                    return

                SnackbarHelper.messenger.showErrorLong(
                    fragment.binding.root,
                    "مشکلی در ذخیره پروفایل به وجود آمد!"
                )
                fragment.enableConfirm()
            }

            override fun onUsernameTaken() {
                if (fragment._binding == null)
                    return

                SnackbarHelper.messenger.showWarningLong(
                    fragment.binding.root,
                    "نام کاربری تکراری است!"
                )
                fragment.enableConfirm()
            }

            /**
             * Without an avatar the save ends here. The new username is copied into
             * `AppState.adCallback` so the profile can redraw without a reload. With an avatar,
             * the reload after upload refreshes everything instead.
             */
            override fun onSuccess(user: BourseApi.ChatUser) {
                AppState.tradingSession = user
                if (fragment.resultFilePath == null) {
                    SnackbarHelper.messenger.showSuccess(fragment.parentRoot, "پروفایل ذخیره شد")
                    AppState.adCallback?.username = user.username
                    fragment.profileChangedListener?.onDone()
                    fragment.dismissAllowingStateLoss()
                } else {
                    fragment.setAvatar()
                }
            }
        }

        /**
         * Handles every result the same way as `FirstTimeUsernameCallback`; only the request that
         * leads here differs.
         */
        class UpdateUsernameCallback(private val fragment: SocialUsernameBottomSheetFragment) : SocialUserApi.UserCallback {
            override fun onFailure() {
                if (fragment._binding == null)
                    return

                SnackbarHelper.messenger.showErrorLong(
                    fragment.binding.root,
                    "مشکلی در ذخیره پروفایل به وجود آمد!"
                )
                fragment.enableConfirm()
            }

            override fun onUsernameTaken() {
                if (fragment._binding == null)
                    return

                SnackbarHelper.messenger.showWarningLong(
                    fragment.binding.root,
                    "نام کاربری تکراری است!"
                )
                fragment.enableConfirm()
            }

            override fun onSuccess(user: BourseApi.ChatUser) {
                AppState.tradingSession = user
                if (fragment.resultFilePath == null) {
                    SnackbarHelper.messenger.showSuccess(fragment.parentRoot, "پروفایل ذخیره شد")
                    AppState.adCallback?.username = user.username
                    fragment.profileChangedListener?.onDone()
                    fragment.dismissAllowingStateLoss()
                } else {
                    fragment.setAvatar()
                }
            }
        }

    }

    /**
     * Final step of the avatar path. Only here is `AppState.adCallback` replaced by the freshly
     * loaded profile.
     */
    class ProfileSaveCallback(private val fragment: SocialUsernameBottomSheetFragment) : SocialUserApi.ProfileListener{
        override fun onFailure() {
            if (fragment._binding == null)
                return

            SnackbarHelper.messenger.showErrorLong(
                fragment.binding.root,
                "مشکلی در ذخیره پروفایل به وجود آمد!"
            )
            fragment.enableConfirm()
        }

        override fun onSuccess(profile: SocialApi.SocialProfile) {
            AppState.adCallback = profile
            SnackbarHelper.messenger.showSuccess(fragment.parentRoot, "پروفایل ذخیره شد")
            fragment.profileChangedListener?.onDone()
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * A host that implements `OnItemSelectedListener` is kept until `onDetach`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemSelectedListener) {
            mListener = context
        }
    }

    /**
     * Set only for an instance restored from saved state. It stops a view from being built for a
     * sheet that is already dismissing.
     */
    private var recreated = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // A restored instance is dismissed instead of being shown again
        if (savedInstanceState != null) {
            recreated = true
            // No dialog is created for an instance that will show nothing.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null means `onViewCreated`, and with it `setUpViews`, never runs for a
        // restored instance.
        if (recreated)
            return null

        _binding = SocialUsernameBottomSheetBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks that arrive later see null here and skip their view updates.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May dismiss the sheet and return early for an unregistered user. The font is still
        // applied to the inflated view.
        setUpViews()

        Helpers.Factory.applyBoldFontToViewGroup(binding.root)
    }

    companion object {
        /** The cropped avatar is shown and its path kept for the upload. */
        @JvmStatic
        fun onCropResult(screen: SocialUsernameBottomSheetFragment, result: CropImageView.CropResult) {
            // The cropped URI is drawn into the avatar view, and the file path is kept for
            // `setAvatar`. An exception before the assignment keeps the earlier pick. A failed
            // crop changes nothing.
            with(screen) {
                if (result.isSuccessful) {
                    try {
                        val imageUri = result.uriContent!!
                        val fullPath = result.getUriFilePath(requireContext())

                        resultFilePath = fullPath
                        Picasso.get().load(imageUri).transform(CircleTransformation(0)).into(binding.imgAvatar)
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }
}

/*
 * Handles the social backend's user calls: creating and renaming a chat user, checking a username
 * locally, fetching the current user's or another user's profile and user info, and setting the
 * avatar and bio. Each public method in the companion builds a Retrofit service for
 * AppState.socialUrl and enqueues one call. A nested Callback class then turns the HTTP outcome
 * into a call on one of the listener interfaces at the bottom of the class. loadProfile and
 * loadUserInfo first hand back values already held in AppState and only go to the network when
 * none is there. AppState is read here but never written.
 */
package ir.lorritor.bourse.ui.social

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.BourseApi.ChatUser
import ir.tapsell.plus.SocialApi
import ir.tapsell.plus.SocialApi.SocialProfile
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialUserApi {

    companion object SocialActions {

        /**
         * Precondition: AppState.currentUser must be non-null, since its id is taken with !!,
         * which throws NullPointerException before any request is sent. A 400 reply whose body
         * names a taken username reaches onUsernameTaken through AddUserCallback.
         */
        fun addUser(username: String, listener: UserCallback) {
            val client = RetrofitClient.factory.createService(
                BourseApi::class.java,
                AppState.socialUrl
            )

            client.createUser(id = AppState.currentUser?.id!!, username = username).enqueue(
                AddUserCallback(
                    listener
                )
            )
        }

        /**
         * The outcome goes through the listener rather than a return value, and exactly one
         * listener method is called per invocation.
         */
        fun validateUsername(username: String, listener: UsernameValidationListener) {
            // the username may be changed only once every 30 days
            if (AppState.tradingSession?.username_changed_at != null) {
                val now = AppState.now().time / 1000
                // username_changed_at is compared in seconds, since now is milliseconds divided
                // by 1000. The window is 30 * 24 * 60 * 60 = 2,592,000 seconds. A change 29 days
                // ago gives a gap of 2,505,600 and is rejected.
                if ((now - AppState.tradingSession?.username_changed_at!!.toLong()) < (30 * 24 * 60 * 60)) {
                    return listener.onError("هنوز 1 ماه از تغییر نام کاربری نگذشته!")
                }
            }
            // Trimming, removing newlines and collapsing double spaces all happen before any
            // check, so the length limits and the value passed to onSuccess refer to this cleaned
            // string, not the raw input.
            val cleaned = Helpers.convertPersianDigits(
                username.trim().replace("\n", "").replace("  ", " ")
            )
            // containsLetter counts with Char.isLetter, which accepts any Unicode letter, so
            // Persian letters count as well as Latin ones. Anything other than a letter, a digit
            // or an underscore sets containsWrongChar, including a space left after cleaning.
            var containsWrongChar = false
            var containsLetter = 0
            for (c in cleaned.indices) {
                if (cleaned[c].isLetter())
                    containsLetter += 1
                if (!cleaned[c].isLetterOrDigit() && cleaned[c] != '_')
                    containsWrongChar = true
            }
            // Branch order decides which single message is shown. For "ab1" the length of 3
            // passes, but only two letters are counted, so the three-letter error wins. "a-b_c"
            // passes both length checks and the letter count, then hits the character check.
            // Lengths are counted in UTF-16 chars.
            return when {
                cleaned.isEmpty() -> listener.onError("نام کاربری را وارد نکرده اید!")
                cleaned.length < 3 -> listener.onError("نام کاربری حداقل باید 3 کاراکتر باشد!")
                containsLetter < 3 -> listener.onError("نام کاربری حداقل باید شامل 3 حرف باشد!")
                cleaned.length > 30 -> listener.onError("نام کاربری حداکثر باید 30 کاراکتر باشد!")
                containsWrongChar -> listener.onError("فقط حرف، عدد و _ مجاز است!")
                else -> listener.onSuccess(cleaned)
            }
        }

        /**
         * Has the same precondition and response handling as addUser, but sends updateUser and
         * logs a different event through EditUserCallback.
         */
        fun editUser(username: String, listener: UserCallback) {
            val client = RetrofitClient.factory.createService(
                BourseApi::class.java,
                AppState.socialUrl
            )

            client.updateUser(id = AppState.currentUser?.id!!, username = username).enqueue(
                EditUserCallback(listener)
            )
        }

        /**
         * When there is no current user, or the phone number is null or blank, the method returns
         * without calling the listener, so the caller gets no callback at all.
         */
        fun loadProfile(forceReload: Boolean = false, listener: ProfileListener) {
            if (AppState.currentUser == null || AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                return
            }

            // Unless forceReload is true, a profile already held in AppState.adCallback is
            // delivered synchronously and no request is made.
            if (!forceReload && AppState.adCallback != null) {
                listener.onSuccess(AppState.adCallback!!)
                return
            }

            val client = RetrofitClient.factory.createService(
                SocialApi::class.java,
                AppState.socialUrl
            )

            client.getUserProfile(
                id = AppState.currentUser?.id!!
            ).enqueue(GetProfileCallback(listener))
        }

        /**
         * Unlike loadProfile, a missing user or blank phone number is reported through onNoUser. A
         * non-null AppState.tradingSession is returned synchronously instead of requesting the
         * user.
         */
        fun loadUserInfo(listener: UserInfoListener) {
            if (AppState.currentUser == null || AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                listener.onNoUser()
                return
            }

            if (AppState.tradingSession != null) {
                listener.onSuccess(AppState.tradingSession!!)
                return
            }

            val client = RetrofitClient.factory.createService(
                BourseApi::class.java,
                AppState.socialUrl
            )

            client.getUser(
                id = AppState.currentUser?.id!!
            ).enqueue(UserInfoCallback(listener))
        }

        /**
         * Fetches the profile for the given id. It needs no current user and reads nothing from
         * AppState except socialUrl.
         */
        fun loadProfileById(id: String, listener: ProfileListener) {
            val client = RetrofitClient.factory.createService(
                SocialApi::class.java,
                AppState.socialUrl
            )

            client.getUserProfile(
                id = id
            ).enqueue(FindProfileCallback(listener))
        }

        /**
         * A null path yields a null file, request body and part, and setUserAvatar is still called
         * with that null part. Otherwise the file is sent as the form field "image", with a file
         * name built from the current user's id and a .jpg extension. asRequestBody reads the file
         * when the request is written, not here.
         */
        fun uploadAvatar(imageFilePath: String?, listener: AvatarListener) {
            val file = if (imageFilePath != null) File(imageFilePath) else null
            val rbFile =
                file?.asRequestBody("multipart/form-data".toMediaType())
            val filePart = if (rbFile != null) {
                MultipartBody.Part.createFormData(
                    "image",
                    "avatar_${AppState.currentUser?.id}.jpg",
                    rbFile
                )
            } else null

            RetrofitClient.factory.createService(
                SocialApi::class.java,
                AppState.socialUrl
            ).setUserAvatar(filePart).enqueue(AvatarCallback(listener))
        }

        /**
         * The bio is sent as given inside a SocialSetUserBioBody with no local checks, and
         * BioCallback passes the result to the AvatarListener.
         */
        fun updateBio(bio: String, listener: AvatarListener) {
            val client = RetrofitClient.factory.createService(
                SocialApi::class.java,
                AppState.socialUrl
            )

            client.setUserBio(
                SocialApi.SocialSetUserBioBody(
                    bio = bio
                )
            ).enqueue(BioCallback(listener))
        }

        // Checks whether an error body reports that the username is already taken
        private fun isUsernameTaken(errorBody: String): Boolean {
            // JSONObject throws on a body that is not JSON. In the callbacks that exception lands
            // in their catch, which reports onFailure.
            val json = JSONObject(errorBody)
            // A "username" key must hold a JSON array. A non-array value or an empty array makes
            // getJSONArray or getString throw, which the callbacks turn into onFailure. Only the
            // first message is checked, as a lowercased substring match, so "Username already
            // exists." returns true.
            if (json.has("username")) {
                val message = json.getJSONArray("username").getString(0)!!
                if (message.lowercase(Locale.getDefault()).contains("username already exists")) {
                    return true
                }
            }
            return false
        }

        /**
         * Maps a create response to one of onSuccess, onUsernameTaken or onFailure; a parsing
         * error reports onFailure.
         */
        class AddUserCallback(private val listener: UserCallback) : Callback<ChatUser> {
            override fun onResponse(call: Call<ChatUser>, response: Response<ChatUser>) {
                try {
                    // body()!! sits inside the try, so a successful response with no body ends in
                    // onFailure rather than escaping. The error body is read only for a 400 reply;
                    // any other failing code goes straight to onFailure.
                    if (response.isSuccessful) {
                        listener.onSuccess(response.body()!!)
                        Helpers.logEvent("Social Add User")
                    } else if (response.code() == 400 && SocialActions.isUsernameTaken(
                            response.errorBody()!!.string()
                        )
                    ) {
                        listener.onUsernameTaken()

                    } else {
                        listener.onFailure()
                    }
                } catch (ignored: Exception) {
                    listener.onFailure()
                }
            }

            override fun onFailure(call: Call<ChatUser>, t: Throwable) {
                listener.onFailure()
            }
        }

        /**
         * Mirrors AddUserCallback for the rename request: success goes to onSuccess, a 400 naming
         * a taken username goes to onUsernameTaken, and every other outcome goes to onFailure.
         */
        class EditUserCallback(private val listener: UserCallback) : Callback<ChatUser> {
            override fun onResponse(call: Call<ChatUser>, response: Response<ChatUser>) {
                try {
                    if (response.isSuccessful) {
                        listener.onSuccess(response.body()!!)
                        Helpers.logEvent("Social Edit User")
                    } else if (response.code() == 400 && SocialActions.isUsernameTaken(
                            response.errorBody()!!.string()
                        )
                    ) {
                        listener.onUsernameTaken()
                    } else {
                        listener.onFailure()
                    }
                } catch (ignored: Exception) {
                    listener.onFailure()
                }
            }

            override fun onFailure(call: Call<ChatUser>, t: Throwable) {
                listener.onFailure()
            }
        }

        /**
         * A non-2xx code and a transport failure both report onFailure, so the listener cannot
         * tell them apart. The fetched profile is passed on without being stored in AppState.
         */
        class GetProfileCallback(private val listener: ProfileListener) :
            Callback<SocialProfile> {
            override fun onResponse(call: Call<SocialProfile>, response: Response<SocialProfile>) {
                if (response.isSuccessful) {
                    listener.onSuccess(response.body()!!)
                } else
                    listener.onFailure()
            }

            override fun onFailure(call: Call<SocialProfile>, t: Throwable) {
                listener.onFailure()
            }
        }

        /**
         * Both 403 and 404 are treated as the user not being found and reach onNotFound. Other
         * error codes and transport failures report onFailure.
         */
        class UserInfoCallback(private val listener: UserInfoListener) : Callback<ChatUser> {
            override fun onResponse(call: Call<ChatUser>, response: Response<ChatUser>) {
                if (response.isSuccessful) {
                    listener.onSuccess(response.body()!!)
                } else if (response.code() == 403 || response.code() == 404)
                    listener.onNotFound()
                else
                    listener.onFailure()
            }

            override fun onFailure(call: Call<ChatUser>, t: Throwable) {
                listener.onFailure()
            }
        }

        /**
         * Uses the same mapping as GetProfileCallback, for profiles that loadProfileById looks up
         * by an arbitrary id.
         */
        class FindProfileCallback(private val listener: ProfileListener) :
            Callback<SocialProfile> {
            override fun onResponse(call: Call<SocialProfile>, response: Response<SocialProfile>) {
                if (response.isSuccessful) {
                    listener.onSuccess(response.body()!!)
                } else
                    listener.onFailure()
            }

            override fun onFailure(call: Call<SocialProfile>, t: Throwable) {
                listener.onFailure()
            }
        }

        class AvatarCallback(private val listener: AvatarListener) :
            Callback<SocialApi.Result> {
            override fun onResponse(
                call: Call<SocialApi.Result>,
                response: Response<SocialApi.Result>
            ) {
                // Error codes and transport failures are reported through onFailure.
                try {
                    // The success event is logged only after the listener's onSuccess has
                    // returned.
                    if (response.isSuccessful) {
                        listener.onSuccess(response.body()!!)
                        Helpers.logEvent("Social Set User Avatar")
                    } else {
                        val error = response.code()
                        listener.onFailure()
                    }
                } catch (_: Exception) {
                }
            }

            override fun onFailure(call: Call<SocialApi.Result>, t: Throwable) {
                listener.onFailure()
            }

        }

        class BioCallback(private val listener: AvatarListener) :
            Callback<SocialApi.Result> {
            override fun onResponse(
                call: Call<SocialApi.Result>,
                response: Response<SocialApi.Result>
            ) {
                // As with avatars, errors and failures are reported through onFailure.
                if (response.isSuccessful) {
                    listener.onSuccess(response.body()!!)
                    Helpers.logEvent("Social Set User Bio")
                } else {
                    listener.onFailure()
                }
            }

            override fun onFailure(call: Call<SocialApi.Result>, t: Throwable) {
                listener.onFailure()
            }

        }

    }

    /**
     * Receives the outcome of addUser and editUser. onUsernameTaken is used only for a 400 reply
     * whose body passes isUsernameTaken.
     */
    interface UserCallback {
        fun onSuccess(user: ChatUser)
        fun onFailure()
        fun onUsernameTaken()
    }

    /**
     * onSuccess gets the cleaned username, which can differ from the text typed in, for example
     * with surrounding spaces removed.
     */
    interface UsernameValidationListener {
        fun onSuccess(username: String)
        fun onError(errorMsg: String)
    }

    interface ProfileListener {
        fun onSuccess(profile: SocialProfile)
        fun onFailure()
    }

    /**
     * onNoUser comes synchronously from loadUserInfo when AppState has no current user or phone
     * number. onNotFound comes from a 403 or 404 reply.
     */
    interface UserInfoListener {
        fun onSuccess(user: ChatUser)
        fun onFailure()
        fun onNoUser()
        fun onNotFound()
    }

    interface EmptyListener {
        fun onDone()
    }

    /**
     * Shared by uploadAvatar and updateBio; both deliver the server's SocialApi.Result on success.
     */
    interface AvatarListener {
        fun onSuccess(user: SocialApi.Result)
        fun onFailure()
    }
}

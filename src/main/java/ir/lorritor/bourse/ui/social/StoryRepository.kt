/*
 * Sends the social story requests (image or poll story uploads, poll answers, live image uploads,
 * fetching one story or a user's stories, and story reports) as asynchronous Retrofit calls
 * against AppState.socialUrl. Every request method builds a fresh service, builds its body and
 * enqueues the call with its own Callback class. Each callback turns the Retrofit outcome into a
 * call on one of the listener interfaces declared at the end of the class. Network failures reach
 * the listener with the Throwable dropped, and most successful requests log a named event through
 * Helpers.logEvent after the listener runs. The companion holds no fields, so nothing is shared
 * between calls.
 */
package ir.lorritor.bourse.ui.social

import com.google.gson.Gson
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.tapsell.plus.SocialApi
import ir.tapsell.plus.SocialLiveApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryRepository {
    companion object {
        /**
         * A null path sends a null image part, and the request still goes out. For user id 42 the
         * file name is "story_42_<millis>.jpg"; with no current user the template prints
         * "story_null_<millis>.jpg".
         */
        fun uploadStoryImage(imageFilePath: String?, listener: StoryListener) {
            var body: MultipartBody.Part? = null
            if (imageFilePath != null) {
                val file = File(imageFilePath)
                // The file is not read here; the body streams it when the request is written, so a
                // missing or unreadable file shows up as a request failure rather than an
                // exception in this method.
                val fileBody = file.asRequestBody("multipart/form-data".toMediaType())
                body = MultipartBody.Part.createFormData(
                    "image",
                    "story_${AppState.currentUser?.id}_${System.currentTimeMillis()}.jpg",
                    fileBody
                )
            }

            val socialService = RetrofitClient.factory.createService(
                SocialApi::class.java, AppState.socialUrl
            )

            // enqueue returns at once, and the result arrives only through AddStoryCallback.
            socialService.uploadStoryImage(body).enqueue(AddStoryCallback(listener))
        }

        /**
         * Success needs both a 2xx status and a parsed non-null body. A 2xx status with an empty
         * body is treated as a failure.
         */
        class AddStoryCallback(private val listener: StoryListener) :
            Callback<SocialApi.StoryResult> {
            override fun onResponse(
                call: Call<SocialApi.StoryResult>, response: Response<SocialApi.StoryResult>
            ) {
                val uploadBody = response.body()
                if (response.isSuccessful && uploadBody != null) {
                    listener.onSuccess(uploadBody)
                    Helpers.logEvent("Social Add Story")
                } else
                    listener.onFailure()
            }

            /**
             * Transport errors and conversion errors land here, and the listener cannot tell them
             * apart from HTTP errors.
             */
            override fun onFailure(call: Call<SocialApi.StoryResult>, t: Throwable) {
                listener.onFailure()
            }

        }

        /**
         * Builds the same optional image part as uploadStoryImage. The poll is also serialized
         * with Gson and sent as a second part beside the image.
         */
        fun uploadPollStory(imageFilePath: String?,
                            poll: SocialApi.StoryRequest, listener: StoryListener) {
            var body: MultipartBody.Part? = null
            if (imageFilePath != null) {
                val file = File(imageFilePath)
                val fileBody = file.asRequestBody("multipart/form-data".toMediaType())
                body = MultipartBody.Part.createFormData(
                    "image",
                    "story_${AppState.currentUser?.id}_${System.currentTimeMillis()}.jpg",
                    fileBody
                )
            }

            val jsonBody = Gson().toJson(poll)
            // The poll travels as the raw JSON text of the part, so the receiving side must read
            // that part as a JSON string.
            val jsonRB = jsonBody.toRequestBody("multipart/form-data".toMediaType())

            val socialService = RetrofitClient.factory.createService(
                SocialApi::class.java, AppState.socialUrl
            )

            socialService.uploadStory(body, jsonRB).enqueue(AddPollStoryCallback(listener))
        }

        /**
         * Follows the same success rule as AddStoryCallback, but logs a poll-specific event name.
         */
        class AddPollStoryCallback(private val listener: StoryListener) :
            Callback<SocialApi.StoryResult> {
            override fun onResponse(
                call: Call<SocialApi.StoryResult>, response: Response<SocialApi.StoryResult>
            ) {
                val uploadBody = response.body()
                if (response.isSuccessful && uploadBody != null) {
                    listener.onSuccess(uploadBody)
                    Helpers.logEvent("Social Add Poll Story")
                } else
                    listener.onFailure()
            }

            override fun onFailure(call: Call<SocialApi.StoryResult>, t: Throwable) {
                listener.onFailure()
            }

        }

        /**
         * No local check is made on the ids; both are wrapped in SocialPollAnswerBody as given.
         */
        fun answerPoll(pollId: Int, answerId: Int, listener: PollAnswerListener) {
            val socialService = RetrofitClient.factory.createService(
                SocialApi::class.java, AppState.socialUrl
            )
            val answerBody = SocialApi.SocialPollAnswerBody(pollId, answerId)
            val call = socialService.answerPoll(answerBody)

            call.enqueue(PollAnswerCallback(listener))
        }

        /**
         * The listener receives the server's answer result only when the status is 2xx and the
         * body is non-null.
         */
        class PollAnswerCallback(private val listener: PollAnswerListener) :
            Callback<SocialApi.StoryAnswerResult> {
            override fun onResponse(
                call: Call<SocialApi.StoryAnswerResult>,
                response: Response<SocialApi.StoryAnswerResult>
            ) {
                val answerBody = response.body()
                if (response.isSuccessful && answerBody != null) {
                    listener.onSuccess(answerBody)
                    Helpers.logEvent("Social Answer Story")
                } else
                    listener.onFailure()
            }

            override fun onFailure(call: Call<SocialApi.StoryAnswerResult>, t: Throwable) {
                listener.onFailure()
            }

        }

        /**
         * Uses SocialLiveApi instead of SocialApi. The file name uses whole seconds: channel "abc"
         * at 1700000000123 ms gives "live_abc_1700000000.jpg".
         */
        fun uploadImage(
            imageFilePath: String?, liveId: Int, channelId: String,
            listener: ImageUploadListener
        ) {
            var body: MultipartBody.Part? = null
            if (imageFilePath != null) {
                val file = File(imageFilePath)
                val fileBody = file.asRequestBody("multipart/form-data".toMediaType())
                body = MultipartBody.Part.createFormData(
                    "image", "live_${channelId}_${System.currentTimeMillis() / 1000}.jpg", fileBody
                )
            }

            val socialService = RetrofitClient.factory.createService(
                SocialLiveApi::class.java, AppState.socialUrl
            )

            // liveId and channelId are passed to the call along with the optional image part.
            socialService.addImage(body, liveId, channelId).enqueue(ImageUploadCallback(listener))
        }

        /**
         * Fetches one story by numeric id. The result goes to StoryFetchCallback, which logs no
         * event.
         */
        fun fetchStory(id: Int, listener: StoryFetchListener) {
            val socialService = RetrofitClient.factory.createService(
                SocialApi::class.java, AppState.socialUrl
            )
            val call = socialService.getStory(id)
            call.enqueue(StoryFetchCallback(listener))
        }

        /**
         * The user id here is a String, unlike the Int story id in fetchStory.
         */
        fun fetchStories(id: String, listener: StoriesListener) {
            val socialService = RetrofitClient.factory.createService(
                SocialApi::class.java, AppState.socialUrl
            )

            val call = socialService.getUserStories(id)
            call.enqueue(StoriesFetchCallback(listener))
        }

        /**
         * Same pattern as the story callbacks, except it delivers a SocialLiveApi.ImageResult.
         */
        class ImageUploadCallback(private val listener: ImageUploadListener) :
            Callback<SocialLiveApi.ImageResult> {
            override fun onResponse(
                call: Call<SocialLiveApi.ImageResult>, response: Response<SocialLiveApi.ImageResult>
            ) {
                val uploadBody = response.body()

                if (response.isSuccessful && uploadBody != null) {
                    listener.onSuccess(uploadBody)
                    Helpers.logEvent("Social Live Add Image")
                } else
                    listener.onFailure()
            }

            override fun onFailure(call: Call<SocialLiveApi.ImageResult>, t: Throwable) {
                listener.onFailure()
            }

        }

        class StoryFetchCallback(private val listener: StoryFetchListener) :
            Callback<SocialApi.Story> {
            override fun onResponse(
                call: Call<SocialApi.Story>,
                response: Response<SocialApi.Story>
            ) {
                val story = response.body()
                if (response.isSuccessful && story != null) {
                    listener.onSuccess(story)
                } else {
                    listener.onFailure()
                }
            }

            override fun onFailure(call: Call<SocialApi.Story>, t: Throwable) {
                listener.onFailure()
            }
        }

        /**
         * On success, only the results list of the body is passed on.
         */
        class StoriesFetchCallback(private val listener: StoriesListener) :
            Callback<SocialApi.UserStoriesResult> {
            override fun onResponse(
                call: Call<SocialApi.UserStoriesResult>,
                response: Response<SocialApi.UserStoriesResult>
            ) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    listener.onSuccess(result.results)
                } else {
                    listener.onFailure()
                }
            }

            override fun onFailure(call: Call<SocialApi.UserStoriesResult>, t: Throwable) {
                listener.onFailure()
            }
        }

        /**
         * A user counts as registered only with a non-blank phone number. Otherwise
         * onLoginRequired gets a fixed message and no request is sent.
         */
        fun reportStory(storyId: Int, text: String, listener: SocialActions.ReportListener) {
            val user = AppState.currentUser
            if (user == null || user.phoneNumber == null || user.phoneNumber!!.isBlank()) {
                listener.onLoginRequired("برای گزارش تخلف باید ثبت نام کنید")
                return
            }

            // The report goes through the SocialApi service, even though the local name says
            // notification.
            val notificationService = RetrofitClient.factory.createService(
                SocialApi::class.java, AppState.socialUrl
            )
            val reportBody = SocialApi.SocialReportStoryBody(storyId, text)
            val call = notificationService.reportStory(reportBody)

            call.enqueue(ReportStoryCallback(listener))
        }

        /**
         * Three outcomes are possible. Any 2xx status calls onSuccess without reading the body.
         * Status 400 calls onAlreadyReported. Every other status, and network failure, calls
         * onError with the same message.
         */
        class ReportStoryCallback(private val listener: SocialActions.ReportListener) :
            Callback<SocialApi.StoryAnswerResult> {
            override fun onResponse(
                call: Call<SocialApi.StoryAnswerResult>,
                response: Response<SocialApi.StoryAnswerResult>
            ) {
                if (response.isSuccessful) {
                    listener.onSuccess()
                    Helpers.logEvent("Social Report Story")
                } else if (response.code() == 400) {
                    listener.onAlreadyReported("قبلاً گزارش تخلف ثبت کرده‌اید!")
                } else
                    listener.onError("مشکلی در ثبت گزارش تخلف به وجود آمد!")
            }

            override fun onFailure(call: Call<SocialApi.StoryAnswerResult>, t: Throwable) {
                listener.onError("مشکلی در ثبت گزارش تخلف به وجود آمد!")
            }

        }
    }

    interface PollAnswerListener {
        fun onSuccess(answer: SocialApi.StoryAnswerResult)
        fun onFailure()
    }

    interface ImageUploadListener {
        fun onSuccess(uploadBody: SocialLiveApi.ImageResult)

        fun onFailure()
    }

    interface StoryFetchListener {
        fun onSuccess(story: SocialApi.Story)
        fun onFailure()
    }

    /**
     * The list is nullable because it is passed straight from the server result's results field.
     */
    interface StoriesListener {
        fun onSuccess(stories: ArrayList<SocialApi.StoryExists>?)
        fun onFailure()
    }

    interface ImageUriListener {
        fun onImageSelected(uri: String?)
    }

    interface RefreshListener {
        fun onRefresh()
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Receives the outcome of both uploadStoryImage and uploadPollStory, so one implementation can
     * serve both upload paths.
     */
    interface StoryListener {
        fun onSuccess(story: SocialApi.StoryResult)
        fun onFailure()
    }
}

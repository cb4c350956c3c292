/*
 * Wraps the social service's follow, block, report and status endpoints as asynchronous calls that
 * report back through small listener interfaces. Each companion method builds a new BourseApi
 * service for AppState.socialUrl, queues one Retrofit call and turns the response into listener
 * calls; the methods return nothing and keep no state between calls. follow and unfollow do
 * nothing at all for the current user's own id. block and reportContent call onLoginRequired
 * instead of sending a request unless there is a current user with a non-blank phone number. Every
 * message handed to a listener is a fixed Persian text for that action, never the server's error
 * body.
 */
package ir.lorritor.bourse.ui.social

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.BourseApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialActions {
    /**
     * Used by follow, unfollow and unblock. onError gets the same fixed message for both a
     * rejected response and a network failure.
     */
    interface ResultListener {
        fun onSuccess(result: BourseApi.Result)
        fun onError(message: String)
    }

    interface DoneListener {
        fun onDone()
    }

    /**
     * onFailure carries no detail, so a network error, an error status and a success with an empty
     * body all look the same to the caller.
     */
    interface StatusListener {
        fun onSuccess(status: BourseApi.FollowStatusResult)
        fun onFailure()
    }

    /**
     * Same failure rule as StatusListener: every kind of failure reaches onFailure without a
     * reason.
     */
    interface InfoListener {
        fun onSuccess(info: BourseApi.FollowInfoResult)
        fun onFailure()
    }

    /** The answer to a report or a block: done, done before (HTTP 400), failed, or registration needed. */
    interface ReportListener {
        fun onSuccess()
        fun onAlreadyReported(result: String)
        fun onError(result: String)
        fun onLoginRequired(result: String)
    }

    companion object {
        /**
         * Fetches follow information for id. A successful status with a null body counts as a
         * failure, so onSuccess always gets a value.
         */
        fun loadInfo(id: String, listener: InfoListener) {
            val bourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
            val call = bourseApi.getFollowInfo(id)
            call.enqueue(object : Callback<BourseApi.FollowInfoResult> {
                override fun onResponse(
                    call: Call<BourseApi.FollowInfoResult>,
                    response: Response<BourseApi.FollowInfoResult>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        listener.onSuccess(body)
                    } else {
                        listener.onFailure()
                    }
                }

                override fun onFailure(call: Call<BourseApi.FollowInfoResult>, t: Throwable) {
                    listener.onFailure()
                }
            })
        }

        fun follow(id: String, listener: ResultListener) {
            // The current user cannot follow themselves
            val user = AppState.currentUser
            // With no current user, user?.id is null and cannot equal the non-null id, so the
            // request is still sent. For the user's own id the method returns without calling the
            // listener, so a caller waiting on it gets no answer.
            if (user?.id == id) return
            val bourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
            val call = bourseApi.follow(id)
            call.enqueue(object : Callback<BourseApi.Result> {
                override fun onResponse(
                    call: Call<BourseApi.Result>,
                    response: Response<BourseApi.Result>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        listener.onSuccess(body)
                        // The analytics event is logged only on a successful response with a body,
                        // after the listener has run.
                        Helpers.logEvent("Social Follow")
                    } else {
                        // Reached both for an error status and for a success with an empty body.
                        listener.onError("مشکلی در دنبال به وجود آمد!")
                    }
                }

                override fun onFailure(call: Call<BourseApi.Result>, e: Throwable) {
                    listener.onError("مشکلی در دنبال به وجود آمد!")
                }
            })
        }

        fun unfollow(id: String, listener: ResultListener) {
            val user = AppState.currentUser
            // Same self-check as follow: it returns silently and never calls the listener.
            if (user?.id == id) return
            val bourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
            val call = bourseApi.unfollow(id)
            call.enqueue(object : Callback<BourseApi.Result> {
                override fun onResponse(
                    call: Call<BourseApi.Result>,
                    response: Response<BourseApi.Result>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        listener.onSuccess(body)
                        Helpers.logEvent("Social Unfollow")
                    } else {
                        listener.onError("مشکلی در حذف دنبال به وجود آمد!")
                    }
                }

                override fun onFailure(call: Call<BourseApi.Result>, e: Throwable) {
                    listener.onError("مشکلی در حذف دنبال به وجود آمد!")
                }
            })
        }

        fun block(userId: String, listener: ReportListener) {
            // Blocking requires a registered user with a phone number
            val currentUser = AppState.currentUser
            if (currentUser != null) {
                val phoneNumber = currentUser.phoneNumber
                // A null phone number and one for which isBlank is true both fall through to the
                // registration message below.
                if (phoneNumber != null && !phoneNumber.isBlank()) {
                    val bourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
                    val call = bourseApi.blockUser(userId)
                    call.enqueue(object : Callback<BourseApi.Result> {
                        override fun onResponse(
                            call: Call<BourseApi.Result>,
                            response: Response<BourseApi.Result>
                        ) {
                            // Unlike follow and unfollow, success here does not need a body,
                            // because ReportListener.onSuccess takes none.
                            if (response.isSuccessful) {
                                listener.onSuccess()
                                Helpers.logEvent("Social Block User")
                            } else if (response.code() == 400) {
                                listener.onAlreadyReported("قبلاً این کاربر را مسدود کرده\u200cاید!")
                            } else {
                                listener.onError("مشکلی در مسدود کردن به وجود آمد!")
                            }
                        }

                        override fun onFailure(call: Call<BourseApi.Result>, e: Throwable) {
                            listener.onError("مشکلی در مسدود کردن به وجود آمد!")
                        }
                    })
                    // This return keeps onLoginRequired from also firing after the request is
                    // queued. The line below is therefore reached only when there is no user, or
                    // the phone number is null or blank.
                    return
                }
            }
            listener.onLoginRequired("برای مسدود کردن باید ثبت نام کنید")
        }

        /**
         * Unlike block, this method checks neither the user nor the phone number, so the request
         * is sent even with no current user.
         */
        fun unblock(userId: String, listener: ResultListener) {
            val bourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
            val call = bourseApi.unblockUser(userId)
            call.enqueue(object : Callback<BourseApi.Result> {
                override fun onResponse(
                    call: Call<BourseApi.Result>,
                    response: Response<BourseApi.Result>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        listener.onSuccess(body)
                        Helpers.logEvent("Social Unblock User")
                    } else {
                        listener.onError("مشکلی در رفع مسدودیت به وجود آمد!")
                    }
                }

                override fun onFailure(call: Call<BourseApi.Result>, e: Throwable) {
                    listener.onError("مشکلی در رفع مسدودیت به وجود آمد!")
                }
            })
        }

        /**
         * Reports a post, or a comment when isComment, with the report's text; like block it needs a
         * registered user with a phone number, and HTTP 400 means this user reported it before.
         */
        fun reportContent(id: Int, text: String, isComment: Boolean, listener: ReportListener) {
            val currentUser = AppState.currentUser
            val phoneNumber = currentUser?.phoneNumber
            // A single check covers all three cases. Once it passes, currentUser is smart-cast to
            // non-null for the call below.
            if (currentUser == null || phoneNumber == null || phoneNumber.isBlank()) {
                listener.onLoginRequired("برای گزارش تخلف باید ثبت نام کنید")
                return
            }
            val bourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
            // The current user's id is sent as the reporter along with the content id. Both
            // endpoints return a Chat call, so one callback handles either one.
            val call = if (isComment) bourseApi.reportComment(currentUser.id, id, text)
            else bourseApi.reportPost(currentUser.id, id, text)
            call.enqueue(object : Callback<BourseApi.Chat> {
                override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
                    if (response.isSuccessful) {
                        listener.onSuccess()
                        // The event name follows isComment, so posts and comments are counted
                        // separately.
                        Helpers.logEvent(if (isComment) "Social Report Comment" else "Social Report Post")
                    } else if (response.code() == 400) {
                        listener.onAlreadyReported("قبلاً گزارش تخلف ثبت کرده\u200cاید!")
                    } else {
                        listener.onError("مشکلی در ثبت گزارش تخلف به وجود آمد!")
                    }
                }

                override fun onFailure(call: Call<BourseApi.Chat>, e: Throwable) {
                    listener.onError("مشکلی در ثبت گزارش تخلف به وجود آمد!")
                }
            })
        }

        /**
         * Asks whether the current user follows id. It has no self-check, unlike follow and
         * unfollow, so it works for any id.
         */
        fun fetchStatus(id: String, listener: StatusListener) {
            val bourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
            val call = bourseApi.followStatus(id)
            call.enqueue(object : Callback<BourseApi.FollowStatusResult> {
                override fun onResponse(
                    call: Call<BourseApi.FollowStatusResult>,
                    response: Response<BourseApi.FollowStatusResult>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        listener.onSuccess(body)
                    } else {
                        listener.onFailure()
                    }
                }

                override fun onFailure(call: Call<BourseApi.FollowStatusResult>, e: Throwable) {
                    listener.onFailure()
                }
            })
        }
    }
}

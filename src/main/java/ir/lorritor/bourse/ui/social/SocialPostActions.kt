package ir.lorritor.bourse.ui.social

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.chat.ChatFragment
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * SocialActions2's sending and editing of posts and comments, which answer through the chat
 * screen's checks of a refused request (ChatFragment.isReportedForbidden / isOwnerForbidden).
 */

private fun imagePart(filePath: String?): MultipartBody.Part? {
    if (filePath.isNullOrBlank()) return null
    val file = File(filePath)
    return MultipartBody.Part.createFormData(
        "image", file.name, file.asRequestBody("multipart/form-data".toMediaType())
    )
}

private fun textPart(text: String): RequestBody = text.toRequestBody("text/plain".toMediaType())

/** One answer for every post and comment request: saved, refused, not allowed or failed. */
private class PostSaveCallback(
    private val listener: SocialActions2.PostEditListener,
    private val event: String
) : Callback<BourseApi.Chat> {
    override fun onResponse(call: Call<BourseApi.Chat>, response: Response<BourseApi.Chat>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            listener.onPostSaved(body)
            Helpers.logEvent(event)
        } else if (ChatFragment.isReportedForbidden(response)) {
            listener.onRequestDenied(ChatFragment.reportMessage)
        } else if (ChatFragment.isOwnerForbidden(response)) {
            listener.onEditForbidden(ChatFragment.editForbiddenMessage)
        } else {
            listener.onFailure()
        }
    }

    override fun onFailure(call: Call<BourseApi.Chat>, t: Throwable) {
        listener.onFailure()
    }
}

fun SocialActions2.Companion.addPost(text: String, tag: String, listener: SocialActions2.PostEditListener) {
    api().createPostWithTags(AppState.currentUser?.id!!, text, arrayOf(tag))
        .enqueue(PostSaveCallback(listener, "Social Add Post"))
}

/** A null tag sends no tag; a null path sends no image. */
fun SocialActions2.Companion.addPostWithImage(text: String, tag: String?, filePath: String?, listener: SocialActions2.PostEditListener) {
    val tags = if (tag != null) arrayOf(textPart(tag)) else arrayOf()
    api().createPost(textPart(text), tags, imagePart(filePath))
        .enqueue(PostSaveCallback(listener, "Social Add Post"))
}

fun SocialActions2.Companion.editPost(id: Int?, text: String, listener: SocialActions2.PostEditListener) {
    api().updatePostText(id, text).enqueue(PostSaveCallback(listener, "Social Edit Post"))
}

fun SocialActions2.Companion.editPostWithImage(id: Int, text: String, filePath: String?, listener: SocialActions2.PostEditListener) {
    api().updatePost(id, textPart(text), imagePart(filePath))
        .enqueue(PostSaveCallback(listener, "Social Edit Post"))
}

fun SocialActions2.Companion.addComment(text: String, postId: Int, replyTo: Int?, listener: SocialActions2.PostEditListener) {
    api().createComment(AppState.currentUser?.id!!, postId, replyTo, text)
        .enqueue(PostSaveCallback(listener, "Social Add Comment"))
}

fun SocialActions2.Companion.editComment(id: Int?, text: String, listener: SocialActions2.PostEditListener) {
    api().updateComment(id, text).enqueue(PostSaveCallback(listener, "Social Edit Comment"))
}

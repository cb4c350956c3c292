/*
 * Passes the image URI from the new-story sheet to the fragment's addStory, even when the URI is
 * null.
 */
package ir.lorritor.bourse.ui.social

class StoryUriListener(val fragment: SocialProfileFragment) : StoryRepository.ImageUriListener {
    override fun onImageSelected(uri: String?) {
        fragment.addStory(uri)
    }

}

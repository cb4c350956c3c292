/*
 * Describes an image given either by URL or by resource id, with an optional title and scale type;
 * each constructor fills only its own source, and fields it leaves out stay null.
 */
package ir.tapsell.plus

class ImageRequest {
    var imageUrl: String? = null
    var imageResId: Int? = null
    var title: String? = null
    var scaleType: ScaleType? = null

    constructor(
        imageUrl: String?,
        title: String? = null,
        scaleType: ScaleType? = null
    ) {
        // URL requests set the resource id to 0 rather than null, while imageUrl stays null in
        // resource requests.
        imageResId = 0
        this.imageUrl = imageUrl
        this.title = title
        this.scaleType = scaleType
    }

    constructor(
        imagePath: Int?,
        title: String? = null,
        scaleType: ScaleType? = null
    ) {
        // The id is stored as given, so a null argument leaves imageResId null.
        imageResId = imagePath
        this.title = title
        this.scaleType = scaleType
    }

    constructor(imageUrl: String?, scaleType: ScaleType?) {
        imageResId = 0
        this.imageUrl = imageUrl
        this.scaleType = scaleType
    }

    constructor(imagePath: Int?, scaleType: ScaleType?) {
        imageResId = imagePath
        this.scaleType = scaleType
    }
}

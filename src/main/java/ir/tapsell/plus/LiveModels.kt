package ir.tapsell.plus

// A user's running live broadcast, as the social server sends it with the followings' stories.
interface LiveModels {
    data class LiveInfo(
        var cid: String?,
        var lid: Int,
        var image: String?,
        var created: Int,
        var message: String?
    )
}

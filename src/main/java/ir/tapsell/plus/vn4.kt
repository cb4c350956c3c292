package ir.tapsell.plus

/**
 * One message of a live room: b, the sender's user id; c, the sender's name; d, the text; e, the
 * sender's avatar; f, its kind (1 is shown in blue and offers mic access). a is the message's
 * number in the room, given when it is added there.
 */
class vn4(var b: String?, var c: String?, var d: String?, var e: String?, var f: Int) {
    var a: Int = 0
}

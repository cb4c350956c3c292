/*
 * Holds a single nullable session identifier, with equality and copying from the data class.
 */
package ir.tapsell.plus

data class FirebaseSessionsData(
    val sessionId: String?
)

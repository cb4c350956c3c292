package ir.tapsell.plus

import java.io.File

/** Builds a message from [file], the optional [other] file and the optional [message]. */
fun buildMessage(file: File, other: File?, message: String?) =
    buildString {
        append(file.toString())
        // For example "a.txt -> b.txt: failed"; null parts are left out.
        other?.also { append(" -> $it") }
        message?.also { append(": $message") }
    }

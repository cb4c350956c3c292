/*
 * Exposes a scope's handle as taskContext and lets a handle be released.
 */
package ir.tapsell.plus

val TaskScope.taskContext: TaskHandle
    get() = handle

public fun TaskHandle.release() {
    finish()
}

// Intentionally does nothing.
public fun ignore(scope: TaskScope) {}

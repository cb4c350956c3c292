/*
 * Wraps an internal ConflatedChannel and forwards every send, close, cancel, subscription, value
 * read and close handler to it, so that channel holds all of the state. The class itself keeps
 * nothing else. The secondary constructor runs the primary one first and then seeds the channel
 * through trySend, before any subscription can be opened.
 */
package ir.tapsell.plus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2

/**
 * Broadcast channel that keeps a single most recently sent element and
 * conflates all the rest.
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "ConflatedBroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported")
@ObsoleteCoroutinesApi
public class ConflatedBroadcast<E>() : BroadcastChannel<E>
{

    /**
     * Single owner of all state; each member below reads or writes through it, so changing how it
     * is built changes every operation.
     */
    internal val channel = ConflatedChannel<E>(-1)

    constructor(value: E) : this()
    {
        // The seed goes through the same trySend path as later sends, and its ChannelResult is
        // discarded.
        trySend(value)
    }

    override suspend fun send(element: E)
    {
        channel.send(element)
    }

    override fun close(cause: Throwable?): Boolean
    {
        return channel.close(cause)
    }

    override val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    /**
     * Read straight from the channel; valueOrNull is the nullable counterpart for reading without
     * a non-null guarantee.
     */
    val value: E
        get() = channel.value

    val valueOrNull: E?
        get() = channel.valueOrNull

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    override fun cancel(cause: Throwable?): Boolean
    {
        // Both cancel overloads route to cancelImpl; only this hidden one returns its Boolean
        // result.
        return channel.cancelImpl(cause)
    }

    override fun cancel(cause: CancellationException?)
    {
        channel.cancelImpl(cause)
    }

    override val onSend: SelectClause2<E, SendChannel<E>>
        get() = channel.onSend

    override fun openSubscription(): ReceiveChannel<E>
    {
        // Each call opens a new subscription on the shared channel.
        return channel.openSubscription()
    }

    @Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated in the favour of 'trySend' method", replaceWith = ReplaceWith("trySend(element).isSuccess"))
    @Suppress("DEPRECATION_ERROR")
    override fun offer(element: E): Boolean
    {
        return channel.offer(element)
    }

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
    {
        channel.invokeOnClose(handler)
    }

    override fun trySend(element: E): ChannelResult<Unit>
    {
        return channel.trySend(element)
    }
}

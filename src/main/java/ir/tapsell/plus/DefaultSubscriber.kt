/*
 * Declares a concrete BaseSubscriber subtype that adds and overrides nothing.
 */
package ir.tapsell.plus

class DefaultSubscriber : BaseSubscriber()

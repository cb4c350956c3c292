package ir.tapsell.plus

/**
 * An encrypted token and the IV its cipher used, stored as JSON by CryptographyManager.
 */
class CiphertextWrapper(val ciphertext: ByteArray, val initializationVector: ByteArray)

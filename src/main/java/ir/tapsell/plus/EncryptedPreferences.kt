package ir.tapsell.plus

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypted preferences (the gold TokenStore's gold.xml, the broker's broker.xml): a preference
 * file whose keys are stored hashed and whose values are stored AES-encrypted with a key made from
 * the given password. a() is edit().
 */
class EncryptedPreferences(context: Context, password: String, fileName: String) : SharedPreferences {

    private val file: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    private val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.toByteArray()), "AES")

    private fun hash(name: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(name.toByteArray()), Base64.NO_WRAP)

    private fun encrypt(value: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(stored: String?): String? {
        if (stored == null) return null
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
            String(cipher.doFinal(bytes, 16, bytes.size - 16))
        } catch (e: Exception) {
            null
        }
    }

    private fun read(name: String): String? = decrypt(file.getString(hash(name), null))

    override fun getAll(): Map<String, *> = file.all.mapValues { decrypt(it.value as? String) }

    override fun getString(name: String, defValue: String?): String? = read(name) ?: defValue

    override fun getStringSet(name: String, defValues: Set<String>?): Set<String>? =
        read(name)?.split('\u0000')?.filter { it.isNotEmpty() }?.toSet() ?: defValues

    override fun getInt(name: String, defValue: Int): Int = read(name)?.toIntOrNull() ?: defValue

    override fun getLong(name: String, defValue: Long): Long = read(name)?.toLongOrNull() ?: defValue

    override fun getFloat(name: String, defValue: Float): Float = read(name)?.toFloatOrNull() ?: defValue

    override fun getBoolean(name: String, defValue: Boolean): Boolean = read(name)?.toBooleanStrictOrNull() ?: defValue

    override fun contains(name: String): Boolean = file.contains(hash(name))

    override fun edit(): SharedPreferences.Editor = Editor(file.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        file.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        file.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        private fun put(name: String, value: Any?): SharedPreferences.Editor {
            if (value == null) editor.remove(hash(name)) else editor.putString(hash(name), encrypt(value.toString()))
            return this
        }

        override fun putString(name: String, value: String?) = put(name, value)
        override fun putStringSet(name: String, values: Set<String>?) = put(name, values?.joinToString("\u0000"))
        override fun putInt(name: String, value: Int) = put(name, value)
        override fun putLong(name: String, value: Long) = put(name, value)
        override fun putFloat(name: String, value: Float) = put(name, value)
        override fun putBoolean(name: String, value: Boolean) = put(name, value)
        override fun remove(name: String): SharedPreferences.Editor {
            editor.remove(hash(name))
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean = editor.commit()
        override fun apply() = editor.apply()
    }
}

/*
 * Decrypts a bundled asset using a key derived from the given string. PBKDF2-HMAC-SHA256 over the
 * asset's salt yields a 256-bit AES key, which opens the AES-GCM payload as UTF-8 text. The asset
 * read and all the crypto run on the injected dispatcher.
 */
package ai.core.payment

import android.content.Context
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProKeyDecryptor(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun decrypt(key: String): String {
        return withContext(ioDispatcher) {
            // The whole asset is read into memory on every call, and nothing is cached between
            // calls.
            val assetBytes = context.assets.open(ASSET_KEY).use { it.readBytes() }
            // Asset layout: salt, then GCM IV, then ciphertext with tag
            val salt = assetBytes.copyOfRange(0, SALT_LEN)
            val iv = assetBytes.copyOfRange(SALT_LEN, SALT_LEN + IV_LEN)
            // With 16 salt bytes and 12 IV bytes, a 100-byte asset leaves 72 bytes of ciphertext,
            // which includes the 16-byte tag.
            val ciphertext = assetBytes.copyOfRange(SALT_LEN + IV_LEN, assetBytes.size)
            val factory = SecretKeyFactory.getInstance(PBKDF2_ALGO)
            val spec = PBEKeySpec(key.toCharArray(), salt, PBKDF2_ITERATIONS, AES_KEY_SIZE)
            val secret = SecretKeySpec(factory.generateSecret(spec).encoded, ALGO_AES)
            val cipher = Cipher.getInstance(ALGO_AES_GCM)
            cipher.init(Cipher.DECRYPT_MODE, secret, GCMParameterSpec(GCM_TAG_LENGTH, iv))
            // doFinal throws if the tag fails to verify, as with a wrong key string, so a mismatch
            // surfaces as an exception rather than garbled text.
            cipher.doFinal(ciphertext).toString(Charsets.UTF_8)
        }
    }

    companion object {
        private const val ASSET_KEY = "x7b9q2lz"
        private const val PBKDF2_ALGO = "PBKDF2WithHmacSHA256"
        private const val ALGO_AES = "AES"
        private const val ALGO_AES_GCM = "AES/GCM/NoPadding"
        private const val SALT_LEN = 16
        private const val IV_LEN = 12
        private const val PBKDF2_ITERATIONS = 100_000
        private const val AES_KEY_SIZE = 256
        private const val GCM_TAG_LENGTH = 128
    }
}

package ai.core.payment

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is the one PaymentRepositoryImpl uses to run Pro key decryption.
 */
internal class ProKeyDecryptor(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher
)

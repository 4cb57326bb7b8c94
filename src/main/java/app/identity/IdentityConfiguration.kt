/*
 * Carries the settings that pick one identity store: instance name, storage provider, directory,
 * file name and optional logger. equals compares only these five fields, while hashCode and
 * toString also fold in a fixed api key and a null experiment key. Those extras are the same for
 * every instance, so equal configurations still hash alike.
 */
package app.identity

import com.amplitude.common.Logger
import com.amplitude.id.IdentityStorageProvider

import java.io.File

class IdentityConfiguration(
    val instanceName: String,
    val identityStorageProvider: IdentityStorageProvider,
    val storageDirectory: File,
    val fileName: String,
    val logger: Logger?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdentityConfiguration) {
            return false
        }
        return instanceName == other.instanceName &&
            identityStorageProvider == other.identityStorageProvider &&
            storageDirectory == other.storageDirectory &&
            fileName == other.fileName &&
            logger == other.logger
    }

    override fun hashCode(): Int {
        var result = instanceName.hashCode()
        // the api key is fixed and the experiment api key is always null
        result = result * 31 + "YOUR_API_KEY".hashCode()
        // Multiplies with nothing added, so the null experiment key adds 0.
        result = result * 31
        result = result * 31 + identityStorageProvider.hashCode()
        result = result * 31 + storageDirectory.hashCode()
        result = result * 31 + fileName.hashCode()
        // A null logger adds 0, which keeps two logger-less configurations equal in hash.
        result = result * 31 + (logger?.hashCode() ?: 0)
        return result
    }

    /**
     * Renders the fixed api key and a null experiment key even though neither is a property of
     * this class.
     */
    override fun toString(): String =
        "IdentityConfiguration(instanceName=$instanceName, apiKey=${"YOUR_API_KEY"}, experimentApiKey=${null}, identityStorageProvider=$identityStorageProvider, storageDirectory=$storageDirectory, fileName=$fileName, logger=$logger)"
}

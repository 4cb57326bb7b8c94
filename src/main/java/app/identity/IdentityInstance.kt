/*
 * Builds an IdentityManagerImpl over FileIdentityStorage once, at construction, from the given
 * configuration. The file-wide suppression lets this file reach library members that are otherwise
 * hidden. The companion's lock and map are exposed as Java static fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.identity

import com.amplitude.id.FileIdentityStorage
import com.amplitude.id.IdentityConfiguration
import com.amplitude.id.IdentityManager
import com.amplitude.id.IdentityManagerImpl

class IdentityInstance(
    configuration: IdentityConfiguration
) {
    companion object {
        @JvmField
        val LOCK = Any()
        @JvmField
        val INSTANCES = mutableMapOf<Any, Any>()
    }

    val controller: IdentityManager

    init {
        controller = IdentityManagerImpl(FileIdentityStorage(configuration))
    }
}

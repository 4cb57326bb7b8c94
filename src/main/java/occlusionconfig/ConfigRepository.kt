// The occlusion settings of the capture's screenshots: the occlusion styles added (the last one
// applies, a secure one first) and whether every text field is occluded (getKey: non-null for every
// screen then). The app adds none, so its screenshots occlude only password fields.
package occlusionconfig

import occlusionstyle.OcclusionStyle

class ConfigRepository {
    private val occlusions = ArrayList<OcclusionStyle>()
    /**
     * Kept separate so that any secure style takes precedence over every plain one.
     */
    private val secureOcclusions = ArrayList<OcclusionStyle>()

    /** Occlude every text field, not only password fields. */
    var occludeAllTextFields = false

    fun addOcclusion(style: OcclusionStyle) {
        occlusions.add(style)
    }

    fun addSecureOcclusion(style: OcclusionStyle) {
        secureOcclusions.add(style)
    }

    fun hasOcclusion(screenName: String): Boolean = getOcclusion(screenName) != null

    /**
     * screenName is not consulted, so every screen gets the same style; for example, secure [A]
     * and plain [B, C] give A.
     */
    fun getOcclusion(screenName: String): OcclusionStyle? =
        secureOcclusions.lastOrNull() ?: occlusions.lastOrNull()

    /**
     * The key is the screen name itself, or null when only password fields are occluded.
     */
    fun getKey(screenName: String): Any? = if (occludeAllTextFields) screenName else null
}

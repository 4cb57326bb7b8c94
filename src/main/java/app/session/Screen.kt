/*
 * Describes a screen by name, tag origin, fragment flag and tagger, with value-based equality,
 * hashing and a readable toString.
 */
package app.session

import com.uxcam.internals.ScreenTagType

/**
 * name is mutable and is part of equals and hashCode, so renaming a Screen while it is a hash set
 * element or map key leaves it in the wrong bucket.
 */
class Screen(var name:String = "", val isUserTagged: Boolean = false, val screenTagType: ScreenTagType = ScreenTagType.ACTIVITY_MANUAL
,val isFragment:Boolean = false,val tagger:String = "") {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen) return false
        return name == other.name &&
                isUserTagged == other.isUserTagged &&
                screenTagType == other.screenTagType &&
                isFragment == other.isFragment &&
                tagger == other.tagger
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Booleans fold in as 1 or 0, so screens that are equal hash alike.
        result = 31 * result + (if (isUserTagged) 1 else 0)
        result = 31 * result + screenTagType.hashCode()
        result = 31 * result + (if (isFragment) 1 else 0)
        result = 31 * result + tagger.hashCode()
        return result
    }

    override fun toString(): String {
        return "Screen(name=$name, isUserTagged=$isUserTagged, screenTagType=$screenTagType, isFragment=$isFragment, tagger=$tagger)"
    }
}

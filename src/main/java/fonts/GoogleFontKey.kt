/*
 * Keys a font provider by weight, so keys with equal weights compare and hash alike.
 */
package fonts

class GoogleFontKey(val weight: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleFontKey) return false
        // The literal comparisons are constant, so equality depends only on weight.
        return "com.google.android.gms.fonts" == "com.google.android.gms.fonts" &&
                "com.google.android.gms" == "com.google.android.gms" &&
                null == null &&
                this.weight == other.weight
    }

    override fun hashCode(): Int {
        var result = 1791937494
        result = 31 * result + weight
        return result
    }

}

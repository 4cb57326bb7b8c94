/*
 * Builds a shape description from twelve mutable parts: four corner treatments, four corner sizes
 * and four edges. A default instance has rounded corners of size zero and UserInfoProvider(0)
 * edges. setCornerSize and direct field writes adjust the parts. toShapeAppearanceModel then
 * copies them into a ShapeAppearanceModel. The companion also offers a system-locale lookup that
 * doesn't depend on the instance.
 */
package shape

import android.content.res.Resources
import app.ui.compose.ComposeHelpers
import java.util.Locale

class ShapeAppearance {
    /**
     * Corner treatments are typed Any?, so anything can be assigned here. A value that isn't a
     * ComposeHelpers fails only later, in toShapeAppearanceModel.
     */
    @JvmField
    var topLeftCorner: Any? = null

    @JvmField
    var topRightCorner: Any? = null

    @JvmField
    var bottomRightCorner: Any? = null

    @JvmField
    var bottomLeftCorner: Any? = null

    /**
     * Sizes must be CornerSize instances by the time the model is built.
     */
    @JvmField
    var topLeftCornerSize: Any? = null

    @JvmField
    var topRightCornerSize: Any? = null

    @JvmField
    var bottomRightCornerSize: Any? = null

    @JvmField
    var bottomLeftCornerSize: Any? = null

    /**
     * Edges must be UserInfoProvider instances when converted.
     */
    @JvmField
    var topEdge: Any? = null

    @JvmField
    var rightEdge: Any? = null

    @JvmField
    var bottomEdge: Any? = null

    @JvmField
    var leftEdge: Any? = null

    /**
     * Fills every part so the conversion below yields a complete model without further setup.
     */
    constructor() {
        topLeftCorner = RoundedCornerTreatment()
        topRightCorner = RoundedCornerTreatment()
        bottomRightCorner = RoundedCornerTreatment()
        bottomLeftCorner = RoundedCornerTreatment()
        topLeftCornerSize = AbsoluteCornerSize(0.0f)
        topRightCornerSize = AbsoluteCornerSize(0.0f)
        bottomRightCornerSize = AbsoluteCornerSize(0.0f)
        bottomLeftCornerSize = AbsoluteCornerSize(0.0f)
        topEdge = UserInfoProvider(0)
        rightEdge = UserInfoProvider(0)
        bottomEdge = UserInfoProvider(0)
        leftEdge = UserInfoProvider(0)
    }

    /**
     * Each field is cast to its target type, so a wrongly typed value throws ClassCastException at
     * this point. A null, as left by the Int constructor, passes through unchanged.
     */
    fun toShapeAppearanceModel(): ShapeAppearanceModel {
        val model = ShapeAppearanceModel(0)
        model.topLeftCorner = this.topLeftCorner as ComposeHelpers?
        model.topRightCorner = this.topRightCorner as ComposeHelpers?
        model.bottomRightCorner = this.bottomRightCorner as ComposeHelpers?
        model.bottomLeftCorner = this.bottomLeftCorner as ComposeHelpers?
        model.topLeftCornerSize = this.topLeftCornerSize as CornerSize?
        model.topRightCornerSize = this.topRightCornerSize as CornerSize?
        model.bottomRightCornerSize = this.bottomRightCornerSize as CornerSize?
        model.bottomLeftCornerSize = this.bottomLeftCornerSize as CornerSize?
        model.topEdge = this.topEdge as UserInfoProvider?
        model.rightEdge = this.rightEdge as UserInfoProvider?
        model.bottomEdge = this.bottomEdge as UserInfoProvider?
        model.leftEdge = this.leftEdge as UserInfoProvider?
        return model
    }

    /**
     * setCornerSize(8f) replaces all four sizes with AbsoluteCornerSize(8f) and leaves treatments
     * and edges as they were.
     */
    fun setCornerSize(size: Float) {
        this.topLeftCornerSize = AbsoluteCornerSize(size)
        this.topRightCornerSize = AbsoluteCornerSize(size)
        this.bottomRightCornerSize = AbsoluteCornerSize(size)
        this.bottomLeftCornerSize = AbsoluteCornerSize(size)
    }

    // Leaves every corner, size and edge unset.
    constructor(ignored: Int)

    companion object {
        @JvmStatic
        fun resetTreatment(treatment: ComposeHelpers?) {
            if (treatment is RoundedCornerTreatment) {
                treatment.javaClass
            } else if (treatment is CutCornerTreatment) {
                treatment.javaClass
            }
        }

        @JvmStatic
        fun getCurrentLocale(): Locale {
            // Uses the system configuration's first locale and falls back to Locale.getDefault()
            // only when that list is empty.
            val configLocales = Resources.getSystem().configuration.locales
            return if (configLocales.isEmpty) {
                Locale.getDefault()
            } else {
                configLocales[0]
            }
        }
    }
}

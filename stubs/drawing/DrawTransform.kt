// Not a library: a made-up package of compose ui-graphics' DrawTransform in the decompiled Kotlin.
package drawing

typealias DrawTransform = androidx.compose.ui.graphics.drawscope.DrawTransform

// Not a library: the Kotlin half of the merged class i1_2 (see i1_2.java): the decompiled Kotlin builds
// it as i1_2(2), class id 2, which is Compose's PathBuilder (its members are PathBuilderMembers in
// androidx.compose.ui.graphics.vector).
package androidx.compose.animation.core

import androidx.compose.ui.graphics.vector.PathBuilder

/** PathBuilder() (class id 2 of the merged class i1_2) */
@Suppress("UNUSED_PARAMETER")
fun i1_2(classId: Int): PathBuilder = PathBuilder()

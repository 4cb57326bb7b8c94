// Not a library: the minifier's name d1_2 for Compose's TransformOrigin (a value class: the decompiled
// code casts a boxed one to d1_2 and reads its packed value as a).
@file:JvmName("d1_2Members")

package androidx.compose.ui.graphics

typealias d1_2 = TransformOrigin

/** TransformOrigin.packedValue: pivotFractionX in the high 32 bits, pivotFractionY in the low 32 bits. */
val TransformOrigin.a: Long
    get() = (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)

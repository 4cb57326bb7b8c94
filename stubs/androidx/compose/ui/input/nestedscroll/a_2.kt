// Not a library: the minifier's name a_2 for NestedScrollConnection. The decompiled connections
// override its minified members, which take and give Offsets as packed Longs and the source as its
// Int; the real members hand on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

interface a_2 : NestedScrollConnection {
    /** onPreScroll(available, source) */
    fun n(available: Long, source: Int): Long = Offset.Zero.packedValue

    /** onPostScroll(consumed, available, source), the source first */
    fun P(source: Int, consumed: Long, available: Long): Long = Offset.Zero.packedValue

    /** onPreFling(available) */
    suspend fun h0(available: Long): Velocity = Velocity.Zero

    /** onPostFling(consumed, available) */
    suspend fun u0(consumed: Long, available: Long): Velocity = Velocity.Zero

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(n(available.packedValue, source.value))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(P(source.value, consumed.packedValue, available.packedValue))

    override suspend fun onPreFling(available: Velocity): Velocity = h0(available.packedValue)

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        u0(consumed.packedValue, available.packedValue)
}

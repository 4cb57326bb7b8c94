// Not a library: the minifier's name r_2 for foundation's BoxWithConstraintsScope (R8 merged the
// interface into its only implementation, BoxWithConstraintsScopeImpl, whose field b is the
// constraints). Java calls the member as r_2Members.b(scope).
@file:JvmName("r_2Members")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Constraints

typealias r_2 = BoxWithConstraintsScope

/** BoxWithConstraintsScope.constraints */
val BoxWithConstraintsScope.b: Constraints
    @JvmName("b") get() = constraints

// Not a library: the minifier's name i_2 for constraintlayout-compose's ConstraintLayoutScope, and the
// fields that the inlined ConstraintLayoutScope.reset() writes: a (containerObject, the scope's
// constraint container) and c (childId). containerObject is @PublishedApi internal (public on the JVM):
// this file suppresses the visibility check to read it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

import androidx.constraintlayout.core.parser.CLObject

typealias i_2 = ConstraintLayoutScope

/** ConstraintLayoutBaseScope.containerObject */
val ConstraintLayoutBaseScope.a: CLObject get() = containerObject

/**
 * ConstraintLayoutScope.childId (private). The decompiled code sets it only to 0 right after clearing
 * the container, which is ConstraintLayoutScope.reset() (reset also zeroes the helper counters, which
 * the app never uses): the setter runs reset().
 */
var ConstraintLayoutScope.c: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) {
        // Other values throw here, and reading c throws, where the real private int field takes
        // and returns any value.
        check(value == 0) { "childId is only ever reset to 0" }
        reset()
    }

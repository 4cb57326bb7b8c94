// Not a library: the minifier's name j_2 for constraintlayout-compose's ConstraintSetForInlineDsl, and
// its field d (knownDirty). ConstraintSetForInlineDsl is @PublishedApi internal, so Kotlin sources
// cannot name it: j_2 is its public interface ConstraintSet, and d casts to the class here, in the one
// file that suppresses the visibility check (the class is public on the JVM).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

typealias j_2 = ConstraintSet

/** ConstraintSetForInlineDsl.knownDirty */
var ConstraintSet.d: Boolean
    get() = (this as ConstraintSetForInlineDsl).knownDirty
    set(value) {
        (this as ConstraintSetForInlineDsl).knownDirty = value
    }

// Not a library: the minified member e of constraintlayout-core's CLContainer (mElements, the
// container's element list), which the decompiled code clears.
package androidx.constraintlayout.core.parser

/** CLContainer.mElements */
val CLContainer.e: ArrayList<CLElement> get() = CLContainerAccess.elements(this)

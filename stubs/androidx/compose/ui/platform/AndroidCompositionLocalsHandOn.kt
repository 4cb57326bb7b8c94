// Not a library: the members of Compose UI's AndroidCompositionLocals_androidKt under the
// minifier's names, for Kotlin callers (which cannot name a library's file facade); Kotlin imports
// this object under the facade's name. b is LocalContext.
package androidx.compose.ui.platform

object AndroidCompositionLocalsHandOn {
    val b = LocalContext
}

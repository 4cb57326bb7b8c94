// Not a library: the minifier's name l0_2 for kotlinx.coroutines' SharingStarted; a is the policy
// the splash view model shares its readiness with (started at once, kept while the view model lives),
// and a(2) the one that shares while the screen collects.
package kotlinx.coroutines.flow

object l0_2 {
    val a: SharingStarted = SharingStarted.Eagerly

    /** The sharing policy that the callers' a(2) names: shared while collected. */
    fun a(kind: Int): SharingStarted = SharingStarted.WhileSubscribed()
}

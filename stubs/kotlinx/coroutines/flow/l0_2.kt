// Not a library: the minifier's name l0_2 for kotlinx.coroutines' SharingStarted; a is the policy
// the splash view model shares its readiness with (started at once, kept while the view model lives).
package kotlinx.coroutines.flow

object l0_2 {
    val a: SharingStarted = SharingStarted.Eagerly
}

package app.ui.image

import androidx.compose.runtime.Composer
import coil3.compose.e_2
import coil3.compose.f_2
import coil3.compose.s

/**
 * Adapts a content lambda taking only the scope into a slot lambda that also receives a state;
 * kind 0 expects f_2, any other value expects e_2.
 */
class ImageSlotContent(
  private val content: (s, Composer, Int) -> Unit,
  private val kind: Int,
) : (s, Any, Composer, Int) -> Unit {

  override fun invoke(
    scope: s,
    state: Any,
    composer: Composer,
    changed: Int,
  ) {
    // the state has to be of the type this slot is used for
    when (kind) {
      // Fails with a ClassCastException when the state is not the type chosen by kind, so each
      // slot only accepts its own state type.
      0 -> state as f_2
      else -> state as e_2
    }
    var dirty = changed
    // record whether the receiver changed since the last composition
    if ((dirty and 0b0110) == 0) {
      // The changed bits are unknown here, so they are filled in by comparing the scope with the
      // last composition: 4 marks it changed, 2 marks it the same.
      dirty = dirty or if (composer.changed(scope)) 4 else 2
    }
    // Skips only when the scope is known unchanged and the composer allows skipping; otherwise the
    // content runs with the scope bits passed on.
    if ((dirty and 0x83) == 130 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val scopeChanged = dirty.and(0b0000_1110)
      content(
        scope,
        composer,
        scopeChanged
      )
    }
  }
}

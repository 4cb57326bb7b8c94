package ai.echo.app

import ai.echo.core.data.util.NetworkException
import ai.echo.core.ui.component.ErrorViews
import ai.echo.core.ui.component.IconItem
import ai.echo.core.ui.component.MainDestination
import androidx.compose.material3.o0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n
import androidx.compose.runtime.v_2
import ba.IconRenderer
import app.di.AppComponent
import app.di.ResourceIds
import app.resources.StringIds
import ei.ResourceStrings
import f.Analytics
import f0.AnalyticsLocals
import app.ui.resources.AnimationLocals
import app.ui.resources.AnimationSpec
import app.ui.resources.LoaderLocals
import app.ui.resources.RawAnimation
import app.chat.model.EditorPick
import x.ConfigLocals
import x.ContentConfig
import app.theme.ColorLocals
import app.theme.EchoColors
import app.theme.EchoTypography
import app.theme.TypographyLocals

/**
 * Composable content bodies taking a composer and its change flags; [kind] selects the body and
 * [payload] carries the value that body renders.
 */
class EchoContentLambda(@JvmField val kind: Int, @JvmField val payload: Any?) : Function2<Any?, Any?, Unit> {
  /**
   * p1 is the composer and p2 the change flags; the low two bits equal to 2 mean nothing changed,
   * so a composer that can skip skips the whole body.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      // App content wrapped in the app-wide composition locals.
      0 -> {
        val composer = p1 as j_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as n).A()) {
          (composer as n).N()
        } else {
          val component = payload as AppComponent
          val providedValues = arrayOf(
            AnalyticsLocals.analytics.a(Analytics()),
            LoaderLocals.loader.a(component.coreComponent.animationLoader()),
            ConfigLocals.config.a(ContentConfig()),
            AnimationLocals.animation.a(AnimationSpec(RawAnimation(ResourceIds.spark_lottie_5_rev2))),
          )
          // Every body below reads these locals, so they are provided around the content instead
          // of being passed down.
          v_2.b(providedValues, EchoContentSingletons.content, composer, 56)
        }
      }
      // Label of a main navigation destination.
      1 -> {
        val composer = p1 as j_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as n).A()) {
          (composer as n).N()
        } else {
          val ordinal = (payload as MainDestination).ordinal
          // Relies on the declaration order of MainDestination: 0 home, 1 discover, 2 history; any
          // other ordinal throws.
          val navigationItem = when (ordinal) {
            0 -> StringIds.navigation_item_home
            1 -> StringIds.navigation_item_discover
            2 -> StringIds.navigation_item_history
            else -> throw NoWhenBranchMatchedException()
          }
          o0_2.b(
            ResourceStrings.stringResource(navigationItem, composer), null, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
          )
        }
      }
      // Error view matching the kind of failure.
      2 -> {
        val composer = p1 as j_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as n).A()) {
          (composer as n).N()
        } else if (payload is NetworkException) {
          val composerImpl = composer as n
          composerImpl.T(105705157)
          ErrorViews.networkError(null, composerImpl, 0)
          composerImpl.p(false)
        } else {
          val composerImpl = composer as n
          composerImpl.T(105751781)
          ErrorViews.genericError(null, null, null, composerImpl, 0)
          composerImpl.p(false)
        }
      }
      3 -> {
        val composer = p1 as j_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as n).A()) {
          (composer as n).N()
        } else {
          IconRenderer.render((payload as IconItem).icon, null, 0L, composer, 48, 12)
        }
      }
      // Title and subtitle of an editor's pick laid out in a column.
      else -> {
        val composer = p1 as j_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as n).A()) {
          (composer as n).N()
        } else {
          // Lays out a full-width column with 4 between title and subtitle and padding of 16
          // horizontally and 8 vertically.
          val arrangement = androidx.compose.foundation.layout.j_2.g(4)
          val modifier = androidx.compose.foundation.layout.b_2.p(
            androidx.compose.foundation.layout.j1_2.c(androidx.compose.ui.l_2.b, 1.0f),
            16,
            8,
          )
          val measurePolicy = androidx.compose.foundation.layout.s.a(
            arrangement,
            androidx.compose.ui.b_2.y,
            composer,
            6,
          )
          val composerImpl = composer as n
          val compositeKeyHash = composerImpl.P
          val localMap = composerImpl.m()
          val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
          val constructor = androidx.compose.ui.node.g.b
          composerImpl.X()
          // While inserting, a new layout node is created; otherwise the existing node is reused.
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.g0()
          }
          v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
          v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
          val setCompositeKeyHash = androidx.compose.ui.node.g.g
          // The composite key hash is written only on insert or when it differs, which avoids
          // redundant updates on recomposition.
          if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
              compositeKeyHash,
              composerImpl,
              compositeKeyHash,
              setCompositeKeyHash,
            )
          }
          v_2.X(composer, androidx.compose.ui.node.g.d, materializedModifier)
          val pick = payload as EditorPick
          val title = pick.title
          val typographyLocal = TypographyLocals.typography
          val currentComposer = composer as n
          o0_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (currentComposer.k(typographyLocal) as EchoTypography).titleStyle, composer, 0, 0, 65534,
          )
          val bodyStyle = (currentComposer.k(typographyLocal) as EchoTypography).bodyStyle
          // A contentColor of 0.52 gives the subtitle about half the emphasis of the title.
          val subtitleColor = (currentComposer.k(ColorLocals.colors) as EchoColors).contentColor(0.52)
          o0_2.b(
            pick.subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            bodyStyle, composer, 0, 0, 65530,
          )
          // Closes the node group opened above; it must pair with that opening or the composer's
          // group stack is corrupted.
          composerImpl.p(true)
        }
      }
    }
  }
}

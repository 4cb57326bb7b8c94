/*
 * Renders one of four composable layouts, picked by an integer variant that is fixed at
 * construction. Four untyped slots hold the captured values, and each branch casts them back to
 * the types it needs. invoke takes a Composer and its changed flags, wraps Content in a composable
 * lambda and runs it. Content then either provides a theme text style, lays out a dialog body with
 * optional icon, title and text above a button area, shows an AnimatedDialog, or provides colors,
 * typography and selection colors. Every cast is unchecked, so the slots must match the variant,
 * or composition throws ClassCastException.
 */
package richtext

import ai.echo.core.ui.component.ComposeSlotLambda
import ai.echo.feature.discoversection.DiscoverSectionComposables
import ai.echo.feature.settings.SettingsToggleAction
import androidx.compose.animation.core.h0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dialog.AnimatedDialog
import dialog.DialogMaxWidth
import dialog.DialogMinWidth
import dialog.LocalButtonTextStyle
import app.theme.EchoColorScheme as AppColors
import app.theme.EchoTypography as AppTypography
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalAppColors
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography

/**
 * Composable content invoked with a [Composer] and its changed flags; [variant] selects
 * which content is drawn from the captured slots.
 */
class RichContentLambda : Function2<Any?, Any?, Unit> {
  /**
   * The value 0, 1 or 2 picks a matching branch in Content, and any other value falls through to
   * the theme-providing branch.
   */
  @JvmField val variant: Int
  @JvmField val slotOne: Any?
  @JvmField val slotThree: Any?
  @JvmField val slotTwo: Any?
  @JvmField val slotFour: Any?

  constructor(transitionState: h0_2?, modifier: Modifier?, content: ComposableLambda?, state: c1_2?) {
    // The four-argument form always sets variant 2, so its slots line up with the casts in the
    // AnimatedDialog branch: transition state in slotOne, content in slotTwo, modifier in
    // slotThree and state in slotFour.
    variant = 2
    slotOne = transitionState
    slotThree = modifier
    slotTwo = content
    slotFour = state
  }

  /**
   * Here the caller picks the variant, so the slot contents must match the casts of that branch.
   */
  constructor(slotOne: Any?, slotTwo: Any?, slotThree: Any?, slotFour: Function3<*, *, *, *>?, variant: Int) {
    this.variant = variant
    this.slotOne = slotOne
    this.slotTwo = slotTwo
    this.slotThree = slotThree
    this.slotFour = slotFour
  }

  /**
   * p1 must be the Composer and p2 a Number carrying the changed flags, or the casts throw.
   */
  public override fun invoke(p1: Any?, p2: Any?) {
    // Runs the content as a composable lambda, which skips when nothing changed.
    val content: @Composable () -> Unit = { Content() }
    (content as ComposableLambda).invoke(p1 as Composer, (p2 as Number).toInt())
  }

  @Composable
  private fun Content() {
    when (variant) {
      0 -> {
        // The theme supplies a function that takes a style and content; here the content is a
        // ModifierContentLambda built from the modifier in slotThree and the lambda in slotFour.
        val provideTextStyle = (slotOne as RichTextThemes).textStyleProvider()
        provideTextStyle(
          slotTwo as TextStyle,
          rememberComposableLambda(
            545809484,
            true,
            ModifierContentLambda(slotThree as Modifier, slotFour as Function3<*, *, *, *>, 0),
          ),
        )
      }
      1 -> {
        val icon = slotOne as ComposableLambda?
        val title = slotTwo as (@Composable () -> Unit)?
        val text = slotThree as (@Composable () -> Unit)?
        Column(
          modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .sizeIn(minWidth = DialogMinWidth, maxWidth = DialogMaxWidth)
            .padding(16.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Icon, title and text are each optional and drawn only when their slot is non-null, so
          // a missing part leaves no gap. Spacing is 16dp below the icon, 8dp around the title and
          // 8dp above the text.
          if (icon != null) {
            Box(
              modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
              contentAlignment = Alignment.Center,
            ) {
              // The icon is called directly with the current composer and changed flags 0.
              icon(currentComposer, 0)
            }
          }
          if (title != null) {
            Box(
              modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
              contentAlignment = Alignment.Center,
            ) {
              ProvideTextStyle(LocalAppTypography.current.title, title)
            }
          }
          // The body text is centered and colored with the theme content color at alpha 0.52,
          // which dims it next to the title.
          if (text != null) {
            Box(
              modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
              contentAlignment = Alignment.Center,
            ) {
              ProvideTextStyle(
                LocalAppTypography.current.body.copy(
                  color = LocalAppColors.current.contentWithAlpha(0.52),
                  textAlign = TextAlign.Center,
                ),
                text,
              )
            }
          }
          // The button area is always drawn, 32dp below the content above it, so slotFour must
          // hold a non-null ComposableLambda. Buttons read LocalButtonTextStyle, which is set here
          // to the centered label style.
          Box(
            modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center,
          ) {
            CompositionLocalProvider(
              LocalButtonTextStyle provides LocalAppTypography.current.label.copy(textAlign = TextAlign.Center),
              rememberComposableLambda(
                871249495,
                true,
                ComposeSlotLambda(slotFour as ComposableLambda, 8),
              ) as @Composable () -> Unit,
            )
          }
        }
      }
      2 -> {
        // Because remember has no keys, the dismiss action is built from slotFour only on the
        // first composition and is reused afterwards.
        val onDismiss = remember { SettingsToggleAction(slotFour as c1_2, 2) }
        AnimatedDialog(
          slotOne as h0_2,
          onDismiss,
          slotThree as Modifier,
          slotTwo as ComposableLambda,
        )
      }
      else -> {
        // The same typography is both provided as a local and captured by the content lambda.
        val typography = slotTwo as AppTypography
        CompositionLocalProvider(
          LocalAppColors provides (slotOne as AppColors),
          LocalAppTypography provides typography,
          LocalTextSelectionColors provides (slotThree as TextSelectionColors),
          content = rememberComposableLambda(
            -863080133,
            true,
            DiscoverSectionComposables(9, typography, slotFour as ComposableLambda),
          ) as @Composable () -> Unit,
        )
      }
    }
  }
}

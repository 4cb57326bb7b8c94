/*
 * Draws one of eight composable bodies, chosen by caseIndex, and each branch reads the single
 * captured value as a different type. invoke treats p1 as the receiver, p2 as the composer and p3
 * as an integer of flags. Cases 0, 1, 2, 6 and the default path test those flags and may call N()
 * instead of emitting; cases 3, 4 and 5 always emit. Cases 4 and 5 build their layout nodes by
 * hand in a fixed order: X(), then l(factory) or g0() depending on O, then measure policy, local
 * map, key hash and modifier, and finally p(true).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ai.echo.core.ui.component

import ai.echo.app.navigation.AppNavigator
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement

import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.*
import androidx.compose.ui.b
import androidx.compose.ui.text.*

/** Compose content lambdas, selected by case index. */
internal class ComposeContentLambda(
  private val caseIndex: Int,
  private val captured: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
  // caseIndex and captured must be paired as each branch expects: a List of MenuItem for 0,
  // ButtonLabel for 1, p.z_2 for 2, AppNavigator for 3 and 5, c1_2 for 4, ui.x_2 for 6, and
  // ge.h0_2 for any other index. A mismatch throws ClassCastException at that branch's cast.
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    val composer = p2 as androidx.compose.runtime.j_2
    val changed = (p3 as Number).toInt()
    when (caseIndex) {
      0 -> {
        val caller = p1 as androidx.compose.foundation.layout.u_2
        Intrinsics.checkNotNullParameter(caller, "\$this\$Menu")
        // The test equals 16 only when bit 0x10 is set and bit 0x01 is clear. For example, changed
        // 16 with A() true takes the N() path and draws no items, while changed 17 or 0 always
        // draws them.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n).A()) {
          (composer as androidx.compose.runtime.n).N()
        } else {
          // Elements are cast one at a time inside the loop, so an element that is not a MenuItem
          // fails only when it is reached, after the earlier items were already emitted.
          val items = captured as List<*>
          items.forEachIndexed { index, element ->
            val item = element as MenuItem
            // Each item passes two MenuItemContent lambdas, with indexes 0 and 1, each wrapped by
            // b_2.b under its own fixed key, along with item.onClick.
            w.p_2.b.d(
              androidx.compose.runtime.internal.b_2.b(487365073, MenuItemContent(item, 0), composer),
              item.onClick,
              null,
              androidx.compose.runtime.internal.b_2.b(1587430676, MenuItemContent(item, 1), composer),
              false,
              null,
              null,
              null,
              composer,
              3078,
              500,
            )
            val composerImpl = composer as androidx.compose.runtime.n
            // T(1180981058) is matched by the p(false) below on every iteration, whether or not
            // the divider call runs, so both calls must stay outside the if.
            composerImpl.T(1180981058)
            // Divider between consecutive items only.
            if (index != items.lastIndex) {
              // With three items this runs after indexes 0 and 1 only. A one-item list gets no
              // divider, and an empty list emits nothing.
              android.support.v4.media.session.f_2.a(null, composerImpl, 0)
            }
            composerImpl.p(false)
          }
        }
      }
      1 -> {
        val caller = p1 as androidx.compose.foundation.layout.h1_2
        Intrinsics.checkNotNullParameter(caller, "\$this\$Filled")
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n).A()) {
          (composer as androidx.compose.runtime.n).N()
        } else {
          // The label text comes from ButtonLabel.textRes through ei.a_2.b0. Every other parameter
          // is left null or zero.
          androidx.compose.material3.o0_2.b(ei.a_2.b0((captured as ButtonLabel).textRes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
      }
      2 -> {
        val caller = p1 as ge.h0_2
        Intrinsics.checkNotNullParameter(caller, "\$this\$RichText")
        // Only when both bits of 6 are clear does f(caller) decide: true ORs in 4 and false ORs in
        // 2. For example, changed 0 with f true gives 4; bits that are already set are kept.
        var flags = changed
        if ((flags and 6) == 0) {
          flags = flags or (if ((composer as androidx.compose.runtime.n).f(caller)) 4 else 2)
        }
        // Reaching N() needs bits 0x10 and 0x02 set and 0x01 clear. For example, flags 18 with A()
        // true skips drawing, while flags 4 or 20 always draws.
        if ((flags and 0x13) == 18 && (composer as androidx.compose.runtime.n).A()) {
          (composer as androidx.compose.runtime.n).N()
        } else {
          // The captured d is trimmed of surrounding whitespace. Only bits 0xe of flags are
          // forwarded, so flags 20 passes 4.
          com.halilibo.richtext.commonmark.d_2.a(caller, (captured as p.z_2).d.trim().toString(), null, composer, flags and 0xe)
        }
      }
      3 -> {
        val caller = p1 as androidx.compose.animation.l_2
        Intrinsics.checkNotNullParameter(caller, "\$this\$AnimatedVisibility")
        // No flag check happens here: NavigationContent is called on every invocation with the
        // captured navigator.
        NavigationComponents.NavigationContent(captured as AppNavigator, null, null, composer, 0)
      }
      4 -> {
        val caller = p1 as androidx.compose.animation.l_2
        Intrinsics.checkNotNullParameter(caller, "\$this\$Notification")
        // Row with the feedback prompt and two reply buttons.
        val alignment = androidx.compose.ui.b_2.w
        val rowModifier = androidx.compose.foundation.layout.j1_2.c(androidx.compose.ui.l_2.b, 1.0f)
        val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.b(androidx.compose.foundation.layout.j_2.a, alignment, composer, 48)
        val composerImpl = composer as androidx.compose.runtime.n
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composer, rowModifier)
        val factory = androidx.compose.ui.node.g.b
        // X() must come before this branch. When O is true, l(factory) is called, otherwise g0().
        // The node is closed by the p(true) at the end of this case.
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(factory)
        } else {
          composerImpl.g0()
        }
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, rowMeasurePolicy)
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g.g
        // The key hash setter runs when O is true or when J() differs from the P value read before
        // the node was opened.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
          androidx.privacysandbox.ads.adservices.java.internal.a_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, materializedModifier)
        val text = ei.a_2.b0(d0.b_2.chat_image_generation_feedback_text, composer)
        val typographyLocal = z.g.c
        val textStyle = (composerImpl.k(typographyLocal) as z.e_2).f
        if (!(1.0f > 0.0f)) {
          throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // The prompt text gets weight 1 with fill set, so it takes the row's spare width beside
        // the two buttons.
        androidx.compose.material3.o0_2.b(text, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532)
        composerImpl.T(2036338063)
        val state = captured as androidx.compose.runtime.c1_2
        val firstChanged = composerImpl.f(state)
        var firstAction = composerImpl.J()
        val empty = androidx.compose.runtime.i_2.a
        // A new StateUpdateLambda is built only when f(state) is true or J() returned the i_2.a
        // sentinel, and it is then passed to d0. Otherwise the value J() returned is reused as the
        // click handler.
        if (firstChanged || firstAction === empty) {
          firstAction = StateUpdateLambda(state, 23)
          composerImpl.d0(firstAction)
        }
        val firstOnClick = firstAction as Function0<*>
        composerImpl.p(false)
        androidx.compose.material3.m_2.c(firstOnClick, null, false, null, null, ai.echo.feature.chat.component.FeedbackButtonContents.firstButton, composer, 196608, 30)
        composerImpl.T(2036342735)
        val secondChanged = composerImpl.f(state)
        var secondAction = composerImpl.J()
        if (secondChanged || secondAction === empty) {
          // The two buttons differ only in code 23 versus 24 and in their FeedbackButtonContents
          // slot; both read the same captured state.
          secondAction = StateUpdateLambda(state, 24)
          composerImpl.d0(secondAction)
        }
        val secondOnClick = secondAction as Function0<*>
        composerImpl.p(false)
        androidx.compose.material3.m_2.c(secondOnClick, null, false, null, null, ai.echo.feature.chat.component.FeedbackButtonContents.secondButton, composer, 196608, 30)
        // This closes the row node opened by X() earlier in this case.
        composerImpl.p(true)
      }
      5 -> {
        val caller = p1 as androidx.compose.animation.l_2
        Intrinsics.checkNotNullParameter(caller, "\$this\$Notification")
        // Row holding a weighted column (title and description) followed by the follow-up action.
        val modifierCompanion = androidx.compose.ui.l_2.b
        val rowModifier = androidx.compose.foundation.layout.j1_2.c(modifierCompanion, 1.0f)
        val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.b(androidx.compose.foundation.layout.j_2.a, androidx.compose.ui.b_2.v, composer, 0)
        val composerImpl = composer as androidx.compose.runtime.n
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
        val factory = androidx.compose.ui.node.g.b
        // This is the same node sequence as in case 4, here for the outer row. The factory and
        // setters are kept in locals so the inner column can reuse them.
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(factory)
        } else {
          composerImpl.g0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g.f
        androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, rowMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g.e
        androidx.compose.runtime.v_2.X(composer, setLocalMap, rowLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g.g
        if (composerImpl.O || composerImpl.J() != rowKeyHash) {
          androidx.privacysandbox.ads.adservices.java.internal.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g.d
        androidx.compose.runtime.v_2.X(composer, setModifier, rowMaterialized)
        if (!(1.0f > 0.0f)) {
          throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        val weightModifier = LayoutWeightElement(1.0f, true)
        // The column is opened inside the row with the weight modifier. Its X() is closed by the
        // first p(true), after the description, and the row's by the last one; swapping them would
        // misnest the nodes.
        val columnMeasurePolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.y, composer, 0)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composer, weightModifier)
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(factory)
        } else {
          composerImpl.g0()
        }
        androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, columnMeasurePolicy)
        androidx.compose.runtime.v_2.X(composer, setLocalMap, columnLocalMap)
        if (composerImpl.O || composerImpl.J() != columnKeyHash) {
          androidx.privacysandbox.ads.adservices.java.internal.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.v_2.X(composer, setModifier, columnMaterialized)
        val title = ei.a_2.b0(d0.b_2.chat_image_generation_feedback_result_title, composer)
        val typographyLocal = z.g.c
        androidx.compose.material3.o0_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typographyLocal) as z.e_2).f, composer, 0, 0, 65534)
        androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.j1_2.d(modifierCompanion, 4))
        val descriptionRes = d0.b_2.chat_image_generation_feedback_result_description
        composerImpl.T(-99473184)
        val colorsLocal = z.c_2.a
        // Colors are read between T(-99473184) and p(false). The o color goes through cd.f_2.p,
        // and the result becomes the style that q0.a_2.a applies with descriptionRes.
        val linkColor = cd.f_2.p((composerImpl.k(colorsLocal) as z.d_2).o)
        composerImpl.p(false)
        // The description uses colors e(0.52) and typography k, while the title above uses
        // typography f.
        androidx.compose.material3.o0_2.c(
          q0.a_2.a(descriptionRes, androidx.compose.ui.text.b0(linkColor).c((composerImpl.k(typographyLocal) as z.e_2).j.a_4), composer, 0),
          null,
          (composerImpl.k(colorsLocal) as z.d_2).e(0.52),
          0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          (composerImpl.k(typographyLocal) as z.e_2).k,
          composer, 0, 0, 131066,
        )
        composerImpl.p(true)
        androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.j1_2.p(modifierCompanion, 16))
        val centerVertically = androidx.compose.ui.b_2.w
        // The action receives the captured navigator and the same b_2.w vertical alignment that
        // case 4 gives its row.
        ai.echo.feature.chat.component.ImageFeedbackComponents.FeedbackResultAction(captured as AppNavigator, VerticalAlignElement(centerVertically), composer, 0)
        composerImpl.p(true)
      }
      6 -> {
        val caller = p1 as androidx.compose.foundation.lazy.b_2
        Intrinsics.checkNotNullParameter(caller, "\$this\$item")
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n).A()) {
          (composer as androidx.compose.runtime.n).N()
        } else {
          // HistoryItem gets the captured ui.x_2 and flag 0 regardless of changed.
          ai.echo.feature.history.HistoryComponents.HistoryItem(captured as ui.x_2, null, composer, 0)
        }
      }
      else -> {
        val caller = p1 as fe.q_2
        Intrinsics.checkNotNullParameter(caller, "it")
        var flags = changed
        if ((flags and 6) == 0) {
          flags = flags or (if ((composer as androidx.compose.runtime.n).f(caller)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && (composer as androidx.compose.runtime.n).A()) {
          (composer as androidx.compose.runtime.n).N()
        } else {
          // This shifts flags left by 3 and keeps bits 0x70. For example, flags 4 becomes 32 and
          // flags 2 becomes 16; bits above 0x0e are dropped.
          val childFlags = (flags shl 3) and 0x70
          ei.a_2.P(captured as ge.h0_2, caller, composer, childFlags)
        }
      }
    }
  }
}

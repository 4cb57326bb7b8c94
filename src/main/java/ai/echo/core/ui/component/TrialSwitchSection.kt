/*
 * Composes one row for the paywall trial option: a label, then a switch-style control fed by
 * checked. The label uses the day-info string filled with plan.dayInfo when showDayInfo is true,
 * and the plain trial string otherwise, in the theme's labelStyle. The change handler is a
 * ConversationListContent of kind 0 holding items, onChange and checked. It is kept in the
 * composer slot and rebuilt only when one of those three values changes, or when the slot still
 * holds i_2.a.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.Composer
import resources.ChatResources
import app.resources.StringIds
import app.theme.EchoFonts
import app.theme.EchoTypography
import ui.SubscriptionPeriod

class TrialSwitchSection(
    @JvmField val plan: SubscriptionPeriod,
    @JvmField val showDayInfo: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val items: List<*>,
    @JvmField val onChange: (Any?) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // When bits 1 and 2 of p2 equal 2 and A() is true, N() is called and the method returns
        // before building anything.
        if ((p2 and 3) == 2 && (composer as androidx.compose.runtime.n).A()) {
            (composer as androidx.compose.runtime.n).N()
            return
        }
        val arrangement = androidx.compose.foundation.layout.j_2.f
        val alignment = androidx.compose.ui.b_2.w
        val modifier = androidx.compose.foundation.layout.b_2.s(
            androidx.compose.foundation.layout.j1_2.c(androidx.compose.ui.l_2.b, 1.0f),
            12f,
            0.0f,
            4f,
            0.0f,
            10
        )
        val measurePolicy = androidx.compose.foundation.layout.f1_2.b(arrangement, alignment, composer, 54)
        val composerImpl = composer as androidx.compose.runtime.n
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
        // Emit the row layout node and set its properties
        val factory = androidx.compose.ui.node.g.b
        // X() comes first, then either l(factory) or g0() depending on O. Only after that are
        // measurePolicy, localMap and the modifier written.
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.g0()
        }
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
        val setCompoundKeyHash = androidx.compose.ui.node.g.g
        // The hash is written when O is true or when J() returns something other than P, so an
        // unchanged hash is left alone.
        if (composerImpl.O || composerImpl.J() != compoundKeyHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.r(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, materializedModifier)
        // Every T(key) group is closed by a p(false). Each label branch closes its own group, and
        // the p(false) after the if/else closes this outer one.
        composerImpl.T(204691824)
        val text: String
        // The two label variants use distinct group keys, so switching showDayInfo moves between
        // separate groups.
        if (showDayInfo) {
            composerImpl.T(1247094199)
            text = ChatResources.formatStringResource(
                StringIds.paywall_trial_switch_with_day_info,
                arrayOf<Any?>(plan.dayInfo),
                composerImpl
            )
            composerImpl.p(false)
        } else {
            composerImpl.T(1247097363)
            text = ChatResources.stringResource(StringIds.paywall_trial_switch, composerImpl)
            composerImpl.p(false)
        }
        composerImpl.p(false)
        val typographyLocal = EchoFonts.localTypography
        androidx.compose.material3.o0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typographyLocal) as EchoTypography).labelStyle, composer, 0, 0, 65534)
        composerImpl.T(-1121384950)
        val items = this.items
        val itemsChanged = composerImpl.f(items)
        val checked = this.checked
        // The non-short-circuit or runs all three checks on every pass, so the call sequence stays
        // the same whether or not an earlier check already found a change.
        val checkedChanged = itemsChanged or composerImpl.g(checked)
        val onChange = this.onChange
        val invalid = checkedChanged or composerImpl.f(onChange)
        var onCheckedChange = composerImpl.J()
        // Only a change in items, checked or onChange, or an empty slot, replaces the stored
        // handler through d0. Otherwise the previous instance is reused.
        if (invalid || onCheckedChange === androidx.compose.runtime.i_2.a) {
            onCheckedChange = ConversationListContent(0, items, onChange, checked)
            composerImpl.d0(onCheckedChange)
        }
        composerImpl.p(false)
        com.google.android.gms.internal.play_billing.o.G(checked, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 0)
        composerImpl.p(true)
    }
}

/*
 * Runs one of three Compose bodies from invoke, chosen by type, with the receiver, Composer and
 * changed flags that the Compose runtime passes in. The six fields hold different things in each
 * branch and are cast only when invoke reaches them, so an argument of the wrong kind fails with a
 * ClassCastException during composition, not at construction. Each branch first reads the changed
 * flags to decide whether it may skip. It then builds its lambdas through
 * composer.rememberedValue, so the same lambda instance survives recompositions until one of the
 * fields it captures changes.
 */
package ai.echo.feature.discoversection

import ai.echo.app.navigation.NavigationAction
import ai.echo.config.EchoAppConfig
import ai.echo.core.ui.component.DialogActionLambda
import ai.echo.feature.home.HomeScreenKt
import ai.echo.feature.settings.SettingsComponents
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.chat.model.DiscoverSection
import app.resources.StringIds

/**
 * Composable lambda bodies for the discover section grid, the home chatbot row and the
 * settings restore/contact items; [type] selects which one runs.
 */
class DiscoverSectionLambda2 : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 runs the discover section grid, 1 the home chatbot row, and any other value the settings
     * items; the second constructor always sets 2.
     */
    val type: Int
    /**
     * Branch 0 reads it as a nullable DiscoverSection, branch 1 as a List, and the settings branch
     * as the restore item's click handler.
     */
    val payload: Any?
    val enabled: Boolean
    /**
     * In branch 0, first, second and third are all Function1 callbacks handed to the grid content;
     * in branch 1 first is a Function1 and the other two are NavigationAction; in the settings
     * branch they are the contact handler, config and target.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        payload: Any?,
        enabled: Boolean,
        first: Function1<*, *>,
        second: Function<*>,
        third: Function<*>,
        type: Int,
    ) {
        // The type passed here is not checked, so any value besides 0 and 1 falls into the
        // settings branch, whose casts expect the second constructor's argument kinds.
        this.type = type
        this.payload = payload
        this.enabled = enabled
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds the settings variant: type is fixed to 2, payload is the restore click handler and
     * enabled decides whether the restore item appears.
     */
    constructor(
        enabled: Boolean,
        payload: Function0<*>,
        first: f.a_2,
        second: EchoAppConfig,
        third: p0.b_2,
    ) {
        this.type = 2
        this.enabled = enabled
        this.payload = payload
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Returns Unit in every branch; receiverArg must be the branch's receiver type, composerArg a
     * Composer and changedFlags a Number, or the casts throw.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        when (type) {
            0 -> {
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = (changedFlags as Number).toInt()
                // When bits 1 and 2 are both clear, the caller gave no change information for
                // padding, so the composer is asked: it adds 4 if padding changed and 2 if not.
                // Example: changed 16 with padding unchanged gives dirty 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(padding)) 4 else 2)
                } else {
                    changed
                }
                // Skips only if dirty masked with 0x13 is exactly 18 and the composer is skipping.
                // Dirty 18 skips; 20 (padding changed) masks to 16 and recomposes; 19 (bit 0 set)
                // also recomposes.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The section may be null; a null section matches neither type below and ends
                    // in the empty group.
                    val section = payload as DiscoverSection?
                    val empty = Composer.Empty
                    val thirdCallback = third as Function1<*, *>
                    val secondCallback = second as Function1<*, *>
                    val firstCallback = first as Function1<*, *>
                    val enabled = this.enabled
                    // Each branch opens its own replaceable group with a distinct key, so
                    // switching the section type replaces the composed content instead of reusing
                    // the other branch's slots.
                    if (section?.type == "assistant") {
                        composer.startReplaceableGroup(-278103778)
                        // Adaptive fits as many columns of at least 186dp as the width allows, so
                        // two columns need 378dp of grid width (2 × 186 plus one 6dp gap).
                        val columns = GridCells.Adaptive(186.dp)
                        val spacing = 6.dp
                        val verticalArrangement = Arrangement.spacedBy(spacing)
                        val horizontalArrangement = Arrangement.spacedBy(spacing)
                        val outer = 16.dp
                        val contentPadding = xj.d_2.C(padding, PaddingValues(outer, outer, outer, outer))
                        val fillModifier = j1_2.c
                        composer.startReplaceableGroup(1792153460)
                        // Uses plain or, not ||, so every composer.changed call runs each time,
                        // since each call reads its own remembered slot. The content lambda is
                        // rebuilt when any captured value changes or nothing is remembered yet.
                        // Otherwise the stored instance is reused, so the grid does not receive a
                        // new content lambda on every recomposition.
                        val invalid = composer.changed(section) or composer.changed(enabled) or
                            composer.changed(firstCallback) or composer.changed(secondCallback) or
                            composer.changed(thirdCallback)
                        var content = composer.rememberedValue()
                        if (invalid || content === empty) {
                            // The final 0 here and 1 in the celebrity branch are the only
                            // difference between the two content lambdas built.
                            content = DiscoverSectionGridContent(
                                section, enabled, firstCallback, secondCallback, thirdCallback, 0,
                            )
                            composer.updateRememberedValue(content)
                        }
                        val gridContent = content as Function1<*, *>
                        composer.endReplaceableGroup()
                        androidx.compose.foundation.lazy.grid.f_2.b(
                            columns, fillModifier, null, contentPadding, false, verticalArrangement,
                            horizontalArrangement, null, false, gridContent, composer, 1769520, 404,
                        )
                        composer.endReplaceableGroup()
                    } else if (section?.type == "celebrity") {
                        composer.startReplaceableGroup(-277281534)
                        // At least 92dp per column with 16dp gaps: three columns need 308dp (3 ×
                        // 92 plus two 16dp gaps).
                        val columns = GridCells.Adaptive(92.dp)
                        val spacing = 16.dp
                        // Both arrangements are the same 16dp spacing, so their order in the grid
                        // call makes no difference.
                        val verticalArrangement = Arrangement.spacedBy(spacing)
                        val horizontalArrangement = Arrangement.spacedBy(spacing)
                        val contentPadding = xj.d_2.C(padding, PaddingValues(spacing, spacing, spacing, spacing))
                        val fillModifier = j1_2.c
                        composer.startReplaceableGroup(1792180015)
                        val invalid = composer.changed(section) or composer.changed(enabled) or
                            composer.changed(firstCallback) or composer.changed(secondCallback) or
                            composer.changed(thirdCallback)
                        var content = composer.rememberedValue()
                        if (invalid || content === empty) {
                            content = DiscoverSectionGridContent(
                                section, enabled, firstCallback, secondCallback, thirdCallback, 1,
                            )
                            composer.updateRememberedValue(content)
                        }
                        val gridContent = content as Function1<*, *>
                        composer.endReplaceableGroup()
                        androidx.compose.foundation.lazy.grid.f_2.b(
                            columns, fillModifier, null, contentPadding, false, horizontalArrangement,
                            verticalArrangement, null, false, gridContent, composer, 1769520, 404,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // Any other or null section type composes nothing, but still opens a group
                        // with its own key, keeping the three branches distinct.
                        composer.startReplaceableGroup(-276445464)
                        composer.endReplaceableGroup()
                    }
                }
                return Unit
            }
            1 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedFlags as Number).toInt()
                // Only bits 0 and 4 are tested because no parameter is compared here: changed 16
                // may skip, while 17 always composes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // payload must be a List, and second and third NavigationAction values, or the
                    // casts throw here.
                    HomeScreenKt.ChatbotSection(
                        payload as List<*>,
                        enabled,
                        first as Function1<*, *>,
                        second as NavigationAction,
                        third as NavigationAction,
                        null,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            else -> {
                receiver as androidx.compose.foundation.layout.u_2
                val composer = composerArg as Composer
                val changed = (changedFlags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1309979518)
                    // The restore item appears only when enabled; the contact item below is
                    // composed in either case.
                    if (enabled) {
                        // Restore icon, built once and cached
                        var icon = nc.t1.c
                        // The icon is built only while nc.t1.c is null and is then stored there,
                        // so later compositions and other instances reuse the first result.
                        if (icon == null) {
                            val builder = androidx.compose.ui.graphics.vector.e_2(
                                "Restore", 24f, 24f, 24.0f, 24.0f, 0L, 0, true, 96,
                            )
                            // All three SolidColor values built for this icon use the same color
                            // value.
                            val arcStroke = SolidColor(Color(4280493094L))
                            val arc = u8.a_2.c(4.06791f, 13.041f)
                            arc.f(4.2568f, 14.4809f, 4.834f, 15.8423f, 5.7378f, 16.9792f)
                            arc.f(6.6415f, 18.116f, 7.8377f, 18.9853f, 9.198f, 19.494f)
                            arc.f(10.5582f, 20.0027f, 12.0313f, 20.1315f, 13.4593f, 19.8666f)
                            arc.f(14.8872f, 19.6017f, 16.2161f, 18.953f, 17.3034f, 17.9903f)
                            arc.f(18.3907f, 17.0275f, 19.1954f, 15.787f, 19.6312f, 14.4016f)
                            arc.f(20.0671f, 13.0163f, 20.1176f, 11.5384f, 19.7774f, 10.1266f)
                            arc.f(19.4371f, 8.7147f, 18.719f, 7.4221f, 17.6999f, 6.3873f)
                            arc.f(16.6809f, 5.3526f, 15.3994f, 4.6148f, 13.9929f, 4.253f)
                            arc.f(10.0939f, 3.253f, 6.0579f, 5.26f, 4.5679f, 9.0f)
                            androidx.compose.ui.graphics.vector.e_2.b(
                                builder, arc.a, 0, null, 1.0f, arcStroke, 1.0f, 2.0f, 1, 1, 1.0f,
                            )
                            val cornerStroke = SolidColor(Color(4280493094L))
                            val cornerNodes = ArrayList<Any>(32)
                            cornerNodes.add(androidx.compose.ui.graphics.vector.m_2(4.00098f, 4.0f))
                            cornerNodes.add(androidx.compose.ui.graphics.vector.z_2(9.0f))
                            cornerNodes.add(androidx.compose.ui.graphics.vector.k_2(9.00098f))
                            androidx.compose.ui.graphics.vector.e_2.b(
                                builder, cornerNodes, 0, null, 1.0f, cornerStroke, 1.0f, 2.0f, 1, 1, 1.0f,
                            )
                            builder.a(
                                "", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f,
                                androidx.compose.ui.graphics.vector.g0_2.a,
                            )
                            val crownFill = SolidColor(Color(4280493094L))
                            val crown = androidx.compose.animation.core.i1_2(2)
                            crown.q(15.3629f, 13.035f)
                            crown.o(15.4434f, 12.3956f)
                            crown.f(15.5064f, 11.8937f, 15.5379f, 11.6425f, 15.4231f, 11.5388f)
                            crown.f(15.3943f, 11.5117f, 15.3585f, 11.4893f, 15.3179f, 11.4728f)
                            crown.f(15.2774f, 11.4562f, 15.2328f, 11.4459f, 15.1869f, 11.4424f)
                            crown.f(15.0203f, 11.4314f, 14.8113f, 11.6099f, 14.3931f, 11.9669f)
                            crown.f(14.1768f, 12.1517f, 14.0686f, 12.2438f, 13.9482f, 12.2583f)
                            crown.f(13.881f, 12.2661f, 13.8122f, 12.2579f, 13.7516f, 12.2347f)
                            crown.f(13.6399f, 12.1927f, 13.5661f, 12.0785f, 13.4173f, 11.8504f)
                            crown.o(12.6344f, 10.6471f)
                            crown.f(12.3537f, 10.2158f, 12.2133f, 10.0f, 11.9998f, 10.0f)
                            crown.f(11.7864f, 10.0f, 11.646f, 10.2158f, 11.3653f, 10.6471f)
                            crown.o(10.5824f, 11.8504f)
                            crown.f(10.434f, 12.0787f, 10.3598f, 12.1927f, 10.2481f, 12.2347f)
                            crown.f(10.1875f, 12.2578f, 10.1187f, 12.2661f, 10.0514f, 12.2583f)
                            crown.f(9.9311f, 12.2438f, 9.8229f, 12.1517f, 9.6066f, 11.9669f)
                            crown.f(9.1884f, 11.6099f, 8.9794f, 11.4314f, 8.8128f, 11.4424f)
                            crown.f(8.7669f, 11.4459f, 8.7223f, 11.4562f, 8.6818f, 11.4728f)
                            crown.f(8.6412f, 11.4893f, 8.6054f, 11.5117f, 8.5766f, 11.5388f)
                            crown.f(8.4621f, 11.6425f, 8.4936f, 11.8937f, 8.5566f, 12.3956f)
                            crown.o(8.63679f, 13.035f)
                            crown.f(8.7691f, 14.0882f, 8.8349f, 14.615f, 9.2493f, 14.9324f)
                            crown.f(9.6626f, 15.25f, 10.2828f, 15.25f, 11.5239f, 15.25f)
                            crown.m(12.4755f)
                            crown.f(13.7162f, 15.25f, 14.3364f, 15.25f, 14.7504f, 14.9324f)
                            crown.f(15.1645f, 14.6147f, 15.2306f, 14.0882f, 15.3629f, 13.035f)
                            crown.e()
                            androidx.compose.ui.graphics.vector.e_2.b(
                                builder, crown.a, 0, crownFill, 0.4f, null, 0.4f, 1.0f, 0, 0, 1.0f,
                            )
                            builder.d()
                            icon = builder.c()
                            nc.t1.c = icon
                        }
                        SettingsComponents.SettingsMenuItem(
                            icon,
                            ei.a_2.b0(StringIds.settings_restore_button, composer),
                            payload as Function0<*>,
                            null,
                            false,
                            composer,
                            24576,
                            8,
                        )
                    }
                    composer.endReplaceableGroup()
                    // Unlike the restore item, the contact item has no condition.
                    val contactIcon = e8.a_2.y()
                    val contactLabel = ei.a_2.b0(StringIds.settings_contact_button, composer)
                    composer.startReplaceableGroup(-1309966149)
                    val handler = first as f.a_2
                    // Follows the same remember pattern as the grid: the contact action is rebuilt
                    // only when handler, config or target change, keeping one DialogActionLambda
                    // across recompositions.
                    val handlerChanged = composer.changed(handler)
                    val config = second as EchoAppConfig
                    val configChanged = handlerChanged or composer.changed(config)
                    val target = third as p0.b_2
                    val invalid = configChanged or composer.changed(target)
                    var onContact = composer.rememberedValue()
                    if (invalid || onContact === Composer.Empty) {
                        onContact = DialogActionLambda(handler, config, target, 4)
                        composer.updateRememberedValue(onContact)
                    }
                    val contactAction = onContact as Function0<*>
                    composer.endReplaceableGroup()
                    SettingsComponents.SettingsMenuItem(
                        contactIcon, contactLabel, contactAction, null, false, composer, 0, 24,
                    )
                }
                return Unit
            }
        }
    }
}

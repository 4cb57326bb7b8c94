/*
 * Provides two composable bodies behind one two-argument function, chosen by kind. Kind 0 lays out
 * a constraint-based block on the Modifier held in captured. It remembers a measurer built from
 * the current Density, a layout scope, a boolean remeasure flag, an inline constraint set and a
 * content state. From these it builds a measure policy and passes it, with semantics and content
 * lambdas, to q_2.a. Any other kind treats captured as a list of rows, checks that each row has
 * size children and invokes each child. Both bodies return without composing when the low two flag
 * bits equal 2 and A() returns true.
 */
package ai.echo.core.ui.component;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountdownContent implements Function2 {
    public final int kind;
    public final Object captured;
    /**
     * In kind 0 this value goes to the content lambda; in the other body it is the exact child
     * count each row must have.
     */
    public final int size;

    public CountdownContent(Object captured, int size, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.size = size;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) scope;
                // Only the low two bits matter. Flags 6 gives 6 & 3 = 2, so the skip check
                // applies; flags 3 gives 3, so the body always composes.
                int skipBits = ((Number) flags).intValue() & 3;
                Unit unit = Unit.INSTANCE;
                // Skip the whole group when nothing changed and the composer allows skipping
                if (skipBits == 2) {
                    androidx.compose.runtime.n skippingComposer = (androidx.compose.runtime.n) composerScope;
                    if (skippingComposer.A()) {
                        skippingComposer.N();
                        return unit;
                    }
                }
                androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerScope;
                composer.T(-1003410150);
                composer.T(212064437);
                composer.p(false);
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.k(androidx.compose.ui.platform.z0_2.f);
                // Each remembered value below follows one pattern. If J() returns the shared empty
                // marker i_2.a, a new object is created and passed to d0; otherwise the returned
                // object is reused.
                Object rememberedValue = composer.J();
                androidx.compose.runtime.v0_2 empty = androidx.compose.runtime.i_2.a;
                if (rememberedValue == empty) {
                    // Creation happens only when the slot is empty, so the measurer keeps the
                    // Density read above even if a later composition sees a different one.
                    rememberedValue = new androidx.constraintlayout.compose.Measurer2(density);
                    composer.d0(rememberedValue);
                }
                androidx.constraintlayout.compose.Measurer2 measurer = (androidx.constraintlayout.compose.Measurer2) rememberedValue;
                Object rememberedScope = composer.J();
                if (rememberedScope == empty) {
                    rememberedScope = new androidx.constraintlayout.compose.ConstraintLayoutScope();
                    composer.d0(rememberedScope);
                }
                androidx.constraintlayout.compose.ConstraintLayoutScope layoutScope = (androidx.constraintlayout.compose.ConstraintLayoutScope) rememberedScope;
                Object rememberedFlag = composer.J();
                if (rememberedFlag == empty) {
                    // The flag starts false and is shared by the measure policy and the change
                    // callback created below.
                    rememberedFlag = androidx.compose.runtime.v_2.M(Boolean.FALSE);
                    composer.d0(rememberedFlag);
                }
                androidx.compose.runtime.c1_2 remeasureFlag = (androidx.compose.runtime.c1_2) rememberedFlag;
                Object rememberedConstraints = composer.J();
                if (rememberedConstraints == empty) {
                    // Built on the layout scope remembered just above, so the constraint set and
                    // the scope stay paired.
                    rememberedConstraints = new androidx.constraintlayout.compose.ConstraintSetForInlineDsl(layoutScope);
                    composer.d0(rememberedConstraints);
                }
                androidx.constraintlayout.compose.ConstraintSetForInlineDsl constraintSet = (androidx.constraintlayout.compose.ConstraintSetForInlineDsl) rememberedConstraints;
                Object rememberedContent = composer.J();
                if (rememberedContent == empty) {
                    androidx.compose.runtime.v_2.N();
                    rememberedContent = androidx.compose.runtime.v_2.L(unit, androidx.compose.runtime.v0_2.c);
                    composer.d0(rememberedContent);
                }
                androidx.compose.runtime.c1_2 contentState = (androidx.compose.runtime.c1_2) rememberedContent;
                // The policy is rebuilt when h(measurer) or d(257) returns true, or when its slot
                // is empty. Both calls always run because the bitwise | does not short-circuit.
                boolean measurerChanged = composer.h(measurer) | composer.d(257);
                Object rememberedPolicy = composer.J();
                if (measurerChanged || rememberedPolicy == empty) {
                    // Captures the content state, measurer, constraint set and remeasure flag, so
                    // it must receive the remembered instances and not fresh ones.
                    rememberedPolicy = new LayoutMeasurePolicy(contentState, measurer, constraintSet, remeasureFlag);
                    composer.d0(rememberedPolicy);
                }
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = (androidx.compose.ui.layout.MeasurePolicy) rememberedPolicy;
                Object rememberedChange = composer.J();
                if (rememberedChange == empty) {
                    // Unlike the policy, this callback is created only when its slot is empty; it
                    // holds the remeasure flag and the constraint set.
                    rememberedChange = new SpecialOfferPaywallScreenKt$Countdown$1$invoke$$inlined$ConstraintLayout$3(remeasureFlag, constraintSet);
                    composer.d0(rememberedChange);
                }
                Function0 onChange = (Function0) rememberedChange;
                // The semantics lambda is recreated whenever h(measurer) returns true, in addition
                // to the empty-slot case.
                boolean measurerSeen = composer.h(measurer);
                Object rememberedSemantics = composer.J();
                if (measurerSeen || rememberedSemantics == empty) {
                    rememberedSemantics = new SpecialOfferPaywallScreenKt$Countdown$1$invoke$$inlined$ConstraintLayout$4(measurer);
                    composer.d0(rememberedSemantics);
                }
                Function1 semantics = (Function1) rememberedSemantics;
                // The measurer's semantics are applied on top of the captured Modifier. The
                // content lambda receives the content state, layout scope, change callback and
                // size, and the values 48 and 0 are passed on unchanged.
                androidx.compose.ui.layout.q_2.a(androidx.compose.ui.semantics.m_2.a((androidx.compose.ui.Modifier) captured,
                        false, semantics),
                        androidx.compose.runtime.internal.b_2.b(1200550679,
                        new SpecialOfferPaywallScreenKt$Countdown$1$invoke$$inlined$ConstraintLayout$5(contentState, layoutScope,
                        onChange, size), composer), measurePolicy, composer, 48, 0);
                composer.p(false);
                return unit;
            }

            default: {
                androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) scope;
                androidx.compose.runtime.n skippingComposer;
                // Same skip rule as kind 0: the low two flag bits equal 2 and A() returns true.
                if ((((Number) flags).intValue() & 3) == 2
                        && (skippingComposer = (androidx.compose.runtime.n) composerScope).A()) {
                    skippingComposer.N();
                } else {
                    // Every row must hold exactly `size` children
                    for (List row : (List<List>) captured) {
                        // A row of the wrong length throws IllegalStateException before any of its
                        // children run, after earlier rows have already been composed. For
                        // example, with size 3 a row of 2 views fails.
                        if (row.size() != size) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // An empty outer list composes nothing. Each row's children are invoked
                        // between T(571476473) and p(false).
                        androidx.compose.runtime.n rowComposer = (androidx.compose.runtime.n) composerScope;
                        rowComposer.T(571476473);
                        for (Function2 view : (List<Function2>) row) {
                            // Each child receives the same composer and a flags value of 0.
                            view.invoke(rowComposer, 0);
                        }
                        rowComposer.p(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

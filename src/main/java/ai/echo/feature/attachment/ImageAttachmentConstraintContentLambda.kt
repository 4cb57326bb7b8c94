/*
 * Builds, as a composable lambda, the children of a constraint layout for an attachment: a back
 * control, a view of the attachment, a row with save and share buttons of equal weight, a snackbar
 * host, and an expandable prompt with a copy action. Five references from the layout's reference
 * scope tie each child to its constraint block. Each constraint block and callback is cached in
 * the composer's slots, and is rebuilt only when an input it captures changes. Each pass first
 * writes contentTracker and resets the scope's counters, and only then creates the references.
 */
package ai.echo.feature.attachment

import ai.echo.core.texttospeech.MultiCaseAction
import ai.echo.core.ui.component.ConstraintBlock
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.v_2
import androidx.compose.ui.platform.z0_2
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.i_2
import app.chat.model.i0

// Content of the attachment ConstraintLayout: back button, image, save/share row, snackbar host and prompt.
class ImageAttachmentConstraintContentLambda(
    private val contentTracker: MutableState<Unit?>,
    private val scope: i_2,
    private val onHelpersChanged: () -> Unit,
    private val onBackClick: () -> Unit,
    private val attachment: i0,
    private val insetsPadding: n0_2,
    private val layoutDirection: LayoutDirection,
    private val snackbarHostState: SnackbarHostState,
    private val clipboardManager: o0.b_2,
    private val coroutineScope: oi.c_2,
    private val collapsedPromptLayoutSize: MutableState<IntSize?>,
    private val onSaveClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val promptLayoutExpanded: MutableState<Boolean>
) : (Composer?, Int) -> Unit {
    private fun content(composer: androidx.compose.runtime.n, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.A() is
        // true; for example, changed 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2) {
            if (composer.A()) {
                composer.N()
                return
            }
        }
        // This write happens on every pass that is not skipped, before any child is emitted.
        contentTracker.value = Unit
        // Both values are reset on each pass before the references below are requested.
        scope.a.e.clear()
        scope.c = 0
        val layoutScope = scope
        composer.T(-1248434772)
        var wrapper = layoutScope.b
        // The wrapper is created once with n7.b_2 and stored in layoutScope.b, so later passes
        // reuse it.
        if (wrapper == null) { wrapper = n7.b_2(layoutScope); layoutScope.b = wrapper }
        val refsScope = wrapper.a as i_2
        // The references map to children in order: ref1 is the back control, ref2 the attachment
        // view, ref3 the button row, ref4 the snackbar host and ref5 the prompt.
        val ref1 = refsScope.a()
        val ref2 = refsScope.a()
        val ref3 = refsScope.a()
        val ref4 = refsScope.a()
        val ref5 = refsScope.a()
        val onBack = onBackClick
        composer.T(513920395)
        var backConstraints = composer.J()
        val empty = androidx.compose.runtime.i_2.a
        // The back constraints capture no inputs, so the shared block is stored only while the
        // slot still holds the empty marker.
        if (backConstraints == empty) { backConstraints = ImageAttachmentConstraintLayoutSupport.backButtonConstraints
            composer.d0(backConstraints) }
        val backConstrain = backConstraints as (Any?) -> Unit
        composer.p(false)
        com.google.android.gms.internal.play_billing.o.F(onBack, h_2(ref1, backConstrain), composer, 0)
        val attachmentText = attachment.b()
        composer.T(513927959)
        // The view's block captures ref1 and ref3, the back and row references, so a change to
        // either, or to padding or layout direction, rebuilds it.
        val imageChanged = composer.f(ref1) or composer.f(ref3) or composer.f(insetsPadding) or composer.f(layoutDirection)
        var imageConstraints = composer.J()
        if (imageChanged || imageConstraints == empty) {
            imageConstraints = ImageAttachmentConstraintAttachmentBlock(1, ref1, ref3, insetsPadding, layoutDirection)
            composer.d0(imageConstraints) }
        val imageConstrain = imageConstraints as (Any?) -> Unit
        composer.p(false)
        n0.b_2.e(attachmentText, h_2(ref2, imageConstrain), composer, 0)
        val spacing = androidx.compose.foundation.layout.j_2.g(8)
        composer.T(513944365)
        // The row's block captures ref2 and collapsedPromptLayoutSize, and is rebuilt when ref2,
        // padding or direction changes.
        val buttonRowChanged = composer.f(ref2) or composer.f(insetsPadding) or composer.f(layoutDirection)
        var buttonRowConstraints = composer.J()
        if (buttonRowChanged || buttonRowConstraints == empty) {
            buttonRowConstraints = ImageAttachmentConstraintAttachmentBlock(2, ref2, insetsPadding, layoutDirection, collapsedPromptLayoutSize)
            composer.d0(buttonRowConstraints) }
        val buttonRowConstrain = buttonRowConstraints as (Any?) -> Unit
        composer.p(false)
        val buttonRowModifier = h_2(ref3, buttonRowConstrain)
        val measurePolicy = f1_2.b(spacing, androidx.compose.ui.b_2.v, composer, 6)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composer, buttonRowModifier)
        val nodeConstructor = androidx.compose.ui.node.g.b
        composer.X()
        // The row is emitted inline as a layout node, which is created with nodeConstructor when
        // composer.O is true and reused otherwise; its measure policy, locals and modifier are
        // then set.
        if (composer.O) { composer.l(nodeConstructor)
        } else { composer.g0() }
        v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
        v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g.g
        // The composite key hash is written only for a new node or when the stored value differs
        // from it.
        if (composer.O || composer.J() != compositeKeyHash) { androidx.privacysandbox.ads.adservices.java.internal.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash) }
        v_2.X(composer, androidx.compose.ui.node.g.d, materializedModifier)
        val onSave = onSaveClick
        // Both buttons get weight 1 with fill, so they share the row's width equally; a weight of
        // zero or less throws IllegalArgumentException.
        val weight = 1.0f
        if (!(weight > 0.0)) { throw IllegalArgumentException("invalid weight ${weight}; must be greater than zero") }
        ei.a_2.g(onSave, LayoutWeightElement(weight, true), composer, 0)
        val onShare = onShareClick
        if (!(weight > 0.0)) { throw IllegalArgumentException("invalid weight ${weight}; must be greater than zero") }
        hf.a_2.g(onShare, LayoutWeightElement(weight, true), composer, 0)
        composer.p(true)
        val hostState = snackbarHostState
        composer.T(513964803)
        // Only ref1 is captured here, so these constraints rebuild only when that reference
        // changes.
        val snackbarChanged = composer.f(ref1)
        var snackbarConstraints = composer.J()
        if (snackbarChanged || snackbarConstraints == empty) {
            snackbarConstraints = ConstraintBlock(ref1, 4)
            composer.d0(snackbarConstraints) }
        val snackbarConstrain = snackbarConstraints as (Any?) -> Unit
        composer.p(false)
        androidx.compose.material3.m_2.d(hostState, h_2(ref4, snackbarConstrain), ImageAttachmentScreenSingletons.snackbar, composer, 384, 0)
        // The feedback text comes from the chat_copy_feedback string resource, and it is one of
        // the copy action's cache keys.
        val feedback = ei.a_2.b0(d0.b_2.chat_copy_feedback, composer)
        val expanded = promptLayoutExpanded.value
        var promptText = attachment.a()
        // A null prompt falls back to an empty string, so the prompt composable always gets text.
        if (promptText == null) { promptText = "" }
        val paddingValues = insetsPadding
        val localDir = z0_2.l
        // The padding is built from insetsPadding resolved against the current layout direction,
        // with the second side fixed at zero.
        val promptPadding = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.i(paddingValues, composer.k(localDir) as LayoutDirection), 0.0f, androidx.compose.foundation.layout.b_2.h(insetsPadding, composer.k(localDir) as LayoutDirection), insetsPadding.a(), 2)
        composer.T(513997305)
        var promptConstraints = composer.J()
        // Like the back constraints, the prompt constraints capture nothing and are stored once.
        if (promptConstraints == empty) {
            promptConstraints = ImageAttachmentConstraintLayoutSupport.promptLayoutConstraints
            composer.d0(promptConstraints) }
        val promptConstrain = promptConstraints as (Any?) -> Unit
        composer.p(false)
        val promptModifier = h_2(ref5, promptConstrain)
        composer.T(513978454)
        var expandedChange = composer.J()
        if (expandedChange == empty) {
            // The expand callback is cached once around promptLayoutExpanded, the same state that
            // was read into expanded above.
            expandedChange = MultiCaseAction(1, promptLayoutExpanded)
            composer.d0(expandedChange) }
        val onExpandedChange = expandedChange as (Any?) -> Unit
        composer.p(false)
        composer.T(513980259)
        // The copy action is rebuilt when the clipboard, the coroutine scope, the snackbar state
        // or the feedback text changes.
        val copyChanged = composer.f(clipboardManager) or composer.h(coroutineScope) or composer.f(snackbarHostState) or composer.f(feedback)
        var copyAction = composer.J()
        if (copyChanged || copyAction == empty) {
            copyAction = ImageAttachmentConstraintAttachmentBlock(0, clipboardManager, coroutineScope, snackbarHostState, feedback)
            composer.d0(copyAction) }
        val onCopy = copyAction as (Any?) -> Unit
        composer.p(false)
        e8.a_2.l(expanded, promptText, onExpandedChange, onCopy, promptModifier, promptPadding, composer, 384)
        // This balances composer.T(-1248434772); every other T above is already matched by its own
        // p(false).
        composer.p(false)
    }
    /**
     * A null Composer, or one of another type, makes this cast throw before content runs.
     */
    override fun invoke(p1: Composer?, changed: Int) { content(p1 as androidx.compose.runtime.n, changed) }
}

package ai.echo.feature.discoversection

import ai.echo.core.ui.component.CommonComponents
import androidx.compose.runtime.A
import androidx.compose.runtime.N
import androidx.compose.runtime.T
import androidx.compose.runtime.p
import p0.a

/**
 * The paywall router's composable lambda: kind 4 is the message above the plans of the limit
 * paywall, chosen by the paywall id in arg (ogMessageLimit or ogVision; any other id draws
 * nothing); extra is the router's navigator, the app's text provider, whose a() the
 * vision texts format in. The body is
 * case 4 of DiscoverSectionComposables, moved here.
 */
class DiscoverLambdas(
    @JvmField val caseIndex: Int,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            4 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val paywallKey = arg as String?
                if (paywallKey == "ogMessageLimit") {
                    val composerImpl = composer as androidx.compose.runtime.n
                    composerImpl.T(-2133448409)
                    CommonComponents.MessageWithUpgrade(
                        h1.a_2.group_6,
                        d0.b_2.limit_paywall_title,
                        d0.b_2.limit_paywall_description,
                        null,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                } else if (paywallKey == "ogVision") {
                    val composerImpl = composer as androidx.compose.runtime.n
                    composerImpl.T(-2133179329)
                    val group_48550 = h1.a_2.group_48550
                    val attachment_paywall_title = d0.b_2.attachment_paywall_title
                    // Title and description each take one format argument, and both get the same
                    // attachment value.
                    val descriptionArgs = arrayOfNulls<Any>(1)
                    val titleArgs = arrayOfNulls<Any>(1)
                    // Non-null cast: in the ogVision branch extra must be an attachment, otherwise
                    // this throws.
                    val attachment = extra as p0.a_2
                    titleArgs[0] = attachment.a()
                    val title = ei.a_2.c0(attachment_paywall_title, titleArgs, composerImpl)
                    val attachment_paywall_description = d0.b_2.attachment_paywall_description
                    descriptionArgs[0] = attachment.a()
                    CommonComponents.TitleDescriptionRow(
                        group_48550,
                        title,
                        ei.a_2.c0(attachment_paywall_description, descriptionArgs, composerImpl),
                        null,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.n
                    composerImpl.T(-2132746507)
                    composerImpl.p(false)
                }
                return unit
            }

            else -> throw IllegalArgumentException("No DiscoverLambdas body for kind $caseIndex")
        }
    }
}

/*
 * Supplies eight fixed composable bodies, chosen by an integer index, that each draw either an
 * icon or a localized text label. Compose calls invoke with the current Composer and a
 * changed-flags integer. Each branch first checks whether the group may be skipped; if not, it
 * makes one call. Indices 0, 1, 3, 5 and 7 make an icon call, and indices 2, 4 and 6 make a text
 * call fed by a string resource. The singleton holder classes in this package wrap the shared
 * instances below, so callers reuse them instead of allocating new ones.
 */
package ai.echo.feature.ancestryanalyzer.component;

import androidx.compose.material3.o0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.StringIds;

public final class AttachmentButtonContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 6 each have their own case, and any other value
     * falls to the default branch, which draws the same icon as indices 3 and 5.
     */
    public final int index;

    /**
     * One shared instance per branch; each holds nothing but its index, so one instance can serve
     * every caller.
     */
    public static final AttachmentButtonContent ImageIconContent = new AttachmentButtonContent(0);
    public static final AttachmentButtonContent AttachmentIconContent = new AttachmentButtonContent(1);
    public static final AttachmentButtonContent AttachmentUpdateButtonContent = new AttachmentButtonContent(2);
    public static final AttachmentButtonContent PlusIconContent = new AttachmentButtonContent(3);
    public static final AttachmentButtonContent SendButtonContent = new AttachmentButtonContent(4);
    public static final AttachmentButtonContent SendIconContent = new AttachmentButtonContent(5);
    public static final AttachmentButtonContent AttachmentButtonLabelContent = new AttachmentButtonContent(6);
    public static final AttachmentButtonContent AttachmentButtonIconContent = new AttachmentButtonContent(7);

    public AttachmentButtonContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a boxed Number holding the changed flags; any other
        // types throw ClassCastException at these casts.
        Composer composer = (Composer) obj;
        // (changed & 3) == 2 means the inputs are unchanged, so the group may be skipped
        switch (this.index) {
            case 0: {
                int changed = ((Number) obj2).intValue();
                // Only the low two bits are tested. For example, changed 6 gives 6 & 3 = 2, so the
                // branch may skip. Changed 7 gives 3, so the icon is always drawn.
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        // Without this break the branch would go on to emit its content after
                        // skipToGroupEnd had already been called.
                        break;
                    }
                }
                // The trailing 48 and 12 are passed through unchanged; every icon branch uses the
                // same pair.
                androidx.compose.material3.r_2.b(ba.g.s(), null, null, 0L, composer, 48, 12);
                break;
            }
            case 1: {
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        break;
                    }
                }
                androidx.compose.material3.r_2.b(a.a_2.p(), null, null, 0L, composer, 48, 12);
                break;
            }
            case 2: {
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        break;
                    }
                }
                // The label is looked up through the composer from a string resource id rather
                // than held as a literal. All other text arguments are nulls and zeros, with the
                // same trailing ints as the other text branches.
                o0_2.b(ei.a_2.b0(StringIds.ancestry_analyzer_attachment_update_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 3: {
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        break;
                    }
                }
                androidx.compose.material3.r_2.b(android.support.v4.media.session.f_2.p(), null, null, 0L, composer, 48, 12);
                break;
            }
            case 4: {
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        break;
                    }
                }
                // Same text call as the update branch, differing only in the send-button resource
                // id.
                o0_2.b(ei.a_2.b0(StringIds.ancestry_analyzer_attachment_send_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 5: {
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        break;
                    }
                }
                androidx.compose.material3.r_2.b(android.support.v4.media.session.f_2.p(), null, null, 0L, composer, 48, 12);
                break;
            }
            case 6: {
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        break;
                    }
                }
                // Same text call again, this time with the attachment-button resource id.
                o0_2.b(ei.a_2.b0(StringIds.ancestry_analyzer_attachment_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            default: {
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        break;
                    }
                }
                androidx.compose.material3.r_2.b(android.support.v4.media.session.f_2.p(), null, null, 0L, composer, 48, 12);
                break;
            }
        }
        // Returns Unit whichever branch ran, including when the group was skipped.
        return Unit.INSTANCE;
    }
}

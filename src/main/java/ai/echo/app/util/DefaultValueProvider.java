/*
 * Supplies initial values by id as a no-argument factory. Most ids return v_2.M seeded with false,
 * true or null. Ids 1, 2, 11 and 12 pass an enum's dotted name and values() array to c1_2.e, and
 * ids 3 to 6 build kotlinx ObjectSerializer instances, which encode a singleton by name, for four
 * chat error objects.
 */
package ai.echo.app.util;

import ai.echo.core.ui.component.AttachmentState;
import ai.echo.core.ui.component.AttachmentState;
import ai.echo.core.ui.component.ContentPolicyViolationError;
import ai.echo.core.ui.component.MessageInput;
import ai.echo.core.ui.component.MessageInput;
import ai.echo.core.ui.component.MessageLengthExceededError;
import ai.echo.core.ui.component.NetworkItem;
import ai.echo.core.ui.component.UnknownItem;

import androidx.compose.runtime.v_2;

import kotlinx.serialization.internal.ObjectSerializer;
import gj.c1_2;

import java.lang.annotation.Annotation;

import kotlin.Unit;

public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
    public final int id;

    public DefaultValueProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return v_2.M(Boolean.FALSE);
            case 1:
                // The enum arrays come from values(), so adding or reordering constants changes
                // what c1_2.e receives.
                return c1_2.e("ai.echo.core.ui.component.AttachmentState.Failure", AttachmentState.Failure.values());
            case 2:
                return c1_2.e("ai.echo.core.ui.component.AttachmentState.Type", AttachmentState.Type.values());
            case 3:
                // The serial name string, not the Java class name, is what this serializer
                // records. It reads ChatError.ContentPolicyViolation while the instance is
                // ContentPolicyViolationError, so changing the string changes the name that
                // serialized forms carry, here and in ids 4 to 6.
                return new ObjectSerializer("ai.echo.core.ui.component.ChatError.ContentPolicyViolation", ContentPolicyViolationError.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("ai.echo.core.ui.component.ChatError.MessageLengthExceeded", MessageLengthExceededError.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("ai.echo.core.ui.component.ChatError.Network", NetworkItem.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("ai.echo.core.ui.component.ChatError.Unknown", UnknownItem.INSTANCE, new Annotation[0]);
            case 7:
                return v_2.M(Boolean.FALSE);
            case 8:
                return v_2.M(Boolean.FALSE);
            case 9:
                return v_2.M(Boolean.FALSE);
            case 10:
                return v_2.M(Boolean.FALSE);
            case 11:
                return c1_2.e("ai.echo.core.ui.component.MessageInput.SpeechType", MessageInput.SpeechType.values());
            case 12:
                return c1_2.e("ai.echo.core.ui.component.MessageInput.UpdatedBy", MessageInput.UpdatedBy.values());
            case 13:
                return v_2.M(null);
            case 14:
                // Id 14 is the only branch that calls v_2.K, with the int 0; every other holder
                // branch calls v_2.M.
                return v_2.K(0);
            case 15:
                return v_2.M(Boolean.FALSE);
            case 16:
                return v_2.M(Boolean.FALSE);
            case 17:
                return v_2.M(null);
            case 18:
                return v_2.M(Boolean.FALSE);
            case 19:
                return v_2.M(Boolean.FALSE);
            case 20:
                return v_2.M(Boolean.FALSE);
            case 21:
                // Id 21 returns Unit.INSTANCE itself rather than a state object.
                return Unit.INSTANCE;
            case 22:
                return v_2.M(Boolean.FALSE);
            case 23:
                return v_2.M(Boolean.FALSE);
            case 24:
                // Ids 24 and 26 are the only ones seeded with TRUE; every other boolean branch
                // starts at FALSE.
                return v_2.M(Boolean.TRUE);
            case 25:
                return v_2.M(Boolean.FALSE);
            case 26:
                return v_2.M(Boolean.TRUE);
            case 27:
                return v_2.M(Boolean.FALSE);
            case 28:
                return v_2.M(null);
            default:
                // Ids above 28 and negative ids fall here and get the same v_2.M(null) call as ids
                // 13, 17 and 28.
                return v_2.M(null);
        }
    }
}

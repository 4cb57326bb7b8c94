/*
 * Defers a call to one of two screen composables until Compose invokes it with a Composer and an
 * Integer: variant 0 renders ChatComponents.ChatScreen and variant 1 renders
 * PaywallScreenKt.PaywallScreen. Each constructor fixes the variant and packs its arguments into
 * the shared arg fields, several of which are typed Object and hold different types per variant.
 * invoke reads the variant, casts those fields back, and forwards them with the Composer and the
 * stored int.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChatComposeLambda implements Function2 {
    public final int variant;
    public final EchoAppConfig arg10;
    public final androidx.compose.ui.platform.UriHandler arg11;
    /**
     * arg2, arg4 and arg5 change meaning with the variant. For variant 0 they hold WindowInsets,
     * Context and the a_2 content, and for variant 1 they hold String, Modifier and String. invoke
     * casts them by variant, so reading one from the other branch would throw ClassCastException.
     */
    public final String arg1;
    public final Object arg2;
    public final Function0 arg3;
    public final Object arg4;
    public final Object arg5;
    public final boolean arg6;
    public final boolean arg7;
    public final int arg8;
    public final PaywallViewModel2 arg9;

    /**
     * Variant 0 constructor for the chat screen: arg2 takes the window insets, arg4 the context
     * and arg5 the content slot.
     */
    public ChatComposeLambda(String str, Function0 function0, boolean z, boolean z2, androidx.compose.foundation.layout.WindowInsets layoutValues, androidx.compose.ui.platform.UriHandler platformService, EchoAppConfig echoAppConfig, Context context, PaywallViewModel2 paywallViewModel2, androidx.compose.runtime.internal.a_2 content, int i) {
        this.variant = 0;
        this.arg1 = str;
        this.arg3 = function0;
        this.arg6 = z;
        this.arg7 = z2;
        this.arg2 = layoutValues;
        this.arg11 = platformService;
        this.arg10 = echoAppConfig;
        this.arg4 = context;
        this.arg9 = paywallViewModel2;
        this.arg5 = content;
        this.arg8 = i;
    }

    /**
     * Variant 1 constructor for the paywall screen: its three strings go to arg1, arg2 and arg5,
     * and the modifier goes to arg4.
     */
    public ChatComposeLambda(String str, String str2, Function0 function0, androidx.compose.ui.Modifier modifier, String str3, boolean z, androidx.compose.ui.platform.UriHandler platformService, EchoAppConfig echoAppConfig, PaywallViewModel2 paywallViewModel2, boolean z2, int i) {
        this.variant = 1;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = function0;
        this.arg4 = modifier;
        this.arg5 = str3;
        this.arg6 = z;
        this.arg11 = platformService;
        this.arg10 = echoAppConfig;
        this.arg9 = paywallViewModel2;
        this.arg7 = z2;
        this.arg8 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The second argument is cast to Integer only as a check. A non-Integer throws
        // ClassCastException and null throws NullPointerException from getClass(); its value is
        // not read.
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                String str = this.arg1;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.arg5;
                boolean z = this.arg6;
                boolean z2 = this.arg7;
                // The stored int has its low bit forced on before v_2.d0: 6 becomes 7, and 7 stays
                // 7.
                ChatComponents.ChatScreen(str, this.arg3, z, z2, (androidx.compose.foundation.layout.WindowInsets) this.arg2, this.arg11, this.arg10, (Context) this.arg4, this.arg9, content, composerScope, v_2.d0(this.arg8 | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 lands here; the constructors only set 0 or 1.
            default:
                String str2 = this.arg1;
                String str3 = (String) this.arg2;
                Function0 function0 = this.arg3;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg4;
                String str4 = (String) this.arg5;
                boolean z3 = this.arg6;
                androidx.compose.ui.platform.UriHandler platformService = this.arg11;
                EchoAppConfig echoAppConfig = this.arg10;
                PaywallViewModel2 paywallViewModel2 = this.arg9;
                boolean z4 = this.arg7;
                PaywallScreenKt.PaywallScreen(str2, str3, function0, modifier, str4, z3, platformService, echoAppConfig, paywallViewModel2, z4, composerScope, v_2.d0(this.arg8 | 1));
                return Unit.INSTANCE;
        }
    }
}

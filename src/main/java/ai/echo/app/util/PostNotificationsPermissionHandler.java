package ai.echo.app.util;

import android.os.Build;

import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n;
import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.v0_2;
import androidx.compose.runtime.v_2;
import androidx.lifecycle.t_2;

import analytics.DefaultUserPropertiesProvider;

import coil3.network.g;

import com.google.android.gms.internal.play_billing.o;

import di.k_2;

import qh.r_2;

public abstract class PostNotificationsPermissionHandler {
    public static final void handlePostNotificationsPermission(DefaultUserPropertiesProvider defaultUserPropertiesProvider, t_2 lifecycleOwner, j_2 composerScope, int i) {
        n composer = (n) composerScope;
        composer.V(-1779284617);
        // 0x12 is 18 and 0x13 is 19, so this holds only when bit 0 of i is clear. For example i =
        // 0 gives 18 and may skip, while i = 1 gives 19 and always runs.
        if (((i | 0x12) & 0x13) == 18 && composer.A()) {
            composer.N();
        } else {
            composer.P();
            if ((i & 1) != 0 && !composer.y()) {
                composer.N();
            } else {
                // Default arguments are taken from the composition locals
                defaultUserPropertiesProvider = (DefaultUserPropertiesProvider) composer.k(f0.a_2.a);
                lifecycleOwner = (t_2) composer.k(androidx.lifecycle.compose.b_2.a);
            }
            DefaultUserPropertiesProvider defaultUserPropertiesProvider2 = defaultUserPropertiesProvider;
            t_2 lifecycleOwner2 = lifecycleOwner;
            composer.q();
            // POST_NOTIFICATIONS is only requested on API 33 and up. Below that, nothing is asked
            // or logged here.
            if (Build.VERSION.SDK_INT >= 33) {
                Object[] inputs = new Object[0];
                composer.T(-269310136);
                Object remembered = composer.J();
                v0_2 empty = i_2.a;
                // The provider is created on the first composition and stored, and later
                // compositions reuse the stored instance.
                if (remembered == empty) {
                    remembered = new DefaultValueProvider(0);
                    composer.d0(remembered);
                }
                di.a_2 defaultValueProvider = (di.a_2) remembered;
                composer.p(false);
                c1_2 mutableDpState = (c1_2) androidx.compose.runtime.saveable.a_2.d(inputs, null, defaultValueProvider, composer, 3072, 6);
                composer.T(-269306034);
                boolean f = composer.f(defaultUserPropertiesProvider2);
                Object remembered2 = composer.J();
                // The callback is rebuilt when the analytics provider changes, so answers are
                // logged to the current provider.
                if (f || remembered2 == empty) {
                    remembered2 = new PermissionResultCallback(defaultUserPropertiesProvider2, 0);
                    composer.d0(remembered2);
                }
                k_2 onResult = (k_2) remembered2;
                composer.p(false);
                o8.b_2 permissionState = g.q0("android.permission.POST_NOTIFICATIONS", onResult, composer);
                // The effect is set up only while the saved flag is false and o.g0 returns false
                // for the permission status.
                if (!(Boolean) mutableDpState.getValue() && !o.g0(permissionState.a())) {
                    r_2 unit = r_2.a;
                    composer.T(-269299635);
                    // Non-short-circuit | makes all four checks run every time. With || the later
                    // calls would be skipped once an earlier one is true.
                    boolean z = composer.f(permissionState) | composer.h(lifecycleOwner2) | composer.f(defaultUserPropertiesProvider2) | composer.f(mutableDpState);
                    Object remembered3 = composer.J();
                    if (z || remembered3 == empty) {
                        remembered3 = new PostNotificationsPermissionHandlerKt$PostNotificationsPermissionHandler$1$1(permissionState, lifecycleOwner2, defaultUserPropertiesProvider2, mutableDpState, null);
                        composer.d0(remembered3);
                    }
                    di.n effect = (di.n) remembered3;
                    composer.p(false);
                    v_2.f(composer, effect, unit);
                }
            }
            lifecycleOwner = lifecycleOwner2;
            defaultUserPropertiesProvider = defaultUserPropertiesProvider2;
        }
        // The restart lambda keeps the same i and the resolved arguments, so a recomposition does
        // not read the locals again.
        o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambdaDispatcher(i, 0, defaultUserPropertiesProvider, lifecycleOwner);
        }
    }
}

/*
 * Builds a flow whose b() wraps the downstream collector in one of three filter collectors chosen
 * by classId and passes it to the stored upstream h_2. Case 0 uses AncestryRoleFilterCollector, 1
 * uses MessageRoleFilterCollector, and any other value uses RoleFilterCollector. The upstream's
 * return value is reduced to either the suspension marker or Unit.
 */
package ai.echo.feature.ancestryanalyzer;

import ai.echo.feature.chat.MessageRoleFilterCollector;
import ai.echo.feature.imagegenerator.RoleFilterCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteredFlow implements kotlinx.coroutines.flow.f_2 {
    public final int classId;
    public final kotlinx.coroutines.flow.internal.h_2 drawEffect;

    public FilteredFlow(kotlinx.coroutines.flow.internal.h_2 drawable, int i) {
        this.classId = i;
        this.drawEffect = drawable;
    }

    @Override
    public final Object b(kotlinx.coroutines.flow.g collector, th.b_2 continuation) {
        switch (this.classId) {
            case 0: {
                AncestryRoleFilterCollector wrapper = new AncestryRoleFilterCollector(collector);
                Object result = this.drawEffect.b(wrapper, continuation);
                // If upstream suspends, COROUTINE_SUSPENDED is returned unchanged so the caller
                // suspends too. Any other result, whatever its value, becomes Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
            }
            case 1: {
                MessageRoleFilterCollector wrapper = new MessageRoleFilterCollector(collector);
                Object result = this.drawEffect.b(wrapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
            }
            default: {
                RoleFilterCollector wrapper = new RoleFilterCollector(collector);
                Object result = this.drawEffect.b(wrapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
            }
        }
    }
}

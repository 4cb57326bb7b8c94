/*
 * One Function2 class serves three composable calls, and classId selects which one. Each
 * constructor fixes classId: 0 for PaywallComponentsKt.ChatbotItem, 1 for
 * MessageInputLayoutKt.ExpandableHandle, and 2 for e8.a_2.l. All three constructors write into the
 * same seven fields, so what a field holds depends on classId. invoke casts each field back to the
 * type its constructor stored and forwards the values together with the composerScope.
 */
package ai.echo.core.ui.component;

import app.chat.model.Chatbot;

public final class ComponentRenderLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final kotlin.jvm.functions.Function1 $handler;
    public final Object $item;
    public final boolean $loading;
    public final kotlin.Function $onClick;
    public final Object $res;
    /**
     * The value is never passed on as stored. Each branch ORs in 1 before handing it to v_2.d0, so
     * a stored 4 arrives as 5 and a stored 5 stays 5.
     */
    public final int $v__changed;
    public final Object $resources;

    /**
     * Sets classId to 0 for the ChatbotItem branch. The chatbot goes into $res and the modifier
     * into $item, a layout the other two constructors do not share.
     */
    public ComponentRenderLambda(Chatbot chatbot, boolean loading, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 handler, androidx.compose.ui.Modifier modifier, h0.f_2 resources, int changed) {
        this.classId = 0;
        this.$res = chatbot;
        this.$loading = loading;
        this.$onClick = onClick;
        this.$handler = handler;
        this.$item = modifier;
        this.$resources = resources;
        this.$v__changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The branch must match the constructor that ran. Each case casts $res, $item, $onClick
        // and $resources to the types that constructor stored, and a mismatch throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                // In every branch the second argument is only unboxed and its value is dropped.
                // The int argument of each call is taken from $v__changed instead.
                androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                int i = this.$v__changed;
                int updateChangedFlags = androidx.compose.runtime.v_2.d0(i | 1);
                PaywallComponentsKt.ChatbotItem((Chatbot) this.$res, this.$loading, (kotlin.jvm.functions.Function0) this.$onClick, this.$handler, (androidx.compose.ui.Modifier) this.$item, (h0.f_2) this.$resources, composerScope, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.j_2 composerScope2 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.v_2.d0(this.$v__changed | 1);
                // In this branch $res holds the Modifier, while $item and $resources hold
                // Function0 values, unlike case 0.
                MessageInputLayoutKt.ExpandableHandle(this.$loading, (kotlin.jvm.functions.Function0) this.$onClick, this.$handler, (androidx.compose.ui.Modifier) this.$res, (kotlin.jvm.functions.Function0) this.$item, (kotlin.jvm.functions.Function0) this.$resources, composerScope2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.j_2 composerScope3 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = androidx.compose.runtime.v_2.d0(this.$v__changed | 1);
                // Here $onClick holds a Function1 rather than a Function0, $res holds a String,
                // and $resources holds padding values.
                e8.a_2.l(this.$loading, (String) this.$res, this.$handler, (kotlin.jvm.functions.Function1) this.$onClick, (androidx.compose.ui.Modifier) this.$item, (androidx.compose.foundation.layout.PaddingValuesImpl) this.$resources, composerScope3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sets classId to 1, so invoke takes the ExpandableHandle branch.
     */
    public ComponentRenderLambda(boolean loading, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 handler, androidx.compose.ui.Modifier res, kotlin.jvm.functions.Function0 item, kotlin.jvm.functions.Function0 resources, int changed) {
        this.classId = 1;
        this.$loading = loading;
        this.$onClick = onClick;
        this.$handler = handler;
        this.$res = res;
        this.$item = item;
        this.$resources = resources;
        this.$v__changed = changed;
    }

    /**
     * Sets classId to 2, which invoke handles in its default branch.
     */
    public ComponentRenderLambda(boolean loading, String res, kotlin.jvm.functions.Function1 handler, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier item,
            androidx.compose.foundation.layout.PaddingValuesImpl resources, int changed) {
        this.classId = 2;
        this.$loading = loading;
        this.$res = res;
        this.$handler = handler;
        this.$onClick = onClick;
        this.$item = item;
        this.$resources = resources;
        this.$v__changed = changed;
    }
}

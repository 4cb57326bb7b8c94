// Not a library: the minifier's name v_2 for Compose runtime top-level functions that the decompiled
// code calls; each member hands on to the real function.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class v_2 {
    private v_2() {
    }

    /** updateChangedFlags */
    public static int d0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: writes [value] into the node through [block] when inserting or when it changed. */
    public static <T, V> void X(Composer composer, Function2<? super T, ? super V, Unit> block, V value) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** mutableStateOf with the structural equality policy */
    public static <T> MutableState<T> M(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** mutableStateOf */
    public static <T> MutableState<T> L(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** neverEqualPolicy */
    public static <T> SnapshotMutationPolicy<T> N() {
        return SnapshotStateKt.neverEqualPolicy();
    }

    /** mutableFloatStateOf */
    public static MutableFloatState J(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** mutableIntStateOf */
    public static MutableIntState K(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** staticCompositionLocalOf */
    public static <T> ProvidableCompositionLocal<T> y(Function0<? extends T> defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /** CompositionLocalProvider of one value */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }

    /** CompositionLocalProvider of several values */
    public static void b(ProvidedValue<?>[] values, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** LaunchedEffect of one key; [block] is the suspend CoroutineScope block. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}

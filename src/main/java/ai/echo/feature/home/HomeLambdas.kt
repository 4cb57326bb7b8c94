/*
 * HomeLambdas is one function object whose integer kind chooses a small behaviour to apply to its
 * single argument. The behaviours include restoring saved routes from lists, returning fixed no-op
 * results or None transitions, looking up serializers for a class, producing list-marker strings
 * and formatting key/value pairs. Each branch casts the argument to the type that kind expects, so
 * passing the wrong type throws ClassCastException. Kinds 20 and 21 build marker producers, and
 * kind 20 reuses kinds 22 to 25 of this same class. Any kind outside 0 to 28 falls to the else
 * branch.
 */
package ai.echo.feature.home

import ai.echo.feature.discover.DiscoverLambdas
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

class HomeLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(where: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 restores a route the way ConversationRoute.Saver does. A missing or null
                // first element yields null, while a missing second element only leaves the source
                // null, so listOf("c1") gives ConversationRoute("c1", null).
                val it = where as List<String?>
                it.getOrNull(0)?.let { id ->
                    ConversationRoute(id, it.getOrNull(1))
                }
            }
            1 -> {
                // Kind 1 needs both elements to be non-null, as in ChatbotRoute.Saver, so
                // listOf("b1", null) yields null.
                val it = where as List<String?>
                it.getOrNull(0)?.let { chatbotId ->
                    it.getOrNull(1)?.let { from ->
                        ChatbotRoute(chatbotId, from)
                    }
                }
            }
            2 -> {
                where as String
                Unit
            }
            3 -> (where as p.z_2).a
            4 -> p.v_2((where as p.z_2).c)
            5 -> {
                where as AnimatedContentTransitionScope<*>
                EnterTransition.None
            }
            6 -> {
                where as AnimatedContentTransitionScope<*>
                ExitTransition.None
            }
            7 -> {
                val kClass = where as KClass<Any>
                // A PolymorphicSerializer is used only when no serializer is found and the
                // gj.c1_2.h check on the class passes; otherwise the result is null.
                kClass.serializerOrNull() ?: if (gj.c1_2.h(kClass)) PolymorphicSerializer(kClass) else null
            }
            8 -> {
                val kClass = where as KClass<Any>
                val serializer: KSerializer<Any>? =
                    kClass.serializerOrNull() ?: if (gj.c1_2.h(kClass)) PolymorphicSerializer(kClass) else null
                // Kind 8 is kind 7 wrapped as nullable, and it stays null when no serializer is
                // found.
                serializer?.nullable
            }
            9 -> where as coil3.compose.h_2
            10 -> {
                where as com.skydoves.cloudy.f_2
                Unit
            }
            11 -> {
                where as AnimatedContentTransitionScope<*>
                EnterTransition.None
            }
            12 -> {
                where as AnimatedContentTransitionScope<*>
                ExitTransition.None
            }
            13 -> {
                val receiver = where as SemanticsPropertyReceiver
                receiver[androidx.compose.ui.semantics.q_2.i] = Unit
                Unit
            }
            14 -> {
                val density = where as n3.b_2
                // The same 128f goes through density.U for both dimensions.
                val size = 128f
                n3.j_2(ba.g.d(density.U(size), density.U(size)))
            }
            15 -> (where as fe.q_2).b.e
            16 -> (where as fe.q_2).b.d
            17 -> {
                where as ej.a_2
                Unit
            }
            18 -> o9.g.j((where as ek.h_2).a)
            19 -> {
                where as ek.h_2
                true
            }
            20 -> {
                val receiver = where as ge.h0_2
                // These are kinds 22 to 25 in that order, and they are passed along with the
                // receiver.
                val markers = arrayOf<(Any?) -> Any?>(
                    HomeLambdas(22),
                    HomeLambdas(23),
                    HomeLambdas(24),
                    HomeLambdas(25),
                )
                ge.d0_2(composableLambdaInstance(-373393724, true, ee.f_2(1, receiver, markers)))
            }
            21 -> {
                val receiver = where as ge.h0_2
                val markers = arrayOf("\u2022", "\u25e6", "\u25b8", "\u25b9")
                ge.c1_2(composableLambdaInstance(15273025, true, DiscoverLambdas(4, receiver, markers)))
            }
            // Kinds 22 to 25 format a zero-based index. For 2, kind 22 gives "3." and kind 23
            // gives "c.". The letters wrap every 26, so 27 gives "b.". Kinds 24 and 25 end with
            // ")" instead of ".".
            22 -> "${(where as Int) + 1}."
            23 -> "${('a'..'z').drop((where as Int) % 26).first()}."
            24 -> "${(where as Int) + 1})"
            25 -> "${('a'..'z').drop((where as Int) % 26).first()})"
            // A default Constraints() has zero minimums and unbounded maximums.
            26 -> (where as Measurable).measure(Constraints())
            27 -> {
                where as androidx.compose.ui.text.g0_2
                Unit
            }
            28 -> {
                val pair = where as Pair<String, Any?>
                val key = pair.first
                // ("q", 5) becomes "q=5", and ("q", null) becomes just "q".
                if (pair.second != null) "$key=${pair.second}" else key
            }
            else -> (where as CharSequence).length
        }
    }
}

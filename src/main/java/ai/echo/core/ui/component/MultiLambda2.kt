/*
 * Packs many unrelated two-argument behaviours into one function object, chosen by kind on each
 * invoke. These include saver functions, list keys, serializer lookup, composable content calls,
 * and per-level text values. They also include character lookups and a set of coroutine-context
 * fold steps: counting, finding, updating thread state, joining to a string, and merging. Every
 * branch casts p1 and p2 to the types it expects, so passing the wrong arguments for a kind throws
 * ClassCastException. Apart from kind, no state is held, so an instance can be shared across
 * calls.
 */
package ai.echo.core.ui.component

import ai.echo.app.AppComposables
import ai.echo.feature.history.ConversationArgs
import ai.echo.feature.home.ChatbotRoute
import ai.echo.feature.home.ConversationRoute
import ai.echo.feature.onboarding.OnboardingListAccessor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.b_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.font.q_2
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.text.j0_2
import io.ktor.http.cio.e_2
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import markdown.Markdown
import app.chat.model.ChatMessage
import sections.AiImageSection
import text.CharSource
import typography.TextUnits
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import androidx.compose.ui.text.*
import androidx.compose.ui.text.font.*
import androidx.compose.ui.graphics.*

/** Several unrelated two-argument lambdas in one class; [kind] selects which one runs. */
public class MultiLambda2 : (Any?, Any?) -> Any? {
    // Fixed at construction; kinds 0 to 20 each have their own branch, and any other value,
    // negative ones included, runs the context-merging else branch.
    public val kind: Int

    // Always builds the Markdown content lambda (kind 16).
    public constructor(unused: Int) {
        kind = 16
        val composable = AppComposables.rootContent
    }

    // The Byte argument is ignored; it only gives this overload a signature distinct from (Int,
    // Int).
    public constructor(kind: Int, unused: Byte) {
        this.kind = kind
    }

    // Here the first argument is ignored and kind comes second, so MultiLambda2(0, 9) produces
    // kind 9.
    public constructor(unused: Int, kind: Int) {
        this.kind = kind
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The first argument is ignored; the result is the sheet's current visibility, read
            // through SheetState.isVisible.
            0 -> {
                val Saver = p1 as b_2
                val it = p2 as SheetState
                return it.isVisible
            }
            1 -> {
                val content = p1 as Composer
                // The integer argument is not read; only the Composer is used.
                val repetitions = p2 as Int
                ScreenContent(v_2.d0(1), content)
                return Unit
            }
            2 -> {
                // The position is ignored, so two messages sharing an id produce the same key.
                val index = p1 as Int
                val chatMessage = p2 as ChatMessage
                return chatMessage.id
            }
            3 -> {
                val Saver = p1 as b_2
                // A null argument still yields a two-element list, listOf(null, null), never null
                // itself; kinds 4 and 5 behave the same for their types.
                val it = p2 as ConversationArgs?
                return listOf(it?.id, it?.name)
            }
            4 -> {
                val Saver = p1 as b_2
                val it = p2 as ConversationRoute?
                return listOf(it?.id, it?.name)
            }
            5 -> {
                val Saver = p1 as b_2
                val it = p2 as ChatbotRoute?
                return listOf(it?.id, it?.name)
            }
            6 -> {
                val kClass = p1 as KClass<Any>
                val args = p2 as List<KType>
                // A null result from serializersForParameters becomes a NullPointerException
                // through the !!. Kinds 6 and 7 differ only in the OnboardingListAccessor's first
                // argument and in kind 7 passing a non-null result to e_2.n.
                val elements = EmptySerializersModule().serializersForParameters(args, true)!!
                return kClass.parametrizedSerializerOrNull(elements, OnboardingListAccessor(1, args))
            }
            7 -> {
                val kClass = p1 as KClass<Any>
                val args = p2 as List<KType>
                val elements = EmptySerializersModule().serializersForParameters(args, true)!!
                val serializer = kClass.parametrizedSerializerOrNull(elements, OnboardingListAccessor(2, args))
                return if (serializer != null) e_2.n(serializer) else null
            }
            8 -> {
                val extensionReceiver = p1 as Composer
                val repetitions = p2 as Int
                AiImageSection.render(v_2.d0(1), extensionReceiver)
                return Unit
            }
            9 -> {
                val sectionTitle = p1 as Int
                val style = p2 as j0_2
                // The first argument picks the size: 0 is 36sp, 1 is 26sp, 2 is 22sp, 3 is 20sp, 4
                // is 18sp, and 5 passes 0L. Only 2, 4 and 5 read the incoming style, through
                // style.b(), and only 3 passes q_2(1).
                when (sectionTitle) {
                    0 -> return j0_2(
                        0L,
                        TextUnits.sp(36),
                        t_2.A,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        16777209,
                    )
                    1 -> return j0_2(
                        0L,
                        TextUnits.sp(26),
                        t_2.A,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        16777209,
                    )
                    2 -> return j0_2(
                        x_2.b(0.7f, style.b()),
                        TextUnits.sp(22),
                        t_2.A,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        16777208,
                    )
                    3 -> return j0_2(
                        0L,
                        TextUnits.sp(20),
                        t_2.A,
                        q_2(1),
                        null,
                        0L,
                        0,
                        0L,
                        16777201,
                    )
                    4 -> return j0_2(
                        x_2.b(0.7f, style.b()),
                        TextUnits.sp(18),
                        t_2.A,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        16777208,
                    )
                    5 -> return j0_2(
                        x_2.b(0.5f, style.b()),
                        0L,
                        t_2.A,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        16777210,
                    )
                }
                // Any level outside 0 to 5, for example 6, returns the incoming style unchanged.
                return style
            }
            10 -> {
                val text = p1 as CharSequence
                val totalDuration = p2 as Int
                // totalDuration is used as the character index; an index outside 0 until
                // text.length throws an IndexOutOfBoundsException.
                return text[totalDuration]
            }
            11 -> {
                val source = p1 as CharSource
                val index = p2 as Int
                return source.text[index]
            }
            12 -> {
                val it = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                // The element is ignored and the accumulated Boolean passes through unchanged.
                return it
            }
            13 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Kinds 13 and 14 are identical: each folds by adding the element to the
                // accumulated context.
                return acc.plus(element)
            }
            14 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return acc.plus(element)
            }
            15 -> {
                val count = p1 as Int
                val it = p2 as CoroutineContext.Element
                // Counts elements; a fold starting at 0 over a three-element context ends at 3.
                return count + 1
            }
            16 -> {
                val composable = p1 as Composer
                val repetitions = p2 as Int
                val changed = v_2.d0(7)
                val content = AppComposables.rootContent
                Markdown(changed, composable)
                return Unit
            }
            17 -> {
                val it = p2 as CoroutineContext.Element
                if (it is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. Starting from 0, the first thread-context
                    // element returns itself, and a second finds no Int and returns 2. Other
                    // elements leave the accumulator as it is.
                    val count = (p1 as? Int) ?: 1
                    return if (count == 0) it else count + 1
                }
                return p1
            }
            18 -> {
                val found = p1 as ThreadContextElement<*>?
                val it = p2 as CoroutineContext.Element
                // The first ThreadContextElement found is kept and later ones are ignored, so the
                // result is the earliest such element in fold order, or null.
                return if (found != null) {
                    found
                } else if (it is ThreadContextElement<*>) {
                    it
                } else {
                    null
                }
            }
            19 -> {
                val subPassState = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                // Only thread-context elements are recorded. Slot i receives both the previous
                // state and the element before i advances, so both arrays need one slot per such
                // element, or the writes throw ArrayIndexOutOfBoundsException.
                if (element is ThreadContextElement<*>) {
                    val oldState = element.updateThreadContext(subPassState.context)
                    val i = subPassState.i
                    subPassState.values[i] = oldState
                    subPassState.i = i + 1
                    @Suppress("UNCHECKED_CAST")
                    subPassState.elements[i] = element as ThreadContextElement<Any?>
                }
                return subPassState
            }
            20 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins element strings with ", "; starting from "", elements A then B give "A"
                // and then "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first lets the new element replace any existing one
                // with that key. If nothing else remains, the element alone is the result.
                var minusKey = acc.minusKey(element.key)
                if (minusKey === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = minusKey[ContinuationInterceptor.Key]
                return if (interceptor == null) {
                    CombinedContext(element, minusKey)
                } else {
                    // A remaining interceptor is pulled out and combined separately. For acc {Job,
                    // Dispatcher} and element Name, the remainder {Job} gives
                    // CombinedContext(Dispatcher, CombinedContext(Name, Job)).
                    minusKey = minusKey.minusKey(ContinuationInterceptor.Key)
                    if (minusKey === EmptyCoroutineContext) {
                        CombinedContext(interceptor, element)
                    } else {
                        CombinedContext(interceptor, CombinedContext(element, minusKey))
                    }
                }
            }
        }
    }
}

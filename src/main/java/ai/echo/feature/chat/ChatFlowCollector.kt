/*
 * Runs one of six actions for each value passed to a, chosen by the event number fixed at
 * construction, with owner cast to the type that branch expects. Two branches record a firstLetter
 * analytics event and then call markSent. Other branches retry an onboarding state update, call
 * into text input only on API 34 and above, may start a data store call, or push new bounds into a
 * shimmer object.
 */
package ai.echo.feature.chat

import ai.echo.core.data.analytics.FirstLetterProperty
import ai.echo.feature.imagegenerator.ImageGeneratorViewModel
import ai.echo.feature.onboarding.OnboardingUiState
import ai.echo.feature.onboarding.OnboardingViewModel
import android.os.Build
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * event and owner must match, because each branch casts owner to one type; pairing an event with
 * the wrong owner throws ClassCastException at the first collected value.
 */
class ChatFlowCollector(
    val event: Int,
    val owner: Any?
) : kotlinx.coroutines.flow.g<Any?> {

    override fun a(value: Any?, continuation: th.b_2<*>?): Any? {
        when (event) {
            0 -> {
                val owningViewModel = owner as ChatViewModel
                // The analytics object comes from the ChatViewModel held in viewModelRef.target,
                // while the flag below is taken from owner itself.
                val viewModel = owningViewModel.viewModelRef.target as ChatViewModel
                val analytics = viewModel.analytics
                val pairs = arrayOf<Pair<*, *>>()
                // The !! throws NullPointerException when firstLetter() returns null, so neither
                // the event nor markSent happens in that case.
                val letter = viewModel.firstLetter()!!
                e8.a_2.B(analytics, "firstLetter", pairs, FirstLetterProperty(letter))
                val result = owningViewModel.firstLetterFlag.markSent(continuation)
                // The COROUTINE_SUSPENDED marker is returned unchanged so the caller can suspend
                // until markSent resumes; any other result becomes Unit.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            1 -> {
                val viewModel = owner as ImageGeneratorViewModel
                val analytics = viewModel.analytics
                val pairs = arrayOf<Pair<*, *>>()
                val letter = viewModel.firstLetter()!!
                e8.a_2.B(analytics, "firstLetter", pairs, FirstLetterProperty(letter))
                val result = viewModel.firstLetterFlag.markSent(continuation)
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            2 -> {
                val booleanValue = value as Boolean
                val uiState = (owner as OnboardingViewModel).mutableUiState
                // Rereads uiState.value and calls k again with a fresh copy each time k returns
                // false; the copy changes only completed.
                while (true) {
                    val current = uiState.value
                    if (uiState.k(current, (current as OnboardingUiState).copy(completed = booleanValue))) {
                        break
                    }
                }
                return Unit
            }
            3 -> {
                val handler = owner as androidx.compose.foundation.text.input.internal.o
                if (Build.VERSION.SDK_INT >= 34) {
                    androidx.compose.foundation.text.input.internal.d_2.a.a(handler.a(), handler.a)
                }
                return Unit
            }
            4 -> {
                val store = owner as androidx.datastore.core.m_2
                val isFinal = store.h.h() is androidx.datastore.core.r_2
                var result: Any? = Unit
                // The data store call is made only when store.h.h() is not an r_2; otherwise Unit
                // is returned at once.
                if (!isFinal) {
                    val readResult = androidx.datastore.core.m_2.f(store, true, continuation)
                    if (readResult === COROUTINE_SUSPENDED) {
                        result = readResult
                    }
                }
                return result
            }
            else -> {
                val bounds = value as t2.d_2
                val shimmer = owner as com.valentinilk.shimmer.b_2
                // Bounds equal to the current ones leave shimmer untouched, so a() runs only when
                // the bounds differ.
                if (shimmer.c != bounds) {
                    shimmer.c = bounds
                    shimmer.a()
                }
                return Unit
            }
        }
    }
}

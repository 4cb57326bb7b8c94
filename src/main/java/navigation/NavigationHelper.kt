/*
 * Wraps typed-route navigation with an optional pop-up-to step. navigateTo pops inside the
 * navigate call's options. navigateBack pops directly and finds the target by the hash of the
 * route class's serializer, which is why the internal serialization API is opted in.
 * NavigationHelper exposes both as static calls.
 */
@file:OptIn(InternalSerializationApi::class)

package navigation

import androidx.navigation.NavController
import androidx.navigation.serialization.generateHashCode
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/** Pops the back stack up to the destination of [route]; [inclusive] pops that one too. */
class PopUpTo(@JvmField val route: KClass<*>, @JvmField val inclusive: Boolean)

/** Navigates to [route], first popping up to [popUpTo] when one is given. */
fun NavController.navigateTo(route: Any, popUpTo: PopUpTo?) {
    navigate(route) {
        if (popUpTo != null) {
            // With inclusive false, the route's destination stays on the stack, just under the new
            // one.
            popUpTo(popUpTo.route) { inclusive = popUpTo.inclusive }
        }
    }
}

/** Goes back one destination, or, with [popUpTo], back to that destination. */
fun NavController.navigateBack(popUpTo: PopUpTo? = null) {
    if (popUpTo == null) {
        // Returns false rather than failing when there is nothing to pop; the result is dropped
        // here.
        popBackStack()
    } else {
        // A typed route's destination id is the hash of its serializer.
        popBackStack(popUpTo.route.serializer().generateHashCode(), popUpTo.inclusive)
    }
}

/** The same two calls for Java callers. */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, route: Any, popUpTo: PopUpTo?) = navController.navigateTo(route, popUpTo)

    @JvmStatic
    fun popBackStack(navController: NavController, popUpTo: PopUpTo?) = navController.navigateBack(popUpTo)
}

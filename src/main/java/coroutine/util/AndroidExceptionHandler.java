/*
 * Coroutine exception handler that acts only on API levels 26 and 27. There it finds the thread
 * pre-handler by reflection on Thread and passes it the failing exception; on every other level it
 * does nothing. The reflective getter is looked up once per instance and cached in a volatile
 * field, where the instance itself means the lookup has not run yet. Any throwable from the lookup
 * result's invocation or from the pre-handler leaves handleException unchanged, without wrapping.
 */
package coroutine.util;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this instance until the pre-handler getter has been looked up, then the Method or null
    private volatile Object _preHandler;

    public AndroidExceptionHandler() {
        // Registers under the standard handler key so that coroutine contexts find this element as
        // their exception handler.
        super(CoroutineExceptionHandler.Key);
        // Null can't be the not-yet-looked-up marker, because null already means the lookup found
        // no usable getter.
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            // Only API levels 26 and 27 forward the exception to the thread's pre-handler
            if (26 <= sdk && sdk < 28) {
                Object cached = _preHandler;
                Thread.UncaughtExceptionHandler handler = null;
                Method getter;
                // A lookup already ran, so its result is reused, including a cached null that
                // skips forwarding.
                if (cached != this) {
                    getter = (Method) cached;
                } else {
                    try {
                        getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // The getter is invoked below with a null receiver, so it is kept only
                        // when it is both public and static.
                        if (!Modifier.isPublic(getter.getModifiers()) || !Modifier.isStatic(getter.getModifiers())) {
                            getter = null;
                        }
                    } catch (Throwable ignored) {
                        getter = null;
                    }
                    // Caching the Method or null lets later calls on this instance skip the
                    // reflective lookup.
                    _preHandler = getter;
                }
                Object preHandler;
                if (getter != null) {
                    preHandler = getter.invoke(null);
                } else {
                    preHandler = null;
                }
                // This is also false for a null result, so a missing pre-handler just returns
                // without forwarding.
                if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                    handler = (Thread.UncaughtExceptionHandler) preHandler;
                }
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

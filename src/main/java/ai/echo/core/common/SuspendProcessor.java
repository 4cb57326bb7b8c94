package ai.echo.core.common;

import coroutines.Continuation;

/**
 * Single suspend entry point taking a continuation.
 */
public interface SuspendProcessor {
    Object process(Continuation continuation);
}

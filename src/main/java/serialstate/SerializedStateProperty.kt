package serialstate

/**
 * A value kept in a SavedStateHandle as its JSON, so it survives process death: the saved state's
 * [savedstate.SavedStateProperty] with a serializer.
 */
typealias SerializedStateProperty<T> = savedstate.SavedStateProperty<T>

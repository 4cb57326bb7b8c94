/*
 * Serializable wrapper for an integer response code. Two instances are equal exactly when their
 * ints match, and null or any other type is never equal. hashCode is the int itself, so
 * ResponseCode(404) hashes to 404. Companion supplies ResponseCodeSerializer.
 */
package chatapi.model;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ResponseCode {
    @NotNull
    public static final ResponseCodeCompanion Companion = new ResponseCodeCompanion();

    public final int value;

    public ResponseCode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ResponseCode) {
            ResponseCode other = (ResponseCode) obj;
            return value == other.value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "ResponseCode(value=" + value + ")";
    }
}

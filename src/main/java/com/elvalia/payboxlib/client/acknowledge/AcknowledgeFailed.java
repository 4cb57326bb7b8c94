/*
 * AcknowledgeResult subtype that holds a single int errorCode. Equality, hash code and text form
 * all depend on errorCode alone, so two objects built with code 3 are equal and each prints
 * Failed(errorCode=3).
 */
package com.elvalia.payboxlib.client.acknowledge;

public final class AcknowledgeFailed extends AcknowledgeResult {

    public final int errorCode;

    public AcknowledgeFailed(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final String toString() {
        return "Failed(errorCode=" + errorCode + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AcknowledgeFailed))
            return false;
        AcknowledgeFailed that = (AcknowledgeFailed) other;
        return errorCode == that.errorCode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(errorCode);
    }
}

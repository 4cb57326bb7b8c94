// Not a library: Java access for CLContainerMembers.kt to CLContainer.mElements, a package-private
// field of constraintlayout-core.
package androidx.constraintlayout.core.parser;

import java.util.ArrayList;

public final class CLContainerAccess {
    private CLContainerAccess() {
    }

    /** CLContainer.mElements */
    public static ArrayList<CLElement> elements(CLContainer container) {
        return container.mElements;
    }
}

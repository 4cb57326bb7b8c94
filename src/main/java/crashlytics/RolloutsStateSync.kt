/*
 * Copies a rollouts state into the user metadata's rollout store. Each assignment becomes a
 * RolloutEntry with its parameter value capped in length, and the store is updated under its own
 * lock. Only when the store reports a change are the current assignments passed on through the
 * metadata's workers.
 */
package crashlytics

import android.util.Log
import metadata.UserMetadata
import rollouts.RolloutEntry
import rollouts.RolloutsStore
import rolloutstate.RolloutAssignment
import rolloutstate.RolloutAssignmentEntry
import rolloutstate.RolloutsState
import app.tasks.ActionRunnable

class RolloutsStateSync(val userMetadata: UserMetadata) {
    fun updateRollouts(rolloutsState: RolloutsState) {
        val userMetadata: UserMetadata = this.userMetadata
        val iterable: Iterable<RolloutAssignment> =
            rolloutsState.rolloutAssignments
        val collection = ArrayList<RolloutEntry>()
        for (`object` in iterable) {
            // Each assignment must be a RolloutAssignmentEntry; any other type ends the call with
            // ClassCastException before the store is touched.
            val RolloutAssignmentEntry: RolloutAssignmentEntry = `object` as RolloutAssignmentEntry
            val str: String = RolloutAssignmentEntry.rolloutId
            val str1: String = RolloutAssignmentEntry.parameterKey
            val str2: String = RolloutAssignmentEntry.parameterValue
            // Values longer than 256 characters are cut down
            val str3: String =
                if (str2.length > 256) str2.substring(0, 256) else str2
            // Example: a 300-character value keeps its first 256 characters, while a 256-character
            // value is kept whole.
            collection.add(
                RolloutEntry(
                    str,
                    str1,
                    str3,
                    RolloutAssignmentEntry.variantId,
                    RolloutAssignmentEntry.templateVersion
                )
            )
        }
        val rolloutsStore: RolloutsStore =
            userMetadata.store as RolloutsStore
        // currentAssignments is read inside the same lock as the update, so the assignments handed
        // on match the ones just written.
        synchronized(rolloutsStore) {
            if (rolloutsStore.updateAssignments(collection)) {
                val assignments =
                    rolloutsStore.currentAssignments()
                ((userMetadata.workers as com.google.firebase.crashlytics.internal.concurrency.a_2).b)
                    .b(ActionRunnable(29, userMetadata, assignments))
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
    }
}

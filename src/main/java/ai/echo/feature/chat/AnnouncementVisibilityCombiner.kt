/*
 * Returns true only when the announcement is neither completed nor dismissed by the user.
 */
package ai.echo.feature.chat

// Type: ai.echo.feature.chat.AnnouncementVisibilityCombiner
internal class AnnouncementVisibilityCombiner {
    suspend operator fun invoke(announcementCompleted: Boolean, dismissedByUser: Boolean): Boolean {
        return announcementCompleted.not() and dismissedByUser.not()
    }
}

package ai.echo.core.data.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Starts the four collectors in the given scope and returns the last one's job.
internal fun AnalyticsRepositoryImpl.initializeCollectors(scope: CoroutineScope): Job {
    // Each collector runs in its own coroutine because collect suspends until its flow ends;
    // sequential calls would block the rest.
    scope.launch {
        conversationDao.getTotalAllConversationsFlow()
            .distinctUntilChanged()
            .collect(EventCollector(this@initializeCollectors, 0))
    }
    scope.launch {
        conversationDao.getTotalNormalConversationsFlow()
            .distinctUntilChanged()
            .collect(EventCollector(this@initializeCollectors, 1))
    }
    scope.launch {
        messageDao.getUserMessageCountFlow()
            .distinctUntilChanged()
            .collect(EventCollector(this@initializeCollectors, 2))
    }
    // Only this job is returned, so cancelling it stops first-letter tracking but leaves the three
    // count collectors running.
    return scope.launch {
        dataFlow
            .map { data -> data.firstLetterTracked }
            .combine(conversationDao.getTotalNormalConversationsFlow()) { tracked, count -> !tracked && count >= 1 }
            .filter { ready -> ready }
            .distinctUntilChanged()
            .collect {
                // Fires only once a normal conversation exists; if the count is zero when the
                // untracked state arrives, nothing happens until a normal conversation is created.
                // Marking tracked before sending makes the filter drop later emissions, so the
                // event is sent once.
                notifyFirstLetterTracked()
                analytics.track("first_letter_creation")
            }
    }
}

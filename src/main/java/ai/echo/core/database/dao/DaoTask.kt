package ai.echo.core.database.dao

import androidx.room.s
import com.google.android.gms.measurement.internal.b_2
import com.google.android.gms.measurement.internal.zzap
import com.google.android.gms.measurement.internal.zzjj
import com.google.android.gms.measurement.internal.zzp
import common.Done
import cursors.CursorColumns
import entity.AttachmentEntity
import entity.ChatbotEntity
import entity.ConversationAnalyticsEntity
import entity.ConversationEntity
import entity.ConversationWithAnalytics
import entity.MessageEntity
import java.util.concurrent.Callable
import storage.QueryRunner
import app.capture.AnalyticsHost
import app.capture.ConsentSettings
import support.TimestampConverter
import validation.Checks

// Runs one of several database or analytics operations, chosen by taskId.
class DaoTask(
    val taskId: Int,
    val receiver: Any?,
    val argument: Any?
) : Callable<Any?> {

    // Takes the argument before the receiver.
    constructor(taskId: Int, argument: Any?, receiver: Any?, argumentFirst: Boolean) : this(taskId, receiver, argument)

    /**
     * Each branch casts receiver and argument to the types it needs, so a taskId paired with the
     * wrong objects fails with ClassCastException before any database work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (taskId) {
            0 -> {
                val query = argument as s
                val conversationAnalyticsDao = receiver as ConversationAnalyticsDao
                val database = conversationAnalyticsDao.db
                database.b()
                try {
                    val cursor = QueryRunner.query(database, query, true)
                    try {
                        val idIndex = CursorColumns.indexOrThrow(cursor, "id")
                        val titleIndex = CursorColumns.indexOrThrow(cursor, "title")
                        val colorTypeIndex = CursorColumns.indexOrThrow(cursor, "color_type")
                        val lengthExceededIndex = CursorColumns.indexOrThrow(cursor, "length_exceeded")
                        val createdAtIndex = CursorColumns.indexOrThrow(cursor, "created_at")
                        val updatedAtIndex = CursorColumns.indexOrThrow(cursor, "updated_at")
                        val deletedAtIndex = CursorColumns.indexOrThrow(cursor, "deleted_at")
                        val chatbots = androidx.collection.f_2<String, ChatbotEntity?>(0)
                        val analytics = androidx.collection.f_2<String, ConversationAnalyticsEntity?>(0)
                        while (cursor.moveToNext()) {
                            chatbots.put(cursor.getString(idIndex), null)
                            analytics.put(cursor.getString(idIndex), null)
                        }
                        // The first pass only gathers conversation ids as keys with null values,
                        // so both related tables are loaded in one query each before the row is
                        // read again from the start.
                        cursor.moveToPosition(-1)
                        conversationAnalyticsDao.loadChatbots(chatbots)
                        conversationAnalyticsDao.loadAnalytics(analytics)
                        // Only the first row is used; an empty result throws instead of returning
                        // null.
                        if (!cursor.moveToFirst()) {
                            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <ai.echo.core.database.entity.ConversationWithAnalytics>.")
                        }
                        val id = cursor.getString(idIndex)
                        val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                        val colorType = cursor.getInt(colorTypeIndex)
                        // Any non-zero stored value counts as true, so 2 gives true and 0 gives
                        // false.
                        val lengthExceeded = cursor.getInt(lengthExceededIndex) != 0
                        val createdAt = TimestampConverter.fromEpochMillis(if (cursor.isNull(createdAtIndex)) null else cursor.getLong(createdAtIndex))
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                        val updatedAt = TimestampConverter.fromEpochMillis(if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(updatedAtIndex))
                        val deletedAt = TimestampConverter.fromEpochMillis(if (cursor.isNull(deletedAtIndex)) null else cursor.getLong(deletedAtIndex))
                        val conversation = ConversationEntity(id, title, colorType, lengthExceeded, createdAt, updatedAt, deletedAt)
                        // Either related value stays null when no chatbot or analytics row matched
                        // this conversation id.
                        val conversationWithAnalytics = ConversationWithAnalytics(
                            conversation,
                            chatbots.get(cursor.getString(idIndex)),
                            analytics.get(cursor.getString(idIndex))
                        )
                        // Reached only when the whole row was built without throwing; i() in the
                        // outer finally runs on every exit.
                        database.l()
                        return conversationWithAnalytics
                    } finally {
                        // The cursor is closed before query.b(), and both run even when reading
                        // the row throws.
                        cursor.close()
                        query.b()
                    }
                } finally {
                    database.i()
                }
            }
            1 -> {
                val conversationAnalyticsDao = receiver as ConversationAnalyticsDao
                val database = conversationAnalyticsDao.db
                database.b()
                try {
                    conversationAnalyticsDao.insertAdapter.f(argument as ConversationAnalyticsEntity)
                    database.l()
                } finally {
                    database.i()
                }
                return Done.INSTANCE
            }
            2 -> {
                val conversationDao = receiver as ConversationDaoImpl
                val database = conversationDao.database
                database.b()
                try {
                    conversationDao.chatbotInsertAdapter.f(argument as ChatbotEntity)
                    database.l()
                } finally {
                    database.i()
                }
                return Done.INSTANCE
            }
            3 -> {
                val conversationDao = receiver as ConversationDaoImpl
                val database = conversationDao.database
                database.b()
                try {
                    conversationDao.conversationInsertAdapter.f(argument as ConversationEntity)
                    database.l()
                } finally {
                    database.i()
                }
                return Done.INSTANCE
            }
            4 -> {
                val conversationDao = receiver as ConversationDaoImpl
                val database = conversationDao.database
                database.b()
                try {
                    val adapter = conversationDao.messageInsertAdapter
                    val entities = argument as List<*>
                    // One statement is reused for every entity and released in the finally even if
                    // one entity fails; an empty list binds nothing and still reaches l().
                    val statement = adapter.a()
                    try {
                        for (entity in entities) {
                            adapter.e(statement, entity)
                            statement.a()
                        }
                    } finally {
                        adapter.d(statement)
                    }
                    database.l()
                } finally {
                    database.i()
                }
                return Done.INSTANCE
            }
            5 -> {
                val conversationDao = receiver as ConversationDaoImpl
                val database = conversationDao.database
                val adapter = conversationDao.messageUpdateAdapter
                val statement = adapter.a()
                // Parameter 1 is always bound to 1; parameter 2 takes the argument string.
                statement.C(1, 1)
                statement.n(2, argument as String)
                try {
                    database.b()
                    try {
                        statement.b()
                        database.l()
                    } finally {
                        database.i()
                    }
                } finally {
                    adapter.d(statement)
                }
                return Done.INSTANCE
            }
            6 -> {
                val database = (receiver as AttachmentDao).database
                val query = argument as s
                // Unlike task 0, this read passes false and has no b(), l() or i() calls around
                // it.
                val cursor = QueryRunner.query(database, query, false)
                try {
                    val idIndex = CursorColumns.indexOrThrow(cursor, "id")
                    val messageIdIndex = CursorColumns.indexOrThrow(cursor, "message_id")
                    val conversationIdIndex = CursorColumns.indexOrThrow(cursor, "conversation_id")
                    val typeIndex = CursorColumns.indexOrThrow(cursor, "type")
                    val urlIndex = CursorColumns.indexOrThrow(cursor, "url")
                    val filePathIndex = CursorColumns.indexOrThrow(cursor, "file_path")
                    val revisedPromptIndex = CursorColumns.indexOrThrow(cursor, "revised_prompt")
                    // Only the first row is read; an empty result throws, and url, file_path and
                    // revised_prompt may each be null.
                    if (!cursor.moveToFirst()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <ai.echo.core.database.entity.MessageAttachmentEntity>.")
                    }
                    return AttachmentEntity(
                        cursor.getString(idIndex),
                        cursor.getString(messageIdIndex),
                        cursor.getString(conversationIdIndex),
                        cursor.getString(typeIndex),
                        if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex),
                        if (cursor.isNull(filePathIndex)) null else cursor.getString(filePathIndex),
                        if (cursor.isNull(revisedPromptIndex)) null else cursor.getString(revisedPromptIndex),
                    )
                } finally {
                    cursor.close()
                    query.b()
                }
            }
            7 -> {
                val messageDaoImpl = receiver as MessageDaoImpl
                val database = messageDaoImpl.database
                database.b()
                try {
                    val adapter = messageDaoImpl.attachmentInsertAdapter
                    val attachments = argument as Array<AttachmentEntity>
                    // Same reuse pattern as task 4, here over an array of attachments.
                    val statement = adapter.a()
                    try {
                        for (attachment in attachments) {
                            adapter.e(statement, attachment)
                            statement.a()
                        }
                    } finally {
                        adapter.d(statement)
                    }
                    database.l()
                } finally {
                    database.i()
                }
                return Done.INSTANCE
            }
            8 -> {
                val messageDaoImpl = receiver as MessageDaoImpl
                val database = messageDaoImpl.database
                database.b()
                try {
                    messageDaoImpl.insertionAdapter.f(argument as MessageEntity)
                    database.l()
                } finally {
                    database.i()
                }
                return Done.INSTANCE
            }
            9 -> {
                val host = argument as AnalyticsHost
                // The service is initialized before its store is read.
                host.service.ensureInitialized()
                val store = host.service.store
                b_2.B(store)
                return store.fetch(receiver as String)
            }
            10 -> {
                val host = argument as AnalyticsHost
                host.service.ensureInitialized()
                return zzap(host.service.loadParameters((receiver as zzp).a))
            }
            else -> {
                val parcel = receiver as zzp
                val appId = parcel.a
                // The app id is checked before it is used for the consent lookup.
                Checks.checkNotEmpty(appId)
                val measurement = argument as b_2
                val consent = measurement.N(appId)
                val analyticsStorage = zzjj.zza.ANALYTICS_STORAGE
                val appInstanceId: String?
                if (consent.isGranted(analyticsStorage) && ConsentSettings.parse(100, parcel.G).isGranted(analyticsStorage)) {
                    appInstanceId = measurement.o(parcel).g()
                } else {
                    measurement.b().A.d("Analytics storage consent denied. Returning null app instance id")
                    appInstanceId = null
                }
                return appInstanceId
            }
        }
    }
}

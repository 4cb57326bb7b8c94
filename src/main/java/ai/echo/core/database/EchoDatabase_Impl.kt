package ai.echo.core.database

import ai.echo.core.database.dao.AttachmentDao
import ai.echo.core.database.dao.AttachmentDao_Impl
import ai.echo.core.database.dao.ConversationAnalyticsDao
import ai.echo.core.database.dao.ConversationAnalyticsDao_Impl
import ai.echo.core.database.dao.ConversationDao
import ai.echo.core.database.dao.ConversationDao_Impl
import ai.echo.core.database.dao.MessageDao
import ai.echo.core.database.dao.MessageDao_Impl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import generated.AutoMigration
import generated.DatabaseCallback

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION"])
class EchoDatabase_Impl : EchoDatabase() {
    private val conversationDao = lazy { ConversationDao_Impl(this) }

    private val messageDao = lazy { MessageDao_Impl(this) }

    private val analyticsDao = lazy { ConversationAnalyticsDao_Impl(this) }

    private val chatbotDao = lazy { AttachmentDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Every open, create and upgrade of the schema passes through this callback before the
        // helper is built.
        val _openCallback = RoomOpenHelper(config, DatabaseCallback(0, this))
        // The database file name is fixed rather than taken from the configuration.
        val _helperBuilder = SupportSQLiteOpenHelper.Configuration.Builder(config.context).name("echo-database")
            .callback(_openCallback)
        return FrameworkSQLiteOpenHelperFactory().create(_helperBuilder.build())
    }

    /**
     * Writes to any of these five tables notify observers; a table left out here would never
     * trigger refreshed queries.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
        HashMap(), HashMap(), "conversations", "messages", "chatbots", "conversation_analytics",
        "message_attachments")

    public override fun clearAllTables() {
        // The table list must match the invalidation tracker's list, or some tables would survive
        // a clear.
        super.performClear(false, "conversations", "messages", "chatbots", "conversation_analytics",
            "message_attachments")
    }

    /**
     * Each DAO is registered with an empty list, so no type converter must be supplied when
     * building the database.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ConversationDao::class.java, emptyList())
        _typeConvertersMap.put(MessageDao::class.java, emptyList())
        _typeConvertersMap.put(ConversationAnalyticsDao::class.java, emptyList())
        _typeConvertersMap.put(AttachmentDao::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        // Order matters: steps run from 1 to 2, then 2 to 3, then whatever the third entry covers.
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(AutoMigration(1, 2, 0))
        _autoMigrations.add(AutoMigration(2, 3, 1))
        _autoMigrations.add(AutoMigration())
        return  _autoMigrations
    }

    /**
     * Each DAO is created lazily on first access and the same instance is returned afterwards.
     */
    override fun conversationDao(): ConversationDao = conversationDao.value

    override fun messageDao(): MessageDao = messageDao.value

    override fun analyticsDao(): ConversationAnalyticsDao = analyticsDao.value

    override fun chatbotDao(): AttachmentDao = chatbotDao.value
}

/*
 * Concrete Room database that builds the SQLite open helper around a RoomOpenHelper driven by
 * DatabaseCallback, and registers five tables with the invalidation tracker. DAOs are built lazily
 * on their first request and then reused. DatabaseCallback calls back into onDatabaseOpened,
 * onDatabaseCreated and onTablesDropped, which pass each event on to the registered callbacks.
 * clearAllTables deletes every row of all five tables in one transaction, then compacts the file.
 */
package ai.echo.core.database

import ai.echo.core.database.dao.AttachmentDao
import ai.echo.core.database.dao.ConversationAnalyticsDao
import ai.echo.core.database.dao.ConversationDao
import ai.echo.core.database.dao.ConversationDao2
import ai.echo.core.database.dao.MessageDao
import ai.echo.core.database.dao.MessageDao_Impl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import generated.AutoMigration

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION"])
class EchoDatabase_Impl : EchoDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one DAO
     * per database instance.
     */
    private val conversationDao = lazy { ConversationDao2(this) }

    private val messageDao = lazy { MessageDao_Impl(this) }

    private val analyticsDao = lazy { ConversationAnalyticsDao(this) }

    private val chatbotDao = lazy { AttachmentDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The same hash is passed as both identity hash and legacy hash; Room compares it with the
        // hash stored in the file when the database opens.
        val _openCallback = RoomOpenHelper(config, DatabaseCallback(this), DatabaseCallback.IDENTITY_HASH,
            DatabaseCallback.IDENTITY_HASH)
        // The database file name is fixed rather than taken from the configuration.
        val _helperBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name("echo-database")
            .callback(_openCallback)
        // Creating the helper does not open the file; it opens when a readable or writable
        // database is first requested.
        return FrameworkSQLiteOpenHelperFactory().create(_helperBuilder.build())
    }

    /**
     * The empty maps declare no shadow tables and no views; observers are notified when any of
     * these five tables changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
        HashMap(), HashMap(), "conversations", "messages", "chatbots", "conversation_analytics",
        "message_attachments")

    public override fun clearAllTables() {
        // This throws when called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All five deletes share one transaction, so a failure rolls back and no table is left
            // half cleared.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `conversations`")
            _db.execSQL("DELETE FROM `messages`")
            _db.execSQL("DELETE FROM `chatbots`")
            _db.execSQL("DELETE FROM `conversation_analytics`")
            _db.execSQL("DELETE FROM `message_attachments`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The WAL checkpoint runs after endTransaction so the deleted pages reach the main
            // file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction; if the caller still holds an outer one,
            // endTransaction only closed the nested level and VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /** Called by [DatabaseCallback] each time the database is opened. */
    internal fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // The database is stored before the invalidation tracker is initialised with it, and
        // callbacks run last so they see a ready instance.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /** Called by [DatabaseCallback] once the tables were created. */
    internal fun onDatabaseCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Called by [DatabaseCallback] after a destructive migration dropped the tables. */
    internal fun onTablesDropped(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // Every DAO maps to an empty list, so no type converters are required.
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ConversationDao::class.java, emptyList())
        _typeConvertersMap.put(MessageDao::class.java, emptyList())
        _typeConvertersMap.put(ConversationAnalyticsDao::class.java, emptyList())
        _typeConvertersMap.put(AttachmentDao::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // The empty set means no AutoMigrationSpec classes need to be supplied.
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(AutoMigration(1, 2, 0))
        _autoMigrations.add(AutoMigration(2, 3, 1))
        _autoMigrations.add(AutoMigration())
        return  _autoMigrations
    }

    override fun conversationDao(): ConversationDao = conversationDao.value

    override fun messageDao(): MessageDao = messageDao.value

    override fun analyticsDao(): ConversationAnalyticsDao = analyticsDao.value

    override fun chatbotDao(): AttachmentDao = chatbotDao.value
}

/*
 * Writes an Instant and a string id through one of the message dao's shared UPDATE/DELETE
 * statements, inside a transaction, and returns Unit.INSTANCE. The Instant is passed through
 * Converters.toTimestamp and bound as parameter 1, and the id is bound as parameter 2. Kind 0 uses
 * the statement held as __preparedStmtOfMarkMessageDeleted, and every other kind uses
 * __preparedStmtOfUpdateConversationTimestamp.
 */
package ai.echo.core.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ai.echo.core.database.Converters;

import kotlinx.datetime.Instant;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TimestampUpdate implements Callable {
    public final int kind;
    public final MessageDao_Impl dao;
    public final Instant value;
    public final String id;

    public TimestampUpdate(MessageDao_Impl messageDao, Instant instant, String id, int kind) {
        this.kind = kind;
        this.dao = messageDao;
        this.value = instant;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MessageDao_Impl dao = this.dao;
                RoomDatabase database = dao.__db;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfMarkMessageDeleted;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                Long epochMillis = Converters.toTimestamp(this.value);
                // The converter returns a boxed Long. A null result is bound as SQL NULL, because
                // passing it to bindLong would unbox null and throw a NullPointerException.
                if (epochMillis == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindLong(1, epochMillis);
                }
                // The id always goes to parameter 2, after the timestamp in parameter 1, matching
                // the order the shared statement expects.
                acquire.bindString(2, this.id);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marked successful only after the update runs. A failure inside
                        // executeUpdateDelete leaves the transaction unmarked when it ends.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Hands the acquired statement back to its shared holder in every outcome,
                    // including a failed update or transaction.
                    sharedStatement.release(acquire);
                }
                return Unit.INSTANCE;
            }
            // Same null-aware timestamp binding and transaction as kind 0, applied to the dao's
            // __preparedStmtOfUpdateConversationTimestamp statement.
            default: {
                MessageDao_Impl dao = this.dao;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfUpdateConversationTimestamp;
                RoomDatabase database = dao.__db;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                // Converted again for this kind. A null result takes the bindNull path below,
                // exactly as in kind 0.
                Long epochMillis = Converters.toTimestamp(this.value);
                if (epochMillis == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindLong(1, epochMillis);
                }
                acquire.bindString(2, this.id);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

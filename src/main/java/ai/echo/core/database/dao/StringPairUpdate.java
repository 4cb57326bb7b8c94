/*
 * Runs one of the message dao's shared UPDATE/DELETE statements, binding the two strings given to
 * the constructor. It executes the statement inside a transaction and returns Unit.INSTANCE. Kind
 * 0 uses the statement held as __preparedStmtOfUpdateMessageRole, and every other kind uses
 * __preparedStmtOfUpdateConversationId.
 */
package ai.echo.core.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StringPairUpdate implements Callable {
    public final int kind;
    public final MessageDao_Impl dao;
    public final String id;
    public final String status;

    public StringPairUpdate(MessageDao_Impl messageDao, String id, String status, int kind) {
        this.kind = kind;
        this.dao = messageDao;
        this.id = id;
        this.status = status;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MessageDao_Impl dao = this.dao;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfUpdateMessageRole;
                RoomDatabase database = dao.__db;
                // The first constructor string is bound to parameter 1 and the second to parameter
                // 2, before the try block, so a binding failure happens before any transaction is
                // opened.
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                acquire.bindString(1, this.id);
                acquire.bindString(2, this.status);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marked successful only after the statement runs. If executeUpdateDelete
                        // throws, endTransaction closes the transaction without that mark.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Returns the acquired statement to the shared statement holder even when the
                    // update fails, so later acquire() calls are not left waiting on it.
                    sharedStatement.release(acquire);
                }
                return Unit.INSTANCE;
            }
            // Same acquire, bind, execute and release sequence as kind 0, but on the dao's
            // __preparedStmtOfUpdateConversationId statement.
            default: {
                MessageDao_Impl dao = this.dao;
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfUpdateConversationId;
                RoomDatabase database = dao.__db;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                acquire.bindString(1, this.id);
                acquire.bindString(2, this.status);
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

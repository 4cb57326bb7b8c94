package ai.echo.core.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.Callable;

import lang.Unit;

/**
 * Binds id to parameter 1 and status to parameter 2 of the shared statement chosen by kind, so the
 * SQL behind each statement must use that parameter order.
 */
public final class StringPairUpdate implements Callable {
    public final int kind;
    public final MessageDao2 dao;
    public final String id;
    public final String status;

    public StringPairUpdate(MessageDao2 messageDao2, String id, String status, int kind) {
        this.kind = kind;
        this.dao = messageDao2;
        this.id = id;
        this.status = status;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MessageDao2 dao = this.dao;
                SharedSQLiteStatement sharedStatement = dao.statementPair;
                RoomDatabase database = dao.database;
                // The acquired statement is shared; the outer finally gives it back even if the
                // write or the transaction fails.
                FrameworkSQLiteStatement acquire = sharedStatement.a();
                acquire.bindString(1, this.id);
                acquire.bindString(2, this.status);
                try {
                    database.b();
                    try {
                        acquire.b();
                        // Marked successful only after the statement ran, so a failed write is not
                        // committed when database.i() ends the transaction.
                        database.l();
                    } finally {
                        database.i();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
                return Unit.INSTANCE;
            }
            default: {
                MessageDao2 dao = this.dao;
                // Any kind other than 0 uses this statement.
                SharedSQLiteStatement sharedStatement = dao.statementUpdateContentAndStatus;
                RoomDatabase database = dao.database;
                FrameworkSQLiteStatement acquire = sharedStatement.a();
                acquire.bindString(1, this.id);
                acquire.bindString(2, this.status);
                try {
                    database.b();
                    try {
                        acquire.b();
                        database.l();
                    } finally {
                        database.i();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

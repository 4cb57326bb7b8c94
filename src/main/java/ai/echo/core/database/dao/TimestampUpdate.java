package ai.echo.core.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.capture.SessionDirectory;

import datetime.ChatTarget;

import java.util.concurrent.Callable;

import lang.Unit;

/**
 * Sets a timestamp (parameter 1) for the row with the given id (parameter 2); kind chooses which
 * shared statement runs.
 */
public final class TimestampUpdate implements Callable {
    public final int kind;
    public final MessageDao2 dao;
    public final ChatTarget value;
    public final String id;

    public TimestampUpdate(MessageDao2 messageDao2, ChatTarget instant, String id, int kind) {
        this.kind = kind;
        this.dao = messageDao2;
        this.value = instant;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MessageDao2 dao = this.dao;
                RoomDatabase database = dao.database;
                SharedSQLiteStatement sharedStatement = dao.statementTimestamp;
                FrameworkSQLiteStatement acquire = sharedStatement.a();
                // A null instant, or one that converts to null, is stored as SQL NULL, which lets
                // the column be cleared.
                Long epochMillis = SessionDirectory.toEpochMillis(this.value);
                if (epochMillis == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.C(epochMillis, 1);
                }
                acquire.bindString(2, this.id);
                try {
                    database.b();
                    try {
                        acquire.b();
                        // Success is set only after the statement ran; database.i() then commits,
                        // or rolls back if it threw.
                        database.l();
                    } finally {
                        database.i();
                    }
                } finally {
                    // Release happens even on failure, so the shared statement can be acquired
                    // again.
                    sharedStatement.release(acquire);
                }
                return Unit.INSTANCE;
            }
            default: {
                MessageDao2 dao = this.dao;
                SharedSQLiteStatement sharedStatement = dao.statementTimestampAlt;
                RoomDatabase database = dao.database;
                FrameworkSQLiteStatement acquire = sharedStatement.a();
                Long epochMillis = SessionDirectory.toEpochMillis(this.value);
                if (epochMillis == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.C(epochMillis, 1);
                }
                acquire.bindString(2, this.id);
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

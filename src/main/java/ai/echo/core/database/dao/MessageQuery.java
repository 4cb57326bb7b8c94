package ai.echo.core.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.capture.SessionDirectory;

import cursors.FeedbackIcons;

import datetime.ChatTarget;

import entities.MessageEntity;
import entities.MessageWithParts;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.collections.n0_2;

import queries.QueryRunner;

/**
 * Kinds: 0 returns a single string, 1 returns one message with parts or null, 2 returns a list of
 * messages with parts, and 3, 4 and any other value return the first int column.
 */
public final class MessageQuery implements Callable {
    public final int kind;
    public final MessageDao2 dao;
    public final RoomSQLiteQuery statement;

    public MessageQuery(MessageDao2 messageDao2, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = messageDao2;
        this.statement = statement;
    }

    /**
     * Only kinds 2 and 5 release the statement here; kinds 0, 1, 3 and 4 release it in call(), so
     * those must not run twice.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 2:
                this.statement.b();
                return;
            case 5:
                this.statement.b();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = QueryRunner.query(database, statement, false);
                try {
                    // An empty result throws because this kind promises a non-null string.
                    if (!cursor.moveToFirst()) {
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.");
                    }
                    return cursor.getString(0);
                } finally {
                    cursor.close();
                    // The statement is released right after one use, so this instance cannot be
                    // called again.
                    statement.b();
                }
            }
            case 1: {
                RoomSQLiteQuery statement = this.statement;
                MessageDao2 dao = this.dao;
                RoomDatabase database = dao.database;
                database.b();
                Object result;
                try {
                    Cursor cursor = QueryRunner.query(database, statement, true);
                    try {
                        int idIndex = FeedbackIcons.columnIndex(cursor, "id");
                        int conversationIdIndex = FeedbackIcons.columnIndex(cursor, "conversation_id");
                        int roleIndex = FeedbackIcons.columnIndex(cursor, "role");
                        int contentIndex = FeedbackIcons.columnIndex(cursor, "content");
                        int statusIndex = FeedbackIcons.columnIndex(cursor, "status");
                        int createdAtIndex = FeedbackIcons.columnIndex(cursor, "created_at");
                        int deletedAtIndex = FeedbackIcons.columnIndex(cursor, "deleted_at");
                        // Every distinct message id gets an empty list before loadParts, so a
                        // message with no parts gets an empty list rather than a missing entry.
                        ArrayMap parts = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(idIndex);
                            if (!parts.containsKey(key)) {
                                parts.put(key, new ArrayList<>());
                            }
                        }
                        // Rewinds past the key-collecting loop so the rows can be read from the
                        // first one.
                        cursor.moveToPosition(-1);
                        dao.loadParts(parts);
                        result = null;
                        // Unlike the single-conversation read, no row yields null instead of an
                        // exception.
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(idIndex);
                            String conversationId = cursor.getString(conversationIdIndex);
                            String role = cursor.getString(roleIndex);
                            String content = cursor.getString(contentIndex);
                            String status = cursor.getString(statusIndex);
                            ChatTarget createdAt = SessionDirectory.toInstant(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                            // A NULL or unconvertible created_at fails the read even though the
                            // method may otherwise return null.
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                            ChatTarget deletedAt = SessionDirectory.toInstant(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                            MessageEntity messageEntity = new MessageEntity(id, conversationId, role, content, status, createdAt, deletedAt);
                            ArrayList messageParts = (ArrayList) n0_2.e(parts, cursor.getString(idIndex));
                            result = new MessageWithParts(messageEntity, messageParts);
                        }
                        // The transaction is marked successful only once mapping finished without
                        // a throw.
                        database.l();
                    } finally {
                        cursor.close();
                        // The statement is released inside the transaction, before database.i()
                        // runs.
                        statement.b();
                    }
                } finally {
                    database.i();
                }
                return result;
            }
            case 2: {
                MessageDao2 dao = this.dao;
                RoomDatabase database = dao.database;
                database.b();
                ArrayList arrayList;
                try {
                    Cursor cursor = QueryRunner.query(database, this.statement, true);
                    try {
                        int idIndex = FeedbackIcons.columnIndex(cursor, "id");
                        int conversationIdIndex = FeedbackIcons.columnIndex(cursor, "conversation_id");
                        int roleIndex = FeedbackIcons.columnIndex(cursor, "role");
                        int contentIndex = FeedbackIcons.columnIndex(cursor, "content");
                        int statusIndex = FeedbackIcons.columnIndex(cursor, "status");
                        int createdAtIndex = FeedbackIcons.columnIndex(cursor, "created_at");
                        int deletedAtIndex = FeedbackIcons.columnIndex(cursor, "deleted_at");
                        ArrayMap parts = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(idIndex);
                            if (!parts.containsKey(key)) {
                                parts.put(key, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        dao.loadParts(parts);
                        // Capacity equals the row count; every row adds exactly one element unless
                        // a throw ends the loop.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String conversationId = cursor.getString(conversationIdIndex);
                            String role = cursor.getString(roleIndex);
                            String content = cursor.getString(contentIndex);
                            String status = cursor.getString(statusIndex);
                            ChatTarget createdAt = SessionDirectory.toInstant(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                            ChatTarget deletedAt = SessionDirectory.toInstant(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                            MessageEntity messageEntity = new MessageEntity(id, conversationId, role, content, status, createdAt, deletedAt);
                            ArrayList messageParts = (ArrayList) n0_2.e(parts, cursor.getString(idIndex));
                            arrayList.add(new MessageWithParts(messageEntity, messageParts));
                        }
                        database.l();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.i();
                }
                return arrayList;
            }
            case 3: {
                RoomDatabase database = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = QueryRunner.query(database, statement, false);
                try {
                    // An empty result gives 0.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.b();
                }
            }
            case 4: {
                RoomDatabase database = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = QueryRunner.query(database, statement, false);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.b();
                }
            }
            // Kind 5 and any other value land here; this branch leaves the statement bound so
            // finalize can release it.
            default: {
                RoomDatabase database = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = QueryRunner.query(database, statement, false);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}

/*
 * Runs one prepared Room query against the message dao's database when call() is invoked, with the
 * int kind choosing the result shape. Kind 0 returns a String, kind 1 returns one MessageWithParts
 * or null, and kind 2 returns a list of MessageWithParts. Kinds 3 and 4, and any other kind,
 * return an int from the first column of the first row. For kinds 1 and 2, a first cursor pass
 * builds an id-to-ArrayList map, the dao's loadAttachments receives it, and a second pass reads
 * each row's list from it. Who releases the statement depends on the kind: call() releases it for
 * kinds 0, 1, 3 and 4, and finalize() releases it for kinds 2 and 5.
 */
package ai.echo.core.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import ai.echo.core.database.Converters;

import androidx.room.util.CursorUtil;

import kotlinx.datetime.Instant;

import entity.MessageEntity;
import entity.MessageWithParts;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class MessageQuery implements Callable {
    /**
     * Selects the branch in call() and decides whether finalize() or call() releases the
     * statement.
     */
    public final int kind;
    public final MessageDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public MessageQuery(MessageDao_Impl messageDao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = messageDao;
        this.statement = statement;
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the statement only for kinds 2 and 5, which are the kinds whose call() branch
        // leaves it open. Every other kind falls through to Object's finalize.
        switch (this.kind) {
            case 2:
                this.statement.release();
                return;
            case 5:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Reads column 0 of the first row as a String. An empty result throws instead of
            // returning null, and the statement is released in the finally block, so it is
            // released once this branch finishes.
            case 0: {
                RoomDatabase database = this.dao.__db;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    if (!cursor.moveToFirst()) {
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.");
                    }
                    return cursor.getString(0);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 1: {
                RoomSQLiteQuery statement = this.statement;
                MessageDao_Impl dao = this.dao;
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                Object result;
                try {
                    // Runs inside the transaction opened above. The cursor is read in two passes,
                    // so the row read and the attachment lookup share one transaction.
                    Cursor cursor = DBUtil.query(database, statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
                        int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        // Each distinct id gets its own empty ArrayList before loadAttachments
                        // runs. For example, ids a, a, b give two keys, because the containsKey
                        // check stops a repeated id from replacing a list already in the map.
                        ArrayMap parts = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(idIndex);
                            if (!parts.containsKey(key)) {
                                parts.put(key, new ArrayList<>());
                            }
                        }
                        // Rewinds so the next read starts from the first row after the
                        // id-collection pass.
                        cursor.moveToPosition(-1);
                        dao.loadAttachments(parts);
                        // Unlike the other single-row reads, an empty result here is allowed and
                        // yields null rather than an exception.
                        result = null;
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(idIndex);
                            String conversationId = cursor.getString(conversationIdIndex);
                            String role = cursor.getString(roleIndex);
                            String content = cursor.getString(contentIndex);
                            String status = cursor.getString(statusIndex);
                            Instant createdAt = Converters.fromTimestamp(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                            // A missing created_at rejects the row, while deleted_at may stay
                            // null.
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                            Instant deletedAt = Converters.fromTimestamp(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                            MessageEntity messageEntity = new MessageEntity(id, conversationId, role, content, status, createdAt, deletedAt);
                            // The message's parts are whatever list loadAttachments left under
                            // this id. The list was created in the first pass, so it can be empty
                            // but is present unless loadAttachments removed or replaced it.
                            ArrayList messageParts = (ArrayList) parts.get(cursor.getString(idIndex));
                            result = new MessageWithParts(messageEntity, messageParts);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        // This release happens before endTransaction runs in the outer finally, so
                        // by the time call() returns the statement has already been released.
                        statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            // Same two-pass mapping as kind 1, applied to every row. The statement is not released
            // here; finalize() handles that for kind 2.
            case 2: {
                MessageDao_Impl dao = this.dao;
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                ArrayList arrayList;
                try {
                    Cursor cursor = DBUtil.query(database, this.statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
                        int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        ArrayMap parts = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(idIndex);
                            if (!parts.containsKey(key)) {
                                parts.put(key, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        dao.loadAttachments(parts);
                        // Pre-sized to the row count, so the list holds one MessageWithParts per
                        // row in cursor order, and is empty for an empty result.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String conversationId = cursor.getString(conversationIdIndex);
                            String role = cursor.getString(roleIndex);
                            String content = cursor.getString(contentIndex);
                            String status = cursor.getString(statusIndex);
                            Instant createdAt = Converters.fromTimestamp(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                            Instant deletedAt = Converters.fromTimestamp(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                            MessageEntity messageEntity = new MessageEntity(id, conversationId, role, content, status, createdAt, deletedAt);
                            ArrayList messageParts = (ArrayList) parts.get(cursor.getString(idIndex));
                            arrayList.add(new MessageWithParts(messageEntity, messageParts));
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return arrayList;
            }
            case 3: {
                RoomDatabase database = this.dao.__db;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Kinds 3 and 4 share this logic: 0 for no rows, otherwise the integer in
                    // column 0 of the first row. Each releases its statement in the finally block.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 4: {
                RoomDatabase database = this.dao.__db;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Covers kind 5 and any kind above 4. It reads the same scalar as kinds 3 and 4 but
            // leaves the statement open, so only kind 5's statement is later released by
            // finalize().
            default: {
                RoomDatabase database = this.dao.__db;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}

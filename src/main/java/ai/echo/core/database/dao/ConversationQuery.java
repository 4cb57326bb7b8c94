/*
 * Wraps one prepared Room query and runs it when call() is invoked, with the int kind choosing how
 * the result is read. Kind 0 builds one Conversation, and kind 2 builds a list of them. Both pair
 * each ConversationEntity row with a ChatbotEntity that the dao's loadChatbots supplies through a
 * shared map keyed by the id column. Kind 1 and any other kind return the first column of the
 * first row as an int. call() never releases the statement; finalize() does, so one instance can
 * run its query more than once before it is collected.
 */
package ai.echo.core.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import ai.echo.core.database.Converters;

import androidx.room.util.CursorUtil;

import kotlinx.datetime.Instant;

import entity.ChatbotEntity;
import entity.Conversation;
import entity.ConversationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class ConversationQuery implements Callable {
    /**
     * Chooses the branch in both call() and finalize(): 0 gives a single Conversation, 2 gives an
     * ArrayList of Conversation, and any other value gives an int.
     */
    public final int kind;
    public final ConversationDao2 dao;
    /**
     * Held for the object's lifetime because call() leaves it open and only finalize() releases
     * it.
     */
    public final RoomSQLiteQuery statement;

    public ConversationQuery(ConversationDao2 conversationDao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = conversationDao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Every branch does the same thing, so the statement is released whatever the kind.
        // Because this runs only when the garbage collector finalizes the object, the statement
        // stays usable for repeated call() invocations until then.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ConversationDao2 dao = this.dao;
                RoomDatabase db = dao.database;
                // The row read and the chatbot lookup run inside one transaction. It is marked
                // successful only after the result is fully built, so any exception below ends the
                // transaction without that mark.
                db.beginTransaction();
                Conversation conversation;
                try {
                    // The cursor is walked twice below: once to collect ids, then again to build
                    // objects.
                    Cursor cursor = DBUtil.query(db, this.statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int colorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_type");
                        int lengthExceededIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length_exceeded");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        // The first pass puts every row's id as a key with a null value.
                        // loadChatbots then receives the map, and each row reads its ChatbotEntity
                        // back from the map by that id.
                        ArrayMap chatbots = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            chatbots.put(cursor.getString(idIndex), null);
                        }
                        // Rewinds to before the first row so the second pass starts at row 0 after
                        // the first pass has exhausted the cursor.
                        cursor.moveToPosition(-1);
                        dao.loadChatbots(chatbots);
                        // A kind-0 query must produce a row; with no rows the call ends in an
                        // IllegalStateException instead of returning null.
                        if (!cursor.moveToFirst()) {
                            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <ai.echo.core.database.entity.ConversationWithChatbot>.");
                        }
                        String id = cursor.getString(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int colorType = cursor.getInt(colorTypeIndex);
                        // The flag is stored as an integer: 0 reads as false and any other value,
                        // for example 1, reads as true.
                        boolean lengthExceeded = cursor.getInt(lengthExceededIndex) != 0;
                        // A SQL NULL is passed to the converter as a null Long. If the converted
                        // created_at is null, the row is rejected with an IllegalStateException,
                        // while updated_at and deleted_at may stay null.
                        Instant createdAt = Converters.fromTimestamp(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.fromTimestamp(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                        Instant deletedAt = Converters.fromTimestamp(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                        ConversationEntity entity = new ConversationEntity(id, title, colorType, lengthExceeded, createdAt, updatedAt, deletedAt);
                        // Looks up by the row's id. If loadChatbots left no entry or a null value
                        // for that id, the Conversation gets a null chatbot.
                        ChatbotEntity chatbot = (ChatbotEntity) chatbots.get(cursor.getString(idIndex));
                        conversation = new Conversation(entity, chatbot);
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
                return conversation;
            }
            case 1: {
                RoomDatabase db = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // With no rows the result is 0. Otherwise it is the integer in column 0 of the
                    // first row; for example, a single row holding 7 gives 7. No transaction is
                    // opened for this plain scalar read.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                ConversationDao2 dao = this.dao;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                ArrayList arrayList;
                try {
                    Cursor cursor = DBUtil.query(db, this.statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int colorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_type");
                        int lengthExceededIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length_exceeded");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        ArrayMap chatbots = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            chatbots.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        dao.loadChatbots(chatbots);
                        // The list is pre-sized to the row count, so a three-row result allocates
                        // capacity 3 and yields three Conversation objects in cursor order.
                        arrayList = new ArrayList<>(cursor.getCount());
                        // Same per-row mapping as kind 0, repeated for every row. An empty result
                        // simply returns an empty list.
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            int colorType = cursor.getInt(colorTypeIndex);
                            boolean lengthExceeded = cursor.getInt(lengthExceededIndex) != 0;
                            Instant createdAt = Converters.fromTimestamp(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                            Instant updatedAt = Converters.fromTimestamp(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                            Instant deletedAt = Converters.fromTimestamp(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                            ConversationEntity entity = new ConversationEntity(id, title, colorType, lengthExceeded, createdAt, updatedAt, deletedAt);
                            ChatbotEntity chatbot = (ChatbotEntity) chatbots.get(cursor.getString(idIndex));
                            arrayList.add(new Conversation(entity, chatbot));
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
                return arrayList;
            }
            default: {
                RoomDatabase db = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Identical to kind 1: 0 for an empty result, otherwise the first row's column
                    // 0 as an int.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}

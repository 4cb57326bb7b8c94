package ai.echo.core.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.capture.SessionDirectory;

import cursors.FeedbackIcons;

import datetime.ChatTarget;

import entities.ChatbotEntity;
import entities.Conversation;
import entities.ConversationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import queries.QueryRunner;

/**
 * One Callable type covers several Room queries; kind picks the branch in call() and must match
 * the statement it was built with.
 */
public final class ConversationQuery implements Callable {
    public final int kind;
    public final ConversationDao2 dao;
    public final RoomSQLiteQuery statement;

    public ConversationQuery(ConversationDao2 conversationDao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = conversationDao;
        this.statement = statement;
    }

    /**
     * Every kind releases the statement here, so a ConversationQuery whose call() may run more
     * than once keeps its bound query until it is collected.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.b();
                return;
            case 1:
                this.statement.b();
                return;
            case 2:
                this.statement.b();
                return;
            default:
                this.statement.b();
                return;
        }
    }

    @Override
    public final Object call() {
        // Kinds 0 and 2 map conversation rows with their chatbot; kind 1 and any other value
        // return the first column of the first row as an int.
        switch (this.kind) {
            case 0: {
                ConversationDao2 dao = this.dao;
                RoomDatabase db = dao.db;
                // The related-row lookup and the main read run in one transaction so both see the
                // same database state.
                db.b();
                Conversation conversation;
                try {
                    Cursor cursor = QueryRunner.query(db, this.statement, true);
                    try {
                        int idIndex = FeedbackIcons.columnIndex(cursor, "id");
                        int titleIndex = FeedbackIcons.columnIndex(cursor, "title");
                        int colorTypeIndex = FeedbackIcons.columnIndex(cursor, "color_type");
                        int lengthExceededIndex = FeedbackIcons.columnIndex(cursor, "length_exceeded");
                        int createdAtIndex = FeedbackIcons.columnIndex(cursor, "created_at");
                        int updatedAtIndex = FeedbackIcons.columnIndex(cursor, "updated_at");
                        int deletedAtIndex = FeedbackIcons.columnIndex(cursor, "deleted_at");
                        // Each row id is collected as a key first so dao.loadRelations can fill in
                        // the chatbot for every id in one pass.
                        ArrayMap chatbots = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            chatbots.put(cursor.getString(idIndex), null);
                        }
                        // The collecting loop left the cursor past the end; rewinding to -1 lets
                        // the next read start from the first row.
                        cursor.moveToPosition(-1);
                        dao.loadRelations(chatbots);
                        // An empty result is an error here, not null, because this kind returns a
                        // non-null conversation.
                        if (!cursor.moveToFirst()) {
                            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <ai.echo.core.database.entity.ConversationWithChatbot>.");
                        }
                        String id = cursor.getString(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int colorType = cursor.getInt(colorTypeIndex);
                        boolean lengthExceeded = cursor.getInt(lengthExceededIndex) != 0;
                        ChatTarget createdAt = SessionDirectory.toInstant(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                        // created_at is required: a NULL column or a timestamp that does not
                        // convert fails the whole read.
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                        }
                        ChatTarget updatedAt = SessionDirectory.toInstant(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                        ChatTarget deletedAt = SessionDirectory.toInstant(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                        ConversationEntity entity = new ConversationEntity(id, title, colorType, lengthExceeded, createdAt, updatedAt, deletedAt);
                        // The lookup key is the conversation id; a value loadRelations did not
                        // fill in gives a null chatbot.
                        ChatbotEntity chatbot = (ChatbotEntity) chatbots.get(cursor.getString(idIndex));
                        conversation = new Conversation(entity, chatbot);
                        // Only marked successful after the row is fully built; any throw above
                        // lets db.i() end the transaction without committing.
                        db.l();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.i();
                }
                return conversation;
            }
            case 1: {
                RoomDatabase db = this.dao.db;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = QueryRunner.query(db, statement, false);
                try {
                    // An empty result counts as 0 rather than failing.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                ConversationDao2 dao = this.dao;
                RoomDatabase db = dao.db;
                db.b();
                ArrayList arrayList;
                try {
                    Cursor cursor = QueryRunner.query(db, this.statement, true);
                    try {
                        int idIndex = FeedbackIcons.columnIndex(cursor, "id");
                        int titleIndex = FeedbackIcons.columnIndex(cursor, "title");
                        int colorTypeIndex = FeedbackIcons.columnIndex(cursor, "color_type");
                        int lengthExceededIndex = FeedbackIcons.columnIndex(cursor, "length_exceeded");
                        int createdAtIndex = FeedbackIcons.columnIndex(cursor, "created_at");
                        int updatedAtIndex = FeedbackIcons.columnIndex(cursor, "updated_at");
                        int deletedAtIndex = FeedbackIcons.columnIndex(cursor, "deleted_at");
                        ArrayMap chatbots = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            chatbots.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        dao.loadRelations(chatbots);
                        // The list is sized to the row count; the rows are then read again from
                        // the start of the cursor.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            int colorType = cursor.getInt(colorTypeIndex);
                            boolean lengthExceeded = cursor.getInt(lengthExceededIndex) != 0;
                            ChatTarget createdAt = SessionDirectory.toInstant(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                            // One row with a NULL created_at fails the whole list, not just that
                            // row.
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                            ChatTarget updatedAt = SessionDirectory.toInstant(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                            ChatTarget deletedAt = SessionDirectory.toInstant(cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)));
                            ConversationEntity entity = new ConversationEntity(id, title, colorType, lengthExceeded, createdAt, updatedAt, deletedAt);
                            ChatbotEntity chatbot = (ChatbotEntity) chatbots.get(cursor.getString(idIndex));
                            arrayList.add(new Conversation(entity, chatbot));
                        }
                        db.l();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.i();
                }
                return arrayList;
            }
            default: {
                RoomDatabase db = this.dao.db;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = QueryRunner.query(db, statement, false);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}

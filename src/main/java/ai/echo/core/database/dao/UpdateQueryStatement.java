/*
 * Supplies the SQL for Room's shared, reusable UPDATE statements on the conversations and messages
 * tables, with one fixed query per instance. Each query binds two parameters: first the new value,
 * then the row id or conversation id.
 */
package ai.echo.core.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateQueryStatement extends SharedSQLiteStatement {
    // Selects which UPDATE statement createQuery returns.
    public final int queryType;

    /**
     * Room compiles the query once and reuses it, so queryType must not change the SQL between
     * calls; it is final for this reason.
     */
    public UpdateQueryStatement(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "UPDATE conversations SET title = ? WHERE id = ?";
            case 1:
                return "UPDATE conversations SET length_exceeded = ? WHERE id = ?";
            case 2:
                return "UPDATE conversations SET deleted_at = ? WHERE id = ?";
            case 3:
                return "UPDATE conversations SET updated_at = ? WHERE id = ?";
            case 4:
                // Appends rather than replaces through SQLite's || concatenation: content "Hel"
                // with bound "lo" becomes "Hello". A NULL content stays NULL, because
                // concatenating with NULL yields NULL.
                return "UPDATE messages SET content = content || ? WHERE id = ?";
            case 5:
                return "UPDATE messages SET status = ? WHERE id = ?";
            case 6:
                return "UPDATE messages SET deleted_at = ? WHERE id = ?";
            case 9:
                return "UPDATE messages SET role = ? WHERE id = ?";
            case 10:
                return "UPDATE messages SET conversation_id = ? WHERE id = ?";
            case 11:
                return "UPDATE messages SET content = ? WHERE id = ?";
            // Value 7 has no case of its own, so it falls to the default query, as do 12 and above
            // and all negatives.
            case 8:
                // Soft-deletes every undeleted message of a conversation.
                return "UPDATE messages SET deleted_at = ? WHERE conversation_id = ? AND deleted_at IS NULL";
            // Any other queryType above 6 soft-deletes only the newest undeleted message of a
            // conversation; with none undeleted, the subquery yields NULL and no row changes.
            default:
                // The surrounding newlines and indentation are whitespace that SQLite ignores.
                // Ordering by created_at DESC with LIMIT 1 selects a single newest row, so at most
                // one message is marked.
                return "\n            UPDATE messages SET deleted_at = ? WHERE id = (\n                SELECT id FROM messages\n                WHERE conversation_id = ? AND deleted_at IS NULL\n                ORDER BY created_at DESC LIMIT 1\n            )\n        ";
        }
    }
}

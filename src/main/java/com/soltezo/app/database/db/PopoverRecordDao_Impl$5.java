/*
 * Reads popover_record for the DAO's observed flow, turning each cursor row into a PopoverRecord
 * and returning them as a list. The DAO passes itself to give access to the database, along with
 * one prebuilt query that is reused on every call.
 */
package com.soltezo.app.database.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.soltezo.app.database.model.PopoverRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

    public final class PopoverRecordDao_Impl$5 implements Callable {
        /**
         * Shared across calls, so it stays unreleased until this object is finalized.
         */
        public final RoomSQLiteQuery val$_statement;
        public final PopoverRecordDao_Impl this$0;

        public PopoverRecordDao_Impl$5(PopoverRecordDao_Impl this$0, RoomSQLiteQuery statement) {
            this.this$0 = this$0;
            this.val$_statement = statement;
        }

        @Override
        public final void finalize() {
            // Returns the query to Room's pool only when this callable is garbage-collected,
            // because the flow may run it many times.
            this.val$_statement.release();
        }

        @Override
        @NonNull
        public final Object call() throws Exception {
            PopoverRecordDao_Impl dao = this.this$0;
            RoomSQLiteQuery statement = this.val$_statement;
            Cursor cursor = DBUtil.query(dao.__db, statement, false);
            try {
                // Column positions are looked up by name once per run, and a missing column throws
                // instead of reading the wrong field.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int shouldNotifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shouldNotify");
                // Sized to the row count, so the list does not grow while it fills.
                ArrayList records = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(idIndex);
                    // NULL stays null, and any nonzero value maps to true; for example, 2 gives
                    // true and 0 gives false.
                    Integer shouldNotifyValue = cursor.isNull(shouldNotifyIndex) ? null : Integer.valueOf(cursor.getInt(shouldNotifyIndex));
                    records.add(new PopoverRecord(string, shouldNotifyValue == null ? null : Boolean.valueOf(shouldNotifyValue.intValue() != 0)));
                }
                return records;
            } finally {
                // The cursor is closed even when reading throws, while the query is kept for later
                // runs.
                cursor.close();
            }
        }
    }

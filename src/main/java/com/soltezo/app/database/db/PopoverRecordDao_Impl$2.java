/*
 * Holds a reusable statement that removes every row from popover_record. The DAO acquires it in
 * deleteAll and releases it afterwards, and there is nothing to bind.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

    public final class PopoverRecordDao_Impl$2 extends SharedSQLiteStatement {
        @Override
        @NonNull
        public final String createQuery() {
            return "DELETE FROM popover_record";
        }

        public PopoverRecordDao_Impl$2(RoomDatabase database) {
            super(database);
        }
    }

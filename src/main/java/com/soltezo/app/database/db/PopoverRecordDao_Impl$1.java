/*
 * Writes PopoverRecord objects into popover_record, binding each record's id and its nullable
 * Boolean shouldNotify to the two placeholders. The DAO builds one instance and calls insert on it
 * inside a transaction.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltezo.app.database.model.PopoverRecord;

    public final class PopoverRecordDao_Impl$1 extends EntityInsertionAdapter<PopoverRecord> {
        @Override
        @NonNull
        public final String createQuery() {
            // If the row conflicts with a unique constraint, OR REPLACE replaces the existing row
            // instead of failing.
            return "INSERT OR REPLACE INTO `popover_record` (`id`,`shouldNotify`) VALUES (?,?)";
        }

        @Override
        public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull PopoverRecord entity) {
            // Placeholder indexes are 1-based and follow the column order in the query.
            statement.bindString(1, entity.getId());
            // shouldNotify is stored as 0/1, or NULL when unset
            Boolean shouldNotify = entity.getShouldNotify();
            Integer value = shouldNotify == null ? null : Integer.valueOf(shouldNotify.booleanValue() ? 1 : 0);
            if (value == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, value.intValue());
            }
        }

        public PopoverRecordDao_Impl$1(RoomDatabase database) {
            super(database);
        }
    }

/*
 * Runs a prepared count query against the DAO's database as a Callable, returning the first row's
 * first column, or 0 when no rows come back.
 */
package com.soltezo.app.database.db

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery

import java.util.concurrent.Callable

class CountQueryCallable(val daoImpl:OrderDao_Impl,val statement: RoomSQLiteQuery) : Callable<Int> {
    override fun call() : Int {
        val _result: Int
        val _cursor = query(daoImpl.__db,statement, false);
        try {
            // An empty cursor gives 0 instead of reading column 0.
            if (_cursor.moveToFirst()) {
                val _tmp:Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The statement is released only at collection, not in call(), so call() can run more than
     * once.
     */
    fun finalize() {
        statement.release()
    }
}

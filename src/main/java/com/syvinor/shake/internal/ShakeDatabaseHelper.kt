/*
 * Keeps a local SQLite database of captured events (touches, network requests, system, log,
 * console log, notification and activity events) and of tickets, chat messages, chat participants,
 * a user and branding, and serves them through the NotificationRepository methods.
 * SQLiteOpenHelper builds the schema in onCreate for a new file, or replays the numbered migration
 * steps in onUpgrade for an older one. After that, each read or write goes through
 * readableDatabase or writableDatabase. Single event inserts skip rows without a timestamp and
 * then trim their table through pruneTable and deleteRowsOlderThan. Writes to tickets, chat
 * messages, participants and branding toggle change signals from DbObservables, the same signals
 * the observe methods pass to their flow classes. Failures inside the data methods are caught and
 * logged, so callers get empty lists, nulls or silent no-ops instead of exceptions.
 */
package com.syvinor.shake.internal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syvinor.shake.internal.data.db.models.DbBranding
import com.syvinor.shake.internal.data.db.models.DbChatMessage
import com.syvinor.shake.internal.data.db.models.DbChatParticipant
import com.syvinor.shake.internal.data.db.models.DbTicket
import com.syvinor.shake.internal.data.db.models.DbUser
import com.syvinor.shake.internal.domain.models.ActivityEvent
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent
import com.syvinor.shake.internal.domain.models.LogEvent
import com.syvinor.shake.internal.domain.models.NetworkRequest
import com.syvinor.shake.internal.domain.models.NotificationEventResource
import com.syvinor.shake.internal.domain.models.SystemEvent
import com.syvinor.shake.internal.domain.models.TouchEvent
import com.syvinor.shake.internal.utils.JsonMapper
import com.syvinor.shake.internal.utils.Logger2 as Logger
import com.syvinor.shake.internal.utils.StringUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Opens the database file "shake" at schema version 13. SQLiteOpenHelper calls onCreate when no
 * file exists and onUpgrade when the stored version is lower, so raising this number needs a
 * matching migrateToVersionN step and a call to it at the end of onUpgrade. observables supplies
 * the change signals toggled after ticket, chat message, participant and branding writes.
 */
internal class ShakeDatabaseHelper(
    context: Context?,
    private val observables: DbObservables,
) : SQLiteOpenHelper(context, "shake", null, 13), NotificationRepository {

    /**
     * Shared Gson passed to JsonMapper for the header maps of network requests and the user
     * metadata map. serializeNulls makes Gson write null values as JSON null instead of dropping
     * them.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * Upgrades from below 10 get the full tickets layout plus users. On that same path
     * migrateToVersion11 drops this tickets table again and migrateToVersion12 rebuilds it, so the
     * calls in onUpgrade must stay in ascending order.
     */
    private fun migrateToVersion10(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 10) {
            createTicketsTable(db)
            createUsersTable(db)
        }
    }

    /**
     * Adds branding and swaps tickets for the narrower layout from recreateTicketsTable. That DROP
     * has no IF EXISTS, so it throws when tickets is missing, and the shared catch in onUpgrade
     * then skips every later step.
     */
    private fun migrateToVersion11(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 11) {
            createBrandingTable(db)
            recreateTicketsTable(db)
        }
    }

    /**
     * Drops the existing tickets table, so stored tickets are lost on this step. It then creates
     * chat_messages, chat_participants and the full tickets table with last_activity and
     * synced_read.
     */
    private fun migrateToVersion12(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 12) {
            db.execSQL("DROP TABLE tickets")
            createChatMessagesTable(db)
            createChatParticipantsTable(db)
            createTicketsTable(db)
        }
    }

    /**
     * Adds read to chat_messages. DEFAULT 1 gives every message already stored the value 1, the
     * same value markChatMessagesAsRead writes. New inserts always write read explicitly.
     */
    private fun migrateToVersion13(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 13) {
            db.execSQL("ALTER TABLE chat_messages ADD COLUMN read INTEGER DEFAULT 1")
        }
    }

    /**
     * Each migrateToVersionN runs only when the stored version is below N, so onUpgrade can call
     * all of them in order. For example, a database at version 7 runs steps 8 through 13, while
     * steps 2 to 7 do nothing.
     */
    private fun migrateToVersion2(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 2) {
            createNetworkRequestsTable(db)
        }
    }

    private fun migrateToVersion3(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 3) {
            createViewControllerHistoryTable(db)
        }
    }

    /**
     * Replaces the touch_events table with the current layout, which discards any touch events
     * stored before this step.
     */
    private fun migrateToVersion4(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 4) {
            recreateTouchEventsTable(db)
        }
    }

    private fun migrateToVersion5(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 5) {
            createSystemEventsTable(db)
        }
    }

    private fun migrateToVersion6(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 6) {
            createLogEventsTable(db)
        }
    }

    private fun migrateToVersion7(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 7) {
            createNotificationEventsTable(db)
        }
    }

    /**
     * Rebuilds touch_events again with the same current layout. A database below 4 is dropped and
     * recreated twice, which ends in the same table.
     */
    private fun migrateToVersion8(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 8) {
            recreateTouchEventsTable(db)
        }
    }

    private fun migrateToVersion9(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion < 9) {
            createConsoleLogEventsTable(db)
        }
    }

    /**
     * Builds tickets without last_activity and synced_read. Only migrateToVersion11 uses it, and
     * on every path through onUpgrade migrateToVersion12 follows and replaces it with the full
     * table.
     */
    private fun recreateTicketsTable(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE tickets")
        db.execSQL("CREATE TABLE tickets (id TEXT PRIMARY KEY, screenshot TEXT, time TEXT, title TEXT, type TEXT)")
    }

    /**
     * Drops touch_events and creates the layout that insertTouchEvent and getTouchEvents use, with
     * property_type and touch_type instead of the legacy view column. DROP TABLE has no IF EXISTS,
     * so the table must exist first; onCreate ensures this by creating the legacy table just
     * before.
     */
    private fun recreateTouchEventsTable(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE touch_events")
        db.execSQL("CREATE TABLE touch_events (id INTEGER PRIMARY KEY,class_name TEXT,property TEXT,property_type TEXT,touch_type TEXT,timestamp TEXT)")
    }

    /**
     * Compares the current thread's looper with the main looper and only logs a debug message on a
     * match. The caller's query or write still runs on that thread, so this warns but never blocks
     * the call.
     */
    private fun ensureNotOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.logDebug("Calling database on main thread!")
        }
    }

    /**
     * Reads every stored network request and rebuilds both header maps from the JSON text that
     * insertNetworkRequest wrote. The catch sits outside the cursor loop, so an exception on any
     * row ends reading and the rows collected so far are still returned.
     */
    override fun getNetworkRequests(): List<NetworkRequest> {
        ensureNotOnMainThread()

        val result: MutableList<NetworkRequest> = mutableListOf()
        try {
            // The query has no selection, grouping or order, so all rows come back in SQLite's
            // table order. use closes the cursor even when a row throws.
            readableDatabase.query(
                "network_requests",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indexes are looked up again for every row. getColumnIndex returns -1
                    // for an absent column, and reading index -1 fails into the catch below.
                    val methodIndex = cursor.getColumnIndex("method")
                    val statusCodeIndex = cursor.getColumnIndex("status_code")
                    val urlIndex = cursor.getColumnIndex("url")
                    val requestBodyIndex = cursor.getColumnIndex("request_body")
                    val requestHeadersIndex = cursor.getColumnIndex("request_headers")
                    val responseBodyIndex = cursor.getColumnIndex("response_body")
                    val responseHeadersIndex = cursor.getColumnIndex("response_headers")
                    val timestampIndex = cursor.getColumnIndex("timestamp")
                    val durationIndex = cursor.getColumnIndex("duration")

                    val method = cursor.getString(methodIndex)
                    val statusCode = cursor.getString(statusCodeIndex)
                    val url = cursor.getString(urlIndex)
                    val requestBody = cursor.getString(requestBodyIndex)
                    val requestHeaders = cursor.getString(requestHeadersIndex)
                    val responseBody = cursor.getString(responseBodyIndex)
                    val responseHeaders = cursor.getString(responseHeadersIndex)
                    val timestamp = cursor.getString(timestampIndex)
                    // duration lives in a FLOAT column and is read back as a Float. The other
                    // fields, including status_code, are plain strings.
                    val duration = cursor.getFloat(durationIndex)

                    // Headers are stored as JSON text, so they are parsed back into maps here with
                    // the shared gson.
                    val requestHeadersMap =
                        JsonMapper.toMap(gson, requestHeaders)

                    val responseHeadersMap =
                        JsonMapper.toMap(gson, responseHeaders)

                    val networkRequest = NetworkRequest().apply {
                        this.method = method
                        this.statusCode = statusCode
                        this.url = url
                        this.requestBody = requestBody
                        this.responseBody = responseBody
                        this.timestamp = timestamp
                        this.duration = duration
                        this.requestHeaders = requestHeadersMap
                        this.responseHeaders = responseHeadersMap
                    }
                    result.add(networkRequest)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get network requests.", e)
        }

        return result
    }

    /**
     * Builds the whole current schema in one pass for a fresh database.
     * createLegacyTouchEventsTable must come before recreateTouchEventsTable, whose DROP would
     * otherwise fail; the end result is the current touch_events layout. A failure is only logged,
     * and the tables after the failing statement are not created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        try {
            createLegacyTouchEventsTable(db)
            createNetworkRequestsTable(db)
            createViewControllerHistoryTable(db)
            recreateTouchEventsTable(db)
            createSystemEventsTable(db)
            createLogEventsTable(db)
            createNotificationEventsTable(db)
            createConsoleLogEventsTable(db)
            // tickets, users, branding and the chat tables get their final layouts directly, so
            // none of the drop-and-recreate migration steps apply to a new database.
            createTicketsTable(db)
            createUsersTable(db)
            createBrandingTable(db)
            createChatMessagesTable(db)
            createChatParticipantsTable(db)
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to create database.", e)
        }
    }

    /**
     * newVersion is not used; each step decides from oldVersion alone. For example, upgrading from
     * 11 runs only migrateToVersion12 and migrateToVersion13. All steps share one try, so an
     * exception skips the remaining steps, and because it does not leave onUpgrade,
     * SQLiteOpenHelper treats the upgrade as finished.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        try {
            migrateToVersion2(db, oldVersion)
            migrateToVersion3(db, oldVersion)
            migrateToVersion4(db, oldVersion)
            migrateToVersion5(db, oldVersion)
            migrateToVersion6(db, oldVersion)
            migrateToVersion7(db, oldVersion)
            migrateToVersion8(db, oldVersion)
            migrateToVersion9(db, oldVersion)
            migrateToVersion10(db, oldVersion)
            migrateToVersion11(db, oldVersion)
            migrateToVersion12(db, oldVersion)
            migrateToVersion13(db, oldVersion)
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to upgrade database.", e)
        }
    }

    /**
     * Reads all chat participants in table order, taking id, name and role as strings. The result
     * is empty when the table is empty or the query fails.
     */
    override fun getChatParticipants(): List<DbChatParticipant> {
        ensureNotOnMainThread()

        val result: MutableList<DbChatParticipant> = mutableListOf()
        try {
            readableDatabase.query(
                "chat_participants",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val nameIndex = cursor.getColumnIndex("name")
                    val roleIndex = cursor.getColumnIndex("role")

                    val idColumn = cursor.getString(idIndex)
                    val nameColumn = cursor.getString(nameIndex)
                    val roleColumn = cursor.getString(roleIndex)

                    val dbChatMessage = DbChatParticipant().apply {
                        this.id = idColumn
                        this.name = nameColumn
                        this.role = roleColumn
                    }
                    result.add(dbChatMessage)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get chat participants.", e)
        }
        return result
    }

    /**
     * Deletes every console log row. Unlike the ticket and chat clears, it toggles no change
     * signal.
     */
    override fun clearConsoleLogEvents() {
        ensureNotOnMainThread()
        try {
            writableDatabase.delete("console_log_events", null, null)
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to clear console log events.", e)
        }
    }

    /**
     * Reads all system events in table order, turning each row into a SystemEvent with its state
     * and timestamp strings.
     */
    override fun getSystemEvents(): List<SystemEvent> {
        ensureNotOnMainThread()

        val result: MutableList<SystemEvent> = mutableListOf()
        try {
            readableDatabase.query(
                "system_events",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val stateIndex = cursor.getColumnIndex("state")
                    val timestampIndex = cursor.getColumnIndex("timestamp")

                    val state = cursor.getString(stateIndex)
                    val timestamp = cursor.getString(timestampIndex)

                    val systemEvent = SystemEvent().apply {
                        this.state = state
                        this.timestamp = timestamp
                    }
                    result.add(systemEvent)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get system events.", e)
        }
        return result
    }

    /**
     * Returns tickets whose synced_read equals 0, ordered by time as text with the largest first.
     * Rows whose synced_read is NULL do not equal 0 and are left out.
     */
    override fun getUnsyncedTickets(): List<DbTicket> {
        ensureNotOnMainThread()

        val result: MutableList<DbTicket> = mutableListOf()
        try {
            // The selection argument is the string "0". The INTEGER affinity of synced_read makes
            // SQLite compare it as the number 0, which matches the 0 that updateTicketSyncedRead
            // binds for false.
            readableDatabase.query(
                "tickets",
                null,
                "synced_read = ?",
                arrayOf("0"),
                null,
                null,
                "time DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val screenshotIndex = cursor.getColumnIndex("screenshot")
                    val timeIndex = cursor.getColumnIndex("time")
                    val titleIndex = cursor.getColumnIndex("title")
                    val typeIndex = cursor.getColumnIndex("type")
                    val lastActivityIndex = cursor.getColumnIndex("last_activity")
                    val syncedReadIndex = cursor.getColumnIndex("synced_read")

                    val id = cursor.getString(idIndex)
                    val screenshot = cursor.getString(screenshotIndex)
                    val time = cursor.getString(timeIndex)
                    val title = cursor.getString(titleIndex)
                    val type = cursor.getString(typeIndex)
                    val lastActivity = cursor.getString(lastActivityIndex)
                    // synced_read is passed on as the stored integer, not turned into a Boolean
                    // the way getUser does for synced.
                    val syncedRead = cursor.getInt(syncedReadIndex)

                    val dbTicket = DbTicket().apply {
                        this.id = id
                        this.screenshot = screenshot
                        this.time = time
                        this.title = title
                        this.type = type
                        this.lastActivity = lastActivity
                        this.syncedRead = syncedRead
                    }
                    result.add(dbTicket)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get unsynced tickets.", e)
        }

        return result
    }

    /**
     * Reads all notification events in table order, copying title, description and timestamp
     * strings into each NotificationEventResource.
     */
    override fun getNotificationEvents(): List<NotificationEventResource> {
        ensureNotOnMainThread()

        val result: MutableList<NotificationEventResource> = mutableListOf()
        try {
            readableDatabase.query(
                "notification_events",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val titleIndex = cursor.getColumnIndex("title")
                    val descriptionIndex = cursor.getColumnIndex("description")
                    val timestampIndex = cursor.getColumnIndex("timestamp")

                    val title = cursor.getString(titleIndex)
                    val description = cursor.getString(descriptionIndex)
                    val timestamp = cursor.getString(timestampIndex)

                    val notificationEventResource = NotificationEventResource().apply {
                        this.title = title
                        this.description = description
                        this.timestamp = timestamp
                    }
                    result.add(notificationEventResource)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get notification events.", e)
        }
        return result
    }

    /**
     * Reads touch events and turns property_type back into the TouchEvent.PropertyType constant
     * whose name insertTouchEvent stored. A missing or unknown name makes valueOf throw, which
     * ends the loop, and only the rows read before it are returned.
     */
    override fun getTouchEvents(): List<TouchEvent> {
        ensureNotOnMainThread()

        val result: MutableList<TouchEvent> = mutableListOf()
        try {
            val cursor = readableDatabase.query(
                "touch_events",
                null,
                null,
                null,
                null,
                null,
                null
            )
            // The cursor may be null here. use closes it once the loop ends or throws.
            cursor?.use {
                while (it.moveToNext()) {
                    val classNameIndex = it.getColumnIndex("class_name")
                    val propertyIndex = it.getColumnIndex("property")
                    val propertyTypeIndex = it.getColumnIndex("property_type")
                    val touchTypeIndex = it.getColumnIndex("touch_type")
                    val timestampIndex = it.getColumnIndex("timestamp")

                    val className = it.getString(classNameIndex)
                    val property = it.getString(propertyIndex)
                    val propertyType = TouchEvent.PropertyType.valueOf(it.getString(propertyTypeIndex))
                    val touchType = it.getString(touchTypeIndex)
                    val timestamp = it.getString(timestampIndex)

                    val touchEvent = TouchEvent().apply {
                        this.className = className
                        this.property = property
                        this.propertyType = propertyType
                        this.touchType = touchType
                        this.timestamp = timestamp
                    }
                    result.add(touchEvent)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get touch events.", e)
        }

        return result
    }

    /**
     * Reads the chat messages of every ticket, ordered by timestamp as text from smallest to
     * largest, with the same row mapping as getChatMessagesForTicket.
     */
    fun getAllChatMessages(): List<DbChatMessage> {
        ensureNotOnMainThread()

        val result: MutableList<DbChatMessage> = mutableListOf()
        try {
            readableDatabase.query(
                "chat_messages",
                null,
                null,
                null,
                null,
                null,
                "timestamp ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val bodyIndex = cursor.getColumnIndex("body")
                    val syncedIndex = cursor.getColumnIndex("synced")
                    val failedIndex = cursor.getColumnIndex("failed")
                    val readIndex = cursor.getColumnIndex("read")
                    val ticketIdIndex = cursor.getColumnIndex("ticket_id")
                    val timestampIndex = cursor.getColumnIndex("timestamp")
                    val senderIdIndex = cursor.getColumnIndex("sender_id")

                    val id = cursor.getString(idIndex)
                    val body = cursor.getString(bodyIndex)
                    val synced = cursor.getInt(syncedIndex)
                    val failed = cursor.getInt(failedIndex)
                    val read = cursor.getInt(readIndex)
                    val ticketId = cursor.getString(ticketIdIndex)
                    val timestamp = cursor.getString(timestampIndex)
                    val senderId = cursor.getString(senderIdIndex)

                    val dbChatMessage = DbChatMessage().apply {
                        this.id = id
                        this.body = body
                        this.synced = synced
                        this.failed = failed
                        this.read = read
                        this.ticketId = ticketId
                        this.timestamp = timestamp
                        this.senderId = senderId
                    }
                    result.add(dbChatMessage)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get chat messages.", e)
        }

        return result
    }

    /**
     * chat_participants is keyed by a text id, so insertChatParticipants with an existing id
     * replaces that participant's row.
     */
    private fun createChatParticipantsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE chat_participants (id TEXT PRIMARY KEY, name TEXT, role TEXT)")
    }

    /**
     * Only message and timestamp are stored; id is an INTEGER PRIMARY KEY that SQLite assigns on
     * insert.
     */
    private fun createConsoleLogEventsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE console_log_events (id INTEGER PRIMARY KEY, message TEXT, timestamp TEXT)")
    }

    private fun createLogEventsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE log_events (id INTEGER PRIMARY KEY, message TEXT, level TEXT, timestamp TEXT)")
    }

    /**
     * Header maps go into request_headers and response_headers as JSON text. duration is the only
     * non-text value column.
     */
    private fun createNetworkRequestsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE network_requests (id INTEGER PRIMARY KEY, method TEXT, status_code TEXT, url TEXT, request_body TEXT, request_headers TEXT," +
                "response_body TEXT, response_headers TEXT," +
                "timestamp TEXT, duration FLOAT)")
    }

    private fun createNotificationEventsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE notification_events (id INTEGER PRIMARY KEY, title TEXT, description TEXT, timestamp TEXT)")
    }

    private fun createSystemEventsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE system_events (id INTEGER PRIMARY KEY, state TEXT, timestamp TEXT)")
    }

    /**
     * Full tickets layout. last_activity is the sort key of getTickets, and synced_read is the
     * filter of getUnsyncedTickets.
     */
    private fun createTicketsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE tickets (id TEXT PRIMARY KEY, screenshot TEXT, time TEXT, title TEXT, type TEXT, last_activity TEXT, synced_read INTEGER)")
    }

    /**
     * Earlier touch_events layout with a view column. onCreate builds it only so
     * recreateTouchEventsTable has a table to drop.
     */
    private fun createLegacyTouchEventsTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE touch_events (id INTEGER PRIMARY KEY, class_name TEXT, property TEXT, `view` TEXT, timestamp TEXT)")
    }

    /**
     * users has an INTEGER id as primary key, so insertUser with the same id replaces the row.
     * metadata holds a JSON map.
     */
    private fun createUsersTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY, synced INTEGER, user_id TEXT, end_user_id TEXT, metadata TEXT)")
    }

    private fun createViewControllerHistoryTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE view_controller_history_events (id INTEGER PRIMARY KEY, view_controller TEXT, method TEXT, timestamp TEXT)")
    }

    /**
     * branding is keyed by a text id. getBranding reads only the first row in table order, so with
     * several ids stored, which row it returns depends on that order.
     */
    private fun createBrandingTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE branding (id TEXT PRIMARY KEY, color TEXT, slogan TEXT)")
    }

    /**
     * Upserts tickets in one transaction. CONFLICT_REPLACE on the id key deletes any stored ticket
     * with the same id and inserts the new row, so every column, including last_activity and
     * synced_read, takes the incoming values. An empty list returns before any database work and
     * without toggling the tickets signal.
     */
    override fun insertTickets(tickets: List<DbTicket>) {
        if (tickets.isEmpty()) return
        ensureNotOnMainThread()
        // Declared outside try so finally can end the transaction. It stays null if opening
        // writableDatabase fails, and endTransactionSafely then does nothing.
        var dbInstance: SQLiteDatabase? = null

        try {
            dbInstance = writableDatabase
            // The inserts commit together when endTransactionSafely runs. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all of them.
            dbInstance.beginTransaction()
            for (ticket in tickets) {
                val contentValues = ContentValues().apply {
                    put("id", ticket.id)
                    put("screenshot", ticket.screenshot)
                    put("time", ticket.time)
                    put("title", ticket.title)
                    put("type", ticket.type)
                    put("last_activity", ticket.lastActivity)
                    put("synced_read", ticket.syncedRead)
                }

                dbInstance.insertWithOnConflict(
                    "tickets",
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }

            dbInstance.setTransactionSuccessful()

            // The signal is toggled after setTransactionSuccessful but before endTransaction in
            // finally commits the rows.
            observables.ticketsChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert tickets.", e)
        } finally {
            endTransactionSafely(dbInstance)
        }
    }

    /**
     * Builds a flow from the tickets change signal and this helper. Every method here that writes
     * to tickets toggles that same signal.
     */
    override fun observeTickets(): Flow<List<DbTicket>> {
        return TicketsFlow(observables.ticketsChanges(), this)
    }

    /**
     * Sets read to 1 on every message of the ticket, whatever its current value, and then toggles
     * the chat messages signal. A ticketId with no messages updates no rows but still toggles the
     * signal.
     */
    override fun markChatMessagesAsRead(ticketId: String) {
        ensureNotOnMainThread()

        try {
            val values = ContentValues().apply {
                put("read", 1)
            }

            val whereClause = "ticket_id = ?"
            val whereArgs = arrayOf(ticketId)

            writableDatabase.update(
                "chat_messages",
                values,
                whereClause,
                whereArgs
            )

            observables.chatMessagesChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to update chat message read.", e)
        }
    }

    /**
     * Deletes chat messages for every ticket and then toggles the chat messages signal. The toggle
     * is skipped if the delete throws.
     */
    override fun clearChatMessages() {
        try {
            writableDatabase.delete("chat_messages", null, null)

            observables.chatMessagesChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to clear chat messages.", e)
        }
    }

    /**
     * Builds a flow from the participants change signal. Only insertChatParticipants and
     * clearChatParticipants toggle it.
     */
    override fun observeChatParticipants(): Flow<List<DbChatParticipant>> {
        return ParticipantsFlow(observables.participantsChanges(), this)
    }

    /**
     * Returns the first branding row in table order, or null when the table is empty or the query
     * fails. Any further rows are ignored.
     */
    override fun getBranding(): DbBranding? {
        var branding: DbBranding? = null
        try {
            readableDatabase.query(
                "branding",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val colorIndex = cursor.getColumnIndex("color")
                    val sloganIndex = cursor.getColumnIndex("slogan")

                    val id = cursor.getString(idIndex)
                    val color = cursor.getString(colorIndex)
                    val slogan = cursor.getString(sloganIndex)

                    branding = DbBranding().apply {
                        this.id = id
                        this.color = color
                        this.slogan = slogan
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get branding.", e)
        }

        return branding
    }


    /**
     * Deletes all participants and toggles the participants signal, but only if the delete did not
     * throw.
     */
    override fun clearChatParticipants() {
        try {
            writableDatabase.delete("chat_participants", null, null)

            observables.participantsChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to clear chat participants.", e)
        }
    }

    /**
     * Reads all console log lines in table order. pruneTable keeps this table bounded after each
     * batch insert.
     */
    override fun getConsoleLogEvents(): List<ConsoleLogEvent> {
        ensureNotOnMainThread()

        val result: MutableList<ConsoleLogEvent> = mutableListOf()
        try {
            readableDatabase.query(
                "console_log_events",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val messageIndex = cursor.getColumnIndex("message")
                    val timestampIndex = cursor.getColumnIndex("timestamp")

                    val message = cursor.getString(messageIndex)
                    val timestamp = cursor.getString(timestampIndex)

                    val consoleLogEvent = ConsoleLogEvent().apply {
                        this.message = message
                        this.timestamp = timestamp
                    }
                    result.add(consoleLogEvent)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get console log events.", e)
        }

        return result
    }

    /**
     * Reads all log events in table order, with message, level and timestamp as strings.
     */
    override fun getLogEvents(): List<LogEvent> {
        ensureNotOnMainThread()

        val result: MutableList<LogEvent> = mutableListOf()
        try {
            readableDatabase.query(
                "log_events",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val messageIndex = cursor.getColumnIndex("message")
                    val levelIndex = cursor.getColumnIndex("level")
                    val timestampIndex = cursor.getColumnIndex("timestamp")

                    val message = cursor.getString(messageIndex)
                    val level = cursor.getString(levelIndex)
                    val timestamp = cursor.getString(timestampIndex)

                    val logEvent = LogEvent().apply {
                        this.message = message
                        this.level = level
                        this.timestamp = timestamp
                    }
                    result.add(logEvent)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get log events.", e)
        }

        return result
    }

    /**
     * Reads view_controller_history_events and maps the view_controller column to
     * ActivityEvent.activity, mirroring what insertActivityEvent writes.
     */
    override fun getActivityEvents(): List<ActivityEvent> {
        ensureNotOnMainThread()

        val result: MutableList<ActivityEvent> = mutableListOf()
        try {
            readableDatabase.query(
                "view_controller_history_events",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val activityIndex = cursor.getColumnIndex("view_controller")
                    val methodIndex = cursor.getColumnIndex("method")
                    val timestampIndex = cursor.getColumnIndex("timestamp")

                    val activity = cursor.getString(activityIndex)
                    val method = cursor.getString(methodIndex)
                    val timestamp = cursor.getString(timestampIndex)

                    val activityEvent = ActivityEvent().apply {
                        this.activity = activity
                        this.method = method
                        this.timestamp = timestamp
                    }
                    result.add(activityEvent)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get activity events history.", e)
        }

        return result
    }

    /**
     * Returns all tickets ordered by last_activity as text, largest first. SQLite ranks NULL below
     * every value, so tickets without last_activity come last in this descending order.
     */
    override fun getTickets(): List<DbTicket> {
        ensureNotOnMainThread()

        val result: MutableList<DbTicket> = mutableListOf()
        try {
            readableDatabase.query(
                "tickets",
                null,
                null,
                null,
                null,
                null,
                "last_activity DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val screenshotIndex = cursor.getColumnIndex("screenshot")
                    val timeIndex = cursor.getColumnIndex("time")
                    val titleIndex = cursor.getColumnIndex("title")
                    val typeIndex = cursor.getColumnIndex("type")
                    val lastActivityIndex = cursor.getColumnIndex("last_activity")
                    val syncedReadIndex = cursor.getColumnIndex("synced_read")

                    val id = cursor.getString(idIndex)
                    val screenshot = cursor.getString(screenshotIndex)
                    val time = cursor.getString(timeIndex)
                    val title = cursor.getString(titleIndex)
                    val type = cursor.getString(typeIndex)
                    val lastActivity = cursor.getString(lastActivityIndex)
                    val syncedRead = cursor.getInt(syncedReadIndex)

                    val dbTicket = DbTicket().apply {
                        this.id = id
                        this.screenshot = screenshot
                        this.time = time
                        this.title = title
                        this.type = type
                        this.lastActivity = lastActivity
                        this.syncedRead = syncedRead
                    }
                    result.add(dbTicket)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get tickets.", e)
        }

        return result
    }

    /**
     * Inserts one touch event and then calls pruneTable on touch_events. propertyType.name stores
     * the enum constant name that getTouchEvents later passes to valueOf.
     */
    override fun insertTouchEvent(touchEvent: TouchEvent) {
        ensureNotOnMainThread()

        // Events without a timestamp are dropped before any database work, so every stored row has
        // the value that pruneTable orders by.
        if (StringUtils.isNullOrEmpty(touchEvent.timestamp)) return

        try {
            val values = ContentValues().apply {
                put("class_name", touchEvent.className)
                put("property", touchEvent.property)
                put("property_type", touchEvent.propertyType.name)
                put("touch_type", touchEvent.touchType)
                put("timestamp", touchEvent.timestamp)
            }

            // insert runs without a conflict mode, so SQLite assigns id. pruneTable then runs on
            // every successful call, not only once the table passes the limit.
            writableDatabase.insert("touch_events", null, values)

            pruneTable("touch_events")
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert a touch event.", e)
        }
    }

    /**
     * Inserts a batch of console log lines in one transaction, then prunes console_log_events.
     * Unlike the single event inserts, it keeps lines without a timestamp and toggles no change
     * signal.
     */
    override fun insertConsoleLogEvents(consoleLogEvents: List<ConsoleLogEvent>) {
        ensureNotOnMainThread()

        var dbInstance: SQLiteDatabase? = null

        try {
            dbInstance = writableDatabase
            dbInstance.beginTransaction()
            for (consoleLogEvent in consoleLogEvents) {
                val values = ContentValues().apply {
                    put("message", consoleLogEvent.message)
                    put("timestamp", consoleLogEvent.timestamp)
                }

                dbInstance.insert("console_log_events", null, values)

            }

            dbInstance.setTransactionSuccessful()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert console log events.", e)
        } finally {
            endTransactionSafely(dbInstance)
        }

        // pruneTable sits after finally, so it runs whether or not the batch committed, and also
        // for an empty list.
        pruneTable("console_log_events")
    }

    private fun createChatMessagesTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE chat_messages (id TEXT PRIMARY KEY, body TEXT, synced INTEGER, failed INTEGER, read INTEGER, ticket_id TEXT, timestamp TEXT, sender_id TEXT)")
    }
    /**
     * Returns one ticket's messages, matched on ticket_id and ordered by timestamp as text from
     * smallest to largest. An unknown ticketId gives an empty list.
     */
    override fun getChatMessagesForTicket(ticketId: String): List<DbChatMessage> {
        ensureNotOnMainThread()

        val result: MutableList<DbChatMessage> = mutableListOf()
        try {
            readableDatabase.query(
                "chat_messages",
                null,
                "ticket_id = ?",
                arrayOf(ticketId),
                null,
                null,
                "timestamp ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val bodyIndex = cursor.getColumnIndex("body")
                    val syncedIndex = cursor.getColumnIndex("synced")
                    val failedIndex = cursor.getColumnIndex("failed")
                    val readIndex = cursor.getColumnIndex("read")
                    val ticketIdIndex = cursor.getColumnIndex("ticket_id")
                    val timestampIndex = cursor.getColumnIndex("timestamp")
                    val senderIdIndex = cursor.getColumnIndex("sender_id")


                    val id = cursor.getString(idIndex)
                    val body = cursor.getString(bodyIndex)
                    val synced = cursor.getInt(syncedIndex)
                    val failed = cursor.getInt(failedIndex)
                    val read = cursor.getInt(readIndex)
                    val ticketId = cursor.getString(ticketIdIndex)
                    val timestamp = cursor.getString(timestampIndex)
                    val senderId = cursor.getString(senderIdIndex)

                    val dbChatMessage = DbChatMessage().apply {
                        this.id = id
                        this.body = body
                        this.synced = synced
                        this.failed = failed
                        this.read = read
                        this.ticketId = ticketId
                        this.timestamp = timestamp
                        this.senderId = senderId
                    }
                    result.add(dbChatMessage)
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get chat messages.", e)
        }

        return result
    }

    // Deletes every row older than the 1000 most recent ones.
    private fun pruneTable(tableName: String) {
        // The query returns at most the 1000 rows with the largest timestamps, and moveToLast
        // lands on the smallest of them. For example, with 1500 rows the 1000th largest timestamp
        // T becomes the cut-off, and deleteRowsOlderThan removes the rows with timestamp below T.
        // Rows equal to T are kept, so more than 1000 can remain.
        try {
            val lastRowCursor =
                readableDatabase.rawQuery(
                    "SELECT id, timestamp FROM $tableName ORDER BY timestamp DESC LIMIT 1000;",
                    null
                )

            lastRowCursor.use { cursor ->
                var lastTimestamp = ""
                // With fewer than 1000 rows, the last row is the oldest in the table, so no row is
                // strictly older and nothing is deleted.
                if (cursor != null && cursor.moveToLast()) {
                    lastTimestamp = cursor.getString(cursor.getColumnIndex("timestamp"))
                }
                deleteRowsOlderThan(tableName, lastTimestamp)
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("${tableName}Failed to delete rows from database: ", e)
        }
    }

    /**
     * Looks up one ticket by its primary key, so at most one row matches. Returns null when none
     * matches or the query fails.
     */
    override fun getTicket(ticketId: String): DbTicket? {
        var ticket: DbTicket? = null
        try {
            readableDatabase.query(
                "tickets",
                null,
                "id = ?",
                arrayOf(ticketId),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val screenshotIndex = cursor.getColumnIndex("screenshot")
                    val timeIndex = cursor.getColumnIndex("time")
                    val titleIndex = cursor.getColumnIndex("title")
                    val typeIndex = cursor.getColumnIndex("type")
                    val lastActivityIndex = cursor.getColumnIndex("last_activity")
                    val syncedReadIndex = cursor.getColumnIndex("synced_read")

                    val id = cursor.getString(idIndex)
                    val screenshot = cursor.getString(screenshotIndex)
                    val time = cursor.getString(timeIndex)
                    val title = cursor.getString(titleIndex)
                    val type = cursor.getString(typeIndex)
                    val lastActivity = cursor.getString(lastActivityIndex)
                    val syncedRead = cursor.getInt(syncedReadIndex)

                    ticket = DbTicket().apply {
                        this.id = id
                        this.screenshot = screenshot
                        this.time = time
                        this.title = title
                        this.type = type
                        this.lastActivity = lastActivity
                        this.syncedRead = syncedRead
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get ticket.", e)
        }

        return ticket
    }

    /**
     * Removes every users row. getUser then returns null, and no change signal is toggled.
     */
    override fun deleteUser() {
        try {
            writableDatabase.delete("users", null, null)
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to delete user.", e)
        }
    }

    /**
     * Turns both header maps into JSON text with the shared gson, inserts the row, then prunes
     * network_requests.
     */
    override fun insertNetworkRequest(networkRequest: NetworkRequest) {
        ensureNotOnMainThread()

        // Requests without a timestamp are never stored, so pruneTable always has a timestamp to
        // compare for these rows.
        if (StringUtils.isNullOrEmpty(networkRequest.timestamp)) return

        try {
            val requestHeadersJson =
                JsonMapper.toJson(gson, networkRequest.requestHeaders)

            val responseHeadersJson =
                JsonMapper.toJson(gson, networkRequest.responseHeaders)

            val values = ContentValues().apply {
                put("method", networkRequest.method)
                put("status_code", networkRequest.statusCode)
                put("url", networkRequest.url)
                put("request_body", networkRequest.requestBody)
                put("response_body", networkRequest.responseBody)
                put("timestamp", networkRequest.timestamp)
                put("duration", networkRequest.duration)
                put("request_headers", requestHeadersJson)
                put("response_headers", responseHeadersJson)
            }

            writableDatabase.insert("network_requests", null, values)

            pruneTable("network_requests")
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert a network request.", e)
        }
    }

    /**
     * Deletes every ticket and toggles the tickets signal. Chat messages that refer to those
     * tickets stay in chat_messages.
     */
    override fun clearTickets() {
        try {
            writableDatabase.delete("tickets", null, null)

            observables.ticketsChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to clear tickets.", e)
        }
    }

    /**
     * Filters by ticketId but listens to the single chat messages signal, which writes to any
     * ticket's messages toggle as well.
     */
    override fun observeChatMessages(ticketId: String): Flow<List<DbChatMessage>> {
        return ChatMessagesByTicketFlow(observables.chatMessagesChanges(), this, ticketId)
    }

    /**
     * Looks up one message by its primary key. Returns null when none matches or the query fails.
     */
    override fun getChatMessage(messageId: String): DbChatMessage? {
        var chatMessage: DbChatMessage? = null
        try {
            readableDatabase.query(
                "chat_messages",
                null,
                "id = ?",
                arrayOf(messageId),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val bodyIndex = cursor.getColumnIndex("body")
                    val syncedIndex = cursor.getColumnIndex("synced")
                    val failedIndex = cursor.getColumnIndex("failed")
                    val readIndex = cursor.getColumnIndex("read")
                    val ticketIdIndex = cursor.getColumnIndex("ticket_id")
                    val timestampIndex = cursor.getColumnIndex("timestamp")
                    val senderIdIndex = cursor.getColumnIndex("sender_id")

                    val id = cursor.getString(idIndex)
                    val body = cursor.getString(bodyIndex)
                    val synced = cursor.getInt(syncedIndex)
                    val failed = cursor.getInt(failedIndex)
                    val read = cursor.getInt(readIndex)
                    val ticketId = cursor.getString(ticketIdIndex)
                    val timestamp = cursor.getString(timestampIndex)
                    val senderId = cursor.getString(senderIdIndex)

                    chatMessage = DbChatMessage().apply {
                        this.id = id
                        this.body = body
                        this.synced = synced
                        this.failed = failed
                        this.read = read
                        this.ticketId = ticketId
                        this.timestamp = timestamp
                        this.senderId = senderId
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get chat message.", e)
        }

        return chatMessage
    }

    /**
     * Uses a strict less-than on the TEXT timestamp column, so rows are compared in string order
     * and rows equal to specifiedTimestamp survive. There is no try here; errors propagate to the
     * catch in pruneTable.
     */
    private fun deleteRowsOlderThan(tableName: String, specifiedTimestamp: String) {
        writableDatabase.delete(
            tableName,
            "timestamp < ?",
            arrayOf(specifiedTimestamp)
        )
    }

    /**
     * Stores one activity event, writing activity into view_controller, then prunes
     * view_controller_history_events.
     */
    override fun insertActivityEvent(activityEvent: ActivityEvent) {
        ensureNotOnMainThread()

        // Events without a timestamp return here, before the insert and the prune.
        if (StringUtils.isNullOrEmpty(activityEvent.timestamp)) {
            return
        }

        try {
            val values = ContentValues().apply {
                put("view_controller", activityEvent.activity)
                put("method", activityEvent.method)
                put("timestamp", activityEvent.timestamp)
            }

            writableDatabase.insert(
                "view_controller_history_events",
                null,
                values
            )

            pruneTable("view_controller_history_events")
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert activity event.", e)
        }
    }

    /**
     * Upserts chat messages in one transaction with CONFLICT_REPLACE on id, so a message with a
     * known id overwrites every stored column, including read. An empty list returns early without
     * toggling the signal.
     */
    override fun insertChatMessages(chatMessages: List<DbChatMessage>) {
        if (chatMessages.isEmpty()) return
        ensureNotOnMainThread()

        var dbInstance: SQLiteDatabase? = null

        try {
            dbInstance = writableDatabase
            dbInstance.beginTransaction()
            for (chatMessage in chatMessages) {
                val contentValues = ContentValues().apply {
                    put("id", chatMessage.id)
                    put("body", chatMessage.body)
                    put("synced", chatMessage.synced)
                    put("failed", chatMessage.failed)
                    put("read", chatMessage.read)
                    put("ticket_id", chatMessage.ticketId)
                    put("timestamp", chatMessage.timestamp)
                    put("sender_id", chatMessage.senderId)
                }

                dbInstance.insertWithOnConflict(
                    "chat_messages",
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }

            dbInstance.setTransactionSuccessful()

            // Toggled inside the transaction, before endTransaction in finally commits the
            // messages.
            observables.chatMessagesChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert chat messages.", e)
        } finally {
            endTransactionSafely(dbInstance)
        }
    }

    /**
     * Ends whatever transaction the caller began: it commits if setTransactionSuccessful was
     * reached and rolls back otherwise. A null instance is skipped, and an exception from
     * endTransaction, such as when beginTransaction itself failed, is logged instead of escaping
     * the caller's finally.
     */
    private fun endTransactionSafely(dbInstance: SQLiteDatabase?) {
        try {
            dbInstance?.endTransaction()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to end transaction.", e)
        }
    }

    /**
     * Stores one system event, then prunes system_events. Events without a timestamp are skipped.
     */
    override fun insertSystemEvent(systemEvent: SystemEvent) {
        ensureNotOnMainThread()

        if (StringUtils.isNullOrEmpty(systemEvent.timestamp)) return

        try {
            val values = ContentValues().apply {
                put("state", systemEvent.state)
                put("timestamp", systemEvent.timestamp)
            }

            writableDatabase.insert("system_events", null, values)

            pruneTable("system_events")
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert a system event.", e)
        }
    }

    /**
     * Stores one log event with its level, then prunes log_events. Events without a timestamp are
     * skipped.
     */
    override fun insertLogEvent(logEvent: LogEvent) {
        ensureNotOnMainThread()

        if (StringUtils.isNullOrEmpty(logEvent.timestamp)) return

        try {
            val values = ContentValues().apply {
                put("message", logEvent.message)
                put("level", logEvent.level)
                put("timestamp", logEvent.timestamp)
            }

            writableDatabase.insert("log_events", null, values)

            pruneTable("log_events")
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert a log event.", e)
        }
    }

    /**
     * Reads only the first users row. isSynced is true only when synced holds exactly 1, and
     * metadata is parsed from the JSON text that insertUser wrote.
     */
    override fun getUser(): DbUser? {
        var user: DbUser? = null
        try {
            readableDatabase.query(
                "users",
                null,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex("id")
                    val userIdIndex = cursor.getColumnIndex("user_id")
                    val endUserIdIndex = cursor.getColumnIndex("end_user_id")
                    val metadataIndex = cursor.getColumnIndex("metadata")
                    val syncedIndex = cursor.getColumnIndex("synced")

                    val id = cursor.getInt(idIndex)
                    val userId = cursor.getString(userIdIndex)
                    val endUserId = cursor.getString(endUserIdIndex)
                    val metadataJson = cursor.getString(metadataIndex)
                    val metadata = JsonMapper.toMap(gson, metadataJson)
                    val synced = cursor.getInt(syncedIndex) == 1

                    user = DbUser().apply {
                        this.id = id
                        this.userId = userId
                        this.endUserId = endUserId
                        this.metadata = metadata
                        this.isSynced = synced
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to get user.", e)
        }

        return user
    }

    /**
     * Builds a flow from the branding signal. insertBranding is the only method here that toggles
     * it.
     */
    override fun observeBranding(): Flow<DbBranding?> {
        return BrandingFlow(observables.brandingChanges(), this)
    }

    /**
     * Stores one notification event, then prunes notification_events. Events without a timestamp
     * are skipped.
     */
    override fun insertNotificationEvent(notificationEventResource: NotificationEventResource) {
        ensureNotOnMainThread()

        if (StringUtils.isNullOrEmpty(notificationEventResource.timestamp)) return

        try {
            val values = ContentValues().apply {
                put("title", notificationEventResource.title)
                put("description", notificationEventResource.description)
                put("timestamp", notificationEventResource.timestamp)
            }

            writableDatabase.insert("notification_events", null, values)

            pruneTable("notification_events")
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert a notification event.", e)
        }
    }

    /**
     * filterNotNull drops null emissions from TicketFlow, so subscribers receive nothing while no
     * ticket with this id exists, for example after clearTickets.
     */
    override fun observeTicket(ticketId: String): Flow<DbTicket> {
        return TicketFlow(observables.ticketsChanges(), this, ticketId).filterNotNull()
    }

    /**
     * Sets last_activity on the matching ticket, which changes its position in getTickets. The
     * tickets signal is toggled even when no row matches.
     */
    override fun updateTicketLastActivity(ticketId: String, lastActivity: String) {
        ensureNotOnMainThread()

        try {
            val values = ContentValues().apply {
                put("last_activity", lastActivity)
            }

            val whereClause = "id = ?"
            val whereArgs = arrayOf(ticketId)

            writableDatabase.update(
                "tickets",
                values,
                whereClause,
                whereArgs
            )

            observables.ticketsChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to update ticket last activity.", e)
        }
    }

    /**
     * Stores the flag in synced_read and toggles the tickets signal. A true value takes the ticket
     * out of getUnsyncedTickets, and a false value puts it back.
     */
    override fun updateTicketSyncedRead(ticketId: String, isSyncedRead: Boolean) {
        ensureNotOnMainThread()

        try {
            val values = ContentValues().apply {
                // The Boolean is bound as 1 or 0, the values that getUnsyncedTickets compares
                // against.
                put("synced_read", isSyncedRead)
            }

            val whereClause = "id = ?"
            val whereArgs = arrayOf(ticketId)

            writableDatabase.update(
                "tickets",
                values,
                whereClause,
                whereArgs
            )

            observables.ticketsChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to update ticket read synced.", e)
        }
    }

    /**
     * Upserts participants in one transaction with CONFLICT_REPLACE on id. An empty list returns
     * before the main thread check and without toggling the signal.
     */
    override fun insertChatParticipants(chatParticipants: List<DbChatParticipant>) {
        if (chatParticipants.isEmpty()) return

        ensureNotOnMainThread()

        var dbInstance: SQLiteDatabase? = null

        try {
            dbInstance = writableDatabase
            dbInstance.beginTransaction()
            for (chatParticipant in chatParticipants) {
                val contentValues = ContentValues().apply {
                    put("id", chatParticipant.id)
                    put("name", chatParticipant.name)
                    put("role", chatParticipant.role)
                }

                dbInstance.insertWithOnConflict(
                    "chat_participants",
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }

            dbInstance.setTransactionSuccessful()

            observables.participantsChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert chat participants.", e)
        } finally {
            endTransactionSafely(dbInstance)
        }
    }

    /**
     * Builds a flow of every chat message from the same chat messages signal that the per-ticket
     * flows use.
     */
    override fun observeAllChatMessages(): Flow<List<DbChatMessage>> {
        return ChatMessagesFlow(observables.chatMessagesChanges(), this)
    }

    /**
     * Upserts one message with CONFLICT_REPLACE on id and toggles the chat messages signal. There
     * is no transaction, because only one statement runs.
     */
    override fun insertChatMessage(chatMessage: DbChatMessage) {
        try {
            val contentValues = ContentValues().apply {
                put("id", chatMessage.id)
                put("body", chatMessage.body)
                put("synced", chatMessage.synced)
                put("failed", chatMessage.failed)
                put("read", chatMessage.read)
                put("ticket_id", chatMessage.ticketId)
                put("timestamp", chatMessage.timestamp)
                put("sender_id", chatMessage.senderId)
            }

            writableDatabase.insertWithOnConflict(
                "chat_messages",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )

            observables.chatMessagesChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert chat message.", e)
        }
    }

    /**
     * Swaps the message with id messageIdToDelete for newMessage in one transaction: the delete
     * and the upsert commit together, or roll back together if either throws. When both ids are
     * equal, the result is the same as a plain upsert.
     */
    override fun replaceChatMessage(messageIdToDelete: String, newMessage: DbChatMessage) {
        ensureNotOnMainThread()

        var dbInstance: SQLiteDatabase? = null
        try {
            dbInstance = writableDatabase
            dbInstance.beginTransaction()
            dbInstance.delete(
                "chat_messages",
                "id = ?",
                arrayOf(messageIdToDelete)
            )

            val contentValues = ContentValues().apply {
                put("id", newMessage.id)
                put("body", newMessage.body)
                put("synced", newMessage.synced)
                put("failed", newMessage.failed)
                put("read", newMessage.read)
                put("ticket_id", newMessage.ticketId)
                put("timestamp", newMessage.timestamp)
                put("sender_id", newMessage.senderId)
            }

            // writableDatabase returns the helper's cached open database, the same object as
            // dbInstance, so this insert is part of the transaction begun above.
            writableDatabase.insertWithOnConflict(
                "chat_messages",
                null,
                contentValues,
                SQLiteDatabase.CONFLICT_REPLACE
            )

            dbInstance.setTransactionSuccessful()

            observables.chatMessagesChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert console log events.", e)
        } finally {
            endTransactionSafely(dbInstance)
        }
    }

    /**
     * Upserts the user with CONFLICT_REPLACE on id, writing isSynced as 1 or 0 to match the check
     * in getUser. metadata is stored as JSON text, and no change signal is toggled.
     */
    override fun insertUser(user: DbUser) {
        try {
            val values = ContentValues().apply {
                put("id", user.id)
                put("user_id", user.userId)
                put("end_user_id", user.endUserId)
                put("metadata", JsonMapper.toJson(gson, user.metadata))
                put("synced", if (user.isSynced) 1 else 0)
            }

            writableDatabase.insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert user.", e)
        }
    }

    /**
     * Upserts the branding row by id and toggles the branding signal. The toggle is skipped if the
     * insert throws.
     */
    override fun insertBranding(branding: DbBranding) {
        try {
            val values = ContentValues().apply {
                put("id", branding.id)
                put("color", branding.color)
                put("slogan", branding.slogan)
            }

            writableDatabase.insertWithOnConflict("branding", null, values, SQLiteDatabase.CONFLICT_REPLACE)

            observables.brandingChanges().toggle()
        } catch (e: Exception) {
            Logger.logDebugWithError("Failed to insert branding.", e)
        }
    }
}

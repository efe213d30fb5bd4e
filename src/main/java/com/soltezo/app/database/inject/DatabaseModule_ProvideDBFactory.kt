/*
 * Provides AppDatabase on demand. A Provider holds the module and a Provider of Context, and each
 * get fetches the context and passes it to a static builder. That builder opens route_db with the
 * same migrations and destructive fallback as DatabaseModule.
 */
package com.soltezo.app.database.inject

import android.content.Context
import androidx.room.Room
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.db.MIGRATION_70_71
import com.soltezo.app.database.db.MIGRATION_73_74
import com.soltezo.app.database.db.MIGRATION_78_79
import com.soltezo.app.database.db.MIGRATION_82_83
import dagger.internal.Provider

class DatabaseModule_ProvideDBFactory(
    private val `module`: DatabaseModule,
    private val contextProvider: Provider<Context>,
) : Provider<AppDatabase> {

    /**
     * Nothing is cached here, so every call builds a new database object; keeping a single
     * instance relies on whatever wraps this provider.
     */
    override fun get(): AppDatabase = provideDB(module, contextProvider.get())

    public companion object {
        // Same result as calling the constructor, exposed as a static method for Java callers.
        @JvmStatic
        public fun create(
            `module`: DatabaseModule,
            contextProvider: Provider<Context>,
        ): DatabaseModule_ProvideDBFactory =
            DatabaseModule_ProvideDBFactory(module, contextProvider)

        // Repeats the builder chain instead of calling module.provideDB, so edits made only in
        // DatabaseModule do not reach this path.
        @JvmStatic
        public fun provideDB(`module`: DatabaseModule, context: Context): AppDatabase =
            Room.databaseBuilder(
                context, AppDatabase::class.java, "route_db"
            ).addMigrations(MIGRATION_70_71)
                .addMigrations(MIGRATION_73_74)
                .addMigrations(MIGRATION_78_79)
                .addMigrations(MIGRATION_82_83)
                // Disables required migrations and allows destructive migration on downgrade
                .fallbackToDestructiveMigration()
                .build()
    }
}

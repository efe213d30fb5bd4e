/*
 * Declares the Room database: the entity classes that become its tables, the schema version, the
 * chain of automatic migration steps up to that version, and a DAO getter for each data area. The
 * nested spec classes link single auto-migration steps to the AppDatabase_AutoMigration_*_Impl
 * classes, which run their hooks. AppDatabaseMigrations writes by hand the steps that the
 * autoMigrations list leaves out.
 */
package com.soltezo.app.database.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.database.model.Collection
import com.soltezo.app.database.model.CollectionProduct
import com.soltezo.app.database.model.DiscoverMerchant
import com.soltezo.app.database.model.DiscoverProduct
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderProductsCrossRef
import com.soltezo.app.database.model.PopoverRecord
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.ProjectInfoWrapper
import com.soltezo.app.database.model.PurchaseProtectPopupRecord
import com.soltezo.app.database.model.RecommendationData
import com.soltezo.app.database.model.SharedOrder
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.database.model.UserLocationModel
import com.soltezo.app.database.model.VariableOnboardingCard

/**
 * Every class in entities becomes a table. Adding, removing or changing one alters the schema, so
 * it needs a higher version and a migration step that leads to it.
 */
@Database(
    entities = [Order::class, Merchant::class, SharedOrder::class, DiscoverProduct::class, DiscoverMerchant::class, Collection::class, CollectionProduct::class, FollowMerchant::class, Shipment::class, PopoverRecord::class, CarbonOffsetProject::class, ProjectInfoWrapper::class, UserLocationModel::class, VariableOnboardingCard::class, Product::class, OrderProductsCrossRef::class, RecommendationData::class, ShipmentToStatus::class, PostPurchaseProtectRecord::class, PurchaseProtectPopupRecord::class],
    version = 105,
    autoMigrations = [
        AutoMigration(from = 71, to = 72),
        AutoMigration(from = 72, to = 73),
        AutoMigration(from = 74, to = 75, spec = AppDatabase.DeleteMerchantVotedTableAutoMigration::class),
        AutoMigration(from = 75, to = 76, spec = AppDatabase.DeleteMapOrderTableAutoMigration::class),
        AutoMigration(from = 76, to = 77),
        AutoMigration(from = 77, to = 78),
        AutoMigration(from = 79, to = 80, spec = AppDatabase.DeleteOrderRatedTableAutoMigration::class),
        AutoMigration(from = 80, to = 81, spec = AppDatabase.CleanUpProductRecommendationAutoMigration::class),
        AutoMigration(from = 81, to = 82, spec = AppDatabase.DeleteShipmentsColumnFromOrdersTable::class),
        AutoMigration(from = 83, to = 84, spec = AppDatabase.DeleteShipmentSeenTableAutoMigration::class),
        AutoMigration(from = 84, to = 85, spec = AppDatabase.DeleteUnusedFilterColumnsAutoMigration::class),
        AutoMigration(from = 85, to = 86),
        AutoMigration(from = 86, to = 87),
        AutoMigration(from = 87, to = 88),
        AutoMigration(from = 88, to = 89),
        AutoMigration(from = 89, to = 90, spec = AppDatabase.CleanUpUnusedOrderFieldsAutoMigration::class),
        AutoMigration(from = 90, to = 91),
        AutoMigration(from = 91, to = 92),
        AutoMigration(from = 92, to = 93),
        AutoMigration(from = 93, to = 94),
        AutoMigration(from = 94, to = 95),
        AutoMigration(from = 95, to = 96),
        AutoMigration(from = 96, to = 97),
        AutoMigration(from = 97, to = 98),
        AutoMigration(from = 98, to = 99),
        AutoMigration(from = 99, to = 100),
        AutoMigration(from = 100, to = 101),
        AutoMigration(from = 101, to = 102),
        AutoMigration(from = 102, to = 103),
        AutoMigration(from = 103, to = 104),
        AutoMigration(from = 104, to = 105),
    ],
)
abstract class AppDatabase : RoomDatabase() {
    // Room supplies the body of each abstract getter and returns a DAO bound to this database.
    abstract fun productDao(): ProductDao
    abstract fun shipmentDao(): ShipmentDao
    abstract fun orderDao(): OrderDao
    abstract fun merchantDao(): MerchantDao
    abstract fun userLocationDao(): UserLocationDao
    abstract fun carbonOffsetProjectDao(): CarbonOffsetProjectDao
    abstract fun postPurchaseProtectDao(): PostPurchaseProtectDao
    abstract fun purchaseProtectPopupDao(): PurchaseProtectPopupDao
    abstract fun sharedOrderDao(): SharedOrderDao
    abstract fun discoverPopoverRecordDao(): PopoverRecordDao
    abstract fun discoverFollowingDao(): DiscoverFollowingDao
    abstract fun discoverMerchantDao(): DiscoverMerchantDao
    abstract fun discoverProductDao(): DiscoverProductDao
    abstract fun shipmentToStatusDao(): ShipmentToStatusDao
    abstract fun variableOnboardingCardDao(): VariableOnboardingCardDao
    abstract fun projectInfoDao(): ProjectInfoDao
    abstract fun collectionDao(): CollectionDao
    abstract fun collectionProductDao(): CollectionProductDao

    // Each spec class is named in one AutoMigration entry above. The matching Impl class creates
    // it in its constructor and calls its onPostMigrate after the schema statements. None has a
    // body, so each keeps the interface's default hook, and renaming one means changing both
    // places.
    class CleanUpProductRecommendationAutoMigration : AutoMigrationSpec

    class CleanUpUnusedOrderFieldsAutoMigration : AutoMigrationSpec

    class DeleteMerchantVotedTableAutoMigration : AutoMigrationSpec

    class DeleteOrderRatedTableAutoMigration : AutoMigrationSpec

    class DeleteMapOrderTableAutoMigration : AutoMigrationSpec

    class DeleteShipmentSeenTableAutoMigration : AutoMigrationSpec

    class DeleteShipmentsColumnFromOrdersTable : AutoMigrationSpec

    class DeleteUnusedFilterColumnsAutoMigration: AutoMigrationSpec
}

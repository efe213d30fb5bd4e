package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

/**
 * Room database exposing one DAO per accessor. The nested AutoMigrationSpec classes are created by
 * the AutoMigration_*_Impl migrations, which call their onPostMigrate after running the schema
 * statements.
 */
abstract class AppDatabase : RoomDatabase() {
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

    /**
     * Used by the 80 to 81 auto-migration, which rebuilds products and order_table.
     */
    class CleanUpProductRecommendationAutoMigration : AutoMigrationSpec

    class CleanUpUnusedOrderFieldsAutoMigration : AutoMigrationSpec

    class DeleteMerchantVotedTableAutoMigration : AutoMigrationSpec

    class DeleteOrderRatedTableAutoMigration : AutoMigrationSpec

    class DeleteMapOrderTableAutoMigration : AutoMigrationSpec

    class DeleteShipmentSeenTableAutoMigration : AutoMigrationSpec

    /**
     * Used by the 81 to 82 auto-migration, which also creates shipment_table.
     */
    class DeleteShipmentsColumnFromOrdersTable : AutoMigrationSpec

    class DeleteUnusedFilterColumnsAutoMigration: AutoMigrationSpec
}

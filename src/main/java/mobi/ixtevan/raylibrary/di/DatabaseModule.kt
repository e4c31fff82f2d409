/*
 * Hilt module that builds the single Room AppDatabase and hands out its DAOs. The database is
 * created once, on first request, with its chain of migrations. Every DAO provider reads from that
 * same instance, so all DAOs work on one database file.
 */
package mobi.ixtevan.raylibrary.di

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.ixtevan.raylibrary.database.AppDatabase
import mobi.ixtevan.raylibrary.database.DatabaseMigrations
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao
import mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao
import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao

@Module
class DatabaseModule {

    /**
     * Room applies migrations one after another from the installed version: a database at version
     * 3 runs 3_4, 4_5, 5_6, 6_7 and then 7_8. If an installed version has no path and no
     * destructive fallback is set, opening the database fails.
     */
    @Provides
    @Singleton
    fun provideDb(context: Application): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database.db")
            .addMigrations(
                DatabaseMigrations.MIGRATION_1_2,
                DatabaseMigrations.MIGRATION_2_3,
                DatabaseMigrations.MIGRATION_3_4,
                DatabaseMigrations.MIGRATION_4_5,
                DatabaseMigrations.MIGRATION_5_6,
                DatabaseMigrations.MIGRATION_6_7,
                DatabaseMigrations.MIGRATION_7_8
            ).build()

    /**
     * Each DAO comes from the singleton AppDatabase, and scoping the DAO as a singleton too gives
     * one shared instance per type.
     */
    @Provides
    @Singleton
    fun provideRecentsDao(appDatabase: AppDatabase): RecentsDao = appDatabase.recentsDao()

    @Provides
    @Singleton
    fun provideLeaseDao(appDatabase: AppDatabase): LeaseDao = appDatabase.leaseDao()

    @Provides
    @Singleton
    fun provideNotificationsDao(appDatabase: AppDatabase): NotificationsDao = appDatabase.notificationsDao()

    @Provides
    @Singleton
    fun provideVisitManagementDao(appDatabase: AppDatabase): VisitManagementDao = appDatabase.visitManagementDao()

}

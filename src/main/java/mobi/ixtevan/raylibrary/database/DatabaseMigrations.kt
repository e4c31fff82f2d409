package mobi.ixtevan.raylibrary.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The chain of schema steps that DatabaseModule gives Room, from version 1 up to 8.
 *
 * The tree keeps no record of what the earlier schemas held (no exported schemas, no SQL of the
 * old steps), so each step here only carries the database to the next version number; the tables
 * of the current version are the ones the DAOs use. The database holds only copies of server data
 * (leases, visits, notifications, recents), which the screens load again.
 */
object DatabaseMigrations {

    /**
     * Each step runs no SQL and only raises the stored version number. Room still checks the
     * resulting tables against the entities once the database opens.
     */
    private fun step(from: Int, to: Int) = object : Migration(from, to) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // No recorded change for this step.
        }
    }

    /**
     * The steps must run without a gap from 1 to 8. If one is missing, Room has no path from that
     * starting version.
     */
    @JvmField val MIGRATION_1_2: Migration = step(1, 2)
    @JvmField val MIGRATION_2_3: Migration = step(2, 3)
    @JvmField val MIGRATION_3_4: Migration = step(3, 4)
    @JvmField val MIGRATION_4_5: Migration = step(4, 5)
    @JvmField val MIGRATION_5_6: Migration = step(5, 6)
    @JvmField val MIGRATION_6_7: Migration = step(6, 7)
    @JvmField val MIGRATION_7_8: Migration = step(7, 8)
}

/*
 * Defines the app's Room database: it creates four tables and their unique indices, checks that an
 * existing file still has that exact schema, and hands out DAO objects that share this database.
 * Room's open helper calls the anonymous delegate as the file is created, opened or migrated. The
 * invalidation tracker watches the same four table names that the delegate creates. DAOs are built
 * lazily on first request, and each is then cached for the life of the database object.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.lanmenia.app.database;

import androidx.room.RoomOpenHelper;

import com.lanmenia.app.ui.map_car_filter.db.CarsDao;
import com.lanmenia.app.ui.map_car_filter.db.CarsDao_Impl;
import com.lanmenia.app.ui.map_territory.db.TerritoriesObjectDao;
import com.lanmenia.app.ui.map_territory.db.TerritoriesObjectDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.LocalisationDao;
import unnamed.LocalisationDao_Impl;
import unnamed.MessageDao;
import unnamed.MessageDao_Impl;

/**
 * Every table, index and column shown here has to stay in step across createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables. A table added to
 * only one of them either fails validation or is missed by change tracking and clearing.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * These are volatile so that the unlocked first read in each getter sees a DAO that another
     * thread has fully built.
     */
    public volatile MessageDao messageDao;
    public volatile LocalisationDao localisationDao;
    public volatile TerritoriesObjectDao territoriesObjectDao;


    @Override
    public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The delegate is given schema version 5. The first hash string must be the same as the
        // one createAllTables writes into room_master_table. Room compares the stored value with
        // it to decide whether the file's schema is the expected one.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS means running this again on a file that already has the tables
                // leaves them untouched. The messages id is a plain primary key, so callers must
                // supply it; the other three tables autoincrement their ids.
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `state` INTEGER NOT NULL, `sender` TEXT NOT NULL, `senderCarDriver` TEXT, `senderDriverCar` TEXT, `createdAt` INTEGER NOT NULL, `text` TEXT NOT NULL, `coordinates` TEXT, `attachments` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `localisation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `etag` TEXT, `stringkey` TEXT, `value` TEXT, `code` TEXT, `used` INTEGER)");
                // Being unique, this index rejects a second row that has the same code and
                // stringkey pair. The territories and car_filter_group indices below do the same
                // for their user_id pairs.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_localisation_code_stringkey` ON `localisation` (`code`, `stringkey`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `territories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `object_id` INTEGER, `user_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_territories_user_id_object_id` ON `territories` (`user_id`, `object_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `car_filter_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `user_id` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_car_filter_group_user_id_group_id` ON `car_filter_group` (`user_id`, `group_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one row in this table,
                // overwriting any hash stored before.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4437cefc18a65f5a80625071d7db01fc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the four app tables are dropped, and room_master_table is kept. Registered
                // callbacks are then told that a destructive migration has happened.
                db.execSQL("DROP TABLE IF EXISTS `messages`");
                db.execSQL("DROP TABLE IF EXISTS `localisation`");
                db.execSQL("DROP TABLE IF EXISTS `territories`");
                db.execSQL("DROP TABLE IF EXISTS `car_filter_group`");
                // mCallbacks may be null when no callbacks were registered, so each loop is
                // guarded by a null check.
                List callbacks = AppRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List callbacks = AppRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database has to be stored, and invalidation tracking set up, before the
                // callbacks run. A callback that queries or observes tables then finds the tracker
                // ready.
                AppRoomDatabase_Impl.this.mDatabase = db;
                AppRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = AppRoomDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are removed before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // An expected TableInfo is built for each table and compared with what
                // TableInfo.read finds in the file. In each Column, true means NOT NULL and the
                // fourth argument is the column's position in the primary key, where 0 means it is
                // not part of the key.
                HashMap messagesColumns = new HashMap(11);
                messagesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                messagesColumns.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, 1));
                messagesColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                messagesColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                messagesColumns.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
                messagesColumns.put("senderCarDriver", new TableInfo.Column("senderCarDriver", "TEXT", false, 0, null, 1));
                messagesColumns.put("senderDriverCar", new TableInfo.Column("senderDriverCar", "TEXT", false, 0, null, 1));
                messagesColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                messagesColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                messagesColumns.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, 1));
                messagesColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
                TableInfo messagesInfo = new TableInfo("messages", messagesColumns, new HashSet(0), new HashSet(0));
                TableInfo messagesExisting = TableInfo.read(db, "messages");
                // The tables are checked one at a time, and the first mismatch ends the check. For
                // example, if messages lacks the attachments column, the result is false with the
                // expected and found layouts in the message, and the later tables are never read.
                if (!messagesInfo.equals(messagesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.lanmenia.app.database.messaging.entity.Message).\n Expected:\n" + messagesInfo + "\n Found:\n" + messagesExisting);
                } else {
                    HashMap localisationColumns = new HashMap(6);
                    localisationColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    localisationColumns.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, 1));
                    localisationColumns.put("stringkey", new TableInfo.Column("stringkey", "TEXT", false, 0, null, 1));
                    localisationColumns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                    localisationColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                    localisationColumns.put("used", new TableInfo.Column("used", "INTEGER", false, 0, null, 1));
                    HashSet localisationForeignKeys = new HashSet(0);
                    HashSet localisationIndices = new HashSet(1);
                    // The index has to match by name, by uniqueness and by column order with ASC
                    // on each column. A file whose unique index covers stringkey then code fails
                    // validation.
                    localisationIndices.add(new TableInfo.Index("index_localisation_code_stringkey", true, Arrays.asList("code", "stringkey"), Arrays.asList("ASC", "ASC")));
                    TableInfo localisationInfo = new TableInfo("localisation", localisationColumns, localisationForeignKeys, localisationIndices);
                    TableInfo localisationExisting = TableInfo.read(db, "localisation");
                    if (!localisationInfo.equals(localisationExisting)) {
                        return new RoomOpenHelper.ValidationResult(false, "localisation(com.lanmenia.app.localisation.db.LocalisationEntity).\n Expected:\n" + localisationInfo + "\n Found:\n" + localisationExisting);
                    } else {
                        HashMap territoriesColumns = new HashMap(3);
                        territoriesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        territoriesColumns.put("object_id", new TableInfo.Column("object_id", "INTEGER", false, 0, null, 1));
                        territoriesColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                        HashSet territoriesForeignKeys = new HashSet(0);
                        HashSet territoriesIndices = new HashSet(1);
                        territoriesIndices.add(new TableInfo.Index("index_territories_user_id_object_id", true, Arrays.asList("user_id", "object_id"), Arrays.asList("ASC", "ASC")));
                        TableInfo territoriesInfo = new TableInfo("territories", territoriesColumns, territoriesForeignKeys, territoriesIndices);
                        TableInfo territoriesExisting = TableInfo.read(db, "territories");
                        if (!territoriesInfo.equals(territoriesExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, "territories(com.lanmenia.app.ui.map_territory.db.TerritoriesObjectEntity).\n Expected:\n" + territoriesInfo + "\n Found:\n" + territoriesExisting);
                        } else {
                            HashMap carFilterGroupColumns = new HashMap(3);
                            carFilterGroupColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            carFilterGroupColumns.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                            carFilterGroupColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                            HashSet carFilterGroupForeignKeys = new HashSet(0);
                            HashSet carFilterGroupIndices = new HashSet(1);
                            carFilterGroupIndices.add(new TableInfo.Index("index_car_filter_group_user_id_group_id", true, Arrays.asList("user_id", "group_id"), Arrays.asList("ASC", "ASC")));
                            TableInfo carFilterGroupInfo = new TableInfo("car_filter_group", carFilterGroupColumns, carFilterGroupForeignKeys, carFilterGroupIndices);
                            TableInfo carFilterGroupExisting = TableInfo.read(db, "car_filter_group");
                            // Only when all four tables match is a successful result returned,
                            // with a null message.
                            return !carFilterGroupInfo.equals(carFilterGroupExisting) ? new RoomOpenHelper.ValidationResult(false, "car_filter_group(com.lanmenia.app.ui.map_car_filter.db.CarGroupFilterEntity).\n Expected:\n" + carFilterGroupInfo + "\n Found:\n" + carFilterGroupExisting) : new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }
            }
        }, "4437cefc18a65f5a80625071d7db01fc", "4db3065529e7ba62c4c2ca3b78885b95")).build();
        // The configured factory builds the helper, so the RoomOpenHelper callback set up above
        // runs when the database is first opened.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // There are no shadow tables and no views, so both maps are empty. Observers are notified
        // only for these four named tables.
        return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "messages", "localisation", "territories", "car_filter_group");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread, because the deletes and the VACUUM below can block for a
        // long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            // All four deletes are committed together, or none are if one of them throws.
            super.beginTransaction();
            db.execSQL("DELETE FROM `messages`");
            db.execSQL("DELETE FROM `localisation`");
            db.execSQL("DELETE FROM `territories`");
            db.execSQL("DELETE FROM `car_filter_group`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs whether or not the deletes succeeded, and writes the WAL back
            // into the main file so that VACUUM can shrink it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite will not run VACUUM inside a transaction, so it is skipped when the caller
            // was already inside an outer transaction and endTransaction above did not close it.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }

        }
    }

    @Override
    public Map getRequiredTypeConverters() {
        // Each DAO is mapped to the type converters it needs, and Room checks these against the
        // converters that were supplied when the database was built. CarsDao has no entry here.
        HashMap converters = new HashMap();
        converters.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
        converters.put(TerritoriesObjectDao.class, TerritoriesObjectDao_Impl.getRequiredConverters());
        converters.put(LocalisationDao.class, LocalisationDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * No auto-migrations are declared, so this returns an empty, mutable list and moving between
     * versions depends on migrations supplied elsewhere.
     */
    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        ArrayList migrations = new ArrayList();

        return migrations;
    }

    @Override
    public MessageDao getMessageDao() {
        // This is double-checked locking: the volatile read avoids locking once the DAO exists,
        // and the second null check under the lock makes sure two racing threads still build only
        // one instance. The two getters below follow the same pattern.
        if (this.messageDao != null) {
            return this.messageDao;
        } else {
            synchronized (this) {
                if (this.messageDao == null) {
                    this.messageDao = new MessageDao_Impl(this);
                }

                return this.messageDao;
            }
        }
    }

    @Override
    public LocalisationDao getLocalisationDao() {
        if (this.localisationDao != null) {
            return this.localisationDao;
        } else {
            synchronized (this) {
                if (this.localisationDao == null) {
                    this.localisationDao = new LocalisationDao_Impl(this);
                }

                return this.localisationDao;
            }
        }
    }

    @Override
    public TerritoriesObjectDao getTerritoriesObjectDao() {
        if (this.territoriesObjectDao != null) {
            return this.territoriesObjectDao;
        } else {
            synchronized (this) {
                if (this.territoriesObjectDao == null) {
                    this.territoriesObjectDao = new TerritoriesObjectDao_Impl(this);
                }

                return this.territoriesObjectDao;
            }
        }
    }

    /**
     * This field is not volatile, so every read and write of it goes through the synchronized
     * getter below.
     */
    private CarsDao carsDao;

    @Override
    public synchronized CarsDao getCarsDao() {
        // The whole method is locked, so each call takes the monitor on this database object, the
        // same lock that the other DAO getters use while they build their DAOs.
        if (carsDao == null) carsDao = new CarsDao_Impl(this);
        return carsDao;
    }
}

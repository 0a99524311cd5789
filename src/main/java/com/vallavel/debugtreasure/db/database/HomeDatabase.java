/*
 * Provides one process-wide Room database holding the HomeInfoDb and HomeUploadInfoDb tables and
 * hands out their DAOs. Both getDatabase and getInstance go through a double-checked lock on the
 * class. The first caller builds the database, and every later call returns that same object
 * whatever context or executor it passes.
 */
package com.vallavel.debugtreasure.db.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.db.dao.HomeInfoDao;
import com.vallavel.debugtreasure.db.dao.HomeUploadInfoDao;
import com.vallavel.debugtreasure.db.entity.HomeInfoDb;
import com.vallavel.debugtreasure.db.entity.HomeUploadInfoDb;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * If version is raised without a migration, the builder's destructive fallback drops and recreates
 * both tables, and the stored rows are lost.
 */
@Database(entities = {HomeInfoDb.class, HomeUploadInfoDb.class}, version = 3, exportSchema = true)
public abstract class HomeDatabase extends RoomDatabase {
    // volatile so that a thread which skips the lock in getInstance still sees a fully built
    // instance.
    private static volatile HomeDatabase INSTANCE;
    public static final String DATABASE_NAME = "com.vallavel.studio.home.db";
    public static HomeDatabase getInstance(final Context appContext, final Executor executor) {
        // The outer null check avoids locking once the instance is built. The inner check stops
        // two threads that both saw null from building twice.
        if (INSTANCE == null) {
            synchronized (HomeDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase(appContext, executor);
                }
            }
        }
        return INSTANCE;
    }

    private static HomeDatabase buildDatabase(final Context appContext, final Executor executor) {
        return Room.databaseBuilder(appContext, HomeDatabase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Runs only when the tables are first created, and hands the work to the
                        // executor instead of running it on the opening thread. getInstance takes
                        // the class lock there, so it cannot build a second database.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                getInstance(appContext, executor);
                            }
                        });
                    }
                })
                .build();
    }

    public static HomeDatabase getDatabase() {
        // Each call creates a new cached thread pool, but the pool is used only if this call is
        // the one that builds the database.
        return getInstance(HDLGlobal.getInstance().getContext(), Executors.newCachedThreadPool());
    }

    public abstract HomeInfoDao homeInfoDao();

    public abstract HomeUploadInfoDao homeUploadInfoDao();
}

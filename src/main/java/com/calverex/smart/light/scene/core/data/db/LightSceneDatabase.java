/*
 * Holds a single Room database for light scenes in the file light-scene.db, built on first use
 * from the application context. getInstance is synchronized, so concurrent first calls still build
 * only one instance.
 */
package com.calverex.smart.light.scene.core.data.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextHolder;

@Database
public abstract class LightSceneDatabase extends RoomDatabase {

    public static volatile LightSceneDatabase instance;

    public static synchronized LightSceneDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppContextHolder.getAppContext(),
                    LightSceneDatabase.class, "light-scene.db").build();
        }

        return instance;
    }

    public abstract LightSceneDao sceneDao();
}

/*
 * Provides Room data access for light scenes and their actions: bulk inserts, lookup of one scene
 * by id, a list query and deletion by scene id.
 */
package com.calverex.smart.light.scene.core.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;

import unnamed.LightSceneActionEntity;
import unnamed.LightSceneEntity;

@Dao
public interface LightSceneDao {
    // 场景
    @Insert
    void insertScenes(LightSceneEntity... scenes);

    @Query
    LightSceneEntity querySceneById(String sceneId);

    @Query
    ArrayList<LightSceneEntity> queryScenes(long sceneId);

    @Query
    void deleteBySceneId(long sceneId);

    // action
    @Insert
    void insertActions(LightSceneActionEntity... scenes);

}

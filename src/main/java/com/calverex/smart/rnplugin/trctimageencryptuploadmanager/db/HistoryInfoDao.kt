/*
 * Room data access object for HistoryInfo rows: single lookups by a string key or by two longs and
 * a string, a list lookup by two strings, plus insert and delete.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import unnamed.HistoryInfo

@Dao
interface HistoryInfoDao {

    @Query("")
    fun findByKey(key: String): HistoryInfo?

    @Insert
    fun insert(historyInfo: HistoryInfo)

    @Query("")
    fun findByRange(key1: Long, key2: Long, key3 : String): HistoryInfo?

    @Query("")
    fun findByPair(key1: String, key2: String): java.util.ArrayList<HistoryInfo>?



    @Delete()
    fun delete(historyInfo: HistoryInfo)
}

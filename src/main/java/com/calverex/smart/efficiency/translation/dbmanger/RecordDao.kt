/*
 * Room data access for translation records and their ASR rows. Records are looked up by id or by
 * localRequestId. ASR rows link to a record through recordId, and one is read back by matching its
 * asrId. Records and ASR rows are written separately, and ASR rows are deleted either one at a
 * time or by recordId.
 */
package com.calverex.smart.efficiency.translation.dbmanger

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.calverex.smart.efficiency.translation.dbmanger.bean.TranslationAsr
import com.calverex.smart.efficiency.translation.dbmanger.bean.TranslationRecord

@Dao
interface RecordDao {
    /**
     * Room maps each result row onto TranslationRecord, so the caller's SQL must return that
     * table's columns.
     */
    @RawQuery
    fun queryRaw(query: SupportSQLiteQuery): ArrayList<TranslationRecord>


    /**
     * Rows are returned in ascending sort_num, so callers get them in stored order.
     */
    @Query("SELECT * FROM translation_asr WHERE recordId = :recordId ORDER BY sort_num ASC")
    fun listAsrByRecordId(recordId: Long): ArrayList<TranslationAsr>

    /**
     * LIMIT 1 returns just one id when several records share a request id; use countByRequestId to
     * detect that case.
     */
    @Query("SELECT id FROM translation_record WHERE localRequestId = :requestId LIMIT 1")
    fun findIdByRequestId(requestId: String): Long

    @Query("SELECT count(*) FROM translation_record WHERE localRequestId = :requestId")
    fun countByRequestId(requestId: String): Int

    @Query("UPDATE translation_record SET status = :status WHERE id = :id")
    fun updateStatusById(status: Int, id: Long)

    /**
     * Changes only localRequestId, on the row whose id matches.
     */
    @Query("UPDATE translation_record SET localRequestId = :requestId WHERE id = :id")
    fun updateRecordField(id: Long, requestId: String)


    @Query("SELECT * FROM translation_record WHERE id = :id")
    fun getRecordById(id: Long): TranslationRecord


    /**
     * Uses Room's default conflict strategy, ABORT, so inserting an existing primary key throws.
     */
    @Insert()
    fun insertAsr(asr: TranslationAsr)

    @Update
    fun updateRecord(record: TranslationRecord)

    @Update
    fun updateAsr(asr: TranslationAsr)

    /**
     * Returns the row id of the newly inserted record.
     */
    @Insert
    fun insertRecord(record: TranslationRecord): Long


    @Query("DELETE FROM translation_record WHERE id = :id")
    fun deleteRecordById(id: Long)

    @Query("DELETE FROM translation_asr WHERE id = :id")
    fun deleteAsrById(id: Long)

    @Query("DELETE FROM translation_asr WHERE recordId = :recordId")
    fun deleteAsrByRecordId(recordId: Long)


    @Query("SELECT * FROM translation_asr WHERE asrId = :requestId LIMIT 1")
    fun getAsrByRequestId(requestId: String): TranslationAsr
    /**
     * 删除所有 timestamp 在 [from, to] 之间的 TranslationRecord
     * @param from 开始时间戳（含）
     * @param to 结束时间戳（含）
     */

    @Query(
        """
    DELETE FROM translation_record 
    WHERE timestamp >= :from AND timestamp <= :to
"""
    )
    /**
     * Both bounds are inclusive, so from=100 and to=200 also removes rows stamped exactly 100 or
     * 200. When from is greater than to, the query deletes nothing.
     */
    fun deleteRecordsBetween(from: Long, to: Long)
}

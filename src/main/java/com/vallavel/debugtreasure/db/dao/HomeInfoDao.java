/*
 * Room DAO for the homeinfodb table. It declares a bulk insert that overwrites any row clashing on
 * a key, deletes that match rows by entity, a full listing, and a lookup by homeId.
 */
package com.vallavel.debugtreasure.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallavel.debugtreasure.db.entity.HomeInfoDb;

import java.util.List;

@Dao
public interface HomeInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HomeInfoDb> dbs);

    @Delete
    void delete(HomeInfoDb... homeInfoDbList);

    @Delete
    void delete(List<HomeInfoDb> homeInfoDbList);

    @Query("select * from homeinfodb")
    List<HomeInfoDb> findAll();

    /**
     * limit 1 keeps the result to a single row; when nothing matches, the implementation returns
     * null rather than throwing.
     */
    @Query("select * from homeinfodb  Where homeId =:homeId limit 1")
    HomeInfoDb findHomeById(String homeId);
}

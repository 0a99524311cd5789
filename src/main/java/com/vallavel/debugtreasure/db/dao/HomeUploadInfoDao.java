/*
 * Room DAO for the homeuploadinfodb table. It declares writes that overwrite any row clashing on a
 * key, both for a list and for one row, plus deletes that match by entity, a full listing, and a
 * lookup by homeId returning at most one row.
 */
package com.vallavel.debugtreasure.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallavel.debugtreasure.db.entity.HomeUploadInfoDb;

import java.util.List;

@Dao
public interface HomeUploadInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HomeUploadInfoDb> dbs);

    /**
     * Single-row form of the insert above, with the same replace-on-conflict rule, for saving one
     * record without wrapping it in a list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HomeUploadInfoDb db);

    @Delete
    void delete(HomeUploadInfoDb... homeInfoDbList);

    @Delete
    void delete(List<HomeUploadInfoDb> homeInfoDbList);

    @Query("select * from homeuploadinfodb")
    List<HomeUploadInfoDb> findAll();

    /**
     * Returns null when no row has this homeId; limit 1 caps the result at one row.
     */
    @Query("select * from homeuploadinfodb  Where homeId =:homeId limit 1")
    HomeUploadInfoDb findHomeById(String homeId);
}

/*
 * Room DAO for RoomInfoDb rows. It offers inserts that replace rows clashing on a key, deletes
 * that match by entity, and a per-home listing ordered by floor and then room order. It also has a
 * method that empties the FloorInfoDb table.
 */
package com.vallavel.debugtreasure.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallavel.debugtreasure.db.entity.RoomInfoDb;

import java.util.List;

@Dao
public interface RoomInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RoomInfoDb> dbs);

    @Delete
    void delete(RoomInfoDb... deviceInfoDbList);

    @Delete
    void delete(List<RoomInfoDb> deviceInfoDbList);

    /**
     * The parameter named gatewayId is compared against the homeId column. Results sort by floorId
     * first, then by roomOrder within each floor.
     */
    @Query("select * from RoomInfoDb Where homeId =:gatewayId  ORDER BY floorId ASC,roomOrder ASC")
    List<RoomInfoDb> findRoomByHomeId(String gatewayId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RoomInfoDb db);

    /**
     * Removes every row of FloorInfoDb, not RoomInfoDb, with no filter.
     */
    @Query("Delete FROM FloorInfoDb")
    void deleteFLOOR();
}

package com.raltedor.platformapplication.repository.db.room.dao;

/**
 * The DAO of the Cache table of stored responses. It declares no queries.
 */
public interface CacheDao {
}

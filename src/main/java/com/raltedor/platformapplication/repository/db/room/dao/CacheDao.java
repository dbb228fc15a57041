package com.raltedor.platformapplication.repository.db.room.dao;

/**
 * Storage of cached responses; the app reads and writes none yet.
 */
public interface CacheDao {
}

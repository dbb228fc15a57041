/*
 * Declares bulk insert, delete-all and read-all for stored footer links; FooterLinkDaoImpl
 * implements them.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;

import java.util.List;

public interface FooterLinkDao {

    void insertAll(List<FooterLink> links);

    void deleteAll();

    List<FooterLink> getAll();
}

/*
 * AndroidViewModel that keeps the Application through its base class; after the Application, the
 * constructor takes a CustomerRepository, a ProductDao and an OrderDao, in the order
 * AppViewModelFactory supplies them.
 */
package com.raltedor.platformapplication.customer.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.db.room.dao.ProductDao;
import com.raltedor.platformapplication.repository.db.room.dao.OrderDao;

public class AppViewModel extends AndroidViewModel {

  public AppViewModel(Application application, CustomerRepository repository,
                      ProductDao productDao, OrderDao orderDao) {
    super(application);
  }


}

/*
 * Loads saved cards through CustomerRepository and publishes them on two LiveData streams. cards
 * carries the bare list, and cardsResponse carries loading, success or error states. loadCards
 * posts loading first, then runs getCards through BaseObserver. On a result it posts the list to
 * both streams; on failure it posts the error to cardsResponse only.
 */
package com.raltedor.platformapplication.cardselection.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.network.task.BaseObserver;
import com.raltedor.platformapplication.repository.db.room.dao.CustomerRepository;
import com.raltedor.platformapplication.repository.webservice.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CardSelectionViewModel extends ViewModel {

  private CustomerRepository cardDao;
  public MutableLiveData<List<Card>> cards = new MutableLiveData<>();
  public MutableLiveData<Response<List<Card>>> cardsResponse = new MutableLiveData<>();

  public CardSelectionViewModel(CustomerRepository cardDao) {
    this.cardDao = cardDao;
  }

  public void loadCards(){
    // postValue can be called from any thread, and the value is delivered to observers on the main
    // thread.
    cardsResponse.postValue(Response.loading());
    new BaseObserver<ArrayList<Card>>(() -> cardDao.getCards()) {
      @Override
      public void onFailure(Throwable e) {
        // cards is left unchanged on failure, so observers of cards keep the previous list.
        cardsResponse.postValue(Response.error(e));
      }

      @Override
      public void onResult(ArrayList<Card> list) {
        cards.postValue(list);
        // cards is posted before cardsResponse, so a list observer receives the data in the same
        // round as the success state.
        cardsResponse.postValue(Response.success(list));
      }
    }.execute();
  }
}

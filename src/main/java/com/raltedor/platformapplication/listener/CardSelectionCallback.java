package com.raltedor.platformapplication.listener;

import com.raltedor.platformapplication.features.hyperpay.data.Card;

/**
 * The card sheet's choices: a saved card, or adding a new one.
 */
public interface CardSelectionCallback {
    void onCardSelected(Card card);

    void onAddCardClick(boolean debitOnly);
}

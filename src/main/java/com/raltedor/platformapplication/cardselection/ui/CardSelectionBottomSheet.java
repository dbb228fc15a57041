/*
 * Shows a bottom sheet that lists saved cards, keeping only those whose debit flag equals
 * debitOnly, and marks the preselected card as default. newInstance stores the callback, the
 * preselected card and the debit flag on a new instance. onAttach injects viewModelProvider,
 * onCreateView inflates the binding, and onActivityCreated then fetches the view model, sets up
 * the recycler's model builder, observes cards and calls loadCards. Each cards emission requests a
 * rebuild, and card taps and the add button go to the callback.
 */
package com.raltedor.platformapplication.cardselection.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raltedor.platformapplication.CardBindingModel_;
import com.raltedor.platformapplication.databinding.SavedCardsBindingBase;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.listener.CardSelectionCallback;
import com.raltedor.platformapplication.cardselection.viewmodel.CardSelectionViewModel;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.AndroidSupportInjection;

public class CardSelectionBottomSheet extends BottomSheetDialogFragment {
    /**
     * Assigned by the members injector from onAttach; onActivityCreated dereferences it, so it
     * must be set by then.
     */
    ViewModelProvider viewModelProvider;
    private CardSelectionCallback listener;
    private SavedCardsBindingBase binding;
    private CardSelectionViewModel viewModel;
    private Card selectedCard;
    /**
     * True lists only debit cards and false only non-debit ones; the same value is passed to
     * onAddCardClick.
     */
    public boolean debitOnly = false;

    public CardSelectionBottomSheet() { }

    /**
     * The callback, card and flag are written straight into fields rather than into an arguments
     * bundle.
     */
    public static CardSelectionBottomSheet newInstance(CardSelectionCallback listener,
                                                       Card card, boolean isDebit) {

        CardSelectionBottomSheet cardSelectionBottomSheet = new CardSelectionBottomSheet();
        cardSelectionBottomSheet.listener = listener;
        cardSelectionBottomSheet.selectedCard = card;
        cardSelectionBottomSheet.debitOnly = isDebit;
        return cardSelectionBottomSheet;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after injection and after onCreateView, so both viewModelProvider and binding are
        // available here.
        viewModel = viewModelProvider.get(CardSelectionViewModel.class);

        binding.mRecycler.setLayoutManager(
            new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each requested build rebuilds the whole list from the current value of cards, not from
        // the emitted value.
        binding.mRecycler.buildModelsWith(controller -> {
            // -1 is used when nothing is preselected, so no card is marked default unless one has
            // id -1.
            Long id = -1L;
            if (selectedCard != null)
                id = selectedCard.id;
            List<Card> cards = viewModel.cards.getValue();
            // Before the first load, cards holds no value, so the build produces an empty list
            // instead of failing.
            if (cards == null)
                cards = new ArrayList<>();
            for (Card card : cards) {
                // The flag is rewritten on every card, including hidden ones, so an earlier
                // default is cleared. For example, with selected id 7, cards 5 and 7 get false and
                // true.
                card.isDefault = id.equals(card.id);
                // Exact match on the debit flag: with debitOnly false, debit cards are skipped,
                // and with true, only debit cards are added.
                if (card.isDebit == debitOnly)
                    new CardBindingModel_().id("card_" + card.id).card(card)
                        .cardClick(view -> listener.onCardSelected(card)).addTo(controller);
            }


        });


        binding.mButton.setOnClickListener(view -> listener.onAddCardClick(debitOnly));
        // Each posted list triggers requestModelBuild, which reruns the builder above against the
        // new value.
        viewModel.cards.observe(getViewLifecycleOwner(), cards -> binding.mRecycler.requestModelBuild());
        // Starts the asynchronous load whose result reaches the observer registered just above.
        viewModel.loadCards();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelProvider is filled before the later
        // lifecycle steps that read it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.card_selection_bottom_fragment, container, false);
        return binding.getRoot();
    }

    /**
     * This only replaces the field. The default marker moves at the next model build, which runs
     * when cards emits again.
     */
    public void setSelectedCard(Card card) {
        this.selectedCard = card;
    }
}

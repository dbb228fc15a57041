package com.raltedor.platformapplication.listeners;

/**
 * Receives the price range chosen in the price sheet.
 */
public interface PriceRangeListener {
    void onPriceRangeChanged(double min, double max);
}

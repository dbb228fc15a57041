/*
 * Binds order, item, payment, delivery-slot and store data onto Android views by setting text,
 * spans, colors, backgrounds, images, visibility and input listeners. The constructor holds four
 * collaborators. The local storage supplies the language, which drives the locale of every
 * SimpleDateFormat and the Arabic-variant currency label. The config supplies the currency string
 * and the online-payment switch. The state holder builds the spinner adapter and marks views as
 * selected. Many methods branch on AppConfig.isArabicVariant(). In that variant, numbers go
 * through ResourceUtils number resources with the currency appended. Otherwise, the currency is
 * prefixed to AmountFormatter output.
 */
package com.raltedor.platformapplication.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.epoxy.Carousel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.synnapps.carouselview.CarouselView;
import com.raltedor.platformapplication.VariantCellBindingModel_;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.base.configurations.ZSLocale;
import com.raltedor.platformapplication.data.local.preferences.LocalStorage;
import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.MOrder;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.data.OrderItem;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.features.widget.productcollection.ui.DropDownSpinnerAdapter;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.features.widget.productdetail.data.MItem;
import com.raltedor.platformapplication.features.widget.productdetail.ui.ImageViewerActivity;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.platformapplication.state.CartItemState;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;
import com.raltedor.towncart.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the four references set in the constructor, it keeps no state. Each public method
 * takes the target view and the value to show, and writes straight to that view.
 */
public class ViewBindings {

    private DialogHelper viewIds;
    /**
     * Source of the currency string used in every price method, and of the flag checked by
     * setPayNowVisibility.
     */
    private Config config;
    /**
     * Its language code builds the Locale for every date format here and picks the label returned
     * by getCurrencySymbol.
     */
    private LocalStorage localeProvider;
    /**
     * Given to the variant spinner adapter and used by setSelectedState to mark views as selected
     * or unselected.
     */
    private AppStateHolder viewHelper;

    /**
     * Stores the references with no null checks; a method that uses one of them fails only when it
     * is reached.
     */
    public ViewBindings(LocalStorage localeProvider, Config config, DialogHelper viewIds, AppStateHolder viewHelper) {
        this.localeProvider = localeProvider;
        this.config = config;
        this.viewIds = viewIds;
        this.viewHelper = viewHelper;
    }

    /**
     * Outside the Arabic variant, the configured currency is returned unchanged. In the Arabic
     * variant, the currency is replaced only when it matches the escaped symbol below, using "SAR"
     * for English and the Arabic abbreviation for any other language. Any other configured
     * currency is returned as-is.
     */
    private String getCurrencySymbol(Context context) {
        if (!AppConfig.isArabicVariant())
            return config.getCURRENCY();

        final String defaultCurrency = config.getCURRENCY();
        if (!defaultCurrency.equalsIgnoreCase("\u20b9")) {
            return defaultCurrency;
        }

        // Every language other than en, not only Arabic, gets the Arabic abbreviation.
        return localeProvider.getLanguage() == AccountFragment.Language.en ? "SAR" : "\u0631.\u0633.";
    }

    /**
     * Expects a date-time string in the yyyy-MM-dd HH:mm:ss layout: hours are read from characters
     * 11–12 and minutes from 14–15. A shorter string throws StringIndexOutOfBoundsException, and
     * non-digits throw NumberFormatException. For example, HH=13 and mm=05 give the pm label,
     * hours 1, and "01:05 pm" in the two-digit resource format.
     */
    private String formatTimeOfDay(Context context, String timeOfDay) {
        //Parse the original time of day
        int hours = Integer.valueOf(timeOfDay.substring(11, 13));
        int min = Integer.valueOf(timeOfDay.substring(14, 16));
        // The meridian is chosen before the 24-hour value is reduced, so 12 gets pm and 0 gets am.
        String meridian = hours >= 12 ? ResourceUtils.getString(context, R.string.pm) : ResourceUtils.getString(context, R.string.am);

        //Convert 24 hrs time to regular 12 hours time
        if (hours > 12) hours = hours - 12;

        //Format the time in 2 digits format
        String hoursStr = ResourceUtils.formatString(context, R.string.numbers_int_two_digits, hours);
        String minStr = ResourceUtils.formatString(context, R.string.numbers_int_two_digits, min);

        //Format again if the time is in noon
        if (hours == 12) hoursStr = ResourceUtils.formatString(context, R.string.numbers_int_two_digits, 12);

        return hoursStr + ":" + minStr + " " + meridian;
    }

    /**
     * A null order leaves the view untouched. Otherwise createdAt is parsed as yyyy-MM-dd HH:mm:ss
     * and reprinted as "dd MMM yyyy hh:mm aa" after the date label.
     */
    public void bindOrderCreatedAt(TextView textView, Order order) {
        if (order == null) return;

        Context context = textView.getContext();

        // Both formats use the app language rather than the device locale, so month names and
        // am/pm markers follow the language saved in local storage.
        SimpleDateFormat dateFormatProvided = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(localeProvider.getLanguage().getCode()));
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa", new Locale(localeProvider.getLanguage().getCode()));
        String formattedDate = null;
        try {
            //Formatting the dateString to supported format
            formattedDate = dateTimeFormat.format(dateFormatProvided.parse(order.getCreatedAt()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textView.setText(ResourceUtils.getString(context, R.string.date) + " " + formattedDate);
    }

    /**
     * Fills the spinner from the item's variants with the current variant's id, so the adapter can
     * mark it. A selection is forwarded to the view model together with the parent item. The
     * spinner is shown only when there are at least two variants; with fewer it becomes INVISIBLE
     * and still takes its layout space.
     */
    public void bindVariantSpinner(Spinner spinner, Item item, ItemViewModel itemViewModel) {
        // The selected-variant lookup must return a non-null item; its id is read immediately.
        long currentVariantId = MItem.getSelectedVariantForItem(item).getId();
        List<Item> variants = item.getVariants();
        spinner.setVisibility(View.VISIBLE);

        spinner.setAdapter(new DropDownSpinnerAdapter(spinner.getContext(), item.getVariants(), currentVariantId, viewHelper));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is not treated as a variant. Spinner reports the initial selection through
                // this callback when laid out, so an initial row 0 does not trigger a variant
                // change.
                if (position == 0) {
                    return;
                }
                // Row n maps to variants[n-1]. For example, row 2 selects the second variant in
                // the list captured at bind time.
                Item selectedItem = variants.get(position - 1);
                itemViewModel.onVariantSelected(item, selectedItem);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (item.getVariants().size() < 2)
            spinner.setVisibility(View.INVISIBLE);
        else
            spinner.setVisibility(View.VISIBLE);
    }

    /**
     * A null payment detail shows cash on delivery. ONLINE, WALLET and GIFTCARD get their own
     * labels, and every other type falls to cash on delivery. transactionType must be non-null,
     * because a switch on a null enum throws NullPointerException.
     */
    public void bindPaymentType(TextView paymentTypeTV, PaymentDetail paymentDetail) {
        Context context = paymentTypeTV.getContext();
        if (paymentDetail == null) {
            paymentTypeTV.setText(ResourceUtils.getString(context, R.string.cash_on_delivery));
            return;
        }

        int stringResourceId;
        switch (paymentDetail.transactionType) {
            case ONLINE:
                stringResourceId = R.string.online_payment;
                break;
            case WALLET:
                stringResourceId = R.string.e_wallet;
                break;
            case GIFTCARD:
                stringResourceId = R.string.gift_card;
                break;
            default:
                stringResourceId = R.string.cash_on_delivery;
                break;
        }

        paymentTypeTV.setText(ResourceUtils.getString(context, stringResourceId));
    }

    /**
     * The string_concat resource decides how the two strings are joined and in what order.
     */
    public String concatStrings(Context context, String str1, String str2) {
        return ResourceUtils.formatString(context, R.string.string_concat, str1, str2);
    }

    /**
     * Builds one Epoxy model per variant. Each model is keyed by the variant id and flagged as
     * selected when its id equals the current variant's id. A click forwards both the parent item
     * and the clicked variant to the view model. The carousel is visible only for more than one
     * variant; otherwise it is GONE and takes no space.
     */
    public void bindVariantCarousel(Carousel carousel, Item currentItem, ItemViewModel itemViewModel) {

        List<VariantCellBindingModel_> models = new ArrayList<>();
        Item currentVariant = MItem.getSelectedVariantForItem(currentItem);
        ArrayList<Item> variants = currentItem.getVariants();

        for (Item variant : variants) {
            // Epoxy expects model ids to be unique among the models set together, so the variants
            // must have distinct ids.
            models.add(
                    new VariantCellBindingModel_()
                            .id(variant.getId())
                            .discountVal(2)
                            .item(variant)
                            .onClick(view -> itemViewModel.onVariantSelected(currentItem, variant))
                            .isSelected(variant.getId() == currentVariant.getId())
            );
        }

        // A new view id is generated on every bind, replacing whatever id the carousel had before.
        carousel.setId(DialogHelper.generateViewId());
        carousel.setModels(models);
        // A value of 2.1 shows two full cells and a sliver of a third, which signals that the row
        // scrolls.
        carousel.setNumViewsToShowOnScreen(2.1f);
        carousel.setPaddingDp(0);
        if (variants.size() > 1)
            carousel.setVisibility(View.VISIBLE);
        else
            carousel.setVisibility(View.GONE);
    }

    /**
     * Prints the you-save label, a space and the number from the numbers_double resource, with no
     * currency added.
     */
    public void bindSavingsAmount(TextView textView, Double amount) {
        textView.setText(ResourceUtils.getString(textView.getContext(), R.string.you_save) + " " + ResourceUtils.formatString(textView.getContext(), R.string.numbers_double, amount));
    }

    public void bindProductsCount(TextView textView, int count) {
        textView.setText(ResourceUtils.formatString(textView.getContext(), R.string.products_count, count));
    }

    /**
     * A null order, or one with null or empty payment details, shows a price of 0. Otherwise the
     * amount of the last WALLET entry wins instead of a sum: entries WALLET 5 then WALLET 3 show
     * 3. With no WALLET entry, the result is 0.
     */
    public void bindWalletAmount(TextView textView, Order order) {
        Double amount = 0.0;
        if (order == null || order.getPaymentDetails() == null || order.getPaymentDetails().isEmpty()) {
            setPriceText(textView, amount);
            return;
        }

        for (PaymentDetail paymentDetail : order.getPaymentDetails())
            if (paymentDetail.transactionType == PaymentType.WALLET)
                amount = paymentDetail.amount;
        setPriceText(textView, amount);
    }

    /**
     * Same rule as bindWalletAmount, applied to GIFTCARD entries: a missing order or empty details
     * show 0, and the last matching entry's amount is shown.
     */
    public void bindGiftCardAmount(TextView textView, Order order) {
        Double amount = 0.0;
        if (order == null || order.getPaymentDetails() == null || order.getPaymentDetails().isEmpty()) {
            setPriceText(textView, amount);
            return;
        }

        for (PaymentDetail paymentDetail : order.getPaymentDetails())
            if (paymentDetail.transactionType == PaymentType.GIFTCARD)
                amount = paymentDetail.amount;
        setPriceText(textView, amount);
    }

    /**
     * Collects every metaData key equal to "merchandise" (ignoring case) into additional-info
     * lines of the form "label : value". It then rebuilds up to two tabs, description first. The
     * text view starts on the first tab's content, and tab clicks swap the text by tag. With
     * neither text present, both the tabs and the text view are hidden.
     */
    public void bindProductTabs(TextView view, TabLayout tabLayout, Item item) {
        JSONObject defaultVariant = item.parentData;
        String description = item.getDescription();
        String additionalInfo = "";

        JSONObject customInfo;
        try {
            // A null parentData or a missing metaData object throws here. The outer catch swallows
            // it, so the additional-info text stays empty.
            customInfo = defaultVariant.getJSONObject("metaData");
            for (Iterator<String> it = customInfo.keys(); it.hasNext(); ) {
                String key = it.next();
                if ("merchandise".equalsIgnoreCase(key)) {
                    // A newline goes in only between entries, so the first entry has no leading
                    // break.
                    if (!additionalInfo.isEmpty())
                        additionalInfo = additionalInfo.concat("\n");
                    additionalInfo = additionalInfo.concat(ResourceUtils.getString(view.getContext(), R.string.merchandise) + " : ");
                    try {
                        // getString throws only when the key has no value. The label and " : " are
                        // already appended, so that entry ends without a value.
                        additionalInfo = additionalInfo.concat(customInfo.getString(key));
                    } catch (JSONException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Tabs and tab listeners are cleared first so rebinding the same layout does not stack duplicates.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        // A blank or whitespace-only description gets no tab and leaves the text view's previous
        // text unchanged.
        if (description != null && !description.trim().isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setTag("desc_tag").setText(ResourceUtils.getString(view.getContext(), R.string.description_label)));
            view.setText(description);
        }

        if (!additionalInfo.trim().isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setTag("add_info_tag").setText(ResourceUtils.getString(view.getContext(), R.string.additional_info)));
            // A count of 1 here means no description tab was added, so the additional info is the
            // only tab and must be shown up front.
            if (tabLayout.getTabCount() == 1)
                view.setText(additionalInfo);
        }

        if (tabLayout.getTabCount() == 0) {
            tabLayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {

            // additionalInfo is reassigned above, so a final copy is needed for the anonymous
            // listener to capture it.
            final String infoText = additionalInfo;
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Tags are set only to the two strings above, and all tabs were removed first,
                    // so every tab reaching this switch has one of those tags.
                    switch ((String) tab.getTag()) {
                        case "desc_tag":
                            view.setText(description);
                            break;

                        case "add_info_tag":
                            view.setText(infoText);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    /**
     * With no store chosen, the variant decides which prompt asks the user to pick one. With a
     * store chosen, DELIVERY gets the delivery-to label. Every other delivery type gets the
     * variant's pickup-style label.
     */
    public void bindStoreLabel(TextView view, StoreAddress storeAddress) {
        if (storeAddress == null) {

            if (!AppConfig.isArabicVariant()) {
                view.setText(ResourceUtils.getString(view.getContext(), R.string.select_store));
            } else {
                view.setText(ResourceUtils.getString(view.getContext(), R.string.select_your_store));
            }
            return;
        }

        int pickupFromStringResourceId;
        if (AppConfig.isArabicVariant()) {
            pickupFromStringResourceId = R.string.your_store;
        } else
            pickupFromStringResourceId = R.string.pickup_from;

        view.setText(ResourceUtils.getString(view.getContext(), storeAddress.deliveryType == DeliveryType.DELIVERY ? R.string.delivery_to : pickupFromStringResourceId));
    }

    /**
     * In the Arabic variant, only the text color changes: COMPLETED is green, and pending,
     * dispatched, in-store and cancelled all use the theme default. Elsewhere, only the background
     * drawable changes, one per group. Statuses not listed leave the view as it was. A null status
     * throws from the switch.
     */
    public void bindOrderStatusColor(TextView textView, Order.Status status) {
        if (AppConfig.isArabicVariant()) {
            Resources resources = textView.getContext().getResources();
            switch (status) {
                case PENDING:
                case DISPATCHED:
                case INSTORE:
                    textView.setTextColor(resources.getColor(R.color.theme_color_default));
                    break;

                case COMPLETED:
                    textView.setTextColor(resources.getColor(R.color.green));
                    break;

                case CANCELLED:
                    textView.setTextColor(resources.getColor(R.color.theme_color_default));
                    break;
            }
            return;
        }

        switch (status) {
            case PENDING:
            case DISPATCHED:
            case INSTORE:
                textView.setBackgroundResource(R.drawable.transaction_status_pending_background);
                break;

            case COMPLETED:
                textView.setBackgroundResource(R.drawable.transaction_status_completed_background);
                break;

            case CANCELLED:
                textView.setBackgroundResource(R.drawable.transaction_status_cancelled_background);
                break;
        }
    }

    /**
     * Sets both the background and the label for the four listed statuses. Any other status leaves
     * both untouched, so a reused view keeps what it showed before. transactionStatus must be
     * non-null.
     */
    public void bindTransactionStatus(TextView textView, PaymentDetail.TransactionStatus transactionStatus) {
        Context context = textView.getContext();
        switch (transactionStatus) {
            case PENDING:
                textView.setBackgroundResource(R.drawable.transaction_status_pending_background);
                textView.setText(ResourceUtils.getString(context, R.string.pending_status));
                break;
            case COMPLETED:
                textView.setBackgroundResource(R.drawable.transaction_status_completed_background);
                textView.setText(ResourceUtils.getString(context, R.string.completed_status));
                break;
            case REFUND:
                textView.setBackgroundResource(R.drawable.transaction_status_refund_background);
                textView.setText(ResourceUtils.getString(context, R.string.refund_status));
                break;
            case FAILED:
                textView.setBackgroundResource(R.drawable.transaction_status_failed_background);
                textView.setText(ResourceUtils.getString(context, R.string.failed_status));
                break;
        }
    }

    /**
     * Only the non-Arabic variant with an exact "payment-failure" status shows the retry text;
     * everything else shows place another order. The variant check runs first, so orderStatus is
     * dereferenced only outside the Arabic variant and must be non-null there.
     */
    public void bindRetryButtonText(Button retryButton, String orderStatus) {
        if (!AppConfig.isArabicVariant() && orderStatus.equals("payment-failure")) {
            retryButton.setText(ResourceUtils.getString(retryButton.getContext(), R.string.retry_online_payment));
        } else {
            retryButton.setText(ResourceUtils.getString(retryButton.getContext(), R.string.place_another_order));
        }
    }

    public void setFavoriteIcon(ImageView favoriteButton, boolean isFavorite) {
        // Moves the icon to the end of its parent's draw order, so it is drawn over siblings it
        // overlaps.
        favoriteButton.bringToFront();
        if (isFavorite) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
            // SRC_IN replaces the drawable's colors with the tint and keeps its alpha, so the icon
            // shape stays the same while its color switches between pink and black.
            favoriteButton.setColorFilter(ContextCompat.getColor(favoriteButton.getContext(), R.color.quantum_pink), PorterDuff.Mode.SRC_IN);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            favoriteButton.setColorFilter(ContextCompat.getColor(favoriteButton.getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * A null amount leaves the previous text. In the Arabic variant the text is the localized
     * number, a space and the currency. Otherwise it is the currency followed by AmountFormatter
     * output with 2 passed as its second argument. Outside the Arabic variant, getCurrencySymbol
     * would return the same config value used directly here.
     */
    public void setPriceText(TextView textView, Double amount) {
        if (amount == null)
            return;
        if (AppConfig.isArabicVariant()) {
            String currency = getCurrencySymbol(textView.getContext());
            textView.setText(ResourceUtils.formatString(textView.getContext(), R.string.numbers_double, amount) + " " + currency);
        } else
            textView.setText(config.getCURRENCY() + AmountFormatter.format(amount, 2));
    }

    /**
     * The sign is never derived from the number's own sign. The number is printed as it is, and a
     * "-" is prefixed only when invertSign is true and the number is above zero. With invertSign,
     * 5.0 becomes "-" plus the formatted 5.0; -5.0 gets no extra prefix and prints whatever the
     * formatter gives for -5.0. Without invertSign, no prefix is ever added. A null number leaves
     * the text unchanged.
     */
    public void setSignedPriceText(TextView textView, Double number, boolean invertSign) {
        if (number == null)
            return;

        Boolean isNegative = invertSign ? number > 0 : false;
        String text;
        if (AppConfig.isArabicVariant()) {
            String currency = getCurrencySymbol(textView.getContext());
            text = ResourceUtils.formatString(textView.getContext(), R.string.numbers_double, number) + " " + currency;
            text = isNegative ? "-" + text : text;
        } else {
            text = config.getCURRENCY() + AmountFormatter.format(number, 2);
            text = isNegative ? "-" + text : text;
        }
        textView.setText(text);
    }

    public void setLabeledPrice(TextView view, String label, Double price, boolean negative) {
        if (price == null)
            return;

        // The negative flag only clamps the price to at least 0 (for example -3 becomes 0 and 4
        // stays 4); it adds no minus sign.
        Double priceDouble = negative ? Math.max(0, price) : price;

        // The Arabic form puts spaces around the number. The other form joins the label straight
        // to the currency prefix, so any gap must already be in the label.
        if (AppConfig.isArabicVariant()) {
            String currency = getCurrencySymbol(view.getContext());
            view.setText(label + " " + ResourceUtils.formatString(view.getContext(), R.string.numbers_double, priceDouble) + " " + currency);
        } else
            view.setText(label + config.getCURRENCY() + AmountFormatter.format(priceDouble, 2));
    }

    /**
     * Reprints a yyyy-MM-dd HH:mm:ss timestamp in the app language. If parsing fails, the raw
     * timestamp is shown instead.
     */
    public void setFormattedDate(TextView textView, String timestamp) {

        Context context = textView.getContext();

        //Formatting the timestamp in required format
        SimpleDateFormat dateFormatProvided = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(localeProvider.getLanguage().getCode()));
        // The pattern has no space between dd and MMM, so the day number runs straight into the
        // month abbreviation.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("ddMMM yyyy, hh:mm aa", new Locale(localeProvider.getLanguage().getCode()));
        String formattedDate;
        try {
            //Formatting the dateString to supported format
            formattedDate = dateTimeFormat.format(dateFormatProvided.parse(timestamp));
            textView.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            textView.setText(timestamp);
        }
    }

    /**
     * Maps exact, case-sensitive English three-letter day names to localized resources. Any other
     * value is shown as it came. day.day must be non-null, because a switch on a null String
     * throws.
     */
    public void setDayOfWeekLabel(TextView view, DeliveryDay day) {

        Context context = view.getContext();
        String dayOfWeek = day.day;

        switch (dayOfWeek) {
            case "Mon":
                dayOfWeek = ResourceUtils.getString(context, R.string.mon);
                break;

            case "Tue":
                dayOfWeek = ResourceUtils.getString(context, R.string.tue);
                break;

            case "Wed":
                dayOfWeek = ResourceUtils.getString(context, R.string.wed);
                break;

            case "Thu":
                dayOfWeek = ResourceUtils.getString(context, R.string.thu);
                break;

            case "Fri":
                dayOfWeek = ResourceUtils.getString(context, R.string.fri);
                break;

            case "Sat":
                dayOfWeek = ResourceUtils.getString(context, R.string.sat);
                break;

            case "Sun":
                dayOfWeek = ResourceUtils.getString(context, R.string.sun);
                break;
        }

        view.setText(dayOfWeek);
    }

    /**
     * Unchecked layouts get white. Checked layouts get the theme's themeColor, resolved through
     * the current theme.
     */
    public void setLayoutHighlight(ConstraintLayout layout, boolean isChecked) {

        Context context = layout.getContext();
        if (!isChecked) {
            layout.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
        } else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // resolveRefs true follows a reference to its final value. If the theme lacks the
            // attribute, data keeps its default of 0, which is a fully transparent color.
            theme.resolveAttribute(R.attr.themeColor, typedValue, true);
            layout.setBackgroundColor(typedValue.data);
        }

    }

    /**
     * Produces the same text as formatDeliveryTime and sets it on the view. The two slot types
     * expect different layouts. An ASAP end time starts with HH:mm. A scheduled slot's start and
     * end go through formatTimeOfDay, which needs the full yyyy-MM-dd HH:mm:ss layout.
     */
    @SuppressLint("SetTextI18n")
    public void setDeliveryTimeText(TextView view, DeliveryTime time) {

        Context context = view.getContext();

        DeliveryTime.Type type = time.getSlotType();
        String endTime = time.getEndTime();

        String minutesLabel = " " + ResourceUtils.getString(context, R.string.minutes) + ".";
        String deliverInLabel = ResourceUtils.getString(context, R.string.deliver_in) + " ";

        if (type == DeliveryTime.Type.ASAP) {
            // For an ASAP end time starting "01:30", hours 1 and minutes 30 give a duration of 90
            // minutes, shown between the deliver-in and minutes labels.
            Integer hours = Integer.valueOf(endTime.substring(0, 2));
            Integer minutes = Integer.valueOf(endTime.substring(3, 5));
            String duration = String.valueOf((hours * 60) + minutes);
            view.setText(deliverInLabel + duration + minutesLabel);
        } else {
            String startTime = time.getStartTime();

            startTime = formatTimeOfDay(context, startTime);
            endTime = formatTimeOfDay(context, endTime);

            view.setText(startTime + " - " + endTime);
        }
    }

    /**
     * The discount's share of the MRP is turned into a percentage, and the int cast truncates
     * toward zero. With no positive discount, the percent stays 0. The label is still written but
     * made INVISIBLE, so it keeps its space.
     */
    public void setDiscountPercent(TextView percentageTV, Item item) {

        int percent = 0;
        if (item.getDiscount() > 0) {
            percent = (int) (item.getDiscount() / item.getMrp() * 100);
        }

        percentageTV.setVisibility(percent > 0 ? View.VISIBLE : View.INVISIBLE);
        percentageTV.setText(ResourceUtils.formatString(percentageTV.getContext(), R.string.perc_off, percent));
    }

    public void setWishlistHeading(TextView headingTV, int count) {
        // The count is appended with plain string concatenation, so it does not go through the
        // localized number resources.
        headingTV.setText(ResourceUtils.getString(headingTV.getContext(), R.string.wishlist_heading) + " (" + count + ")");
    }

    public void setImageResourceId(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

    /**
     * Uses the same condition as bindRetryButtonText, so the failure icon and the retry text
     * appear together.
     */
    public void setPaymentStatusIcon(ImageView paymentStatusIV, String orderStatus) {
        if (!AppConfig.isArabicVariant() && orderStatus.equals("payment-failure")) {
            setImageResourceId(paymentStatusIV, R.drawable.payment_failed);
        } else {
            setImageResourceId(paymentStatusIV, R.drawable.payment_success);
        }
    }

    /**
     * A null count shows the bare title. Otherwise the title is followed by " (n)", and the theme
     * color spans from the title's end to the string's end. For example, "Items" with a count
     * formatted as "3" colors " (3)", including the leading space and the parentheses.
     */
    public void setCountLabel(TextView textView, String titleWString, Integer count) {
        if (count != null) {
            String countNumber = ResourceUtils.formatString(textView.getContext(), R.string.numbers_int, count);
            String title = titleWString;
            Spannable spannableString = new SpannableString(title + " (" + countNumber + ")");
            spannableString.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.theme_color_default)), titleWString.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else
            textView.setText(titleWString);
    }

    /**
     * The view's context must be a SinglePageActivity, or the cast throws ClassCastException
     * before anything is bound. With images, each page loads its URL, and a tap resets the toolbar
     * and opens the image viewer on the full list. With a single image, the page indicator is
     * hidden. With no images, there is one page loaded with an empty URL and no indicator.
     */
    public void bindImageCarousel(CarouselView carouselView, Item item) {

        final SinglePageActivity singlePageActivity = (SinglePageActivity) carouselView.getContext();
        final ArrayList<String> itemImages = item.getImages();

        // A null list and an empty list take the same single-page branch.
        if (itemImages != null && itemImages.size() > 0) {
            carouselView.setImageListener((position, carouselImageView) -> {
                carouselImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                loadImage(carouselImageView, itemImages.get(position));
            });
            carouselView.setImageClickListener(position -> {
                singlePageActivity.resetToolbar(true);
                singlePageActivity.addFragment(ImageViewerActivity.newInstance(item.getImages()), "imageViewer", true);
            });
            carouselView.setPageCount(itemImages.size());

            if (itemImages.size() == 1) {
                carouselView.setIndicatorVisibility(View.GONE);
            }
        } else {
            carouselView.setIndicatorVisibility(View.GONE);
            carouselView.setImageListener((position, carouselImageView) -> {
                carouselImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                loadImage(carouselImageView, "");
            });
            carouselView.setPageCount(1);
        }
    }

    /**
     * Shows the fixed dropped message from resources; the count argument is not used in the text.
     */
    public void setDroppedText(TextView view, Integer count) {
        view.setText(ResourceUtils.getString(view.getContext(), R.string.have_been_dropped));
    }

    /**
     * The given string is set directly as the text; no resource lookup takes place.
     */
    public void setPlainText(TextView view, String resourceName) {
        Context context = view.getContext();
        view.setText(resourceName);
    }

    /**
     * The day number goes through Integer.valueOf, which throws NumberFormatException for
     * non-digits, and is reprinted in two digits. Exact upper-case English month abbreviations are
     * swapped for localized resources; any other month string is kept. The result is "dd month".
     */
    @SuppressLint("SetTextI18n")
    public void setDeliveryDateText(TextView view, DeliveryDay day) {
        Context context = view.getContext();

        String month = day.month;
        String dateToDisplay = ResourceUtils.formatString(context, R.string.numbers_int_two_digits, Integer.valueOf(day.date));

        switch (month) {
            case "JAN":
                month = ResourceUtils.getString(context, R.string.jan);
                break;
            case "FEB":
                month = ResourceUtils.getString(context, R.string.feb);
                break;
            case "MAR":
                month = ResourceUtils.getString(context, R.string.mar);
                break;
            case "APR":
                month = ResourceUtils.getString(context, R.string.apr);
                break;
            case "MAY":
                month = ResourceUtils.getString(context, R.string.may);
                break;
            case "JUN":
                month = ResourceUtils.getString(context, R.string.jun);
                break;
            case "JUL":
                month = ResourceUtils.getString(context, R.string.jul);
                break;
            case "AUG":
                month = ResourceUtils.getString(context, R.string.aug);
                break;
            case "SEP":
                month = ResourceUtils.getString(context, R.string.sep);
                break;
            case "OCT":
                month = ResourceUtils.getString(context, R.string.oct);
                break;
            case "NOV":
                month = ResourceUtils.getString(context, R.string.nov);
                break;
            case "DEC":
                month = ResourceUtils.getString(context, R.string.dec);
                break;
        }

        view.setText(dateToDisplay + " " + month);
    }

    /**
     * Matching is exact and upper-case. A null or unknown brand leaves the image as it was, so a
     * reused view keeps its previous card icon.
     */
    public void setCardBrandIcon(ImageView imageView, String brand) {
        if (brand != null) {
            switch (brand) {
                case "VISA":
                    setImageResourceId(imageView, R.drawable.visa);
                    break;
                case "MASTER":
                    setImageResourceId(imageView, R.drawable.master);
                    break;
                case "AMEX":
                    setImageResourceId(imageView, R.drawable.amex);
                    break;
                case "MADA":
                    setImageResourceId(imageView, R.drawable.mada);
                    break;
            }
        }
    }

    /**
     * A null value leaves the previous text. The Arabic variant formats through the numbers_int
     * resource; otherwise, plain decimal digits are used.
     */
    public void setIntegerText(TextView view, Integer value) {
        if (value == null) return;

        if (AppConfig.isArabicVariant()) {
            view.setText(ResourceUtils.formatString(view.getContext(), R.string.numbers_int, value));
        } else
            view.setText(String.valueOf(value));
    }

    public void setImageVisible(ImageView imageView, boolean isReady) {
        // INVISIBLE, not GONE, so the layout keeps the image's space while it is not ready.
        if (isReady) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The Arabic variant always shows the pickup-soon message, whatever the status or delivery
     * type. Otherwise, an exact "payment-failure" gets the failure message with its prefix colored
     * red. Any other status gets the delivery or pickup success message, depending on the type.
     * orderStatus must be non-null outside the Arabic variant.
     */
    public void setDeliveryMessage(TextView msgTextView, String orderStatus, DeliveryType deliveryType) {
        if (!AppConfig.isArabicVariant()) {
            if (orderStatus.equals("payment-failure")) {

                String msg = ResourceUtils.getString(msgTextView.getContext(), R.string.order_delivery_failure_msg);
                SpannableStringBuilder content = new SpannableStringBuilder(msg);
                // The failure message must contain a colon; with none, indexOf returns -1 and
                // substring throws StringIndexOutOfBoundsException.
                String prefixString = msg.substring(0, msg.indexOf((int) ':'));

                // The end index adds 1 to cover the colon itself. If the first colon is at index
                // 6, the red span covers 0 to 7.
                content.setSpan(new ForegroundColorSpan(Color.RED), 0, prefixString.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msgTextView.setText(content);
            } else {
                if (deliveryType == DeliveryType.DELIVERY) {
                    msgTextView.setText(ResourceUtils.getString(msgTextView.getContext(), R.string.order_delivery_success_msg));
                } else {
                    msgTextView.setText(ResourceUtils.getString(msgTextView.getContext(), R.string.order_pickup_success_msg));
                }
            }
        } else msgTextView.setText(ResourceUtils.getString(msgTextView.getContext(), R.string.msg_order_pickup_soon));
    }

    /**
     * A missing item or item name clears the text. Otherwise the quantity comes from
     * MOrder.getFormattedQty and is printed through numbers_double. Any exception during
     * formatting clears the text instead.
     */
    public void setOrderItemQuantity(TextView view, OrderItem orderItem) {
        if (orderItem == null || orderItem.itemName == null) {
            view.setText("");
            return;
        } else {
            Double qty = MOrder.getFormattedQty(orderItem);
            try {

                view.setText(ResourceUtils.formatString(view.getContext(), R.string.numbers_double, qty));
            } catch (Exception e) {
                view.setText("");
            }
        }

    }

    /**
     * Same theme-color lookup as setLayoutHighlight, but it works on any View and uses light gray
     * for the unselected state.
     */
    public void setHighlightBackground(View view, boolean isSelected) {

        Context context = view.getContext();
        if (!isSelected) {
            view.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.lighter_gray, null));
        } else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.themeColor, typedValue, true);
            view.setBackgroundColor(typedValue.data);
        }
    }

    /**
     * Any exception from formatting, for example from a value the resource format cannot take,
     * clears the text.
     */
    public void setDoubleText(TextView view, Double value) {
        try {
            view.setText(ResourceUtils.formatString(view.getContext(), R.string.numbers_double, value));
        } catch (Exception e) {
            view.setText("");
        }
    }

    /**
     * The order is read only outside the Arabic variant, where its reference number fills the
     * title format; in the Arabic variant it may be null.
     */
    public void setPaymentDetailsTitle(TextView textView, Order order) {
        if (AppConfig.isArabicVariant()) {
            textView.setText(R.string.payment_details);
        } else
            textView.setText(ResourceUtils.formatString(textView.getContext(), R.string.payment_details_for_order, order.getReferenceNumber()));
    }

    /**
     * A numeric string is reprinted through numbers_double; for example, "12.5" is shown in the
     * localized number format. Anything unparseable, including null (for which parseDouble
     * throws), is shown exactly as given.
     */
    public void setParsedDoubleText(TextView view, String value) {
        try {
            Double parsed = Double.parseDouble(value);
            view.setText(ResourceUtils.formatString(view.getContext(), R.string.numbers_double, parsed));
        } catch (Exception e) {
            view.setText(value);
        }
    }

    /**
     * Shows the preferred-date label and the date reprinted from yyyy-MM-dd to "dd MMM yyyy". A
     * null order, a null preferredDate or a parse failure leaves the text unchanged.
     */
    public void setPreferredDateText(TextView view, Order order) {

        if (order == null) return;

        Context context = view.getContext();

        //Formatting the timestamp in required format
        SimpleDateFormat dateFormatProvided = new SimpleDateFormat("yyyy-MM-dd", new Locale(localeProvider.getLanguage().getCode()));
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy", new Locale(localeProvider.getLanguage().getCode()));
        String formattedDate = null;
        try {
            //Formatting the dateString to supported format
            if (order.preferredDate != null)
                formattedDate = dateTimeFormat.format(dateFormatProvided.parse(order.preferredDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (formattedDate != null) {
            view.setText(ResourceUtils.getString(context, R.string.preferred_date) + " " + formattedDate);
        }
    }

    /**
     * Pickup shows the pickup location's address, if one is present. Delivery shows the customer
     * address only when it exists and has an id; otherwise the text is cleared and the view is set
     * to GONE.
     */
    public void setAddressText(TextView view, StoreAddress storeAddress) {

        if (storeAddress == null) return;

        if (storeAddress.deliveryType == DeliveryType.PICKUP) {
            PickupLocation pickupLocation = storeAddress.pickupLocation;
            if (pickupLocation != null) {
                view.setText(pickupLocation.address);
            }
        } else {
            Address address = storeAddress.customerDeliveryAddress;
            if (address != null && address.getId() != null) {
                view.setText(storeAddress.customerDeliveryAddress.toString());
            } else {
                view.setText("");
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * order.slot must be non-null; only its start time is checked. The start and end are parsed as
     * HH:mm:ss and reprinted as 12-hour times: "14:30:00" becomes "02:30" with the pm marker of
     * the app language. A parse failure in either time, or a null start time, leaves the text
     * unchanged.
     */
    public void setPreferredSlotText(TextView view, Order order) {

        if (order == null) return;

        Context context = view.getContext();

        //Formatting the timestamp in required format
        SimpleDateFormat dateFormatProvided = new SimpleDateFormat("HH:mm:ss", new Locale(localeProvider.getLanguage().getCode()));
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("hh:mm aa", new Locale(localeProvider.getLanguage().getCode()));
        String formattedSlot = null;
        try {
            //Formatting the dateString to supported format
            if (order.slot.startTime != null) {
                Date startTime = dateFormatProvided.parse(order.slot.startTime);
                Date endTime = dateFormatProvided.parse(order.slot.endTime);
                formattedSlot = dateTimeFormat.format(startTime) + " - " + dateTimeFormat.format(endTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (formattedSlot != null) {
            view.setText(ResourceUtils.getString(context, R.string.preferred_slot) + " " + formattedSlot);
        }
    }

    /**
     * Pickup shows the location's name, if present. Any other type reads customerDeliveryAddress
     * directly, which must be non-null there, unlike in setAddressText.
     */
    public void setStoreName(TextView view, StoreAddress storeAddress) {

        if (storeAddress == null) return;

        if (storeAddress.deliveryType == DeliveryType.PICKUP) {
            PickupLocation pickupLocation = storeAddress.pickupLocation;
            if (pickupLocation != null) {
                view.setText(pickupLocation.name);
            }
        } else {
            view.setText(storeAddress.customerDeliveryAddress.getAddress());
        }
    }

    public void setVisibleIfTagInList(View view, List<String> list) { //tab index for which this view should be visible provided as its tag
        // The tag must be set, or toString throws. It is compared with the list entries by string
        // equality, and a null list leaves the visibility unchanged.
        String index = view.getTag().toString();
        if (list != null) {
            if (list.contains(index))
                view.setVisibility(View.VISIBLE);
            else view.setVisibility(View.GONE);
        }
    }

    /**
     * Reprints slotDate from yyyy-MM-dd as "dd MMM" in the app language. On a parse failure it
     * returns null, which callers must handle.
     */
    public String formatSlotDate(Context context, DeliveryDay day) {
        String formattedDate = null;

        //Formatting the timestamp in required format
        SimpleDateFormat dateFormatProvided = new SimpleDateFormat("yyyy-MM-dd", new Locale(localeProvider.getLanguage().getCode()));
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM", new Locale(localeProvider.getLanguage().getCode()));

        try {
            //Formatting the dateString to supported format
            formattedDate = dateTimeFormat.format(dateFormatProvided.parse(day.slotDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * When the short name differs from the full name, ignoring case, the hint color spans from the
     * first case-sensitive occurrence of the short name to the end of the full name. For example,
     * full name "Acme Tea" and name "Tea" color indices 5 to 8. The name must appear in the full
     * name with the same case, since a -1 start index makes setSpan throw.
     */
    public void setHighlightedName(TextView view, Item item) {

        Spannable wordToSpan = new SpannableString(item.getFullName());
        if (!item.getName().equalsIgnoreCase(item.getFullName()))
            wordToSpan.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.hint_color)), item.getFullName().indexOf(item.getName()), (item.getFullName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(wordToSpan);
    }

    /**
     * Returns the text that setDeliveryTimeText sets. ASAP slots give a minutes count from the
     * HH:mm end time, and other slots give two formatTimeOfDay results joined by " - ".
     */
    public String formatDeliveryTime(Context context, DeliveryTime time) {
        DeliveryTime.Type type = time.getSlotType();
        String endTime = time.getEndTime();

        String minutesLabel = " " + ResourceUtils.getString(context, R.string.minutes) + ".";
        String deliverInLabel = ResourceUtils.getString(context, R.string.deliver_in) + " ";

        if (type == DeliveryTime.Type.ASAP) {
            Integer hours = Integer.valueOf(endTime.substring(0, 2));
            Integer minutes = Integer.valueOf(endTime.substring(3, 5));
            String duration = String.valueOf((hours * 60) + minutes);
            return (deliverInLabel + duration + minutesLabel);
        } else {
            String startTime = time.getStartTime();

            startTime = formatTimeOfDay(context, startTime);
            endTime = formatTimeOfDay(context, endTime);

            return (startTime + " - " + endTime);
        }
    }

    /**
     * Same span rule as setHighlightedName, with bold added over the same range. The short name
     * must occur in the full name with matching case.
     */
    public void setCartItemName(TextView view, CartItem item) {

        Spannable wordToSpan = new SpannableString(item.getFullName());
        if (!item.getName().equalsIgnoreCase(item.getFullName())) {
            wordToSpan.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.hint_color)), item.getFullName().indexOf(item.getName()), (item.getFullName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), item.getFullName().indexOf(item.getName()), (item.getFullName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(wordToSpan);
    }

    /**
     * Same coloring and bolding as setCartItemName, applied to a wishlist entry.
     */
    public void setWishListItemName(TextView view, WishListItem item) {

        Spannable wordToSpan = new SpannableString(item.getFullName());
        if (!item.getName().equalsIgnoreCase(item.getFullName())) {
            wordToSpan.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.hint_color)), item.getFullName().indexOf(item.getName()), (item.getFullName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), item.getFullName().indexOf(item.getName()), (item.getFullName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(wordToSpan);
    }

    /**
     * Payment types not listed return an empty string; a null type throws from the switch.
     */
    public String getPaymentTypeLabel(Context context, PaymentType paymentType) {

        String paymentTypeToDisplay = "";
        switch (paymentType) {
            case COD:
                paymentTypeToDisplay = ResourceUtils.getString(context, R.string.cod_upper_case);
                break;

            case ONLINE:
                paymentTypeToDisplay = ResourceUtils.getString(context, R.string.online_upper_case);
                break;

            case WALLET:
                paymentTypeToDisplay = ResourceUtils.getString(context, R.string.e_wallet);
                break;

            case GIFTCARD:
                paymentTypeToDisplay = ResourceUtils.getString(context, R.string.gift_card);
                break;

        }
        return paymentTypeToDisplay;
    }

    /**
     * False returns at once and does not undo a strike applied earlier. The Arabic variant draws
     * the line with a background drawable, replacing any existing background. Elsewhere, the paint
     * flag is ORed in, so other paint flags are kept.
     */
    public void setStrikethrough(TextView textView, boolean strikeThrough) {
        if (!strikeThrough) return;
        if (AppConfig.isArabicVariant()) {
            textView.setBackground(ResourcesCompat.getDrawable(textView.getContext().getResources(), R.drawable.strikethrough_horizontal, null));
        } else
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setPendingPaymentText(TextView textView, Double value) {
        textView.setText(ResourceUtils.formatString(textView.getContext(), R.string.label_pending_payment, value));
    }

    /**
     * Empty or null input leaves the previous text. The raw value is set first. In the Arabic
     * variant, an integer string is then replaced by its numbers_int form. Non-integers such as
     * "2.5" keep the raw text.
     */
    public void setNumericText(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) return;
        textView.setText(value);
        try {
            Integer stage = Integer.parseInt(value);
            if (AppConfig.isArabicVariant()) {
                textView.setText(ResourceUtils.formatString(textView.getContext(), R.string.numbers_int, stage));
            }
        } catch (Exception ignored) {
        }
    }

    public void setHeaderText(TextView view, String title) {
        view.getContext();
        // In the Arabic variant, the title is looked up under the server_collection_headers group
        // for the current language; elsewhere, it is shown unchanged.
        view.setText(AppConfig.isArabicVariant() ? ZSLocale.getArabicText("server_collection_headers", title, localeProvider.getLanguage()) : title);
    }

    public void setFontStyle(TextView view, String fontStyle) {
        // Only the exact string "normal" picks Lato; any other value picks Roboto Medium, and null
        // throws.
        view.setTypeface(fontStyle.equals("normal") ? ResourcesCompat.getFont(view.getContext(), R.font.lato) : ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium));
    }

    /**
     * Needs at least four tokens. They are joined in order, and tokens 1 and 3 are colored link
     * blue while 0 and 2 stay plain. For example, "By tapping ", "Terms", " and ", "Privacy" color
     * 11 to 16 and 21 to 28. Only color spans are added, so the text is not clickable.
     */
    public void setLinkText(TextView textView, String[] tokens) {
        Context context = textView.getContext();
        String beginString = tokens[0];
        String resourceName1 = tokens[1];
        String resource2Name = tokens[2];
        String resourceName3 = tokens[3];

        String format = TextUtils.concat(beginString, resourceName1, resource2Name, resourceName3).toString();
        Spannable spannable = new SpannableString(format);


        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.link_blue)), beginString.length(), beginString.length() + resourceName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.link_blue)), beginString.length() + resourceName1.length() + resource2Name.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
    }

    /**
     * Null falls back to black. Otherwise Color.parseColor takes #RRGGBB, #AARRGGBB or a named
     * color, and throws IllegalArgumentException for anything else.
     */
    public void setTextColorHex(TextView textView, String colorString) {
        if (colorString == null) textView.setTextColor(Color.BLACK);
        else
            textView.setTextColor(Color.parseColor(colorString));
    }

    /**
     * postfix is parsed as a double and truncated, so "12.9" shows the prefix followed by 12 in
     * the numbers_int format. A non-numeric string throws NumberFormatException. A null postfix
     * leaves the view unchanged.
     */
    public void setPrefixedIntText(TextView textView, String prefix, String postfix) {
        if (postfix != null) {
            Double doubleVal = Double.valueOf(postfix);
            Integer intVal = doubleVal.intValue();
            textView.setText(prefix + ResourceUtils.formatString(textView.getContext(), R.string.numbers_int, intVal));
        }
    }

    /**
     * Hidden in the Arabic variant. Otherwise the view is made visible before the null check, so a
     * null invoice amount leaves it visible with its old text. A non-null amount is shown as
     * currency plus formatted amount inside the total resource.
     */
    public void setInvoiceTotal(TextView view, Order order) {

        if (AppConfig.isArabicVariant()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            Double amount = order.getInvoiceAmount();
            if (amount == null) return;

            String amountStr = config.getCURRENCY() + AmountFormatter.format(amount, 2);
            view.setText(ResourceUtils.formatString(view.getContext(), R.string.total_amount, amountStr));
        }
    }

    /**
     * Refund entries show the transaction id under the refund-reference label; every other status
     * uses the transaction-id label.
     */
    public void setTransactionReference(TextView view, PaymentDetail paymentDetail) {
        if (paymentDetail.transactionStatus == PaymentDetail.TransactionStatus.REFUND) {
            view.setText(ResourceUtils.formatString(view.getContext(), R.string.refund_reference, paymentDetail.getTransactionId()));
        } else
            view.setText(ResourceUtils.formatString(view.getContext(), R.string.transaction_id, paymentDetail.getTransactionId()));
    }

    public void setTextStyle(TextView textView, int typefaceEnumVal) {
        // A null typeface with a style makes TextView use the default family in that style, so the
        // argument should be a Typeface style constant such as Typeface.BOLD.
        textView.setTypeface(null, typefaceEnumVal);
    }

    public void setSelectedState(View view, boolean selected) {
        if (selected)
            viewHelper.markSelected(view);
        else
            viewHelper.markUnselected(view);
    }

    /**
     * Checks run in order, and each hiding case returns at once: Arabic variant, online payment
     * disabled, then a completed order or zero pending amount. Only after all three pass does the
     * transaction status decide. PENDING and FAILED show the button with the pay-now background,
     * while REFUND and COMPLETED hide it. status must be non-null.
     */
    public void setPayNowVisibility(TextView view, PaymentDetail.TransactionStatus status, Order order) {

        if (AppConfig.isArabicVariant()) {
            view.setVisibility(View.GONE);
            return;
        }

        if (!config.isOnlinePaymentEnabled()) {
            view.setVisibility(View.GONE);
            return;
        }

        if (order.getStatus() == Order.Status.COMPLETED || order.getPendingAmount() == 0) {
            view.setVisibility(View.GONE);
            return;
        }

        switch (status) {
            case PENDING:
            case FAILED:
                view.setVisibility(View.VISIBLE);
                view.setBackgroundResource(R.drawable.rounded_paynow_button);
                break;

            case REFUND:
            case COMPLETED:
                view.setVisibility(View.GONE);
                break;
        }
    }

    public void setDateFromMillis(TextView view, Long timeMillis) {
        // timeMillis is unboxed, so it must be non-null. The date is printed in the default time
        // zone, with the month name in the app language.
        view.setText(new SimpleDateFormat("dd MMM yyyy", new Locale(localeProvider.getLanguage().getCode())).format(new Date(timeMillis)));
    }

    public void loadImage(ImageView view, String url) {
        // Glide ties the request to the view's context. The same generic placeholder shows while
        // loading and when the load fails.
        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_generic).error(R.drawable.ic_placeholder_generic))
                .into(view);
    }

    public void bindSearchInput(EditText editText, CartItemState cartItemState) {
        // Passing true clears the field after each submitted search.
        bindSubmitListener(editText, cartItemState, true);
    }

    /**
     * Loads like loadImage. With an aspect ratio, it then sets the height from the width on the
     * next animation frame: a width of 300 and a ratio of 1.5 give a height of 200. If the view
     * has no width yet by then, the height becomes 0.
     */
    public void loadImageWithAspect(ImageView view, String url, Float aspectRatio) {
        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_generic).error(R.drawable.ic_placeholder_generic))
                .into(view);

        if (aspectRatio != null) {
            view.postOnAnimation(() -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (view.getWidth() / aspectRatio);
                view.setLayoutParams(params);
            });
        }
    }

    /**
     * Sets two submit paths, and both pass the field's text to cartItemState.onSubmit, clearing
     * the field first when onEnterOnly is true. A hardware Enter key-down is consumed, and the
     * text is read 100 ms later. An editor action submits at once.
     */
    public void bindSubmitListener(EditText editText, CartItemState cartItemState, boolean onEnterOnly) {
        View.OnKeyListener keyListener = (view, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                // new Handler() binds to the calling thread's Looper, so this listener runs the
                // delayed submit on the UI thread; the text is read when the runnable runs, not at
                // the key press.
                new Handler().postDelayed(() -> {
                    Editable text = editText.getText();
                    String textValue = text.toString();
                    if (onEnterOnly)
                        editText.setText("");
                    cartItemState.onSubmit(textValue);
                }, 100);
                // Returning true consumes the Enter key-down, so the EditText does not also handle
                // it as input.
                return true;
            }
            return false;
        };

        TextView.OnEditorActionListener actionListener = (v, actionId, keyEvent) -> {
            Editable text = editText.getText();
            String textValue = text.toString();
            if (onEnterOnly)
                editText.setText("");
            cartItemState.onSubmit(textValue);
            // Returning false reports the action as unhandled, so the framework still applies its
            // default behavior for that IME action after the submit.
            return false;
        };

        editText.setOnKeyListener(keyListener);
        editText.setOnEditorActionListener(actionListener);
    }

    /**
     * PROMOTION and ORDER get their own icon, and any other type gets the generic one. The chosen
     * icon serves both as the placeholder and as the error image. type must be non-null.
     */
    public void loadNotificationIcon(ImageView view, String url, String type) {

        int placeholder;
        if (type.equals("PROMOTION")) {
            placeholder = R.drawable.promotion_notification;
        } else if (type.equals("ORDER")) {
            placeholder = R.drawable.order_notification;
        } else
            placeholder = R.drawable.ic_placeholder_generic;

        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /**
     * Returns the given text unchanged.
     */
    public String resolveText(Context context, String text) {
        return text;
    }
}

/*
 * Holds the view references of one wishlist row for a subclass that supplies the data binding. The
 * constructor stores the views it is given, and the abstract setters are how callers hand in the
 * item, the page view model and the four click listeners. The item and listeners have protected
 * fields here, the view model none, and nothing in this class assigns those fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;

/**
 * Base of one wishlist row: image, brand, name, prices, the quantity box with its - and + icons,
 * the add-to-cart and the delete buttons.
 */
public abstract class WishListItemBaseBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the subclass's arguments; nothing here checks them for
     * null.
     */
    public final ImageButton editButton;
    public final ImageView removeButton;
    public final ImageView shareButton;
    public final ImageView productImage;
    public final ConstraintLayout stockContainer;
    public final ImageButton favoriteContainer;
    public final TextView brandText;
    public final TextView nameText;
    public final TextView mrpText;
    public final TextView discountText;
    public final TextView sellingPriceText;
    public final TextView quantityText;

    /**
     * Start null; only subclass code can fill them, since this class never writes them.
     */
    protected WishListItem wishListItem;
    protected View.OnClickListener favoriteListener;
    protected View.OnClickListener shareListener;
    protected View.OnClickListener editListener;
    protected View.OnClickListener removeListener;

    protected WishListItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton editButton, ImageView removeButton, ImageView shareButton,
            ImageView productImage, ConstraintLayout linearLayout4, ConstraintLayout stockContainer,
            ImageButton favoriteContainer, TextView brandText, TextView nameText, TextView mrpText,
            TextView discountText, TextView sellingPriceText, TextView quantityText) {
        // localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.removeButton = removeButton;
        this.shareButton = shareButton;
        this.productImage = productImage;
        this.stockContainer = stockContainer;
        this.favoriteContainer = favoriteContainer;
        this.brandText = brandText;
        this.nameText = nameText;
        this.mrpText = mrpText;
        this.discountText = discountText;
        this.sellingPriceText = sellingPriceText;
        this.quantityText = quantityText;
    }

    /**
     * The setters are abstract, so each subclass decides how a new item, view model or listener is
     * stored and when it triggers a rebind.
     */
    public abstract void setItem(WishListItem item);

    public abstract void setFavoriteListener(View.OnClickListener favoriteListener);

    public abstract void setViewModel(WishListPageViewModel viewModel);

    public abstract void setShareListener(View.OnClickListener shareListener);

    public abstract void setEditListener(View.OnClickListener editListener);

    public abstract void setRemoveListener(View.OnClickListener removeListener);
}

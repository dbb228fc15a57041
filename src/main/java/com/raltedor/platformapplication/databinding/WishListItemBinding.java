/*
 * Binds one wish-list card to a WishListItem and four click listeners for edit, remove, share and
 * favourite. Each setter stores its value, sets its own dirty bit (0x1 item, 0x2 favourite, 0x8
 * share, 0x10 edit, 0x20 remove, 0x40 full invalidation) and schedules a rebind. executeBindings
 * derives visibilities and texts from the item's discount, quantity and prices, and loads the
 * image and price texts through the binding component's ViewBindings. It reattaches only the
 * listeners whose bits are set.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class WishListItemBinding extends WishListItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // This view is located by id into slot 13 of the fourteen-slot bindings array; slot 0 is
        // the CardView root and the rest are found by tag.
        VIEW_IDS.put(R.id.linearLayout4, 13);
    }
    // views
    @NonNull
    private final CardView cardView;
    // bit flags of the variables changed since the last binding pass
    private long dirtyFlags = -1L;

    public WishListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private WishListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (ImageButton) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
        );
        // Fails at construction without a binding component, because image loading, the name,
        // prices and strikethrough all go through mBindingComponent.getViewBindings().
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.editButton.setTag(null);
        this.removeButton.setTag(null);
        this.shareButton.setTag(null);
        this.productImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.stockContainer.setTag(null);
        this.favoriteContainer.setTag(null);
        this.brandText.setTag(null);
        this.nameText.setTag(null);
        this.mrpText.setTag(null);
        this.discountText.setTag(null);
        this.sellingPriceText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id routes to one setter (127 item, 41 favourite, 125 view model, 104 share, 9
        // edit, 8 remove); any other id returns false.
        if (127 == variableId) {
            setItem((WishListItem) variable);
        } else if (41 == variableId) {
            setFavoriteListener((View.OnClickListener) variable);
        } else if (125 == variableId) {
            setViewModel((WishListPageViewModel) variable);
        } else if (104 == variableId) {
            setShareListener((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setEditListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setRemoveListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRemoveListener(@Nullable View.OnClickListener RemoveListener) {
        this.removeListener = RemoveListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setEditListener(@Nullable View.OnClickListener EditListener) {
        this.editListener = EditListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WishListPageViewModel ViewModel) {
    }

    @Override
    public void setFavoriteListener(@Nullable View.OnClickListener FavoriteListener) {
        this.favoriteListener = FavoriteListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setShareListener(@Nullable View.OnClickListener ShareListener) {
        this.shareListener = ShareListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable WishListItem Item) {
        // The item is kept in wishListItem, the field executeBindings reads.
        this.wishListItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock means a setter called during this pass marks a new
            // pass rather than being lost.
            this.dirtyFlags = 0;
        }
        // Field declarations go here
        double mrp = 0.0;
        String image = null;
        double price = 0.0;
        int quantity = 0;
        String brand = null;
        String quantityText = null;
        int strikeThrough = 0;
        boolean strikethrough = false;
        int threeWayDiscount = 0;
        int quantityDisplay = 0;
        // [End] Field Declaration
        // value evaluation
        WishListItem item = this.wishListItem;
        // Listeners are read on every pass, but each is applied only under its own mask below.
        View.OnClickListener favoriteListener = this.favoriteListener;
        View.OnClickListener shareListener = this.shareListener;
        View.OnClickListener editListener = this.editListener;
        View.OnClickListener removeListener = this.removeListener;
        // [End] Value evaluation
        // field assignments
        if ((dirtyFlags & 0x41L) != 0) {
            Double DiscountPercent = null;
            Double Discount = null;
            Double SellingPrice = null;
            Double Mrp = null;
            if (item != null) {
                DiscountPercent = item.getDiscount();
                image = item.getImage();
                Discount = item.getDiscount();
                brand = item.getBrand();
                SellingPrice = item.getSellingPrice();
                quantity = item.getQuantity();
                Mrp = item.getMrp();
            }
            double discount = safeUnbox(DiscountPercent);
            double DiscountPrice = safeUnbox(Discount);
            price = safeUnbox(SellingPrice);
            int Quantity = safeUnbox(quantity);
            mrp = safeUnbox(Mrp);
            boolean hasDiscount = false;
            // hasDiscount drives the visibility of the MRP and discount texts, and
            // hasDiscountPrice, read from the same getDiscount getter, drives the MRP
            // strikethrough.
            if (discount > 0) {
                hasDiscount = true;
            }
            boolean hasDiscountPrice = false;
            if (DiscountPrice > 0) {
                hasDiscountPrice = true;
            }
            boolean hasQuantity = false;
            // A quantity of 0 or less makes hasQuantity false and outOfStock true; for any int
            // quantity exactly one of the two holds.
            if (Quantity > 0) {
                hasQuantity = true;
            }
            quantityText = String.valueOf(Quantity);
            boolean outOfStock = false;
            if (Quantity <= 0) {
                outOfStock = true;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (hasDiscount) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (hasQuantity) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (outOfStock) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // Example: discount 10.0 and quantity 3 give quantityDisplay VISIBLE, strikeThrough
            // VISIBLE, threeWayDiscount GONE and strikethrough true; discount 0.0 and quantity 0
            // give GONE, INVISIBLE, VISIBLE and false. INVISIBLE keeps the stock container's space
            // in the layout, while GONE removes the space of the texts.
            quantityDisplay = hasDiscount ? View.VISIBLE : View.GONE;
            strikeThrough = hasQuantity ? View.VISIBLE : View.INVISIBLE;
            threeWayDiscount = outOfStock ? View.VISIBLE : View.GONE;
            strikethrough = hasDiscountPrice;
        }
        // Mask 0x50 is edit listener or invalidation.
        if ((dirtyFlags & 0x50L) != 0) {
            // [Start] Standard Setters
            this.editButton.setOnClickListener(editListener
            );
            // [End] Standard Setters
        }
        // Uses the same 0x41 mask as the derivation block, so these setters run only in passes
        // where the derived values were actually computed.
        if ((dirtyFlags & 0x41L) != 0) {
            // [Start] Standard Setters
            this.editButton.setVisibility(threeWayDiscount
            );
            // [End] Standard Setters
            // [Start] Custom Setters
            mBindingComponent.getViewBindings().loadImage(this.productImage, image);
            this.stockContainer.setVisibility(strikeThrough
            );
            TextViewBindingAdapter.setText(this.brandText, brand);
            // The whole item, possibly null, is passed rather than a single field.
            mBindingComponent.getViewBindings().setWishListItemName(this.nameText, item);
            this.mrpText.setVisibility(quantityDisplay
            );
            mBindingComponent.getViewBindings().setPriceText(this.mrpText, mrp);
            mBindingComponent.getViewBindings().setStrikethrough(this.mrpText, strikethrough);
            this.discountText.setVisibility(quantityDisplay
            );
            mBindingComponent.getViewBindings().setPriceText(this.sellingPriceText, price);
            // quantityText is String.valueOf of the unboxed quantity, so a null item shows "0".
            TextViewBindingAdapter.setText(this.quantityText, quantityText);
            // [END] Custom setters
        }
        // Masks 0x60, 0x48 and 0x42 pair the remove, share and favourite bits with invalidation,
        // so each listener is reattached only when it or everything changed.
        if ((dirtyFlags & 0x60L) != 0) {
            // [Start] Standard Setters
            this.removeButton.setOnClickListener(removeListener
            );
            // [End] Standard Setters
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // [Start] Standard Setters
            this.shareButton.setOnClickListener(shareListener
            );
            // [End] Standard Setters
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // [Start] Standard Setters
            this.favoriteContainer.setOnClickListener(favoriteListener
            );
            // [End] Standard Setters
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 0x40, which every mask in executeBindings includes, so the next
            // pass rebinds every view and listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to super is 0.
        return false;
    }
}

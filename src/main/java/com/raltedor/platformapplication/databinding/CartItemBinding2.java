/*
 * Binds one cart line: product image, brand, prices, discount, quantity controls, a button
 * coloured by selection, and a submit listener on the quantity field. Each setter stores its value
 * in a base-class field, ORs in its own dirty bit (view model 0x1, item 0x2, state 0x4, selected
 * 0x20) and requests a rebind. invalidateAll sets 0x40, which every mask in executeBindings
 * includes. executeBindings reads the fields once, derives display values only for the groups
 * whose bits are set, then writes the views. The minus and plus images send clicks through
 * OnClickCallback to _internalCallbackOnClick, which forwards the current item to the view model.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.generated.callback.OnClickCallback;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.state.CartItemState;
import com.raltedor.towncart.R;

public class CartItemBinding2 extends CartItemBindingBase implements OnClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array is not passed to the base constructor, so it is held here to
     * clear its tag.
     */
    private final androidx.cardview.widget.CardView cardView;

    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_offer_label, 12);
        sViewsWithIds.put(R.id.constraintLayout3, 13);
        // These three views carry no bound expressions, so mapBindings locates them by id into
        // slots 12 to 14 of the 15-slot array.
        sViewsWithIds.put(R.id.carousel_substitutions, 14);
    }

    public CartItemBinding2(final DataBindingComponent bindingComponent,
                            final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[11], (com.airbnb.epoxy.Carousel) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[1]
                , (android.widget.EditText) bindings[10], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]
                , (com.raltedor.platformapplication.base.customViews.StrikedTextView) bindings[4], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]);
        // Every binding pass calls mBindingComponent.getViewBindings(), so a component without it
        // fails at construction instead of at the first bind.
        ensureBindingComponentIsNotNull(com.raltedor.platformapplication.common.util.ViewBindings.class);
        this.mButton.setTag(null);
        this.mImageMinus.setTag(null);
        this.mImagePlus.setTag(null);
        this.mImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.mQuantity.setTag(null);
        this.mName.setTag(null);
        this.mPrice.setTag(null);
        this.mStrikedPrice.setTag(null);
        this.mDiscount.setTag(null);
        this.mSubtotal.setTag(null);
        this.mTotal.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the case in _internalCallbackOnClick. These listeners are created once and
        // read mViewModel and mItem at click time, so later setter calls need no new listeners.
        primaryClickListener = new OnClickCallback(this, 1);
        secondaryClickListener = new OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 instead of ORing it. That bit alone selects every group in
            // executeBindings, including the listener wiring gated on 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id must match the one its setter passes to notifyPropertyChanged(...).
        if (125 == variableId) {
            setViewModel((com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel) variable);
        } else if (25 == variableId) {
            setCartItem((com.raltedor.platformapplication.repository.db.room.entity.CartItem) variable);
        } else if (46 == variableId) {
            setCartItemState((com.raltedor.platformapplication.state.CartItemState) variable);
        } else if (44 == variableId) {
            setQuantity((java.lang.Integer) variable);
        } else if (11 == variableId) {
            setAvailable((java.lang.Boolean) variable);
        } else if (112 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            // Unknown ids return false, so callers can see the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Accepts the value for id 11 but stores nothing and requests no rebind, so it leaves the
     * views unchanged.
     */
    public void setAvailable(final java.lang.Boolean Available) {
    }

    public void setCartItem(final com.raltedor.platformapplication.repository.db.room.entity.CartItem CartItem) {
        this.mItem = CartItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setCartItemState(final com.raltedor.platformapplication.state.CartItemState CartItemState) {
        this.mState = CartItemState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Reached for id 44 through setVariable, which unboxes the Integer. Like setAvailable, it
     * stores nothing and requests no rebind.
     */
    public void setQuantity(final int Quantity) {
    }

    public void setSelected(final java.lang.Boolean Selected) {
        this.mIsSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        CartPageViewModel viewModel = mViewModel;
        CartItem item = mItem;
        CartItemState state = mState;
        Boolean isSelected = mIsSelected;
        double itemSellingPrice = 0.0d;
        Long itemStock = null;
        float viewModelImageAspectRatio = 0.0f;
        String itemImage = null;
        String itemBrand = null;
        String itemComment = null;
        double itemDiscount = 0.0d;
        double itemMrp = 0.0d;
        int itemQuantity = 0;
        boolean belowStock = false;
        int strikedPriceVisibility = 0;
        int totalVisibility = 0;
        int buttonColor = 0;

        // 0x43 covers the view model, the item and a full refresh, which are the inputs of the
        // image load. A null view model gives an aspect ratio of 0.
        if ((dirtyFlags & 0x43L) != 0) {
            // read viewModel.imageAspectRatio
            viewModelImageAspectRatio = (viewModel != null) ? viewModel.imageAspectRatio : 0.0f;
            if (item != null) {
                // read item.image
                itemImage = item.getImage();
            }
            // 0x42 (item or full refresh) gates every value taken from the item. With a null item,
            // safeUnbox turns the missing stock, discount and prices into 0.
            if ((dirtyFlags & 0x42L) != 0) {
                int itemQuantityForStock = 0;
                Double itemDiscountValue = null;
                Double itemSellingPriceValue = null;
                Double itemMrpValue = null;
                if (item != null) {
                    itemQuantityForStock = item.getQuantity();
                    itemStock = item.getStock();
                    itemBrand = item.getBrand();
                    itemComment = item.getComment();
                    itemDiscountValue = item.getDiscount();
                    itemSellingPriceValue = item.getSellingPrice();
                    itemMrpValue = item.getMrp();
                    itemQuantity = item.getQuantity();
                }
                long itemStockValue = ViewDataBinding.safeUnbox(itemStock);
                itemDiscount = ViewDataBinding.safeUnbox(itemDiscountValue);
                itemSellingPrice = ViewDataBinding.safeUnbox(itemSellingPriceValue);
                itemMrp = ViewDataBinding.safeUnbox(itemMrpValue);
                // read (item.quantity) >= (item.stock)
                boolean quantityReachedStock = itemQuantityForStock >= itemStockValue;
                // read (item.discount) > (0.0)
                boolean hasDiscount = itemDiscount > 0.0d;
                if ((dirtyFlags & 0x42L) != 0) {
                    if (hasDiscount) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (hasDiscount) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // True only when quantity is below stock. Quantity 3 with stock 5 gives true, 5
                // with 5 gives false, and a null item gives 0 >= 0, so false. The result goes to
                // setSelectedState on the minus image.
                belowStock = !quantityReachedStock;
                // The values are View visibility codes: 0 VISIBLE, 8 GONE, 4 INVISIBLE. A discount
                // of 0 or less removes the struck price from layout but only hides mTotal, which
                // keeps its space.
                strikedPriceVisibility = hasDiscount ? 0 : 8;
                totalVisibility = hasDiscount ? 0 : 4;
            }
        }

        // 0x60 means the selection (0x20) or a full refresh changed.
        if ((dirtyFlags & 0x60L) != 0) {
            // A null selection unboxes to false and picks lighter_text_color. Only true picks
            // theme_color_default.
            boolean isSelectedValue = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0x60L) != 0) {
                if (isSelectedValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            buttonColor = ViewDataBinding.getColorFromResource(this.mButton, isSelectedValue ? R.color.theme_color_default : R.color.lighter_text_color);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // The resolved colour is wrapped as a drawable and becomes the whole button
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mButton, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonColor));
        }
        // All item-driven views refresh together. mQuantity receives the item comment, mName the
        // brand, mPrice goes through setCartItemName with the whole item, and mStrikedPrice and
        // mDiscount get the MRP and selling price.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mBindingComponent.getViewBindings().setSelectedState(this.mImageMinus, belowStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mQuantity, itemComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mName, itemBrand);
            this.mBindingComponent.getViewBindings().setCartItemName(this.mPrice, item);
            this.mStrikedPrice.setVisibility(strikedPriceVisibility);
            this.mBindingComponent.getViewBindings().setPriceText(this.mStrikedPrice, itemMrp);
            this.mBindingComponent.getViewBindings().setPriceText(this.mDiscount, itemSellingPrice);
            this.mBindingComponent.getViewBindings().setIntegerText(this.mSubtotal, itemQuantity);
            this.mBindingComponent.getViewBindings().bindSavingsAmount(this.mTotal, itemDiscount);
            this.mTotal.setVisibility(totalVisibility);
        }
        // The listeners depend on no variable, so they are attached only on a full refresh. They
        // read mViewModel and mItem at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mImageMinus.setOnClickListener(this.primaryClickListener);
            this.mImagePlus.setOnClickListener(this.secondaryClickListener);
        }
        // Reloads the image when either the item's image or the view model's aspect ratio may have
        // changed.
        if ((dirtyFlags & 0x43L) != 0) {
            this.mBindingComponent.getViewBindings().loadImageWithAspect(this.mImage, itemImage, viewModelImageAspectRatio);
        }
        // 0x44 means the state or a full refresh changed. The state object and false go to
        // bindSubmitListener on the quantity field.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mBindingComponent.getViewBindings().bindSubmitListener(this.mQuantity, state, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 1: {
                // The fields are read at click time, so the latest setViewModel and setCartItem
                // values are used. A null view model drops the click, while a null item is still
                // forwarded.
                com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel viewModel = mViewModel;
                com.raltedor.platformapplication.repository.db.room.entity.CartItem item = mItem;
                if (viewModel != null) {
                    viewModel.onPrimaryClick(item);
                }
                break;
            }
            // The plus image uses source id 2, which calls onSecondaryClick instead. Any other
            // source id falls through the switch and does nothing.
            case 2: {
                com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel viewModel = mViewModel;
                com.raltedor.platformapplication.repository.db.room.entity.CartItem item = mItem;
                if (viewModel != null) {
                    viewModel.onSecondaryClick(item);
                }
                break;
            }
        }
    }
}

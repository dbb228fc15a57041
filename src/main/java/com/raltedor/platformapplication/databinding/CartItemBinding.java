/*
 * Binds one cart row to a CartItem, a Config, a list position and two wishlist listeners, and
 * sends the increase, decrease and quantity taps to a view model or a fragment. Each setter sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, and recomputes and applies only the view groups whose mask a bit hits. Item text,
 * image, price and stock styling go through the ViewBindings that the DataBindingComponent
 * supplies, so a component must be given when the binding is built.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.generated.callback.ClickCallback;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.towncart.R;

/**
 * Binds one cart row. Price, stock and wishlist state come from CartItem, and visibility comes
 * from Config and position. Three click callbacks are routed through onClick.
 */
public class CartItemBinding extends AbstractCartItemBinding implements ClickCallback.OnClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; mapBindings fills slots 11 and 12 of
        // the 13-slot array with them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 11);
        sViewsWithIds.put(R.id.constraintLayout3, 12);
    }
    // views
    private final CardView cardView;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 13 views by slot: slot 0 is the root
        // card, slots 1 to 10 are the bound views, and slots 11 and 12 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CartItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 0 is the count of observed local fields, so this binding registers no observables
        // and onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        // executeBindings reaches setFavoriteIcon, loadImage and the price helpers through
        // mBindingComponent.getViewBindings(). A missing component therefore fails here, not on
        // the first bind.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.ivWishlist.setTag(null);
        this.ivIncrease.setTag(null);
        this.ivDecrease.setTag(null);
        this.ivProductImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvBrand.setTag(null);
        this.tvProductName.setTag(null);
        this.tvMrp.setTag(null);
        this.tvPositionLabel.setTag(null);
        this.tvSellingPrice.setTag(null);
        this.tvQuantity.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ClickCallback(this, 3);
        // Each ClickCallback hands its source id back to onClick: 1 is wired to ivIncrease, 2 to
        // tvQuantity and 3 to ivDecrease, as set at the end of executeBindings.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        // Starts from the full-rebind bit, so the first executeBindings fills every view and
        // attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x80 alone matches every mask tested in
                // executeBindings, so no other bit is needed for a full rebind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false, and a value of another type throws ClassCastException at the cast.
        if (125 == variableId) {
            setViewModel((CartPageViewModel) variable);
        }
        else if (34 == variableId) {
            setConfig((Config) variable);
        }
        else if (25 == variableId) {
            setCartItem((CartItem) variable);
        }
        else if (26 == variableId) {
            setItemHandler((CartFragment) variable);
        }
        else if (44 == variableId) {
            // A null Integer fails when it is unboxed for setPosition(int).
            setPosition((Integer) variable);
        }
        else if (52 == variableId) {
            setWishlistClickListener((View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setAddClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CartPageViewModel ViewModel) {
        // Every setter takes the same steps: store the value, set its bit under the lock, notify
        // listeners of the variable id, then schedule a rebind. The view model's bit 0x1 is in no
        // mask in executeBindings, because the view model is read only in onClick when a tap
        // arrives.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public void setCartItem(CartItem cartItem) {
        this.mItem = cartItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setItemHandler(CartFragment ItemHandler) {
        // Like the view model, the handler is read only at tap time, so its bit 0x8 updates no
        // view.
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setConfig(Config Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Bit 0x10 belongs to mask 0x90, which recomputes only the position label.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setWishlistClickListener(View.OnClickListener WishlistClickListener) {
        // Both listener bits (0x20 and 0x40) fall in mask 0xe4, so changing either one re-reads
        // isWishlisted and reassigns the wishlist icon's listener.
        this.mWishlistClickListener = WishlistClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setAddClickListener(View.OnClickListener AddClickListener) {
        this.mAddClickListener = AddClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so every change notification returns false.
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Fields are read into locals at tap time, so a tap uses whatever view model, handler and
        // item are bound then. A null view model or handler makes the tap do nothing, but a null
        // item is still passed on.
        switch(sourceId) {
            case 1: {
                CartPageViewModel ViewModel = mViewModel;
                CartItem item = mItem;
                if (ViewModel != null) {
                    ViewModel.increaseQuantity(item);
                }
                break;
            }
            case 3: {
                CartPageViewModel ViewModel = mViewModel;
                CartItem item = mItem;
                if (ViewModel != null) {
                    ViewModel.decreaseQuantity(item);
                }
                break;
            }
            case 2: {
                CartFragment ItemHandler = mItemHandler;
                CartItem item = mItem;
                if (ItemHandler != null) {
                    ItemHandler.changeQuantity(item);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step matters: a setter that runs during
            // binding sets fresh bits, and its change is applied in the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Config config = mConfig;
        CartItem item = mItem;
        int mPosition = this.mPosition;
        View.OnClickListener mWishlistClickListener = this.mWishlistClickListener;
        View.OnClickListener mAddClickListener = this.mAddClickListener;
        int configIsWishlistEnabledViewVisibility = 0;
        // These defaults stand when the item or its boxed values are null: prices 0.0, quantity 0,
        // no discount, not in stock, not wishlisted.
        double itemSellingPriceDoubleValue = 0.0;
        double itemMrpDoubleValue = 0.0;
        int itemQuantity = 0;
        boolean itemHasDiscount = false;
        boolean itemInStock = false;
        int itemDiscountViewVisibility = 0;
        boolean itemIsWishlisted = false;
        String itemBrand = null;
        String itemImage = null;
        int positionViewVisibility = 0;
        View.OnClickListener wishlistIconClickListener = null;

        // Mask 0x82 means the config changed or a full rebind is due.
        if ((dirtyFlags & 0x82L) != 0) {
            boolean configIsWishlistEnabled = false;
            if (config != null) {
                // read config.isWishlistEnabled()
                configIsWishlistEnabled = config.isWishlistEnabled();
            }
            if(configIsWishlistEnabled) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // A null config counts as wishlist disabled, so the icon is GONE.
            configIsWishlistEnabledViewVisibility = ((configIsWishlistEnabled) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0xe4 covers the item, both wishlist listeners and a full rebind, because the icon's
        // listener depends on the item's wishlist state.
        if ((dirtyFlags & 0xe4L) != 0) {
            // Mask 0x84 narrows this to the item or a full rebind, for values that only the item
            // affects.
            if ((dirtyFlags & 0x84L) != 0) {
                int itemQuantityX = 0;
                Long itemStock = null;
                Double itemDiscount = null;
                Double itemDiscountX = null;
                Double itemSellingPrice = null;
                Double itemMrp = null;

                    if (item != null) {
                        itemQuantityX = item.getQuantity();
                        itemStock = item.getStock();
                        itemBrand = item.getBrand();
                        itemDiscount = item.getDiscount();
                        itemDiscountX = item.getDiscount();
                        itemSellingPrice = item.getSellingPrice();
                        itemMrp = item.getMrp();
                        itemQuantity = item.getQuantity();
                        itemImage = item.getImage();
                    }

                // safeUnbox turns a null Long or Double into 0, so a missing stock reads as 0 and
                // a missing price as 0.0.
                long itemStockLongValue = ViewDataBinding.safeUnbox(itemStock);
                double itemDiscountDoubleValue = ViewDataBinding.safeUnbox(itemDiscount);
                double itemDiscountXDoubleValue = ViewDataBinding.safeUnbox(itemDiscountX);
                itemSellingPriceDoubleValue = ViewDataBinding.safeUnbox(itemSellingPrice);
                itemMrpDoubleValue = ViewDataBinding.safeUnbox(itemMrp);

                // read item.getQuantity() >= item.getStock()
                boolean itemOutOfStock = itemQuantityX >= itemStockLongValue;
                // For example, a discount of 12.5 gives true, while a discount of 0 or null gives
                // false and also hides the MRP text.
                itemHasDiscount = itemDiscountDoubleValue > 0.0;
                boolean itemShowsMrp = itemDiscountXDoubleValue > 0.0;
                if(itemShowsMrp) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // The item is out of stock when its quantity is at least its stock. Quantity 3
                // with stock 3 is out of stock, and so is a null item (0 >= 0); ivIncrease then
                // gets setSelectedState false. Quantity 2 with stock 5 is in stock.
                itemInStock = !itemOutOfStock;
                // The MRP is shown only for a positive discount, and then struck through by the
                // same condition.
                itemDiscountViewVisibility = ((itemShowsMrp) ? (View.VISIBLE) : (View.GONE));
            }

            // This is read under the wider 0xe4 mask, not 0x84, because a change to a listener
            // alone still needs the current wishlist state to pick the listener.
            if (item != null) {
                // read item.isWishlisted()
                itemIsWishlisted = item.isWishlisted();
            }
            if(itemIsWishlisted) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        if ((dirtyFlags & 0x90L) != 0) {
            // A position of 0 or less hides tvPositionLabel; a position of 1 or more shows it.
            boolean positionIsPositive = mPosition > 0;
            if(positionIsPositive) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            positionViewVisibility = ((positionIsPositive) ? (View.VISIBLE) : (View.GONE));
        }

        // A wishlisted item gets mWishlistClickListener; any other item, or a null item, gets
        // mAddClickListener. Either one may be null, which leaves the icon with no listener.
        if ((dirtyFlags & 0xe4L) != 0) {
            // wishlisted items use the wishlist listener, the others the add listener
            wishlistIconClickListener = itemIsWishlisted ? mWishlistClickListener : mAddClickListener;
        }

        // Views are written only after every value is computed, so a null item writes the defaults
        // above to each view.
        if ((dirtyFlags & 0x84L) != 0) {
            // itemIsWishlisted is current here because every bit in 0x84 is also in 0xe4, the mask
            // under which it is read.
            this.mBindingComponent.getViewBindings().setFavoriteIcon(this.ivWishlist, itemIsWishlisted);
            this.mBindingComponent.getViewBindings().setSelectedState(this.ivIncrease, itemInStock);
            this.mBindingComponent.getViewBindings().loadImage(this.ivProductImage, itemImage);
            TextViewBindingAdapter.setText(this.tvBrand, itemBrand);
            this.mBindingComponent.getViewBindings().setCartItemName(this.tvProductName, item);
            this.tvMrp.setVisibility(itemDiscountViewVisibility);
            this.mBindingComponent.getViewBindings().setPriceText(this.tvMrp, itemMrpDoubleValue);
            this.mBindingComponent.getViewBindings().setStrikethrough(this.tvMrp, itemHasDiscount);
            this.mBindingComponent.getViewBindings().setPriceText(this.tvSellingPrice, itemSellingPriceDoubleValue);
            this.mBindingComponent.getViewBindings().setIntegerText(this.tvQuantity, itemQuantity);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            this.ivWishlist.setOnClickListener(wishlistIconClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.ivWishlist.setVisibility(configIsWishlistEnabledViewVisibility);
        }
        // The three callbacks are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivIncrease.setOnClickListener(this.mCallback1);
            this.ivDecrease.setOnClickListener(this.mCallback3);
            this.tvQuantity.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Applies the position visibility computed under the same 0x90 mask.
            this.tvPositionLabel.setVisibility(positionViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): config
        flag 2 (0x4L): item
        flag 3 (0x8L): itemHandler
        flag 4 (0x10L): position
        flag 5 (0x20L): wishlistClickListener
        flag 6 (0x40L): addClickListener
        flag 7 (0x80L): all
        flag 8 (0x100L): !item.isWishlisted()
        flag 9 (0x200L): item.isWishlisted()
        flag 10 (0x400L): !config.isWishlistEnabled()
        flag 11 (0x800L): config.isWishlistEnabled()
        flag 12 (0x1000L): item.getDiscount() <= 0
        flag 13 (0x2000L): item.getDiscount() > 0
        flag 14 (0x4000L): position <= 0
        flag 15 (0x8000L): position > 0
    flag mapping end*/
}

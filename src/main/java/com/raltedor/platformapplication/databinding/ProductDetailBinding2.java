/*
 * Binds one product card. Each setter stores a listener, one of two Item values, an ItemViewModel,
 * a wishlisted flag or a CartHandler, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock. It then works out visibility, price
 * and stock state from the cart Item and updates only the views whose inputs changed.
 * invalidateAll sets a bit that every mask in executeBindings includes, so the constructor's call
 * forces a first full bind, and clicks on mboundView2 return through _internalCallbackOnClick to
 * the CartHandler.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.generated.callback.OnClickCallback;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.viewmodel.CartHandler;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;

/**
 * Implements OnClickCallback.Listener so that the one OnClickCallback built in the constructor can
 * route clicks back into _internalCallbackOnClick.
 */
public class ProductDetailBinding2 extends BaseProductDetailBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the cl_add_remove view slot 14 of the 15-slot array filled by mapBindings; the
        // private constructor passes bindings[14] as the first view to the base class.
        sViewsWithIds.put(com.raltedor.towncart.R.id.cl_add_remove, 14);
    }

    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows it to 0x1000. Setter bits: 0x1 decrement listener, 0x2 cartItem, 0x4
     * item, 0x10 product, 0x20 remove listener, 0x40 cart listener, 0x80 wishlisted, 0x100 image
     * listener, 0x200 increment listener, 0x400 wishlist listener, 0x800 handler.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with id 1, and set on mboundView2 only during a full rebind.
     */
    private final View.OnClickListener clickListener;

    public ProductDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-element array of views, which the private
        // constructor unpacks by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the same lock the setters use means a setter
        // running during this pass sets a fresh bit and triggers another pass, so its change is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from a single snapshot
        // even if a setter runs meanwhile.
        android.view.View.OnClickListener decrementListenerValue = decrementListener;
        Item cartItemValue = cartItem;
        Item itemValue = item;
        ItemViewModel productValue = product;
        android.view.View.OnClickListener removeListenerValue = removeListener;
        android.view.View.OnClickListener cartListenerValue = cartListener;
        boolean wishlistedValue = wishlisted;
        android.view.View.OnClickListener imageListenerValue = imageListener;
        android.view.View.OnClickListener incrementListenerValue = incrementListener;
        android.view.View.OnClickListener wishlistListenerValue = wishlistListener;
        int itemQuantity = 0;
        int discountViewVISIBLEINVISIBLE = 0;
        int stockViewVISIBLEGONE = 0;
        boolean canIncrement = false;
        java.lang.Double itemSellingPrice = null;
        int quantityViewVISIBLEGONE = 0;
        java.lang.String itemImageUrl = null;
        boolean itemWishlisted = false;
        float productImageAlpha = 0;
        java.lang.Double itemMrp = null;
        java.lang.String itemBrand = null;
        int favoriteIconVISIBLEGONE = 0;
        // 0x1222 covers a full rebind, cartItem, and the increment and remove listeners, which is
        // everything the favorite icon's click listener depends on.
        if ((dirtyFlags & 0x1222L) != 0) {

            // Only a new cartItem or a full rebind recomputes the values derived from the item.
            if ((dirtyFlags & 0x1002L) != 0) {
                java.lang.Double itemDiscount = null;
                java.lang.Long itemStock = null;
                java.lang.Long itemStockLimit = null;
                int selectedQuantity = 0;

                // With a null cartItem the boxed values stay null and the ints stay 0, so the item
                // is shown as out of stock, without a discount and with no quantity.
                if (cartItemValue != null) {
                    itemBrand = cartItemValue.getBrand();
                    itemMrp = cartItemValue.getMrp();
                    itemDiscount = cartItemValue.getDiscount();
                    itemImageUrl = cartItemValue.getImageUrl();
                    itemQuantity = cartItemValue.getQuantity();
                    itemStock = cartItemValue.getStock();
                    itemStockLimit = cartItemValue.getStock();
                    selectedQuantity = cartItemValue.getQuantity();
                    itemSellingPrice = cartItemValue.getSellingPrice();
                }

                // safeUnbox turns null into 0; for example, a null discount gives 0.0, and that
                // hides the MRP and discount text.
                double discountValue = ViewDataBinding.safeUnbox(itemDiscount);
                boolean hasQuantity = itemQuantity > 0;
                long stockValue = ViewDataBinding.safeUnbox(itemStock);
                long stockLimitValue = ViewDataBinding.safeUnbox(itemStockLimit);
                if ((dirtyFlags & 0x1002L) != 0) {
                    dirtyFlags |= hasQuantity ? 0x400000L : 0x200000L;
                }
                boolean itemHasDiscount = discountValue > 0;
                quantityViewVISIBLEGONE = ((hasQuantity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                boolean isInStock = stockValue > 0;
                // Stock serves as the limit: quantity 3 with stock 3 makes this true and
                // canIncrement false, while quantity 2 with stock 3 keeps canIncrement true.
                boolean reachedStockLimit = selectedQuantity >= stockLimitValue;
                if ((dirtyFlags & 0x1002L) != 0) {
                    dirtyFlags |= itemHasDiscount ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x1002L) != 0) {
                    if (isInStock) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the space of the MRP and discount text in the
                // layout when there is no discount.
                discountViewVISIBLEINVISIBLE = ((itemHasDiscount) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // the stock label is shown only when the item is out of stock
                stockViewVISIBLEGONE = ((isInStock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                canIncrement = !reachedStockLimit;
                // out-of-stock items are drawn faded
                productImageAlpha = isInStock ? 1.0f : 0.3f;
            }

            // This is read outside the 0x1002 block because a change to only the increment or
            // remove listener still needs the current wishlisted state to choose the favorite
            // icon's listener.
            if (cartItemValue != null) {
                itemWishlisted = cartItemValue.isWishlisted();
            }
            if ((dirtyFlags & 0x1222L) != 0) {
                dirtyFlags |= itemWishlisted ? 0x100000L : 0x80000L;
            }
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            if ((dirtyFlags & 0x1080L) != 0) {
                dirtyFlags |= wishlistedValue ? 0x40000L : 0x20000L;
            }
            // Visibility follows the separate wishlisted variable, while cartItem's own flag goes
            // only to setFavoriteIcon and the choice of click listener.
            favoriteIconVISIBLEGONE = ((wishlistedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the favorite icon adds the item when not yet wishlisted and removes it otherwise
        android.view.View.OnClickListener favoriteIconClickListener = null;
        if ((dirtyFlags & 0x1222L) != 0) {
            favoriteIconClickListener = ((!itemWishlisted) ? (incrementListenerValue) : (removeListenerValue));
        }
        if ((dirtyFlags & 0x1222L) != 0) {
            this.favoriteIcon.setOnClickListener(favoriteIconClickListener);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
                // Every view in this block is refreshed together whenever cartItem changes, even
                // if only one of its fields differs.
                this.mBindingComponent.getViewBindings().setFavoriteIcon(this.favoriteIcon, itemWishlisted);
                // canIncrement sets the selected state of mboundView2, the view whose clicks go to
                // clickListener.
                this.mBindingComponent.getViewBindings().setSelectedState(this.mboundView2, canIncrement);
                // A quantity of 0 hides both the image container and the quantity text; any
                // positive quantity shows them.
                this.productImageContainer.setVisibility(quantityViewVISIBLEGONE);
                this.mBindingComponent.getViewBindings().loadImage(this.productImage, itemImageUrl);
                TextViewBindingAdapter.setText(this.itemBrandText, itemBrand);
                this.itemMrpText.setVisibility(discountViewVISIBLEINVISIBLE);
                this.mBindingComponent.getViewBindings().setPriceText(this.itemMrpText, itemMrp);
                this.mBindingComponent.getViewBindings().setHighlightedName(this.itemNameText, cartItemValue);
                this.mBindingComponent.getViewBindings().setPriceText(this.itemSellingPriceText, itemSellingPrice);
                this.priceText.setVisibility(discountViewVISIBLEINVISIBLE);
                this.mBindingComponent.getViewBindings().setDiscountPercent(this.priceText, cartItemValue);
                this.stockText.setVisibility(stockViewVISIBLEGONE);
                this.textView.setVisibility(quantityViewVISIBLEGONE);
                this.mBindingComponent.getViewBindings().setIntegerText(this.textView, itemQuantity);
            // View.setAlpha exists from API level 11, so older builds keep the default opacity.
            if(getBuildSdkInt() >= 11) {
                this.productImage.setAlpha(productImageAlpha);
            }
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.favoriteIcon.setVisibility(favoriteIconVISIBLEGONE);
        }
        // Neither of these depends on a variable, so they are applied only on a full rebind such
        // as the one the constructor requests.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
            this.mBindingComponent.getViewBindings().setStrikethrough(this.itemMrpText, true);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.productImageContainer.setOnClickListener(imageListenerValue);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.productSpinner.setOnClickListener(cartListenerValue);
        }
        // The variant spinner needs both item and product, so a change to either one, or a full
        // rebind, binds it again.
        if ((dirtyFlags & 0x1014L) != 0) {
            this.mBindingComponent.getViewBindings().bindVariantSpinner(this.spinner1, itemValue, productValue);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            this.itemBrandText.setOnClickListener(decrementListenerValue);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.textView.setOnClickListener(wishlistListenerValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time, which is why setHandler's bit 0x800 appears in no
        // mask in executeBindings.
        CartHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // Neither sourceId nor callbackArg_0 is read; the call always passes productImage.
            handler.onProductClick(productImage);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock so that bits set by setters on other threads are seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed: 0x1000 alone is enough, because every mask
            // in executeBindings includes it.
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Sends each known variable id to its setter and returns true; any other id returns false.
        if (19 == variableId) {
            setDecrementListener((android.view.View.OnClickListener) variable);
        }
        else if (110 == variableId) {
            setCartItem((com.raltedor.platformapplication.features.widget.productdetail.data.Item) variable);
        }
        else if (73 == variableId) {
            setItem((com.raltedor.platformapplication.features.widget.productdetail.data.Item) variable);
        }
        else if (63 == variableId) {
            setDiscount((java.lang.Float) variable);
        }
        else if (121 == variableId) {
            setProduct((ItemViewModel) variable);
        }
        else if (52 == variableId) {
            setRemoveListener((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setCartListener((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setWishlisted((java.lang.Boolean) variable);
        }
        else if (104 == variableId) {
            setImageListener((android.view.View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setIncrementListener((android.view.View.OnClickListener) variable);
        }
        else if (79 == variableId) {
            setWishlistListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setHandler((CartHandler) variable);
        }
        else {
            return false;
        }

        return true;
    }
    public void setHandler(@Nullable CartHandler Handler) {
        this.handler = Handler;
        // Each setter stores the value before setting its bit under the lock, so executeBindings
        // never sees the bit without the new value, and it then notifies observers of that id and
        // requests a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setDecrementListener(@Nullable android.view.View.OnClickListener DecrementListener) {
        this.decrementListener = DecrementListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setIncrementListener(@Nullable android.view.View.OnClickListener IncrementListener) {
        this.incrementListener = IncrementListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setRemoveListener(@Nullable android.view.View.OnClickListener RemoveListener) {
        this.removeListener = RemoveListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setWishlisted(boolean Wishlisted) {
        this.wishlisted = Wishlisted;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setItem(@Nullable com.raltedor.platformapplication.features.widget.productdetail.data.Item Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setWishlistListener(@Nullable android.view.View.OnClickListener WishlistListener) {
        this.wishlistListener = WishlistListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setDiscount(@Nullable java.lang.Float Discount) {
        }
    public void setCartListener(@Nullable android.view.View.OnClickListener CartListener) {
        this.cartListener = CartListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setImageListener(@Nullable android.view.View.OnClickListener ImageListener) {
        this.imageListener = ImageListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setCartItem(@Nullable com.raltedor.platformapplication.features.widget.productdetail.data.Item CartItem) {
        this.cartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setProduct(@Nullable ItemViewModel Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given 0 observed fields, and this always reports that nothing changed.
        return false;
    }

    private ProductDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the count of observed fields; each view is cast from its fixed slot in
        // bindings.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // executeBindings calls getViewBindings() on the binding component, so the component is
        // checked here, before the first bind.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the tags that mapBindings used to find each view.
        this.favoriteIcon.setTag(null);
        this.mboundView2.setTag(null);
        this.productImageContainer.setTag(null);
        this.productImage.setTag(null);
        this.productSpinner.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.spinner1.setTag(null);
        this.itemBrandText.setTag(null);
        this.itemMrpText.setTag(null);
        this.itemNameText.setTag(null);
        this.itemSellingPriceText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        clickListener = new OnClickCallback(this, 1);
        // Requests a full rebind, so the first executeBindings sets every view, including the
        // strikethrough and mboundView2's listener.
        invalidateAll();
    }
}

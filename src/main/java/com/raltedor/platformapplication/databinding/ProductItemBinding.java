/*
 * Concrete data binding for a product item card that turns an Item and its selected variant into
 * price, stock and quantity state, image and variant carousels, and click handlers. Each setter
 * stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views that depend on a changed bit, with bit
 * 0x800 standing for a full refresh. Clicks on the increment icon go through a ClickCallback into
 * onClick, which forwards them to the CartHandler. View-specific logic is delegated to the
 * ViewBindings object from the DataBindingComponent.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.generated.callback.ClickCallback;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.viewmodel.CartHandler;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;
import com.raltedor.towncart.R;

public class ProductItemBinding extends ProductItemBaseBinding implements ClickCallback.OnClickCallback {

    /**
     * No layouts are included, so mapBindings only has this layout's own views to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of views that carry no binding expressions to slots 14 to 19 of the view array,
     * after the tagged views at indexes 0 to 13.
     */
    private static final android.util.SparseIntArray VIEW_INDICES = new android.util.SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.card_layout, 14);
        VIEW_INDICES.put(R.id.cl_item_image, 15);
        VIEW_INDICES.put(R.id.constraintLayout2, 16);
        VIEW_INDICES.put(R.id.guideline11, 17);
        VIEW_INDICES.put(R.id.tab_layout, 18);
        VIEW_INDICES.put(R.id.layout_variants, 19);
    }

    /**
     * Built once in the constructor and reused for every click on the increment icon; each click
     * reaches onClick.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bit n marks the n-th variable as changed, in setter order from 0x1 for the card listener to
     * 0x400 for the handler, and 0x800 means everything must be rebound. It starts with all bits
     * set, but the constructor's invalidateAll narrows it to 0x800 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns an array of 20 views indexed
        // as the private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_INDICES));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts pick views by index, so the order must match the base constructor's parameters
        // and the indexes must match the layout tags and VIEW_INDICES; for example objects[14] is
        // the card layout from VIEW_INDICES.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) objects[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[16]
                , (android.widget.ImageView) objects[1]
                , (androidx.constraintlayout.widget.Guideline) objects[17]
                , (android.widget.ImageView) objects[9]
                , (android.widget.ImageView) objects[11]
                , (com.synnapps.carouselview.CarouselView) objects[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
                , (com.airbnb.epoxy.Carousel) objects[13]
                , (com.google.android.material.tabs.TabLayout) objects[18]
                , (android.widget.TextView) objects[8]
                , (android.widget.TextView) objects[12]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[10]
                , (android.widget.TextView) objects[7]
        );
        // Fails at construction if the component is null, because every pass of executeBindings
        // calls getViewBindings on it.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.wishlistIcon.setTag(null);
        this.incrementIcon.setTag(null);
        this.decrementIcon.setTag(null);
        this.imageCarousel.setTag(null);
        this.rootLayout.setTag(null);
        this.variantCarousel.setTag(null);
        this.brandText.setTag(null);
        this.detailsText.setTag(null);
        this.nameText.setTag(null);
        this.mrpText.setTag(null);
        this.discountText.setTag(null);
        this.outOfStockText.setTag(null);
        this.quantityText.setTag(null);
        this.sellingPriceText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick, which does not look at it.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void setOnCardClickListener(@Nullable View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        // The lock stops executeBindings from reading and clearing mDirtyFlags while a setter is
        // changing it.
        synchronized (this) {
            this.mDirtyFlags |= (1L);
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row lead to one pass.
        super.requestRebind();
    }

    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 triggers the variant carousel and product tabs bindings, which both read
            // item.
            this.mDirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public void setQuantity(int quantity) {
    }

    public void setOnWishlistClickListener(@Nullable View.OnClickListener OnWishlistClickListener) {
        this.mOnWishlistClickListener = OnWishlistClickListener;
        synchronized (this) {
            this.mDirtyFlags |= (1L << 4);
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setOutOfStock(boolean outOfStock) {
        this.mOutOfStock = outOfStock;
        synchronized (this) {
            this.mDirtyFlags |= (1L << 5);
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setVariantItem(@Nullable Item variantItem) {
        this.mVariantItem = variantItem;
        synchronized (this) {
            // Bit 0x40 is the main price and stock input: masks 0x840 and 0x950 both include it,
            // so a new variant item recomputes every derived value.
            this.mDirtyFlags |= (1L << 6);
        }
        notifyPropertyChanged(120);

        super.requestRebind();
    }

    public void setOnAddClickListener(@Nullable View.OnClickListener OnAddClickListener) {
        this.mOnAddClickListener = OnAddClickListener;
        synchronized (this) {
            this.mDirtyFlags |= (1L << 7);
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setOnVariantClickListener(@Nullable View.OnClickListener OnVariantClickListener) {
        this.mOnVariantClickListener = OnVariantClickListener;
        synchronized (this) {
            // Bit 0x100 is in mask 0x950 because this listener becomes the wishlist icon's click
            // target when the variant is not wishlisted.
            this.mDirtyFlags |= (1L << 8);
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setOnBrandClickListener(@Nullable View.OnClickListener OnBrandClickListener) {
        this.mOnBrandClickListener = OnBrandClickListener;
        synchronized (this) {
            this.mDirtyFlags |= (1L << 9);
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setHandler(@Nullable CartHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x400 by itself; onClick reads mHandler when a
            // click arrives, so a new handler takes effect without a rebind.
            this.mDirtyFlags |= (1L << 10);
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no observable fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter called during this pass
        // marks a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onCardClickListener = this.mOnCardClickListener;
        Item item = this.mItem;
        ItemViewModel viewModel = this.mViewModel;
        View.OnClickListener onWishlistClickListener = this.mOnWishlistClickListener;
        boolean isOutOfStock = this.mOutOfStock;
        Item variantItem = this.mVariantItem;
        View.OnClickListener onAddClickListener = this.mOnAddClickListener;
        View.OnClickListener onVariantClickListener = this.mOnVariantClickListener;
        View.OnClickListener onBrandClickListener = this.mOnBrandClickListener;

        int wishlistVisibility = 0;
        // Recomputed when outOfStock changed or on a full refresh: the wishlist icon is visible
        // when outOfStock is true and gone otherwise, and the extra high bit records the branch
        // taken.
        if ((dirtyFlags & 0x820L) != 0) {
            dirtyFlags |= isOutOfStock ? 0x20000L : 0x10000L;
            wishlistVisibility = isOutOfStock ? View.VISIBLE : View.GONE;
        }

        double sellingPrice = 0.0;
        double mrp = 0.0;
        String brand = null;
        boolean isWishlisted = false;
        boolean canAddMore = false;
        boolean hasDiscount = false;
        int outOfStockVisibility = 0;
        int quantityVisibility = 0;
        int mrpVisibility = 0;
        int quantity = 0;
        // Mask 0x950 covers the variant item and both wishlist-related listeners, while the inner
        // 0x840 block recomputes prices and stock only when the variant item itself changed or on
        // a full refresh.
        if ((dirtyFlags & 0x950L) != 0) {
            if ((dirtyFlags & 0x840L) != 0) {
                Double variantMrp = null;
                Double variantSellingPrice = null;
                Double variantDiscount = null;
                Long stockLimitValue = null;
                Long stockCountValue = null;
                int shownQuantity = 0;
                // With a null variant item every value stays null and safeUnbox turns each into 0,
                // so quantity 0 is not below stock 0. As a result adding is blocked, the
                // out-of-stock label shows and the MRP is hidden.
                if (variantItem != null) {
                    variantMrp = variantItem.getMrp();
                    quantity = variantItem.getQuantity();
                    shownQuantity = variantItem.getQuantity();
                    stockLimitValue = variantItem.getStock();
                    variantSellingPrice = variantItem.getSellingPrice();
                    stockCountValue = variantItem.getStock();
                    variantDiscount = variantItem.getDiscount();
                    brand = variantItem.getBrand();
                }
                mrp = ViewDataBinding.safeUnbox(variantMrp);
                boolean hasQuantity = shownQuantity > 0;
                long stockLimit = ViewDataBinding.safeUnbox(stockLimitValue);
                sellingPrice = ViewDataBinding.safeUnbox(variantSellingPrice);
                long stockCount = ViewDataBinding.safeUnbox(stockCountValue);
                double discount = ViewDataBinding.safeUnbox(variantDiscount);
                dirtyFlags |= hasQuantity ? 0x200000L : 0x100000L;
                // Quantity 0 hides both the decrement icon and the quantity text, and any positive
                // quantity shows them.
                quantityVisibility = hasQuantity ? View.VISIBLE : View.GONE;
                // Example: quantity 3 with stock 3 gives reachedStock true, so canAddMore is false
                // and setSelectedState receives false for the increment icon; quantity 2 with
                // stock 3 allows adding.
                boolean reachedStock = quantity >= stockLimit;
                boolean inStock = stockCount > 0L;
                hasDiscount = discount > 0.0;
                dirtyFlags |= inStock ? 0x80000L : 0x40000L;
                dirtyFlags |= hasDiscount ? 0x2000L : 0x1000L;
                canAddMore = !reachedStock;
                outOfStockVisibility = inStock ? View.GONE : View.VISIBLE;
                // the MRP is only shown when there is a discount
                mrpVisibility = hasDiscount ? View.VISIBLE : View.GONE;
            }
            // isWishlisted is read whenever mask 0x950 is dirty, which covers every case of 0x840,
            // so the favorite icon below always gets the current value.
            if (variantItem != null) {
                isWishlisted = variantItem.isWishlisted();
            }
            dirtyFlags |= isWishlisted ? 0x8000L : 0x4000L;
        }

        View.OnClickListener wishlistClickListener = null;
        if ((dirtyFlags & 0x950L) != 0) {
            // A wishlisted variant sends wishlist icon clicks to the wishlist listener; otherwise
            // they go to the variant listener.
            wishlistClickListener = isWishlisted ? onWishlistClickListener : onVariantClickListener;
        }

        if ((dirtyFlags & 0x840L) != 0) {
            this.mBindingComponent.getViewBindings().setFavoriteIcon(this.wishlistIcon, isWishlisted);
            this.mBindingComponent.getViewBindings().setSelectedState(this.incrementIcon, canAddMore);
            this.decrementIcon.setVisibility(quantityVisibility);
            this.mBindingComponent.getViewBindings().bindImageCarousel(this.imageCarousel, variantItem);
            TextViewBindingAdapter.setText(this.brandText, brand);
            this.mBindingComponent.getViewBindings().setHighlightedName(this.nameText, variantItem);
            this.mrpText.setVisibility(mrpVisibility);
            this.mBindingComponent.getViewBindings().setPriceText(this.mrpText, mrp);
            this.mBindingComponent.getViewBindings().setStrikethrough(this.mrpText, hasDiscount);
            this.mBindingComponent.getViewBindings().setDiscountPercent(this.discountText, variantItem);
            this.outOfStockText.setVisibility(outOfStockVisibility);
            this.quantityText.setVisibility(quantityVisibility);
            this.mBindingComponent.getViewBindings().setIntegerText(this.quantityText, quantity);
            this.mBindingComponent.getViewBindings().setPriceText(this.sellingPriceText, sellingPrice);
        }
        if ((dirtyFlags & 0x950L) != 0) {
            this.wishlistIcon.setOnClickListener(wishlistClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.wishlistIcon.setVisibility(wishlistVisibility);
        }
        // mCallback is final, so only a full refresh needs to set it.
        if ((0x800L & dirtyFlags) != 0) {
            this.incrementIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.decrementIcon.setOnClickListener(onAddClickListener);
        }
        // Mask 0x806 rebinds the variant carousel when item, view model or everything changed,
        // because bindVariantCarousel takes both.
        if ((0x806L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewBindings().bindVariantCarousel(this.variantCarousel, item, viewModel);
        }
        if ((0x801L & dirtyFlags) != 0) {
            this.brandText.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.mBindingComponent.getViewBindings().bindProductTabs(this.detailsText, this.tabLayout, item);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.quantityText.setOnClickListener(onBrandClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        CartHandler Handler = mHandler;

        boolean handlerNotNull = Handler != null;
        if (handlerNotNull) {
            // A null handler makes the click do nothing; the handler receives the image carousel,
            // whichever view was clicked.
            Handler.handleClick(imageCarousel);
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a generated variable id to its setter and returns false for any other id, so
        // callers can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (19 == variableId) {
            setOnCardClickListener((View.OnClickListener) variable);
        } else if (73 == variableId) {
            setItem((Item) variable);
        } else if (121 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else if (44 == variableId) {
            // Ids 44 and 72 are unboxed to primitives, so passing null for them throws a
            // NullPointerException.
            setQuantity((Integer) variable);
        } else if (52 == variableId) {
            setOnWishlistClickListener((View.OnClickListener) variable);
        } else if (72 == variableId) {
            setOutOfStock((Boolean) variable);
        } else if (120 == variableId) {
            setVariantItem((Item) variable);
        } else if (104 == variableId) {
            setOnAddClickListener((View.OnClickListener) variable);
        } else if (51 == variableId) {
            setOnVariantClickListener((View.OnClickListener) variable);
        } else if (79 == variableId) {
            setOnBrandClickListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setHandler((CartHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x800, which every mask in executeBindings includes,
            // so the next pass rebinds every view.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
}

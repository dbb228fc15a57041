/*
 * Binds a product card: an item and five click listeners are set as variables, with each setter
 * recording a dirty bit. executeBindings derives visibility, alpha, enabled state and texts from
 * the item and applies most of them through the component's ViewBindings. Item-derived views
 * update under mask 0x202, the item bit or the rebind-all bit 0x200, and each listener is placed
 * on one view under its own bit plus 0x200.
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

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;
import com.raltedor.towncart.R;

public class ProductItemBinding2 extends ProductDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 and 11 are looked up by id; mapBindings fills slots 0 to 9 without this table.
        sViewsWithIds.put(R.id.linearLayout4, 10);
        sViewsWithIds.put(R.id.constraintLayout3, 11);
    }

    // views
    private final CardView cardView;
    // runtime
    private long mDirtyFlags = -1L;

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots; slot 0 is the CardView root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[11], (ImageView)bindings[7],
                (ImageView)bindings[9], (ImageView)bindings[1], (ConstraintLayout) bindings[10], (TextView)bindings[5],
                (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[3],
                (TextView)bindings[8]);
        // Construction fails without a component that supplies ViewBindings, because
        // executeBindings uses mBindingComponent.getViewBindings() for images, prices, names and quantities.
        ensureBindingComponentIsNotNull(ViewBindings.class);

        // Clears the tags that mapBindings read from the bound views.
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.productImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged;
        // unknown ids return false.
        if (19 == variableId) {
            setOnProductClickListener((View.OnClickListener) variable);
        } else if (110 == variableId) {
            setItem((Item) variable);
        } else if (73 == variableId) {
            setProductInfo((Item) variable);
        } else if (63 == variableId) {
            setOpacity((Float) variable);
        } else if (121 == variableId) {
            setProductState((ItemViewModel) variable);
        } else if (103 == variableId) {
            setOnAddClickListener((View.OnClickListener) variable);
        } else if (104 == variableId) {
            setOnRemoveClickListener((View.OnClickListener) variable);
        } else if (79 == variableId) {
            setOnDeleteClickListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setOnWishlistClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores into mOnBrandClickListener with bit 0x100; executeBindings puts it on addButton under
     * mask 0x300.
     */
    public void setOnWishlistClickListener(View.OnClickListener onBrandClickListener) {
        this.mOnBrandClickListener = onBrandClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Stores into mOnAddClickListener with bit 0x1; executeBindings puts it on brandText under
     * mask 0x201.
     */
    public void setOnProductClickListener(View.OnClickListener onAddClickListener) {
        this.mOnAddClickListener = onAddClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Stores into mOnCardClickListener with bit 0x80; executeBindings puts it on quantityText
     * under mask 0x280.
     */
    public void setOnDeleteClickListener(View.OnClickListener onCardClickListener) {
        this.mOnCardClickListener = onCardClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

        /**
         * Stores into mOnVariantClickListener with bit 0x20; executeBindings puts it on cardView
         * under mask 0x220.
         */
        public void setOnAddClickListener(View.OnClickListener onVariantClickListener) {
        this.mOnVariantClickListener = onVariantClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Stores into mOnWishlistClickListener with bit 0x40; executeBindings puts it on removeButton
     * under mask 0x240.
     */
    public void setOnRemoveClickListener(View.OnClickListener onWishlistClickListener) {
        this.mOnWishlistClickListener = onWishlistClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next executeBindings recompute every item-derived view value.
     */
    public void setItem(Item Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setProductInfo(Item PositemResponse) {
    }
    public void setOpacity(Float HTMLFontElementAttributes) {
    }
    public void setProductState(ItemViewModel ProductCardItemViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Takes and resets the flags under the lock; the fields are read afterwards, so a setter
        // racing this pass sets a fresh bit and requests another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onAddClickListener = mOnAddClickListener;
        Item item = mItem;
        View.OnClickListener onVariantClickListener = mOnVariantClickListener;
        View.OnClickListener onWishlistClickListener = mOnWishlistClickListener;
        View.OnClickListener onCardClickListener = mOnCardClickListener;
        View.OnClickListener onBrandClickListener = mOnBrandClickListener;
        Double itemDiscount = null;
        int itemQuantity = 0;
        Double itemMrp;
        String itemBrand;
        float imageAlpha;
        boolean addEnabled;
        String itemImageUrl;
        Double itemSellingPrice;
        int quantityVisibility;
        int discountVisibility;
        // 0x202: the item changed or everything is rebound
        long itemDirtyFlags = dirtyFlags & 0x202L;
        if (itemDirtyFlags != 0L) {
            int quantity;
            Long stock;
            Long stockForLimit;
            int quantityForLimit;
            // Stock and quantity are each read twice, once for the in-stock and visibility tests
            // and once for the add limit.
            if (item != null) {
                itemBrand = item.getBrand();
                itemMrp = item.getMrp();
                itemDiscount = item.getDiscount();
                itemImageUrl = item.getImageUrl();
                quantity = item.getQuantity();
                stock = item.getStock();
                stockForLimit = item.getStock();
                quantityForLimit = item.getQuantity();
                itemSellingPrice = item.getSellingPrice();
            } else {
                // With no item every value is null or 0 and itemDiscount keeps its initial null.
                // This gives quantity text and remove button GONE, discount views INVISIBLE, image
                // alpha 0.3 and add disabled, because quantity 0 reaches stock limit 0.
                itemBrand = null;
                itemMrp = null;
                itemImageUrl = null;
                stock = null;
                stockForLimit = null;
                itemSellingPrice = null;
                quantityForLimit = 0;
                quantity = 0;
            }
            // safeUnbox turns a null Double or Long into 0, so a missing discount or stock counts
            // as none.
            double discount = ViewDataBinding.safeUnbox(itemDiscount);
            boolean hasQuantity = quantity > 0;
            long stockValue = ViewDataBinding.safeUnbox(stock);
            long stockLimit = ViewDataBinding.safeUnbox(stockForLimit);
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= hasQuantity ? 8192L : 4096L;
            }
            boolean hasDiscount = discount > 0.0;
            // Example: quantity 2 shows the quantity text and remove button; quantity 0 hides them
            // with GONE, which also frees their layout space.
            quantityVisibility = hasQuantity ? View.VISIBLE : View.GONE;
            boolean inStock = stockValue > 0L;
            // Example: stock 5 with quantity 5 reaches the limit and disables add, while quantity
            // 4 keeps it enabled.
            boolean stockLimitReached = quantityForLimit >= stockLimit;
            if ((dirtyFlags & 0x202L) != 0L) {
                dirtyFlags |= hasDiscount ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x202L) != 0L) {
                dirtyFlags |= inStock ? 2048L : 1024L;
            }
            // INVISIBLE keeps the MRP and discount views' space in the layout when there is no
            // discount, unlike the GONE used for quantity.
            discountVisibility = hasDiscount ? View.VISIBLE : View.INVISIBLE;
            // Items with stock 0 or less show their image at 30 percent opacity.
            imageAlpha = inStock ? 1.0F : 0.3F;
            addEnabled = !stockLimitReached;
            itemQuantity = quantity;
        } else {
            // These defaults never reach a view, because the only block that reads them runs under
            // the same 0x202 mask; they satisfy Java's definite-assignment rule.
            itemImageUrl = null;
            itemSellingPrice = null;
            itemBrand = null;
            itemMrp = null;
            imageAlpha = 0.0F;
            addEnabled = false;
            quantityVisibility = 0;
            discountVisibility = 0;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.addButton.setOnClickListener(onBrandClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // All item-derived values go through ViewBindings except the brand text, which uses
            // TextViewBindingAdapter; the name and discount calls receive the whole item, which
            // may be null.
            this.mBindingComponent.getViewBindings().setSelectedState(addButton, addEnabled);
            this.removeButton.setVisibility(quantityVisibility);
            this.mBindingComponent.getViewBindings().loadImage(productImage, itemImageUrl);
            TextViewBindingAdapter.setText(this.brandText, itemBrand);
            this.mBindingComponent.getViewBindings().setHighlightedName(nameText, item);
            this.mrpText.setVisibility(discountVisibility);
            this.mBindingComponent.getViewBindings().setPriceText(mrpText, itemMrp);
            this.discountText.setVisibility(discountVisibility);
            this.mBindingComponent.getViewBindings().setDiscountPercent(discountText, item);
            this.mBindingComponent.getViewBindings().setPriceText(sellingPriceText, itemSellingPrice);
            this.quantityText.setVisibility(quantityVisibility);
            this.mBindingComponent.getViewBindings().setIntegerText(quantityText, itemQuantity);
            // View.setAlpha exists from API level 11, so older builds skip the fade.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.productImage.setAlpha(imageAlpha);
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.removeButton.setOnClickListener(onWishlistClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.cardView.setOnClickListener(onVariantClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.brandText.setOnClickListener(onAddClickListener);
        }
        // The strikethrough argument is constant, so it is applied only on a full rebind with bit
        // 0x200, not on item changes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mBindingComponent.getViewBindings().setStrikethrough(mrpText, true);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.quantityText.setOnClickListener(onCardClickListener);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so a full rebind refreshes every
            // view and listener.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

}

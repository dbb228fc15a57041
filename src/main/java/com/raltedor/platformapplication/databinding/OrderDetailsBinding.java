/*
 * Binds the order detail screen: customer name, reference number, dates, slot, address label and
 * text, and notes, and passes the order to the binding in mToolbar. The view model setter sets
 * 0x10. Changes in three LiveData values arrive through onFieldChange as 0x2, 0x4 and 0x8, and
 * field 0 as 0x1. invalidateAll sets 0x20. executeBindings re-registers each LiveData it reads so
 * later changes call back into onFieldChange, writes strings and visibilities for the dirty
 * groups, then runs mToolbar's own pass. mToolbar is invalidated, checked for pending work and
 * given the lifecycle owner together with this binding.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.viewmodel.OrderDetailViewModel;
import com.raltedor.towncart.R;

@SuppressWarnings("unchecked")
public class OrderDetailsBinding extends InvoiceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    // bit flags of the bindings that have to be executed again
    private long mDirtyFlags = -1L;

    static {
        // The view in slot 1, the ConstraintLayout passed to the base, holds an include of
        // order_summary_layout whose binding fills slot 17 of the 20-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"order_summary_layout"},
                new int[]{17},
                new int[]{R.layout.order_summary_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_horizontal_line, 11);
        sViewsWithIds.put(R.id.horizontal_line_2, 12);
        sViewsWithIds.put(R.id.horizontal_line_3, 13);
        sViewsWithIds.put(R.id.border_top, 14);
        sViewsWithIds.put(R.id.border_left, 15);
        sViewsWithIds.put(R.id.border_right, 16);
        sViewsWithIds.put(R.id.textView13, 18);
        // These views have no bound expressions, so they are located by id into the listed slots.
        sViewsWithIds.put(R.id.rv_items_in_order, 19);
    }

    public OrderDetailsBinding(final DataBindingComponent bindingComponent,
                               final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange and
        // the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[15], (android.view.View) bindings[16], (android.view.View) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.view.View) bindings[11], (android.view.View) bindings[12]
                , (android.view.View) bindings[13], (com.raltedor.platformapplication.databinding.OrderDetailBaseBinding) bindings[17], (com.airbnb.epoxy.EpoxyRecyclerView) bindings[19], (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]);
        // Binding passes call mBindingComponent.getViewBindings(), so a missing component fails here at
        // construction rather than at the first bind.
        ensureBindingComponentIsNotNull(com.raltedor.platformapplication.common.util.ViewBindings.class);
        this.mLayout.setTag(null);
        // Slot 0 is not passed to the base constructor, so it is held here to clear its tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressLabel.setTag(null);
        this.addressText.setTag(null);
        this.customerNameText.setTag(null);
        this.referenceNumberText.setTag(null);
        this.createdAtText.setTag(null);
        this.notesContainer.setTag(null);
        this.notesText.setTag(null);
        this.preferredDateText.setTag(null);
        this.preferredSlotText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which every group mask in executeBindings contains.
            mDirtyFlags = 0x20L;
        }
        // mToolbar is invalidated too, so its views also refresh when executeBindingsOn runs it.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in mToolbar counts as pending here, because executeBindings always runs its
        // pass.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the id given at registration. Each handler sets a bit only for fieldId
        // 0, and returning true reports that the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSummaryLayout((com.raltedor.platformapplication.databinding.OrderDetailBaseBinding) object, fieldId);
            case 1:
                return onChangeDeliveryTypeLiveData((androidx.lifecycle.MutableLiveData<com.raltedor.platformapplication.features.order.data.DeliveryType>) object, fieldId);
            case 2:
                return onChangeAddressLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeNoteLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSummaryLayout(com.raltedor.platformapplication.databinding.OrderDetailBaseBinding SummaryLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryTypeLiveData(androidx.lifecycle.MutableLiveData<com.raltedor.platformapplication.features.order.data.DeliveryType> DeliveryTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> AddressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> NoteLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // mToolbar needs the same owner to observe LiveData with this binding's lifecycle.
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 125 is the same id that setViewModel passes to notifyPropertyChanged(...).
        if (125 == variableId) {
            setViewModel((com.raltedor.platformapplication.features.order.viewmodel.OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final com.raltedor.platformapplication.features.order.viewmodel.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps callbacks that arrive during the
            // pass from being lost.
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = mViewModel;
        Order viewModelOrder = null;
        String orderCustomerName = null;
        String orderReferenceNumber = null;
        String deliveryAddressPickupAddress = null;
        String addressValue = null;
        int addressVisibility = 0;
        String noteValue = null;
        int noteVisibility = 0;

        // 0x3e covers every bit except 0x1, so a change reported only as 0x1 skips all derivation
        // here.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x30 means the view model or a full refresh changed. A null view model or order
            // leaves name, reference and order null, and they are still passed to the setters
            // below.
            if ((dirtyFlags & 0x30L) != 0) {
                // read viewModel.order
                viewModelOrder = (viewModel != null) ? viewModel.getOrder() : null;
                if (viewModelOrder != null) {
                    // read viewModel.order.customerName
                    orderCustomerName = viewModelOrder.getCustomerName();
                    // read viewModel.order.referenceNumber
                    orderReferenceNumber = viewModelOrder.getReferenceNumber();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData deliveryTypeLiveData = (viewModel != null) ? viewModel.deliveryType : null;
                // Registering under id 1 moves the observer to the current view model's LiveData,
                // so later changes set 0x2 through onFieldChange. A null LiveData drops the
                // observation.
                updateLiveDataRegistration(1, deliveryTypeLiveData);
                // Only a non-null value equal to DELIVERY picks the delivery label. A null
                // LiveData or null value picks the pickup label.
                boolean isDelivery = ((deliveryTypeLiveData != null) ? (DeliveryType) deliveryTypeLiveData.getValue() : null) == DeliveryType.DELIVERY;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (isDelivery) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                deliveryAddressPickupAddress = addressLabel.getResources().getString(isDelivery ? R.string.label_delivery_address : R.string.label_pickup_address);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData addressLiveData = (viewModel != null) ? viewModel.getAddress() : null;
                // Same registration pattern under id 2, so address changes set 0x4.
                updateLiveDataRegistration(2, addressLiveData);
                if (addressLiveData != null) {
                    addressValue = (String) addressLiveData.getValue();
                }
                boolean addressIsNull = addressValue == null;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (addressIsNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Only a null address hides the text (8, GONE). Any non-null value, even "", keeps
                // it visible (0).
                addressVisibility = addressIsNull ? 8 : 0;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                // The notes text is read from the LiveData returned by getPaymentMethods and
                // registered under id 3, so its changes set 0x8.
                LiveData noteLiveData = (viewModel != null) ? viewModel.getPaymentMethods() : null;
                updateLiveDataRegistration(3, noteLiveData);
                if (noteLiveData != null) {
                    noteValue = (String) noteLiveData.getValue();
                }
                // Only an empty string hides the notes: "" gives 8. null gives false, so both
                // views stay visible with null text.
                boolean noteIsEmpty = (noteValue != null) ? noteValue.isEmpty() : false;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (noteIsEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                noteVisibility = noteIsEmpty ? 8 : 0;
            }
        }

        // The order-driven group also hands the order snapshot to mToolbar.setOrder before
        // formatting the texts.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mToolbar.setOrder(viewModelOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameText, orderCustomerName);
            // The reference number is shown with the order_reference string as its prefix.
            this.mBindingComponent.getViewBindings().setPrefixedIntText(this.referenceNumberText, referenceNumberText.getResources().getString(R.string.order_reference), orderReferenceNumber);
            this.mBindingComponent.getViewBindings().bindOrderCreatedAt(this.createdAtText, viewModelOrder);
            this.mBindingComponent.getViewBindings().setPreferredDateText(this.preferredDateText, viewModelOrder);
            this.mBindingComponent.getViewBindings().setPreferredSlotText(this.preferredSlotText, viewModelOrder);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLabel, deliveryAddressPickupAddress);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressValue);
            this.addressText.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The notes container and the text share one visibility, so they appear and disappear
            // together.
            this.notesContainer.setVisibility(noteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, noteValue);
            this.notesText.setVisibility(noteVisibility);
        }
        // Runs on every pass, so mToolbar's pending bindings are flushed even when no group above
        // was dirty.
        executeBindingsOn(mToolbar);
    }
}

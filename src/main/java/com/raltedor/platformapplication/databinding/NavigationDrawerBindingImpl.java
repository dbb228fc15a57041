/*
 * Binds a navigation drawer layout of 40 views, one of which is an included social-media block
 * with its own binding. The only variable is a CategoryFragment stored by setViewModel. Two click
 * callbacks forward taps to it by source id and read it at tap time, so changing it needs no
 * rebind. executeBindings attaches those callbacks on a full rebind and always runs the included
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to
 * the include as well, and changes reported by the included binding set dirty bit 0x1 through
 * onFieldChange.
 */
package com.raltedor.platformapplication.databinding;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.category.ui.CategoryFragment;

public class NavigationDrawerBindingImpl extends CatalogBinding implements com.raltedor.platformapplication.generated.callback.ClickCallback.OnClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has 40 slots in total. The included block's binding uses the
        // social_media_block layout and is placed at slot 9, inside the view at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(4, new String[]{"social_media_block"},
                new int[]{9}, new int[]{com.raltedor.towncart.R.layout.social_media_block});
        sViewsWithIds = new android.util.SparseIntArray();
        // These 30 ids map to slots 10 to 39, which the constructor reads back; slots 0 to 8 are
        // views found by their binding tags.
        sViewsWithIds.put(com.raltedor.towncart.R.id.cl_login_header, 10);
        sViewsWithIds.put(com.raltedor.towncart.R.id.tv_sign_in, 11);
        sViewsWithIds.put(com.raltedor.towncart.R.id.sign_in_image, 12);
        sViewsWithIds.put(com.raltedor.towncart.R.id.catRecyclerView, 13);
        sViewsWithIds.put(com.raltedor.towncart.R.id.tv_hot_deals, 14);
        sViewsWithIds.put(com.raltedor.towncart.R.id.cl_navigation_header, 15);
        sViewsWithIds.put(com.raltedor.towncart.R.id.iv_nav_header, 16);
        sViewsWithIds.put(com.raltedor.towncart.R.id.tv_parent_cat, 17);
        sViewsWithIds.put(com.raltedor.towncart.R.id.tv_back_button, 18);
        sViewsWithIds.put(com.raltedor.towncart.R.id.iv_back_arrow, 19);
        sViewsWithIds.put(com.raltedor.towncart.R.id.header_image_help_block, 20);
        sViewsWithIds.put(com.raltedor.towncart.R.id.header_text_help_block, 21);
        sViewsWithIds.put(com.raltedor.towncart.R.id.navRecyclerView, 22);
        sViewsWithIds.put(com.raltedor.towncart.R.id.header_image_social_block, 23);
        sViewsWithIds.put(com.raltedor.towncart.R.id.header_text_social_block, 24);
        sViewsWithIds.put(com.raltedor.towncart.R.id.quickLinksIcon, 25);
        sViewsWithIds.put(com.raltedor.towncart.R.id.quickLinksHeading, 26);
        sViewsWithIds.put(com.raltedor.towncart.R.id.quickLinksRV, 27);
        sViewsWithIds.put(com.raltedor.towncart.R.id.contact_us_icon, 28);
        sViewsWithIds.put(com.raltedor.towncart.R.id.contact_us_heading, 29);
        sViewsWithIds.put(com.raltedor.towncart.R.id.supportEmail, 30);
        sViewsWithIds.put(com.raltedor.towncart.R.id.supportPhone, 31);
        sViewsWithIds.put(com.raltedor.towncart.R.id.whats_app_icon, 32);
        sViewsWithIds.put(com.raltedor.towncart.R.id.whatsap_heading, 33);
        sViewsWithIds.put(com.raltedor.towncart.R.id.visit_us_icon, 34);
        sViewsWithIds.put(com.raltedor.towncart.R.id.visit_us_heading, 35);
        sViewsWithIds.put(com.raltedor.towncart.R.id.visit_address, 36);
        sViewsWithIds.put(com.raltedor.towncart.R.id.iv_language, 37);
        sViewsWithIds.put(com.raltedor.towncart.R.id.cl_logout, 38);
        sViewsWithIds.put(com.raltedor.towncart.R.id.iv_logout, 39);
    }

    // 0x1: social media block, 0x2: view model, 0x4: rebind all
    private long mDirtyFlags = -1L;
    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public NavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills all 40 slots and also creates the included binding for slot 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, which onFieldChange maps to the included
        // block.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ImageView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.raltedor.platformapplication.databinding.AbstractSocialShareBinding) bindings[9]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[33]
        );
        // Clears the binding tags on the nine views found by tag, slots 0 to 8.
        this.parentCategoryLayout.setTag(null);
        this.bannerLayout.setTag(null);
        this.allCategoriesLayout.setTag(null);
        this.supportContactLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        // The root scroll view at slot 0 is held in this class rather than in the superclass.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.footerLinkLayout.setTag(null);
        this.socialLinksLayout.setTag(null);
        this.visitAddressLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.raltedor.platformapplication.generated.callback.ClickCallback(this, 2);
        secondClickListener = new com.raltedor.platformapplication.generated.callback.ClickCallback(this, 1);
        // Sets the rebind-all bit so the first pass attaches both listeners; it also invalidates
        // the include.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the included social block; any other id returns false.
                return onChangeSocialMediaBlock((com.raltedor.platformapplication.databinding.AbstractSocialShareBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSocialMediaBlock(com.raltedor.platformapplication.databinding.AbstractSocialShareBinding socialMediaBlock, int fieldId) {
        // Field id 0 sets the block's dirty bit, and returning true tells the base class the
        // change needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        socialLinks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted, the same id setViewModel passes to notifyPropertyChanged; other
        // ids return false.
        if (6 == variableId) {
            setViewModel((CategoryFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CategoryFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The click callbacks read this field at tap time, so a new view model takes effect
            // without the listeners being reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the callback that fired: id 1 is attached to bannerLayout and id 2
        // to parentCategoryLayout.
        switch (sourceId) {
            case 1:
                com.raltedor.platformapplication.category.ui.CategoryFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A tap before a view model is set, or after it is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openMyAccount();
                }
                break;
            case 2:
                com.raltedor.platformapplication.category.ui.CategoryFragment viewModel1 = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.openParentCategory();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the mask under the lock, so a bit set during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind (0x4); because they read viewModel when
        // tapped, later view-model changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.parentCategoryLayout.setOnClickListener(firstClickListener);
            this.bannerLayout.setOnClickListener(secondClickListener);
        }
        // Runs outside any mask, so the included block's own pending changes are applied on every
        // pass of this binding.
        ViewDataBinding.executeBindingsOn(socialLinks);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included block also counts, so the drawer is not reported as up to
        // date while its child still needs a pass.
        if (socialLinks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; the include is then invalidated too, so both bind fully on the
            // next pass.
            mDirtyFlags = 0x4L;
        }

        socialLinks.invalidateAll();
        // One rebind request covers both bindings, because executeBindings here also runs the
        // include.
        requestRebind();
    }
}

package com.raltedor.platformapplication;

/**
 * The data-binding variable ids of the app's layouts. Each value is the id that the bindings'
 * setVariable and notifyPropertyChanged calls use; the names are those of the Epoxy model
 * attributes and binding setters that pass them. _all stands for every variable.
 */
public class BR {
    public static final int _all = 0;
    public static final int category = 3;
    public static final int imageUrl = 4;
    public static final int categoryFragment = 6;
    public static final int addClick = 8;
    public static final int addToCartClick = 9;
    public static final int allowSubstitution = 11;
    public static final int applyClick = 12;
    public static final int backClick = 13;
    public static final int bannerClick = 14;
    public static final int bannerWithText = 17;
    public static final int brand = 18;
    public static final int brandClick = 19;
    public static final int callClick = 20;
    public static final int callbacks = 22;
    public static final int card = 23;
    public static final int cardClick = 24;
    public static final int cartItem = 25;
    public static final int cartPage = 26;
    public static final int changeAddressClick = 29;
    public static final int checkedChange = 30;
    public static final int clearClick = 32;
    public static final int config = 34;
    public static final int coupon = 37;
    public static final int customer = 38;
    public static final int data = 39;
    public static final int deleteItem = 41;
    public static final int deliveryDay = 42;
    public static final int deliverySlotTime = 43;
    public static final int discountVal = 44;
    public static final int eventHandler = 45;
    public static final int doneClickListener = 46;
    public static final int enableViewAll = 49;
    public static final int faq = 50;
    public static final int favoriteAddClick = 51;
    public static final int favoriteRemoveClick = 52;
    public static final int filterClick = 53;
    public static final int filterSelectionItem = 54;
    public static final int header = 59;
    public static final int imageClick = 62;
    public static final int imageScale = 63;
    public static final int imageWithText = 64;
    public static final int invoiceClick = 65;
    public static final int isDefault = 66;
    public static final int isSelected = 71;
    public static final int isWishlistEnabled = 72;
    public static final int item = 73;
    public static final int itemClick = 74;
    public static final int leftClick = 77;
    public static final int location = 78;
    public static final int manualQuantityUpdateClick = 79;
    public static final int menuItem = 80;
    public static final int onClick = 88;
    public static final int onClickToggle = 90;
    public static final int onlinePaymentEnabled = 91;
    public static final int order = 92;
    public static final int orderItem = 93;
    public static final int payNow = 96;
    public static final int headerClick = 97;
    public static final int paymentDetail = 98;
    public static final int commentsClick = 99;
    public static final int phoneNumber = 100;
    public static final int productClick = 103;
    public static final int removeClick = 104;
    public static final int rightClick = 105;
    public static final int scale = 108;
    public static final int selectedVariant = 110;
    public static final int showFilter = 111;
    public static final int showSubstitution = 112;
    public static final int sortClick = 115;
    public static final int variant = 120;
    public static final int variantChange = 121;
    public static final int viewAllClick = 123;
    public static final int vm = 125;
    public static final int wishListItem = 127;
    public static final int writeToUs = 128;
}

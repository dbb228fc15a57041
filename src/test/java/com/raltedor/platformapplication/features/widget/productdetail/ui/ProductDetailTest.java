/*
 * Opens product pages from home with the SinglePageActivityTest helpers and checks the variant
 * picker, adding to the cart, the quantity dialog and the image viewer. Cart results are read
 * straight from the Room database, and dialogs through Robolectric's ShadowAlertDialog. first and
 * image walk the view tree depth first, like findText, to reach views that carry no text: the
 * carousel, the zoom view and the add button.
 */
package com.raltedor.platformapplication.features.widget.productdetail.ui;

import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.findText;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.open;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.screen;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.seek;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.shown;
import static com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.raltedor.platformapplication.AppTest;
import com.raltedor.platformapplication.base.customViews.PanAndZoomImageView;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressRepository;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The product page: variants, adding to the cart, a typed quantity capped at stock. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends AppTest {

    @Test
    public void pickedVariantGoesToTheCartAndATypedQuantityIsCappedAtItsStock() throws Exception {
        SinglePageActivity activity = open("home");
        // A pickup store is saved to the local database through the repository before any product
        // is opened.
        new StoreAddressRepository(AppDatabase.getAppDatabase(activity).getStoreAddressDao())
                .saveStoreAddress(StoreAddress.toStoreAddress(new PickupLocation(1L, "Town Cart Central", "1 Main Street")));
        tap(activity, "Acme Milk 1 L");
        seek(activity, "500 ml");
        tap(activity, "500 ml");
        // Picking the 500 ml variant must change the shown price to ₹28.00.
        waitUntil(() -> shownTexts(screen(activity)).contains("₹28.00"));
        // The add button has no text, so it is found by its drawable; tap then climbs to the
        // nearest view that listens for clicks.
        tap(image(screen(activity), R.drawable.ic_add_placeholder));
        waitUntil(() -> shownTexts(screen(activity)).contains("1"));
        assertEquals(101L, AppDatabase.getAppDatabase(activity).getCartItemDao().getAll().get(0).getId());

        // Tapping the shown quantity opens a dialog that takes a typed number, and 50 is entered
        // and accepted there.
        tap(findText(screen(activity), "1"));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("50");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second dialog follows and is fetched as the latest one once the looper is idle.
        // Confirming it must leave the quantity at 40, both on screen and in the database, so the
        // typed 50 is capped at the stock.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shownTexts(screen(activity)).contains("40"));
        CartItem line = AppDatabase.getAppDatabase(activity).getCartItemDao().getAll().get(0);
        assertEquals(40, line.getQuantity());
    }

    @Test
    public void productImageOpensTheViewerWhichStepsThroughTheImages() throws Exception {
        SinglePageActivity activity = open("home");
        tap(activity, "Acme Milk 1 L");
        tap(activity, "500 ml");
        waitUntil(() -> shownTexts(screen(activity)).contains("Acme Milk 500 ml"));
        // The carousel's first child is its ViewPager, and clicking that pager's first page must
        // put ImageViewerActivity in the container.
        ViewPager pager = (ViewPager) first(screen(activity), CarouselView.class).getChildAt(0);
        pager.getChildAt(0).performClick();
        waitUntil(() -> shown(activity) instanceof ImageViewerActivity);
        // The arrows sit in the second child of the zoom view's parent. Previous is hidden on the
        // first image. After one step with next, previous shows and next hides, which means the
        // viewer reached its last image.
        ViewGroup arrows = (ViewGroup) ((ViewGroup) first(screen(activity), PanAndZoomImageView.class).getParent()).getChildAt(1);
        View previous = arrows.getChildAt(0);
        View next = arrows.getChildAt(1);
        assertEquals(View.GONE, previous.getVisibility());
        next.performClick();
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View root, Class<T> type) {
        // Unlike findText, hidden views are searched too. isInstance checks the type before the
        // cast, so the unchecked warning is suppressed.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown image under root drawn from the drawable. */
    static ImageView image(View root, int drawable) {
        // Hidden subtrees are skipped, and a view matches only when its drawable's shadow records
        // that it was created from the given resource id.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof ImageView && ((ImageView) root).getDrawable() != null
                && shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == drawable) return (ImageView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ImageView found = image(((ViewGroup) root).getChildAt(i), drawable);
                if (found != null) return found;
            }
        }
        return null;
    }
}

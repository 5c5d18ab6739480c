/*
 * Sets up each order test with a signed-in user whose first address is saved as the default, and
 * gives helpers that add addresses and orders by posting the same server requests the app's
 * screens post. Results are read back from the server's store under its lock. The screen helpers
 * build list rows through the adapter, read and click views by id from an activity's decor view,
 * and open the filter popup. They also return from a finished activity to its parent by replaying
 * pause, result and resume by hand, idling the main looper so posted work has run before any
 * assertion.
 */
package com.bradarel.pangao.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bradarel.pangao.JobTest;
import com.bradarel.pangao.R;
import com.bradarel.pangao.util.SPManager;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user with one default address, orders made through the server's requests, and screen helpers. */
abstract class OrderScreens extends JobTest {
    static final String PHONE = "13800138000";
    String home;

    /**
     * The address is added after sign-in so it belongs to PHONE, and its consigneeId is then saved
     * under defaultAddressNum.
     */
    @Before
    public void user() throws Exception {
        loggedIn(PHONE, "123456");
        home = address("张三", "13900000000", "0");
        save("defaultAddressNum", home);
        save("addaddress", "true");
    }

    void save(String key, String value) {
        SPManager.getSPManager().save(key, value);
    }

    /** An address of the user as the address screen adds it; its consigneeId. */
    String address(String name, String phone, String state3) throws Exception {
        post("orderForm/addConsig.do", "consigneeName", name, "consigneePhone", phone, "region", "广东省深圳市南山区",
                "fullAddress", name + "的家", "accountNumber", PHONE, "state3", state3);
        // The newest stored address is the one just posted, and the lock keeps the list from
        // changing while it is read.
        synchronized (server.store) {
            return String.valueOf(server.store.addresses.get(server.store.addresses.size() - 1).get("consigneeId"));
        }
    }

    /** An order placed as the checkout places it, then moved to state; its number. */
    String order(String goods, String sum, int state) throws Exception {
        // createOrder only hands out a number. addOrderDetail then fills the order with the
        // default address home, delivery method 1, freight 10 and the goods as giId,count pairs
        // joined by dashes ("8,1-12,1" is two lines). A new order is in state 1, so updateState is
        // posted only for another state.
        String number = new JSONObject(post("orderForm/createOrder.do")).getString("orderNumber");
        post("orderForm/addOrderDetail.do", "orderNumber", number, "accountNumber", PHONE, "consigneeId", home,
                "goodsFormat", goods, "deliveryMethod", "1", "sumMoney", sum, "freight", "10", "rebateCount", "10.0",
                "invoiceId", "0", "sellerMessage", "请尽快发货");
        if (state != 1) {
            post("orderForm/updateState.do", "orderNumber", number, "orderState", "" + state);
        }
        return number;
    }

    Map<String, Object> stored(String number) {
        synchronized (server.store) {
            // Searches by order number and gives null when no order matches, as happens once a
            // cancelled order has been removed from the store.
            return server.store.orders.stream().filter(o -> o.get("orderNumber").equals(number)).findFirst().orElse(null);
        }
    }

    Object state(String number) {
        // Null here means either that the order is gone or that it has no orderState.
        return stored(number) == null ? null : stored(number).get("orderState");
    }

    /** Row i as the adapter builds it (with the row's listeners). */
    View row(AdapterView<?> list, int i) {
        // With no recycled view the adapter inflates a fresh row on each call, so a row taken
        // before a data change keeps the old data; call row again to see the new data.
        return list.getAdapter().getView(i, null, list);
    }

    int count(AdapterView<?> list) {
        // -1 for a list with no adapter yet keeps waits such as count(list) == 0 from passing
        // before the screen has loaded anything.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** Opens the orders screen's filter popup; its content. */
    View filters(Activity orders) {
        click(orders, R.id.titleClick);
        // The popup is found as the application's latest popup window, so this click must open it
        // before its content is read.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view of type (and text, if given) under root. */
    <V extends View> V find(View root, Class<V> type, String text) {
        // Depth-first, parent before children; null when nothing matches. When text is given, type
        // must be a TextView type, or the cast throws ClassCastException.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    boolean started() {
        // Only peeks, so the started intent stays queued for the next screen to be taken from it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** to comes back to the front: paused, given from's result (if any), resumed. */
    void back(Activity from, Activity to) {
        // back may only be called once from has finished.
        assertTrue(from.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(to);
        // A result is delivered only when from set a code or data; code 0 with no intent is passed
        // over, so a screen that just finished delivers nothing.
        if (shadowOf(from).getResultCode() != 0 || shadowOf(from).getResultIntent() != null) {
            shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(to);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

/*
 * Robolectric tests that drive the mall screens against the stub HTTP server that JobTest
 * provides: the mall tab, search, goods detail, reviews and cart. Each test seeds state either
 * straight into server.store, taking its lock because the server's threads share it, or through
 * post(). It then opens a screen and uses waitFor until the asynchronous answers have reached the
 * views, and asserts on adapter data and started intents. The HttpUtil.SERVER_PROPERTY system
 * property picks the server that requests go to. outOfOrder points it at a second server for a
 * while, so an earlier request is answered after a later one and the test can check that the
 * screen ends on the later answer.
 */
package com.bradarel.pangao.mall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradarel.pangao.JobTest;
import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.CarActivity;
import com.bradarel.pangao.modules.mall.activity.GoodsActivity;
import com.bradarel.pangao.modules.mall.activity.PinglunActivity;
import com.bradarel.pangao.modules.mall.activity.SousuoActivity;
import com.bradarel.pangao.modules.mall.activity.bean.Goods;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.me.activity.activity.ActivityAddOrder;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.stub.StubServer;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.widget.CarouselView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallTest extends JobTest {
    /**
     * One account used throughout: it is the login, the cart's accountNumber and every seeded
     * review's loginId.
     */
    private static final String PHONE = "13800138000";

    /** The next screen the app asked for, without building it. */
    private Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call checks
        // one start and later assertNull checks see only starts made after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger on list at height y of its child: lifted (a tap), or held (a long press). */
    private void press(ListView list, int child, int y, boolean lift) {
        // Idling first lets pending layout and posted work finish, so getChildAt and getTop read
        // the current rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // y arrives relative to the child row and is turned into list coordinates here; x stays at
        // 50 for every press.
        y += list.getChildAt(child).getTop();
        // With lift false only ACTION_DOWN is sent, and the 1000 ms idle below lets the list's
        // long-press timeout expire, which a long-click listener needs.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        if (lift) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so assertions read the adapter's
        // data for that position rather than whatever view is on screen. Position 0 is the header
        // in these lists.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Only Goods items are collected, so header or footer entries drop out and the result can be
     * compared directly with seedNames.
     */
    private List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Goods) {
                names.add(((Goods) item).getGiName());
            }
        }
        return names;
    }

    /**
     * With contains true the seed value must contain value, otherwise it must equal it. For
     * example seedNames("giType", "3", false) gives the names of every seeded goods row whose
     * giType equals "3", in store order. Each row must have a non-null key.
     */
    private List<String> seedNames(String key, String value, boolean contains) {
        return server.store.rows("goods").stream().filter(g -> contains ? ((String) g.get(key)).contains(value)
                : g.get(key).equals(value)).map(g -> (String) g.get("giName")).collect(Collectors.toList());
    }

    /**
     * The review is added under the store's lock because the stub server reads the same list on
     * its own threads.
     */
    private void review(String giId, int stars, String... pictures) {
        synchronized (server.store) {
            Map<String, Object> review = new HashMap<>();
            review.put("giId", giId);
            review.put("loginId", PHONE);
            review.put("starNum", stars);
            // The text carries the star count, for example stars 5 gives "评价5", which the review
            // tests use to tell rows apart.
            review.put("evaluateContent", "评价" + stars);
            // With no pictures passed this is an empty list, which is what keeps a review out of
            // the with-pictures filter.
            review.put("pictureName", Arrays.asList(pictures));
            review.put("evaluateDate", System.currentTimeMillis());
            server.store.reviews.add(review);
        }
    }

    /** The requests early makes go to a second server that answers them only after late's are answered. */
    private void outOfOrder(Runnable early, Runnable late, Callable<Boolean> lateAnswered) throws Exception {
        String url = System.getProperty(HttpUtil.SERVER_PROPERTY);
        StubServer slow = StubServer.start(0);
        try {
            synchronized (slow.store) {
                System.setProperty(HttpUtil.SERVER_PROPERTY, slow.url());
                early.run();
                System.setProperty(HttpUtil.SERVER_PROPERTY, url);
                late.run();
                waitFor(lateAnswered);
            }
            // After the lock is released the method waits one more second so that early's answer
            // has time to arrive. The caller's assertions then show whether that stale answer
            // overwrote the newer one.
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            System.setProperty(HttpUtil.SERVER_PROPERTY, url);
            slow.stop();
        }
    }

    /**
     * Builds the detail screen for giId and returns only after its requests have answered: the
     * list and recommendation grid have adapters, the header row has its category children and a
     * name, and the cart badge is either hidden or has text.
     */
    private GoodsActivity goods(String giId) throws Exception {
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("giId", giId)).setup().get();
        ListView list = goods.findViewById(R.id.goods_list);
        GridView tuijian = goods.findViewById(R.id.gview);
        waitFor(() -> list.getAdapter() != null && tuijian.getAdapter() != null
                && ((LinearLayout) row(list, 0).findViewById(R.id.linearLayout_goods)).getChildCount() > 0
                && !text(row(list, 0), R.id.goods_head_name).isEmpty() && (goods.findViewById(R.id.la_goods).getVisibility() == View.GONE
                || !((TextView) goods.findViewById(R.id.numCar_goods)).getText().toString().isEmpty()));
        return goods;
    }

    @Test
    public void mallTabShowsPostersCategoriesGoodsAndCartBadgeAndOpensDetailSearchAndCart() throws Exception {
        loggedIn(PHONE, "123456");
        // One cart line with quantity 2. The badge below must read "1", so it counts lines and not
        // pieces.
        post("orderForm/addBuyGoods.do", "giId", "4", "bgNum", "2", "accountNumber", PHONE);
        MainActivity main = open(MainActivity.class);
        View root = main.getWindow().getDecorView();
        click(root, R.id.mall_btn);
        ListView goods = root.findViewById(R.id.listview_mall);
        waitFor(() -> goods.getAdapter() != null && ((CarouselView) row(goods, 0).findViewById(R.id.viewpager_mall)).size() > 0
                && text(root, R.id.numCar_mall).equals("1"));
        View head = row(goods, 0);
        // The header row carries three posters and, below, three category buttons.
        assertEquals(3, ((CarouselView) head.findViewById(R.id.viewpager_mall)).size());
        assertEquals(3, ((LinearLayout) head.findViewById(R.id.linearLayout)).getChildCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.la_mall).getVisibility());
        // Before any category is picked, the list holds the giType "1" goods.
        assertEquals(seedNames("giType", "1", false), names(goods));

        click(head, R.id.rb2); // glucose meters
        waitFor(() -> names(goods).equals(Arrays.asList("血糖仪套装", "血糖试纸", "采血针")));
        // rb2 is clicked again with its request sent to the slow server, then rb3 goes to the main
        // one. The list must end on type 3 even though the rb2 answer lands afterwards.
        outOfOrder(() -> click(head, R.id.rb2), () -> click(head, R.id.rb3),
                () -> names(goods).equals(seedNames("giType", "3", false)));
        assertEquals(seedNames("giType", "3", false), names(goods));
        // Row 1 is the first goods row, because row 0 is the header.
        assertEquals("￥129.0", text(row(goods, 1), R.id.goods_item_price));
        // A tap near the bottom of the header and an item click on position 0 must both start
        // nothing, which the assertNull below checks for the two of them together.
        press(goods, 0, goods.getChildAt(0).getHeight() - 2, true); // the header is no goods row
        goods.performItemClick(goods.getChildAt(0), 0, 0); // as the list does for enter on the chosen header
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        press(goods, 1, 10, true);
        // The first goods row in category 3 opens the detail screen with giId "7".
        assertEquals("7", started(GoodsActivity.class).getStringExtra("giId"));
        click(root, R.id.layout_mall);
        started(SousuoActivity.class);
        click(root, R.id.shopcar_mall);
        started(CarActivity.class);
    }

    @Test
    public void searchListsTheMatchesAndOpensOne() throws Exception {
        SousuoActivity search = open(SousuoActivity.class);
        ListView list = search.findViewById(R.id.listview_sousuo);
        EditText edit = search.findViewById(R.id.etxt_sousuo);
        // "血" goes to the slow server and "血压" to the main one. The list must end with only the
        // names containing "血压", which the seed gives four of.
        outOfOrder(() -> edit.setText("血"), () -> edit.setText("血压"), () -> list.getAdapter() != null);
        assertEquals(seedNames("giName", "血压", true), names(list));
        assertEquals(4, list.getAdapter().getCount());
        // performItemClick with a null view still reaches the item-click listener. Position 3 maps
        // to giId "22".
        list.performItemClick(null, 3, 3);
        assertEquals("22", started(GoodsActivity.class).getStringExtra("giId"));
    }

    @Test
    public void goodsDetailShowsTheItemAndAddsToCartBuysCallsAndShares() throws Exception {
        loggedIn(PHONE, "123456");
        for (int i = 1; i <= 4; i++) {
            // Four reviews for goods "1", stars 1 to 4, make the header read "评价（4）".
            review("1", i);
        }
        GoodsActivity goods = goods("1");
        View root = goods.getWindow().getDecorView();
        ListView list = goods.findViewById(R.id.goods_list);
        View head = row(list, 0);
        assertEquals("臂式电子血压计", text(head, R.id.goods_head_name));
        assertEquals("￥299.0", text(head, R.id.goods_head_price));
        assertEquals(3, ((CarouselView) head.findViewById(R.id.goods_viewpager)).size());
        assertEquals(3, ((LinearLayout) head.findViewById(R.id.linearLayout_goods)).getChildCount());
        assertEquals("评价（4）", text(head, R.id.goods_head_pingjia));
        // The adapter count includes a header and a footer, so the detail screen shows three of
        // the four reviews.
        assertEquals(3, list.getAdapter().getCount() - 2); // the first three, between header and footer
        assertEquals(seedNames("giType", "1", false), names((GridView) goods.findViewById(R.id.gview)));
        // The badge starts hidden because this account's cart is still empty.
        assertEquals(View.GONE, root.findViewById(R.id.la_goods).getVisibility());

        // Quantity trace: cut at 1 stays 1, then add, add gives 3, then cut gives 2. This shows
        // the minimum is 1.
        click(head, R.id.goods_head_cut);
        click(head, R.id.goods_head_add);
        click(head, R.id.goods_head_add);
        click(head, R.id.goods_head_cut);
        assertEquals("2", text(head, R.id.goods_head_num));
        click(root, R.id.goods_but_car);
        // The badge turns to "1" once the add-to-cart request has answered, and the badge area
        // becomes visible.
        waitFor(() -> "1".equals(text(root, R.id.numCar_goods)));
        assertEquals("加入购物车成功", toast());
        assertEquals(View.VISIBLE, root.findViewById(R.id.la_goods).getVisibility());
        synchronized (server.store) {
            // The server stored the chosen quantity 2, not 1.
            assertEquals(2, server.store.cart.get(0).get("bgNum"));
        }

        click(root, R.id.goods_but_mai);
        // Buy-now passes a single GoodsBean holding the id, the chosen quantity, the price and the
        // name, without going through the cart.
        List<?> bought = (List<?>) started(ActivityAddOrder.class).getSerializableExtra("list");
        assertEquals(1, bought.size());
        GoodsBean bean = (GoodsBean) bought.get(0);
        assertEquals(Arrays.asList("1", 2, 299.0, "臂式电子血压计"),
                Arrays.asList(bean.getGiId(), bean.getBgNum(), bean.getGiPrice(), bean.getGiName()));

        click(root, R.id.goods_phone);
        Dialog call = ShadowDialog.getLatestDialog();
        // The dialog's call item starts a dial intent for the service number, and its cancel item
        // closes the dialog.
        click(call.getWindow().getDecorView(), R.id.tv_call_dailog);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:400-400-400", dial.getAction() + " " + dial.getDataString());
        click(call.getWindow().getDecorView(), R.id.tv_cancel_dailog);
        assertFalse(call.isShowing());

        click(root, R.id.goods_gengduo);
        // The more button shows a popup. Its home item starts MainActivity, and its share item
        // opens a dialog that closes once a share target is tapped.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        click(more.getContentView(), R.id.shouye);
        started(MainActivity.class);
        click(more.getContentView(), R.id.fengxaing);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.getWindow().getDecorView(), R.id.weixin);
        assertFalse(share.isShowing());
    }

    @Test
    public void allReviewsWithTheWithPicturesFilterAndCounts() throws Exception {
        loggedIn(PHONE, "123456");
        // One review with two pictures and one without, so the counts are 2 in all and 1 with
        // pictures.
        review("2", 5, "pictures/red.png", "pictures/blue.png");
        review("2", 1);
        ListView list = goods("2").findViewById(R.id.goods_list);
        click(row(list, 0), R.id.goods_head_layout);
        PinglunActivity all = next(PinglunActivity.class);
        View root = all.getWindow().getDecorView();
        ListView reviews = all.findViewById(R.id.pinglun_listview);
        assertEquals("全部评价（2)", text(root, R.id.pinglun_tv_pinglun));
        assertEquals("有图（1)", text(root, R.id.pinglun_tv_youtu));
        // Row 0 shows the review with 1 star, which was added last.
        assertEquals("评价1", text(row(reviews, 0), R.id.item_pinglun_miaoxu));
        // The with-pictures filter leaves only the 5-star review, and tapping all again brings
        // back both.
        click(root, R.id.pinglun_tv_youtu);
        assertEquals(1, reviews.getAdapter().getCount());
        assertEquals("评价5", text(row(reviews, 0), R.id.item_pinglun_miaoxu));
        click(root, R.id.pinglun_tv_pinglun);
        assertEquals(2, reviews.getAdapter().getCount());
    }

    @Test
    public void aRecycledReviewRowShowsItsOwnStarsAndPictures() throws Exception {
        loggedIn(PHONE, "123456");
        // Seeded as 3 stars with one picture, 5 stars with two and 1 star with none. The rows come
        // back as 1, 5, 3, so each reused row has to switch its picture block and stars.
        review("2", 3, "pictures/red.png");
        review("2", 5, "pictures/red.png", "pictures/blue.png");
        review("2", 1);
        ListView list = goods("2").findViewById(R.id.goods_list);
        // Position 1 is the 1-star review with no pictures, so its picture block is GONE.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.pinglun_item_layout).getVisibility());
        // The same view is reused for the 5-star review with pictures, so the block must be made
        // visible again.
        row = list.getAdapter().getView(2, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pinglun_item_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.pinglun_img1).getVisibility());
        // Reused once more for the 3-star, one-picture review: the fourth star must show the empty
        // drawable and the second picture must be hidden.
        row = list.getAdapter().getView(3, row, list);
        assertEquals(R.drawable.xing0, shadowOf(((ImageView) row.findViewById(R.id.pinglun_xing4)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row.findViewById(R.id.pinglun_img2).getVisibility());
        click(row(list, 0), R.id.goods_head_layout);
        ListView reviews = next(PinglunActivity.class).findViewById(R.id.pinglun_listview);
        // In the full review list, position 1 (5 stars, pictures) is built first and its view
        // reused for position 0 (1 star, none). Star 2 must be empty and picture 1 hidden.
        row = reviews.getAdapter().getView(1, null, reviews);
        row = reviews.getAdapter().getView(0, row, reviews);
        assertEquals(R.drawable.xing0, shadowOf(((ImageView) row.findViewById(R.id.item_pinglun_xing2)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row.findViewById(R.id.item_pinglun_img1).getVisibility());
    }

    /**
     * lines holds giId and quantity pairs, so its length must be even. The helper waits until the
     * list has one item more than the number of lines, for example 3 lines give 4 items.
     */
    private CarActivity cart(String... lines) throws Exception {
        loggedIn(PHONE, "123456");
        for (int i = 0; i < lines.length; i += 2) {
            post("orderForm/addBuyGoods.do", "giId", lines[i], "bgNum", lines[i + 1], "accountNumber", PHONE);
        }
        CarActivity cart = open(CarActivity.class);
        ListView list = cart.findViewById(R.id.car_list);
        waitFor(() -> list.getAdapter().getCount() == lines.length / 2 + 1);
        return cart;
    }

    private void delete(ListView list, int position) {
        // A long press with no lift opens the delete dialog, and its delete item is then tapped.
        press(list, position, 10, false);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.delete_dialog_text);
    }

    @Test
    public void cartTicksChangesQuantitiesDeletesAndSettles() throws Exception {
        // Lines giId 1 ×1, 4 ×2 and 2 ×1. From the totals below the unit prices are 299, 499 and
        // 199.
        CarActivity cart = cart("1", "1", "4", "2", "2", "1");
        View root = cart.getWindow().getDecorView();
        ListView list = cart.findViewById(R.id.car_list);
        assertEquals("腕式电子血压计", text(row(list, 2), R.id.car_item_name));
        assertEquals("2", text(row(list, 1), R.id.car_item_num));
        click(row(list, 0), R.id.car_item_xuan);
        // Ticking only row 0 gives 1 × 299.
        assertEquals("￥299.0", text(root, R.id.car_tv_price));
        click(row(list, 0), R.id.car_item_add);
        // Adding one more gives 2 × 299 = 598.
        assertEquals("￥598.0", text(root, R.id.car_tv_price));
        click(root, R.id.car_iv_xuan);
        // Select-all adds 2 × 499 + 199: 598 + 1197 = 1795.
        assertEquals("￥1795.0", text(root, R.id.car_tv_price));
        click(row(list, 1), R.id.car_item_cut);
        // Cutting row 1 from 2 to 1 takes away 499: 1296.
        assertEquals("￥1296.0", text(root, R.id.car_tv_price));

        delete(list, 1);
        // Deleting row 1 (499 × 1) leaves 598 + 199 = 797, and giId 2 moves up to row 1.
        assertEquals("￥797.0", text(root, R.id.car_tv_price));
        click(row(list, 1), R.id.car_item_xuan);
        // Unticking that row leaves 598 and clears the select-all box.
        assertEquals("￥598.0", text(root, R.id.car_tv_price));
        assertFalse(((CheckBox) root.findViewById(R.id.car_iv_xuan)).isChecked());
        waitFor(() -> "删除成功".equals(toast()));
        // After deletion the stored cart count and the server's cart both hold 2 lines.
        assertEquals("2", SPManager.getSPManager().getString("carNum"));
        synchronized (server.store) {
            assertEquals(2, server.store.cart.size());
        }
        click(root, R.id.car_but_mai);
        List<?> settled = (List<?>) started(ActivityAddOrder.class).getSerializableExtra("list");
        // Only the ticked line is settled: giId 1 with quantity 2.
        assertEquals("1 2", settled.stream().map(b -> ((GoodsBean) b).getGiId() + " " + ((GoodsBean) b).getBgNum())
                .collect(Collectors.joining(" ")));
    }

    @Test
    public void cartSettlesOnlyTheTickedLinesAlsoAfterDeletingARowAbove() throws Exception {
        CarActivity cart = cart("1", "1", "4", "1", "2", "1");
        View root = cart.getWindow().getDecorView();
        ListView list = cart.findViewById(R.id.car_list);
        click(root, R.id.car_but_mai);
        // With nothing ticked, settling shows a toast and starts no screen.
        assertEquals("还没有选择商品", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(row(list, 2), R.id.car_item_xuan);
        // Row 2 (giId 2) is ticked, then row 0 is deleted. The tick must stay with giId 2, now on
        // row 1, and the total becomes 199.
        delete(list, 0);
        assertEquals("￥199.0", text(root, R.id.car_tv_price));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.car_item_xuan)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.car_item_xuan)).isChecked());
        click(root, R.id.car_but_mai);
        List<?> settled = (List<?>) started(ActivityAddOrder.class).getSerializableExtra("list");
        assertEquals(1, settled.size());
        assertEquals("2", ((GoodsBean) settled.get(0)).getGiId());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Position 2 is now the extra item after the two lines, and a long press on it must open
        // no new dialog.
        press(list, 2, 10, false);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // With the server stopped, a delete must end in the network-error toast.
        server.stop();
        delete(list, 0);
        waitFor(() -> cart.getString(R.string.netWorkErr).equals(toast()));
    }

    @Test
    public void anEmptyCartHidesTheBadgeForGoodAndBuyNowWaitsForTheDetails() throws Exception {
        loggedIn(PHONE, "123456");
        // A stored count of 3 conflicts with the server's empty cart, and the badge must follow
        // the server: hidden, and still hidden after pause and resume.
        SPManager.getSPManager().save("carNum", "3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        click(root, R.id.mall_btn);
        waitFor(() -> root.findViewById(R.id.la_mall).getVisibility() == View.GONE);
        main.pause().resume();
        assertEquals(View.GONE, root.findViewById(R.id.la_mall).getVisibility());

        GoodsActivity gone = Robolectric.buildActivity(GoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("giId", "99")).setup().get();
        // Once the list adapter exists for giId 99, buy-now is tapped and must start no order
        // screen.
        waitFor(() -> ((ListView) gone.findViewById(R.id.goods_list)).getAdapter() != null);
        click(gone.getWindow().getDecorView(), R.id.goods_but_mai);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

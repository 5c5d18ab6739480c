/*
 * Runs each order feature end to end through its activities. Orders are seeded with the base
 * class's server helpers, screens are opened directly or followed with next, and each test checks
 * both what the screens show and what the server's store recorded. Waits poll screen text, list
 * counts or store contents because the screens fill in from requests. back is called after each
 * child screen finishes, so the parent gets its result and resumes before it is checked.
 */
package com.bradarel.pangao.orders;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.CarActivity;
import com.bradarel.pangao.modules.mall.activity.GoodsActivity;
import com.bradarel.pangao.modules.me.activity.activity.*;
import com.bradarel.pangao.util.SPManager;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs, each run from its screens as the user runs it. */
public class OrdersTest extends OrderScreens {

    @Test
    public void checkOutTheCartToAnotherAddressBySfWithACompanyInvoice() throws Exception {
        // A second address, so the checkout can be switched away from the default home.
        String office = address("李四", "13900000001", "1");
        post("orderForm/addBuyGoods.do", "giId", "2", "bgNum", "2", "accountNumber", PHONE);
        post("orderForm/addBuyGoods.do", "giId", "7", "bgNum", "1", "accountNumber", PHONE);
        CarActivity cart = open(CarActivity.class);
        // carNum counts cart lines, not units: giId 2 with two units plus giId 7 with one gives
        // "2".
        waitFor(() -> "2".equals(SPManager.getSPManager().getString("carNum")));
        click(cart, R.id.car_iv_xuan);
        click(cart, R.id.car_but_mai);

        ActivityAddOrder checkout = next(ActivityAddOrder.class);
        waitFor(() -> text(checkout, R.id.userName_order).equals("张三") && !text(checkout, R.id.needPay).isEmpty());
        assertEquals(2, count(checkout.findViewById(R.id.addressGv)));
        // The goods total is 527.0 and the freight is 10, so the amount to pay is 527.0 + 10 =
        // 537.0.
        assertEquals("￥ 527.0", text(checkout, R.id.productPrices));
        assertEquals("￥ 537.0", text(checkout, R.id.needPay));

        click(checkout, R.id.addressClick);
        ChoseAddressActivity addresses = next(ChoseAddressActivity.class);
        ListView list = addresses.findViewById(R.id.choseLv);
        waitFor(() -> count(list) == 2);
        // Row 1 is the second address (李四); back hands the choice to checkout, which then shows
        // that consignee.
        tap(row(list, 1));
        back(addresses, checkout);
        assertEquals("李四", text(checkout, R.id.userName_order));

        click(checkout, R.id.kuiDiClick);
        SetExpressActivity express = next(SetExpressActivity.class);
        // SF shows as 顺丰 on checkout and is later stored as deliveryMethod "1".
        click(express, R.id.set_layout_shunfeng);
        click(express, R.id.set_express_ok);
        back(express, checkout);
        assertEquals("顺丰", text(checkout, R.id.kuiDi));

        click(checkout, R.id.faPiaoClick);
        SetBillActivitye bill = next(SetBillActivitye.class);
        click(bill, R.id.setBillRlayout);
        NeibieActivity holder = next(NeibieActivity.class);
        // The invoice holder type is picked on its own screen and returned to the invoice screen,
        // which shows 单位.
        click(holder, R.id.CkeckboxDan);
        click(holder, R.id.NeibieBack);
        back(holder, bill);
        assertEquals("单位", text(bill, R.id.setBillneibie));
        ((EditText) bill.findViewById(R.id.setEtxt)).setText("攀高科技");
        click(bill, R.id.set_bill_ok);
        back(bill, checkout);
        assertEquals("明细（纸质）单位", text(checkout, R.id.faPiao));
        // The invoice is saved on the server when the invoice screen confirms, so its store entry
        // is waited for.
        waitFor(() -> server.store.invoices.size() == 1);
        assertEquals("攀高科技", server.store.invoices.get("").get("companyName"));

        ((EditText) checkout.findViewById(R.id.liuYan)).setText("请尽快发货");
        click(checkout, R.id.addOrderSubmit);
        // Submitting waits for the order requests, so the pay screen starts only after they
        // answer.
        waitFor(this::started);
        SetPayActivity pay = next(SetPayActivity.class);
        assertEquals("订单金额：537.0元", text(pay, R.id.set_pay_price));
        Map<String, Object> order = server.store.orders.get(0);
        assertEquals(office, order.get("consigneeId"));
        // dummyAddress is the chosen consignee's name, phone and full address joined by commas,
        // taken from the switched address rather than the default.
        assertEquals("李四,13900000001,李四的家", order.get("dummyAddress"));
        // The two cart lines become "2,2-7,1": giId 2 with two units, then giId 7 with one.
        assertEquals("2,2-7,1", order.get("goodsFormat"));
        assertEquals("1", order.get("deliveryMethod"));
        assertEquals("1", order.get("invoiceId"));
        assertEquals("537.0", order.get("sumMoney"));
    }

    @Test
    public void payAnOrderLeftUnpaidAfterSayingNoToLeaving() throws Exception {
        String number = order("1,1", "309.0", 1);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 1);
        // On an unpaid row the submitOrbuy button opens payment for that order's sum.
        tap(row(list, 0).findViewById(R.id.submitOrbuy));

        SetPayActivity pay = next(SetPayActivity.class);
        assertEquals("订单金额：309.0元", text(pay, R.id.set_pay_price));
        click(pay, R.id.set_pay_back);
        // Pressing back on the pay screen asks before leaving; answering with tv_fou_dailog closes
        // the dialog and keeps the pay screen open.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.findViewById(R.id.tv_fou_dailog));
        assertFalse(ask.isShowing() || pay.isFinishing());

        click(pay, R.id.set_layout_zhifubao);
        // The zhifubao choice reports 支付成功 and moves the order to state 2, which the list shows as
        // 已支付 once it resumes.
        waitFor(() -> "支付成功".equals(toast()));
        assertEquals(2, state(number));
        back(pay, orders);
        waitFor(() -> text(row(list, 0), R.id.orderStatus).equals("已支付"));
    }

    @Test
    public void myOrdersFilterCancelConfirmReceiptAndBuyAgain() throws Exception {
        String unpaid = order("1,1", "309.0", 1);
        // One order in each state 1 to 4. The list shows the newest first, so row 0 is the state-4
        // order "8,2" (one goods, two units, 共2件商品) and row 3 is the unpaid one.
        order("2,1", "209.0", 2);
        String shipped = order("7,1", "139.0", 3);
        order("8,2", "89.8", 4);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 4);
        assertEquals("已完成", text(row(list, 0), R.id.orderStatus));
        assertEquals("共2件商品", text(row(list, 0), R.id.howMoneyProject));

        // The toBePay filter leaves only the state-1 order.
        tap(filters(orders).findViewById(R.id.toBePay));
        assertEquals(1, count(list));
        assertEquals(unpaid, text(row(list, 0), R.id.orderNum));
        filters(orders).findViewById(R.id.allOrders).performClick();
        assertEquals(4, count(list));
        waitFor(() -> count(list) == 4);

        // On the unpaid row lookOrRechange cancels: after the dialog's yes the order is deleted
        // from the store and the list drops to three.
        tap(row(list, 3).findViewById(R.id.lookOrRechange));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor(() -> stored(unpaid) == null);
        assertEquals(3, count(list));

        // After the removal, row 1 is the shipped (state 3) order, and its submitOrbuy confirms
        // receipt, moving it to state 4.
        tap(row(list, 1).findViewById(R.id.submitOrbuy));
        waitFor(() -> Integer.valueOf(4).equals(state(shipped)) && text(row(list, 1), R.id.orderStatus).equals("已完成"));

        // On a completed row submitOrbuy buys again, opening checkout with the same goods: giId 8,
        // two units.
        tap(row(list, 0).findViewById(R.id.submitOrbuy));
        ActivityAddOrder again = next(ActivityAddOrder.class);
        View line = row(again.findViewById(R.id.addressGv), 0);
        assertEquals("电子体温计", text(line, R.id.orderItemName));
        assertEquals("x 2", text(line, R.id.orderItemProjectCount));
    }

    @Test
    public void orderDetailShowsTheOrderAndConfirmsReceipt() throws Exception {
        // Two goods lines at 59.8 plus freight 10 give the 69.8 sum; state 3 shows as 已发货.
        String number = order("8,1-12,1", "69.8", 3);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 1);
        list.performItemClick(row(list, 0), 0, 0);

        OrderDetialActivity detail = next(OrderDetialActivity.class);
        waitFor(() -> text(detail, R.id.userName_order).equals("张三"));
        // The region and the full address are shown joined with no separator.
        assertEquals("广东省深圳市南山区张三的家", text(detail, R.id.regionDetial));
        assertEquals("已发货", text(detail, R.id.orderStatus));
        assertEquals("顺丰", text(detail, R.id.kuiDi));
        assertEquals("请尽快发货", text(detail, R.id.pingLun));
        assertEquals(2, count(detail.findViewById(R.id.addressGv)));
        assertEquals("￥ 59.8", text(detail, R.id.productPrices));
        assertEquals("￥ 10", text(detail, R.id.yunFei));
        assertEquals("￥ 69.8", text(detail, R.id.shiFuKuan));

        // On a shipped order's detail, viewCourier confirms receipt: the order goes to state 4 and
        // the detail screen finishes.
        click(detail, R.id.viewCourier);
        waitFor(detail::isFinishing);
        assertEquals(4, state(number));
        back(detail, orders);
        waitFor(() -> text(row(list, 0), R.id.orderStatus).equals("已完成"));
    }

    @Test
    public void logisticsShowTheFirstGoodsThenAllAndTheTrackingPage() throws Exception {
        stored(order("8,1", "49.9", 2)).put("deliveryMethod", "0"); // 中通, listed below the newer one
        // Created second, so it is row 0; its deliveryMethod is 1, shown with the shunfeng logo.
        order("1,1-7,2", "567.0", 2); // 顺丰
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 2);
        tap(row(list, 0).findViewById(R.id.lookOrRechange));

        CourierActivity courier = next(CourierActivity.class);
        GridView goods = courier.findViewById(R.id.courierGv);
        // Only the order's first goods is listed at first, and showMore counts the one left;
        // clicking it lists both.
        assertEquals(1, count(goods));
        assertEquals("臂式电子血压计", text(row(goods, 0), R.id.orderTitle_courier));
        assertEquals("已支付", text(row(goods, 0), R.id.orderStatus_courier));
        assertEquals("共还有1件商品", text(courier, R.id.showMore));
        click(courier, R.id.showMore);
        assertEquals(2, count(goods));
        assertTrue(shadowOf((WebView) courier.findViewById(R.id.courierWebView)).getLastLoadedUrl().contains("kuaidi100"));
        assertEquals(R.drawable.shunfeng, shadowOf(((ImageView) courier.findViewById(R.id.courier_logo)).getDrawable()).getCreatedFromResId());
        // The older order's deliveryMethod "0" gives the zhongtong logo on its own courier screen.
        tap(row(list, 1).findViewById(R.id.lookOrRechange));
        ImageView logo = next(CourierActivity.class).findViewById(R.id.courier_logo);
        assertEquals(R.drawable.zhongtong, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void askForAnExchangeThenCancelItInTheReturnsList() throws Exception {
        String number = order("5,1", "269.0", 4);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 1);
        // On a completed order lookOrRechange opens the return or exchange request.
        tap(row(list, 0).findViewById(R.id.lookOrRechange));

        ReturnOrRechangeActivity ask = next(ReturnOrRechangeActivity.class);
        // Checking exchange unchecks return, since only one kind of request is sent.
        click(ask, R.id.rechangeCheck);
        assertFalse(((CheckBox) ask.findViewById(R.id.returnCheck)).isChecked());
        ((EditText) ask.findViewById(R.id.reson)).setText("尺寸不合适");
        click(ask, R.id.btn_submit);
        waitFor(ask::isFinishing);
        // An exchange request moves the order to state 7 and stores the reason as rgGround; the
        // orders list then drops it.
        assertEquals(7, state(number));
        assertEquals("尺寸不合适", stored(number).get("rgGround"));
        back(ask, orders);
        waitFor(() -> count(list) == 0);

        click(orders, R.id.rightClick);
        ReAndRechangeManagent returns = next(ReAndRechangeManagent.class);
        ListView rows = returns.findViewById(R.id.reAnReManagent);
        waitFor(() -> count(rows) == 1);
        View row = row(rows, 0);
        assertEquals("换货中", text(row, R.id.orderStatus));
        assertEquals("换货单号:", text(row, R.id.orderNumTack));
        assertEquals("共1件商品", text(row, R.id.howMoneyProject));
        assertEquals("￥ 269.0", text(row, R.id.payNum));
        int[] shown = {0};
        // Registered after the row was read, so it counts only the changes the cancel tap causes;
        // two are waited for before the order is checked back in state 4 and the returns list is
        // empty.
        rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shown[0]++;
            }
        });
        tap(row.findViewById(R.id.lookOrRechange));
        waitFor(() -> shown[0] == 2);
        assertEquals(4, state(number));
        assertEquals(0, count(rows));
        click(returns, R.id.acBarBackClick);
        back(returns, orders);
        // Back at the orders list, the order is listed again after the exchange is cancelled.
        waitFor(() -> count(list) == 1);
    }

    @Test
    public void reviewABoughtProductWithStarsTextAndAPhoto() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The picker lists images from the public pictures directory, so a picture is placed there
        // before the order is opened.
        Files.copy(new File("stubs/server/pictures/red.png").toPath(), new File(pictures, "red.png").toPath());
        order("8,1", "49.9", 4);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 1);
        // Uses the row the list laid out (not an adapter-built one), so the review button's real
        // height can be checked to fit one line of text plus its padding.
        Button button = ((ViewGroup) ((ViewGroup) list.getChildAt(0).findViewById(R.id.allProducts)).getChildAt(0)).findViewById(R.id.pingjiaBtn);
        assertTrue(button.getHeight() >= button.getCompoundPaddingTop() + button.getLineHeight() + button.getCompoundPaddingBottom());
        tap(row(row(list, 0).findViewById(R.id.allProducts), 0).findViewById(R.id.pingjiaBtn));

        CommentActivity comment = next(CommentActivity.class);
        click(comment, R.id.btnComment);
        // Submitting with no stars is refused with a toast and sends nothing.
        assertEquals("星级必选！", toast());
        GridView photos = comment.findViewById(R.id.commentGv);
        tap(row(photos, 0).findViewById(R.id.intruduct_iv));
        ImgSelActivity picker = next(ImgSelActivity.class);
        View root = picker.getWindow().getDecorView();
        tap(find(root, CheckBox.class, "red.png"));
        tap(find(root, Button.class, "确定"));
        back(picker, comment);
        // After one photo is chosen the grid holds two cells, and its first cell then opens the
        // zoom view on that one photo.
        assertEquals(2, count(photos));
        tap(row(photos, 0).findViewById(R.id.intruduct_iv));
        ZoomPhotoActivity zoom = next(ZoomPhotoActivity.class);
        assertEquals(1, ((ViewPager) zoom.findViewById(R.id.zoomViewPager)).getAdapter().getCount());

        // The rating bar's fourth child gives four stars, stored as starNum 4.
        tap(((ViewGroup) comment.findViewById(R.id.ratingBar)).getChildAt(3));
        ((EditText) comment.findViewById(R.id.commentContent)).setText("测温很准");
        click(comment, R.id.btnComment);
        waitFor(() -> "评价成功！".equals(toast()) && comment.isFinishing());
        Map<String, Object> review = server.store.reviews.get(0);
        assertEquals(4, review.get("starNum"));
        assertEquals(PHONE, review.get("loginId"));
        // The review is stored with the signed-in account and one picture name.
        assertEquals(1, ((java.util.List<?>) review.get("pictureName")).size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("giId", "8");
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
        ListView reviews = goods.findViewById(R.id.goods_list);
        // Row 0 of the goods list is the header with the review count, and the reviews follow from
        // row 1.
        waitFor(() -> count(reviews) > 1);
        assertEquals("评价（1）", text(row(reviews, 0), R.id.goods_head_pingjia));
        assertEquals("测温很准", text(row(reviews, 1), R.id.pinglun_miaoxu));
    }
}

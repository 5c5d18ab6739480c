/*
 * Exercises the order screens against the test server's store: checkout opened as buy now,
 * delivery and invoice choices, and the order list with its filters. It also covers the order
 * detail, the returns list and the payment screen. Orders are seeded with the inherited order(...)
 * helper, and state(...) and stored(...) read the server's copy back to see what each action
 * changed. Several tests stop the server part way through to check that a failing request shows
 * the network-error text and leaves the rows in place. ShadowToast is reset between failing steps
 * so each wait sees a new toast, not the previous one.
 */
package com.bradarel.pangao.orders;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.me.activity.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The rules and branches the order jobs rest on. */
public class OrderRulesTest extends OrderScreens {

    static String networkError() {
        // The app's network-error text, the toast each failing request here is expected to show.
        return RuntimeEnvironment.getApplication().getString(R.string.netWorkErr);
    }

    /** The checkout as "buy now" opens it (one 红外额温枪 or no goods). */
    private ActivityAddOrder checkout(boolean goods) {
        ArrayList<GoodsBean> list = new ArrayList<>();
        // With goods the list holds one GoodsBean, id 7 at 129.0 and quantity 1; without them it
        // is empty, and checkout must still open.
        if (goods) {
            GoodsBean bean = new GoodsBean();
            bean.setGiId("7");
            bean.setGiPrice(129.0);
            bean.setBgNum(1);
            list.add(bean);
        }
        // An ArrayList is Serializable, so the list travels as a serializable extra under "list".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddOrder.class).putExtra("list", list);
        return Robolectric.buildActivity(ActivityAddOrder.class, intent).setup().get();
    }

    @Test
    public void checkoutWithNoGoodsOpensAndADeletedDefaultAddressIsNotSubmitted() throws Exception {
        // Adds an address and then removes the one named by home on the server, so checkout finds
        // a deleted default.
        address("李四", "13900000001", "1");
        post("orderForm/removeConsig.do", "consigneeId", home);
        ActivityAddOrder checkout = checkout(false);
        assertEquals(0, count(checkout.findViewById(R.id.addressGv)));
        waitFor(() -> "该地址已删除！".equals(toast()));
        // Submitting then fails for want of an address instead of sending the deleted one.
        click(checkout, R.id.addOrderSubmit);
        assertEquals("请选择收货地址", toast());
    }

    @Test
    public void oneDeliveryIsCheckedBackKeepsItAndASavedInvoiceIsUpdated() throws Exception {
        // A saved invoice in state 1 with a company name exists before checkout, so the bill
        // screen starts filled.
        post("orderForm/addInvo.do", "invoiceType", "纸质发票", "invoiceRise", "单位", "invoiceContent", "明细",
                "invoiceState", "1", "companyName", "攀高科技");
        ActivityAddOrder checkout = checkout(true);
        click(checkout, R.id.kuiDiClick);
        SetExpressActivity express = next(SetExpressActivity.class);
        click(express, R.id.set_ckeckbox_shunfeng);
        // Checking set_ckeckbox_youzheng must uncheck set_ckeckbox_shunfeng: only one delivery is
        // checked at a time.
        click(express, R.id.set_ckeckbox_youzheng);
        assertFalse(((CheckBox) express.findViewById(R.id.set_ckeckbox_shunfeng)).isChecked());
        click(express, R.id.set_express_ok);
        back(express, checkout);
        click(checkout, R.id.kuiDiClick);
        SetExpressActivity again = next(SetExpressActivity.class);
        // Leaving by back on the second visit keeps the choice confirmed on the first.
        click(again, R.id.set_express_back);
        back(again, checkout);
        assertEquals("邮政", text(checkout, R.id.kuiDi));

        click(checkout, R.id.faPiaoClick);
        SetBillActivitye bill = next(SetBillActivitye.class);
        EditText company = bill.findViewById(R.id.setEtxt);
        waitFor(() -> company.getText().toString().equals("攀高科技"));
        // An empty company name is refused with a toast and the screen stays open.
        company.setText("");
        click(bill, R.id.set_bill_ok);
        assertEquals("单位名称不能为空", toast());
        // Ticking set_ckeckbox_fapiao chooses no invoice, which checkout then shows.
        click(bill, R.id.set_ckeckbox_fapiao);
        click(bill, R.id.set_bill_ok);
        back(bill, checkout);
        assertEquals("不开发票", text(checkout, R.id.faPiao));
        // The saved invoice on the server must move to state 2.
        waitFor(() -> Integer.valueOf(2).equals(server.store.invoices.get("").get("invoiceState")));
    }

    @Test
    public void underAFilterTheRowActedOnLeavesTheList() throws Exception {
        // Five orders: two in state 3, one in state 1 and two in state 4.
        String first = order("7,1", "139.0", 3);
        String second = order("8,1", "49.9", 3);
        String unpaid = order("1,1", "309.0", 1);
        String returned = order("8,1", "49.9", 4);
        String done = order("5,1", "269.0", 4);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 5);
        tap(filters(orders).findViewById(R.id.complted));
        // Asking an exchange for row 1 under complted moves returned to state 7, so it leaves the
        // filtered list and only done remains.
        tap(row(list, 1).findViewById(R.id.lookOrRechange));
        ReturnOrRechangeActivity ask = next(ReturnOrRechangeActivity.class);
        click(ask, R.id.rechangeCheck);
        click(ask, R.id.btn_submit);
        waitFor(ask::isFinishing);
        back(ask, orders);
        assertEquals(7, state(returned));
        assertEquals(1, count(list));
        assertEquals(done, text(row(list, 0), R.id.orderNum));

        tap(filters(orders).findViewById(R.id.alreadyShipped));
        // Confirming row 1 under alreadyShipped moves first to state 4, leaving only second in
        // that filter.
        tap(row(list, 1).findViewById(R.id.submitOrbuy));
        waitFor(() -> Integer.valueOf(4).equals(state(first)) && count(list) == 1);
        assertEquals(second, text(row(list, 0), R.id.orderNum));

        tap(filters(orders).findViewById(R.id.toBePay));
        list.performItemClick(row(list, 0), 0, 0);
        OrderDetialActivity detail = next(OrderDetialActivity.class);
        // Cancelling the unpaid order from its detail deletes it from the store, so the toBePay
        // list is empty on return.
        click(detail, R.id.btnCancle);
        waitFor(detail::isFinishing);
        assertEquals(null, stored(unpaid));
        back(detail, orders);
        assertEquals(0, count(list));
    }

    @Test
    public void theDetailPaysItsOrderAndCancellingAReturnThereRefreshesTheReturns() throws Exception {
        String unpaid = order("1,1", "309.0", 1);
        String returning = order("2,1", "209.0", 5);
        order("5,1", "269.0", 8);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        // Only the state-1 order is listed; the state-5 and state-8 orders show in the returns
        // list.
        waitFor(() -> count(list) == 1);
        list.performItemClick(row(list, 0), 0, 0);
        OrderDetialActivity detail = next(OrderDetialActivity.class);
        // On an unpaid order viewCourier opens payment, which shows the order's amount.
        click(detail, R.id.viewCourier);
        SetPayActivity pay = next(SetPayActivity.class);
        assertEquals("订单金额：309.0元", text(pay, R.id.set_pay_price));
        click(pay, R.id.set_layout_weixin);
        waitFor(() -> "支付成功".equals(toast()) && Integer.valueOf(2).equals(state(unpaid)));
        back(pay, detail);
        waitFor(detail::isFinishing);

        click(orders, R.id.rightClick);
        ReAndRechangeManagent returns = next(ReAndRechangeManagent.class);
        ListView rows = returns.findViewById(R.id.reAnReManagent);
        waitFor(() -> count(rows) == 2);
        rows.performItemClick(row(rows, 0), 0, 0);
        OrderDetialActivity exchanged = next(OrderDetialActivity.class);
        // Row 0 is the exchange, told by its number label.
        assertEquals("换货单号：", text(exchanged, R.id.orderNumTack));
        click(exchanged, R.id.viewCourier);
        assertEquals("心率手环", text(row(next(ActivityAddOrder.class).findViewById(R.id.addressGv), 0), R.id.orderItemName));
        rows.performItemClick(row(rows, 1), 1, 1);
        OrderDetialActivity returned = next(OrderDetialActivity.class);
        click(returned, R.id.btnCancle);
        // Cancelling the return puts returning back in state 2 and closes the detail.
        waitFor(() -> Integer.valueOf(2).equals(state(returning)) && returned.isFinishing());
        back(returned, returns);
        waitFor(() -> count(rows) == 1);
        // The remaining row's submitOrbuy opens a new checkout with the same goods.
        tap(row(rows, 0).findViewById(R.id.submitOrbuy));
        ActivityAddOrder again = next(ActivityAddOrder.class);
        assertEquals("心率手环", text(row(again.findViewById(R.id.addressGv), 0), R.id.orderItemName));
    }

    @Test
    public void theRebateIsInTenthsAndWithoutItNoOrderIsSent() throws Exception {
        // The rebate is counted in tenths: with 9, the discount is 129.0 × (10 − 9) / 10 = 12.9.
        server.store.rebate = 9;
        ActivityAddOrder checkout = checkout(true);
        waitFor(() -> !text(checkout, R.id.needPay).isEmpty());
        assertEquals("￥ 12.9", text(checkout, R.id.vip_youHui));
        assertEquals("￥ 126.1", text(checkout, R.id.needPay));

        // With the server stopped the rebate cannot be fetched, so the error is shown and submit
        // stays disabled.
        server.stop();
        ActivityAddOrder offline = checkout(true);
        waitFor(() -> networkError().equals(toast()));
        assertFalse(offline.findViewById(R.id.addOrderSubmit).isEnabled());
    }

    @Test
    public void stateChangesThatFailAreToldAndTheRowsStay() throws Exception {
        // States 1, 3 and 7 give two rows in the order list and one in the returns list.
        order("1,1", "309.0", 1);
        String shipped = order("7,1", "139.0", 3);
        order("5,1", "269.0", 7);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 2);
        click(orders, R.id.rightClick);
        ReAndRechangeManagent returns = next(ReAndRechangeManagent.class);
        ListView rows = returns.findViewById(R.id.reAnReManagent);
        waitFor(() -> count(rows) == 1);
        // From here every request fails.
        server.stop();

        tap(row(rows, 0).findViewById(R.id.lookOrRechange));
        waitFor(() -> networkError().equals(toast()) && count(rows) == 1);
        ShadowToast.reset();
        tap(row(list, 0).findViewById(R.id.submitOrbuy));
        waitFor(() -> networkError().equals(toast()));
        // The failed confirm leaves the shipped row's number and status as they were.
        assertEquals(shipped, text(row(list, 0), R.id.orderNum));
        assertEquals("已发货", text(row(list, 0), R.id.orderStatus));
        ShadowToast.reset();
        list.performItemClick(row(list, 0), 0, 0);
        // viewCourier on the shipped order's detail also sends a request that fails.
        click(next(OrderDetialActivity.class), R.id.viewCourier);
        waitFor(() -> networkError().equals(toast()));
        ShadowToast.reset();
        tap(row(list, 1).findViewById(R.id.submitOrbuy));
        click(next(SetPayActivity.class), R.id.set_layout_weixin);
        waitFor(() -> networkError().equals(toast()));
        ShadowToast.reset();
        tap(row(list, 1).findViewById(R.id.lookOrRechange));
        // The yes button in the latest dialog sends the request, which fails too.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor(() -> networkError().equals(toast()));
    }

    @Test
    public void theRowTappedIsTheRowShownWhileTheListIsFetched() throws Exception {
        String shipped = order("7,1", "139.0", 3);
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        ListView list = orders.findViewById(R.id.myOrderLv);
        waitFor(() -> count(list) == 1);
        // The filter tap, then a new unpaid order, then allOrders start fetches, so the fresh full
        // list has two rows.
        tap(filters(orders).findViewById(R.id.toBePay));
        order("1,1", "309.0", 1);
        filters(orders).findViewById(R.id.allOrders).performClick();
        Thread.sleep(1000);   // the new list has come in, but the screen has not shown it yet
        // At tap time row 0 still shows the shipped order, and the detail must open that order,
        // not the row of the newly fetched data.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(shipped, text(next(OrderDetialActivity.class), R.id.orderNum));
    }
}

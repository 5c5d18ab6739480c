/*
 * Drives the device screens against the test server and a Bluetooth monitor fed from a file of hex
 * frames. start() makes Bluetooth LE available, names one remote device, scans, connects and opens
 * the measuring screen, and the given frames are then fed to the app. written() reads back from
 * the log what the app sent. save() posts readings to the server, and result() opens the result
 * screen directly. idleFor moves the main looper's clock, and drag fakes finger gestures, so that
 * lists, refreshes and timed scans run.
 */
package com.bradarel.pangao.device;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.bradarel.pangao.JobTest;
import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.device.activity.BigScale2Activity;
import com.bradarel.pangao.modules.device.activity.BigScaleActivity;
import com.bradarel.pangao.modules.device.activity.MeasureActivity;
import com.bradarel.pangao.modules.device.activity.RestultMeasureActivity;
import com.bradarel.pangao.modules.device.activity.StartMeasureActivity;
import com.bradarel.pangao.modules.me.activity.activity.DeviceManActivity;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.stub.StubServer;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device tab: device list, measuring with the monitor stand-in (fed with frames), the result, history, trends. */
public class DeviceTest extends JobTest {

    /**
     * Format of the mrDate that save() posts.
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** The measure screen and the measuring screen start() opened. */
    private MeasureActivity measure;
    private ActivityController<StartMeasureActivity> measuring;

    @Test
    public void theDeviceTabListsTheDevicesARowOpensMeasuringAndLinkOpensTheGuide() throws Exception {
        loggedIn("13800138000", "123456");
        MainActivity main = open(MainActivity.class);
        ListView devices = main.findViewById(R.id.lv_show_device);
        waitFor(() -> devices.getAdapter() != null);
        // One row per device the server holds, in the server's order.
        assertEquals(server.store.rows("devices").size(), devices.getAdapter().getCount());
        assertEquals(server.store.rows("devices").get(0).get("deviceName"), text(devices.getChildAt(0), R.id.tv_name_device));
        devices.performItemClick(devices.getChildAt(1), 1, 1);
        next(MeasureActivity.class);
        // The link is on the main screen, which stays open behind the measure screen.
        click(main.getWindow().getDecorView(), R.id.tv_link_device);
        next(DeviceManActivity.class);
    }

    @Test
    public void measuringConnectsToTheMonitorStartsDrawsTheWaveAndPressureStopsAndRestarts() throws Exception {
        // The frames are fed in order after measuring starts, and are checked only through what
        // the screens and the saved result show.
        StartMeasureActivity live = start("081acc004800c8fe", "061ab700784f", "081acc00500064a2", "061ab700784f",
                "081ab800785048ea");
        List<String> sent = written();
        // Frame 1 is a fixed prefix, then today's date as three bytes from yyMMdd read in decimal
        // pairs, then the checksum.
        String date = new SimpleDateFormat("yyMMdd").format(new Date());
        assertEquals(Arrays.asList("04a1a045", frame("07a1a8" + hex(date)), "04a1a54a"), sent.subList(0, 3));
        // Of frame 3, only the prefix and the trailing checksum are checked.
        assertEquals(frame(sent.get(3).substring(0, 12)), sent.get(3));
        assertTrue(sent.get(3).startsWith("07a1a9"));
        // The same frame the restart below writes.
        assertEquals("04a1a146", sent.get(4));
        // the monitor's battery and time answers reached the measuring screen while connecting
        assertEquals(Arrays.asList("041ab564", "041abc5d"), live.getIntent().getStringArrayListExtra("list"));

        // 200 ms of looper time lets the first frames reach the live chart and the bar.
        idleFor(200);
        Chart<?> wave = live.findViewById(R.id.linechar_show_startmeasure);
        assertEquals(72, wave.getData().getDataSets().get(0).getYVals().get(0).getVal(), 0);
        assertEquals(200, wave.getData().getDataSets().get(1).getYVals().get(0).getVal(), 0);
        assertEquals(120, ((SeekBar) live.findViewById(R.id.iv_whitebar_startmeasure)).getProgress());

        click(live.getWindow().getDecorView(), R.id.iv_stop_startmeasure);
        // The stop takes effect only once the dialog is confirmed.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_call_dailog);
        assertEquals("04a1a247", last(written()));
        assertEquals(live.getString(R.string.start), text(live.getWindow().getDecorView(), R.id.tv_sors_startmeasure));
        // Half a second passes with the monitor stopped, and no result screen may follow.
        idleFor(500);
        assertFalse(live.isFinishing()); // the monitor stopped: no result
        click(live.getWindow().getDecorView(), R.id.iv_stop_startmeasure);
        // The dialog now offers to start rather than stop.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_dialog).getVisibility());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_call_dailog);
        assertEquals("04a1a146", last(written()));

        // Enough looper time for the remaining frames, after which the screen finishes and opens
        // the result.
        idleFor(64 * 5);
        assertTrue(live.isFinishing());
        RestultMeasureActivity result = next(RestultMeasureActivity.class);
        Chart<?> shown = result.findViewById(R.id.linechart_result_heart);
        assertEquals(Arrays.asList(72f, 80f), values(shown, 0)); // only the samples after the restart
        assertEquals(Arrays.asList(200f, 100f), values(shown, 1)); // 200 is compared with 200 again, not with 100

        // measuring again: the measuring screen gets only the frames that came after the last start
        click(measure.getWindow().getDecorView(), R.id.tv_begin_measurefr);
        assertEquals(Arrays.asList(), next(StartMeasureActivity.class).getIntent().getStringArrayListExtra("list"));
    }

    @Test
    public void theResultShowsTheMonitorsValuesWithTheirGradeIsSavedSharedAndAppearsInHistoryAndTrends() throws Exception {
        start("081acc004800c8fe", "081acc005000c402", "081ab8008c5a4808", "081ab8008c5a4808");
        idleFor(64 * 3);
        RestultMeasureActivity result = next(RestultMeasureActivity.class);
        measuring.pause().stop().destroy();
        idleFor(64); // the monitor sends on; the measuring screen is gone and opens no second result
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View screen = result.getWindow().getDecorView();
        assertEquals("140", text(screen, R.id.tv_high_mesureresult));
        assertEquals("90", text(screen, R.id.tv_low_mesureresult));
        assertEquals("72", text(screen, R.id.tv_heart_mesureresult));
        // Grade 4 of the six is the one shown, matching the standard "4" saved below.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_result4_measureresult).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_plusewave_ok).getVisibility());
        // The date line uses the year-month-day pattern with an unpadded month, e.g. 2017年3月02日.
        assertEquals(new SimpleDateFormat("yyyy年M月dd日").format(new Date()), text(screen, R.id.tv_time1_measureresult));
        Chart<?> chart = result.findViewById(R.id.linechart_result_heart);
        assertEquals(Arrays.asList(72f, 80f), values(chart, 0));
        assertEquals(Arrays.asList(200f, 196f), values(chart, 1));

        // The result screen saves the reading by itself, and its success toast means the server
        // has the reading.
        waitFor(() -> "保存成功".equals(toast()));
        // Locked because the server's threads write the store.
        synchronized (server.store) {
            Map<String, Object> saved = server.store.results.get(0);
            // The chart values are saved as space-separated lists: mrUrl for set 0 and state4 for
            // set 1.
            assertEquals(Arrays.asList("140", "90", "72", "4", "1", "72 80", "200 196"), Arrays.asList(saved.get("highPressure"),
                    saved.get("lowTension"), saved.get("heartRate"), saved.get("standard"), saved.get("pulseWave"),
                    saved.get("mrUrl"), saved.get("state4")));
        }

        click(screen, R.id.image_view_right);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Picking a share target closes the sheet.
        click(sheet.getWindow().getDecorView(), R.id.weixin);
        assertFalse(sheet.isShowing());

        MeasureActivity measure = open(MeasureActivity.class);
        click(measure.getWindow().getDecorView(), R.id.table_btn);
        ListView rows = measure.findViewById(R.id.lv_show_table);
        // The history holds only the reading just saved.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals(text(screen, R.id.tv_time1_measureresult), text(rows.getChildAt(0), R.id.tv_right));
        assertEquals(text(screen, R.id.tv_time2_measureresult), text(rows.getChildAt(0), R.id.tv_time_table));
        assertEquals("140/90", text(rows.getChildAt(0), R.id.tv_value));
        click(measure.getWindow().getDecorView(), R.id.trend_btn);
        waitFor(() -> ((Chart<?>) measure.findViewById(R.id.line1_chart_rec)).getData() != null);
        // The trend tab's first chart has the saved high value, 140.
        assertEquals(Arrays.asList(140f), values(measure.findViewById(R.id.line1_chart_rec), 0));
    }

    @Test
    public void historyListsTheSavedResultsByDateEightAPageRefreshesDeletesAndOpensOne() throws Exception {
        // Nine readings: i 1 to 4 on 1 March and i 5 to 9 on 2 March, each at 0i:30, with high
        // 110+i, low 70 and heart 60+i.
        for (int i = 1; i <= 9; i++) {
            save("2017-03-0" + (i < 5 ? 1 : 2) + " 0" + i + ":30:00", 110 + i, 70, 60 + i);
        }
        MeasureActivity measure = open(MeasureActivity.class);
        click(measure.getWindow().getDecorView(), R.id.table_btn);
        ListView rows = measure.findViewById(R.id.lv_show_table);
        // A page holds eight, so the oldest reading, i = 1, is not loaded yet.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 8);
        // Newest first: i = 9 gives 09:30, 119/70 and heart 69.
        View newest = rows.getChildAt(0);
        assertEquals("2017年3月02日", text(newest, R.id.tv_right));
        assertEquals("09:30", text(newest, R.id.tv_time_table));
        assertEquals("119/70", text(newest, R.id.tv_value));
        assertEquals("69", text(newest, R.id.tv_bovaule_table));
        // Row 1 shares row 0's date, so its date heading is hidden.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.ll_title).getVisibility());

        // Dragging up from 90% to 10% scrolls to the end, which loads page 2 with the ninth
        // reading.
        drag(rows, 0.9f, 0.1f);
        waitFor(() -> rows.getAdapter().getCount() == 9);
        // The all-loaded toast, since the ninth reading was the last.
        assertEquals("数据加载完毕", toast());
        assertTrue(rows.getFirstVisiblePosition() > 0); // the list keeps its place

        // Back at the top, row 1 is i = 8 (118/70), and the context menu's first item deletes it.
        drag(rows, 0.1f, 0.9f);
        rows.showContextMenuForChild(rows.getChildAt(1)); // 118/70
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(8, rows.getAdapter().getCount());
        synchronized (server.store) {
            // Nine minus the deleted one.
            assertEquals(8, server.store.results.size());
            assertFalse(server.store.results.toString().contains("highPressure=118"));
        }

        // A newer reading, added on the server only.
        save("2017-03-03 08:00:00", 150, 95, 80);
        drag(rows, 0.1f, 0.9f);
        SwipeRefreshLayout swipe = measure.findViewById(R.id.swip_table);
        // The list is at the top, so dragging the refresh layout down starts a pull.
        drag(swipe, 0.1f, 0.9f);
        assertTrue(swipe.isRefreshing());
        // Robolectric runs the pull's animation without its end callback, where the layout calls the refresh listener
        ReflectionHelpers.callInstanceMethod(swipe.getChildAt(1), "onAnimationEnd");
        waitFor(() -> !swipe.isRefreshing());
        // The refresh reloads from page 1: eight rows, with the new reading first.
        assertEquals(8, rows.getAdapter().getCount());
        assertEquals("150/95", text(rows.getChildAt(0), R.id.tv_value));

        // Row 1 is now i = 9 (119/70).
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        RestultMeasureActivity shown = next(RestultMeasureActivity.class);
        View screen = shown.getWindow().getDecorView();
        assertEquals("119", text(screen, R.id.tv_high_mesureresult));
        assertEquals("2017年3月02日", text(screen, R.id.tv_time1_measureresult));
        assertEquals("09:30", text(screen, R.id.tv_time2_measureresult));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_plusewave_ok).getVisibility());
        // Both wall time and looper time pass, so any save the shown result started would have
        // reached the server.
        Thread.sleep(300);
        idleFor(0);
        synchronized (server.store) {
            // Still 8 plus the added reading: a result opened from history is not saved again.
            assertEquals(9, server.store.results.size());
        }
    }

    @Test
    public void trendsChartEachPeriodOpenTheEnlargedChartsAndShare() throws Exception {
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        // Ages of five readings: 400, 200, 20 and 3 days, and one hour. Reading i has high 120+i,
        // low 80+i and heart 60+i.
        long[] ago = {400 * day, 200 * day, 20 * day, 3 * day, 3600 * 1000};
        for (int i = 0; i < ago.length; i++) {
            save(new SimpleDateFormat(DATE_TIME).format(new Date(now - ago[i])), 120 + i, 80 + i, 60 + i);
        }
        // a reading without a heart rate is left out of the charts
        post("deviceInfo/saveResult.do", "mrDate", new SimpleDateFormat(DATE_TIME).format(new Date(now - 7200 * 1000)),
                "highPressure", "150", "lowTension", "95", "heartRate", "", "standard", "5", "pulseWave", "1");
        MeasureActivity measure = open(MeasureActivity.class);
        View screen = measure.getWindow().getDecorView();
        click(screen, R.id.trend_btn);
        waitFor(() -> ((Chart<?>) measure.findViewById(R.id.line1_chart_rec)).getData() != null);
        // The recent tab charts all five readings, oldest first.
        assertEquals(Arrays.asList(120f, 121f, 122f, 123f, 124f), values(measure.findViewById(R.id.line1_chart_rec), 0));
        assertEquals(Arrays.asList(60f, 61f, 62f, 63f, 64f), values(measure.findViewById(R.id.line3_chart_rec), 0));
        // The x label of the newest reading: month and day, then the time on a new line.
        String label = new SimpleDateFormat("MMMdd\n\rHH:mm").format(new Date(now - ago[4]));
        assertEquals(label, last(((Chart<?>) measure.findViewById(R.id.line1_chart_rec)).getData().getXVals()));

        // Each row is tab, chart and expected count. The readings 3 days and 1 hour old pass the
        // week, the 20-day one also passes the month, the 200-day one also passes the year, and
        // the 400-day one passes none.
        int[][] tabs = {{R.id.rb_week_trend, R.id.line1_chart_week, 2}, {R.id.rb_month_trend, R.id.line1_chart_mon, 3},
                {R.id.rb_year_trend, R.id.line2_chart_yea, 4}};
        for (int[] tab : tabs) {
            click(screen, tab[0]);
            waitFor(() -> ((Chart<?>) measure.findViewById(tab[1])).getData() != null);
            assertEquals(tab[2], values(measure.findViewById(tab[1]), 0).size());
        }

        click(screen, R.id.iv_scale1_yea);
        // The enlarged year chart shows the four highs the year covers, 121 to 124.
        assertEquals(Arrays.asList(121f, 122f, 123f, 124f), values(next(BigScaleActivity.class).findViewById(R.id.chartline_big_trend), 0));
        click(screen, R.id.rb_rec_trend);
        click(screen, R.id.iv_scale3_rec);
        // From the recent tab, the enlarged third chart shows all five heart rates.
        assertEquals(Arrays.asList(60f, 61f, 62f, 63f, 64f), values(next(BigScale2Activity.class).findViewById(R.id.chartline_big2_trend), 0));

        // The share button is searched for under the radio group's parent, not the whole screen.
        click((View) measure.findViewById(R.id.rg_select_trend).getParent(), R.id.image_view_right);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.getWindow().getDecorView(), R.id.qq);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theGradeIsTheFirstOfSixToMatchEitherPressureAndThePulseCodeZeroIsNormal() {
        // Each case is high, low and expected grade. For example, 119/85 reaches grade 3 by its
        // low value alone, 139/89 stays at 3, and 140/60 is 4.
        int[][] cases = {{119, 79, 1}, {120, 60, 2}, {110, 84, 2}, {130, 60, 3}, {119, 85, 3}, {139, 89, 3}, {140, 60, 4},
                {110, 99, 4}, {160, 60, 5}, {110, 100, 5}, {179, 109, 5}, {180, 60, 6}, {110, 110, 6}};
        // Indexed by grade; slot 0 is unused.
        int[] grades = {0, R.id.tv_result1_measureresult, R.id.tv_result2_measureresult, R.id.tv_result3_measureresult,
                R.id.tv_result4_measureresult, R.id.tv_result5_measureresult, R.id.tv_result6_measureresult};
        for (int[] c : cases) {
            // Only the 119 cases get pulse code "0". With no time, the screen saves nothing.
            View screen = result(c[0], c[1], c[0] == 119 ? "0" : "2", null).getWindow().getDecorView();
            for (int grade = 1; grade <= 6; grade++) {
                assertEquals(c[0] + "/" + c[1] + " grade " + grade, grade == c[2] ? View.VISIBLE : View.GONE,
                        screen.findViewById(grades[grade]).getVisibility());
            }
            // Code 0 shows the normal pulse line, and code 2 shows the other.
            assertEquals(c[0] == 119 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.tv_plusewave_ok).getVisibility());
            assertEquals(c[0] == 119 ? View.GONE : View.VISIBLE, screen.findViewById(R.id.tv_plusewave_nok).getVisibility());
        }
    }

    @Test
    public void theLiveScreenTakesSamplesAsSixteenBitsAndHoldsBackRisesOfMoreThanFiftyInState4() throws Exception {
        // Five frames; the saved lists show what the live screen kept from them.
        start("081acc004800c8fe", "081acc0120010414", "081acc004800f026", "081acc004800649a", "081ab800785048ea");
        idleFor(64 * 5);
        next(RestultMeasureActivity.class);
        waitFor(() -> "保存成功".equals(toast()));
        synchronized (server.store) {
            // 200, 260 (> 200 + 50: last − 5), 240, 100 (drops are kept)
            assertEquals("200 195 240 100", server.store.results.get(0).get("state4"));
            // The heart values are kept as they come, 288 included; only state4 holds back rises.
            assertEquals("72 288 72 72", server.store.results.get(0).get("mrUrl"));
        }
    }

    @Test
    public void measuringRefusesWithoutBleOrConnectionAndTheEnlargedChartsOpenEmptyBeforeTheTrendData() throws Exception {
        MeasureActivity measure = open(MeasureActivity.class);
        // Without the Bluetooth LE feature set, opening the screen shows the not-supported toast.
        assertEquals("您的手机不支持Ble蓝牙", toast());
        click(measure.getWindow().getDecorView(), R.id.tv_begin_measurefr);
        // With no monitor connected, starting is refused with a toast.
        assertEquals("你的手机没有连接设备", toast());

        // With the server stopped, the trend charts get no data, and the enlarged charts must
        // still open, empty.
        server.stop();
        View screen = measure.getWindow().getDecorView();
        click(screen, R.id.trend_btn);
        click(screen, R.id.iv_scale1_rec);
        assertEquals(0, values(next(BigScaleActivity.class).findViewById(R.id.chartline_big_trend), 0).size());
        click(screen, R.id.iv_scale3_rec);
        assertEquals(0, values(next(BigScale2Activity.class).findViewById(R.id.chartline_big2_trend), 0).size());
    }

    @Test
    public void theMonitorIsListedOnceBluetoothIsOnAndLeavingDuringTheScanIsSafe() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Bluetooth starts off, so the screen has to turn it on before it scans.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MeasureActivity measure = open(MeasureActivity.class);
        idleFor(10200); // Bluetooth comes on after 100 ms, then the scan takes 10 s
        // One row once the scan has ended.
        assertEquals(1, ((ViewGroup) measure.findViewById(R.id.layout_device_list)).getChildCount());

        // A second measure screen is left at once, in the middle of its scan.
        Robolectric.buildActivity(MeasureActivity.class).setup().pause().stop().destroy();
        idleFor(10000); // the scan of the screen left ends
    }

    @Test
    public void failuresAreToldTheRowStaysTheNextPageLoadsLaterAndTheSpinnerStops() throws Exception {
        for (int i = 1; i <= 9; i++) {
            // Nine readings on one day, so a page of eight leaves one for page 2.
            save("2017-03-01 0" + i + ":30:00", 110 + i, 70, 60 + i);
        }
        MeasureActivity measure = open(MeasureActivity.class);
        click(measure.getWindow().getDecorView(), R.id.table_btn);
        ListView rows = measure.findViewById(R.id.lv_show_table);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 8);
        String failed = measure.getString(R.string.netWorkErr);
        // From here on, every request fails.
        server.stop();

        rows.showContextMenuForChild(rows.getChildAt(1));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // A failed delete shows the network error toast and keeps the row.
        waitFor(() -> failed.equals(toast()));
        assertEquals(8, rows.getAdapter().getCount());
        // Reset so that the next wait needs a new toast rather than this one.
        ShadowToast.reset();
        drag(rows, 0.9f, 0.1f);
        waitFor(() -> failed.equals(toast()));
        ShadowToast.reset();
        // With a time, the result screen saves, and that save fails too.
        result(140, 90, "0", "2017-03-04 12:00:00");
        waitFor(() -> failed.equals(toast()));

        // Restarted on the port from the build property, so the app reaches it again.
        server = StubServer.start(URI.create(System.getProperty(HttpUtil.SERVER_PROPERTY)).getPort());
        for (int i = 1; i <= 9; i++) {
            save("2017-03-01 0" + i + ":30:00", 110 + i, 70, 60 + i);
        }
        // Back to the top and down again: page 2 loads now, so the failed attempt did not count as
        // loaded.
        drag(rows, 0.1f, 0.9f);
        drag(rows, 0.9f, 0.1f);
        waitFor(() -> rows.getAdapter().getCount() == 9); // page 2 again

        // A refresh against a stopped server must still end the spinner.
        server.stop();
        SwipeRefreshLayout swipe = measure.findViewById(R.id.swip_table);
        drag(rows, 0.1f, 0.9f);
        drag(swipe, 0.1f, 0.9f);
        ReflectionHelpers.callInstanceMethod(swipe.getChildAt(1), "onAnimationEnd");
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void aRecreatedMeasureScreenHasOneSetOfTabsAndARebuiltTrendTabChartsOnlyItsNewLoad() throws Exception {
        long now = System.currentTimeMillis();
        // One reading two hours old: 120/80, heart 60.
        save(new SimpleDateFormat(DATE_TIME).format(new Date(now - 7200 * 1000)), 120, 80, 60);
        ActivityController<MeasureActivity> controller = Robolectric.buildActivity(MeasureActivity.class).setup();
        click(controller.get().getWindow().getDecorView(), R.id.table_btn);
        click(controller.get().getWindow().getDecorView(), R.id.trend_btn);
        // Recreated after both tabs were opened; until the trend tab is opened again, only one
        // fragment is present.
        controller.recreate();
        MeasureActivity measure = controller.get();
        assertEquals(1, measure.getSupportFragmentManager().getFragments().size());

        View screen = measure.getWindow().getDecorView();
        click(screen, R.id.trend_btn);
        // Each row is a tab button and its three charts.
        int[][] tabs = {{R.id.rb_rec_trend, R.id.line1_chart_rec, R.id.line2_chart_rec, R.id.line3_chart_rec},
                {R.id.rb_week_trend, R.id.line1_chart_week, R.id.line2_chart_week, R.id.line3_chart_week},
                {R.id.rb_month_trend, R.id.line1_chart_mon, R.id.line2_chart_mon, R.id.line3_chart_mon},
                {R.id.rb_year_trend, R.id.line1_chart_yea, R.id.line2_chart_yea, R.id.line3_chart_yea}};
        for (int[] tab : tabs) {
            click(screen, tab[0]);
            waitFor(() -> ((Chart<?>) measure.findViewById(tab[2])).getData() != null);
        }
        // A second reading, one hour old, added while each tab already holds its first load.
        save(new SimpleDateFormat(DATE_TIME).format(new Date(now - 3600 * 1000)), 130, 85, 70);
        // Fragment 1 is the trend fragment, and its child manager holds the period tabs.
        FragmentManager manager = measure.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager();
        for (Fragment tab : manager.getFragments()) {
            // Detaching and attaching rebuilds each tab's view, which then loads again.
            manager.beginTransaction().detach(tab).commitNow();
            manager.beginTransaction().attach(tab).commitNow();
        }
        for (int[] tab : tabs) {
            waitFor(() -> ((Chart<?>) measure.findViewById(tab[2])).getData() != null);
            // Exactly the two readings, not the first load plus the new one.
            assertEquals(Arrays.asList(120f, 130f), values(measure.findViewById(tab[1]), 0));
            assertEquals(2, ((Chart<?>) measure.findViewById(tab[2])).getData().getDataSets().size());
            assertEquals(Arrays.asList(60f, 70f), values(measure.findViewById(tab[3]), 0));
        }

        Fragment trend = measure.getSupportFragmentManager().getFragments().get(1);
        measure.getSupportFragmentManager().beginTransaction().detach(trend).commitNow();
        measure.getSupportFragmentManager().beginTransaction().attach(trend).commitNow();
        // Rebuilding the trend fragment must leave only one period tab visible.
        idleFor(100);
        assertEquals(1, manager.getFragments().stream().filter(tab -> !tab.isHidden()).count());
    }

    /** Measuring opened with the monitor sending frames after START; it is found, connected to and started. */
    private StartMeasureActivity start(String... frames) throws Exception {
        // The frames go to a temporary file, one per line, and its path is put in the
        // fastble.frames property for the monitor to read.
        File file = File.createTempFile("frames", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList(frames));
        System.setProperty("fastble.frames", file.getPath());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // This address gets the name the list row must show.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")).setName("PG-BP");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        measure = open(MeasureActivity.class);
        // Ten seconds of looper time let the scan run to its end.
        idleFor(10000);
        // Row 0 of the scan list is the named device.
        View monitor = ((ViewGroup) measure.findViewById(R.id.layout_device_list)).getChildAt(0);
        assertEquals("PG-BP", text(monitor, R.id.txt_item_name));
        click(monitor, R.id.layout_list_item_device);
        // Connecting writes four frames, the ones the live test checks at positions 0 to 3.
        waitFor(() -> written().size() == 4);
        click(measure.getWindow().getDecorView(), R.id.tv_begin_measurefr);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartMeasureActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, whose list extra carries the answers received while
        // connecting.
        measuring = Robolectric.buildActivity(StartMeasureActivity.class, intent).setup();
        return measuring.get();
    }

    /** A result saved as the result screen saves it. */
    private void save(String date, int high, int low, int heart) throws Exception {
        // Every reading saved here has grade 2, pulse 1 and the chart lists "72 80" and "200 196".
        post("deviceInfo/saveResult.do", "mrDate", date, "highPressure", "" + high, "lowTension", "" + low, "heartRate", "" + heart,
                "standard", "2", "pulseWave", "1", "deviceModel", "攀高心率仪器", "mrUrl", "72 80", "state4", "200 196");
    }

    /** The result screen with the extras a measurement gives it; without "time" (null) nothing is saved. */
    private RestultMeasureActivity result(int high, int low, String pulse, String time) {
        // Heart rate, date and chart lists are fixed; only the pressures, the pulse code and the
        // time vary.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestultMeasureActivity.class)
                .putExtra("mrUrl", "72 80").putExtra("state4", "200 196").putExtra("heartRate", "70").putExtra("pulseWave", pulse)
                .putExtra("highPressure", "" + high).putExtra("lowTension", "" + low).putExtra("mrDate", "1488600000000")
                .putExtra("time", time);
        return Robolectric.buildActivity(RestultMeasureActivity.class, intent).setup().get();
    }

    /** The frames the app wrote to the monitor, in hex, from its write logs. */
    private static List<String> written() {
        List<String> frames = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only write logs count. A logged "[4, -1]" becomes "04ff", since each signed byte is
            // masked to 0 to 255.
            if (item.msg.startsWith("write: \n[")) {
                StringBuilder hex = new StringBuilder();
                // Everything but digits, minus signs and commas is removed before splitting.
                for (String b : item.msg.replaceAll("[^-0-9,]", "").split(",")) {
                    hex.append(String.format("%02x", Integer.parseInt(b) & 0xff));
                }
                frames.add(hex.toString());
            }
        }
        return frames;
    }

    /** Decimal pairs (e.g. "170317") as hex bytes. */
    private static String hex(String decimals) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < decimals.length(); i += 2) {
            // Each pair of decimal digits becomes one hex byte: "251231" gives "190c1f".
            hex.append(String.format("%02x", Integer.parseInt(decimals.substring(i, i + 2))));
        }
        return hex.toString();
    }

    /** The bytes followed by their sum mod 256. */
    private static String frame(String bytes) {
        int sum = 0;
        for (int i = 0; i < bytes.length(); i += 2) {
            sum += Integer.parseInt(bytes.substring(i, i + 2), 16);
        }
        // Example: "0102" sums to 3 and becomes "010203"; a sum of 300 appends "2c".
        return bytes + String.format("%02x", sum % 256);
    }

    private static List<Float> values(View chart, int set) {
        List<Float> values = new ArrayList<>();
        // Needs chart data to be present, so callers wait for getData() first.
        for (Entry entry : ((Chart<?>) chart).getData().getDataSets().get(set).getYVals()) {
            values.add(entry.getVal());
        }
        return values;
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list.
        return list.get(list.size() - 1);
    }

    private static void idleFor(long millis) {
        // Advances the looper's clock by millis and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger drawn over the view from one height to another (fractions of its height). */
    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() * from, 0));
        for (int i = 1; i <= 10; i++) {
            idleFor(10);
            // Ten equal steps, 10 ms apart: from 0.9 to 0.1 on a 500 px view moves from 450 to 50
            // in 40 px steps.
            float y = view.getHeight() * (from + (to - from) * i / 10);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, view.getHeight() * to, 0));
        // Three seconds for flings, animations and the loads they start.
        idleFor(3000);
    }
}

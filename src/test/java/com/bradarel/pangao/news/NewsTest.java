/*
 * Drives the main screen under Robolectric against the test server from the base class. Each test
 * logs in, builds MainActivity, and taps the bottom tabs or the news sub-tabs. It then checks the
 * visible fragment, the tab colours, the banner carousel with its dots, the news and video lists,
 * and the screens a row, banner or share button opens. The field main holds the controller of the
 * current main screen; main() sets it and shown() and color() read it, so main() must run first.
 * Expected values come from the server store's rows, so the tests follow whatever carousels and
 * news it holds.
 */
package com.bradarel.pangao.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradarel.pangao.JobTest;
import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.device.activity.DeviceFragment;
import com.bradarel.pangao.modules.information.activity.InformationFragment;
import com.bradarel.pangao.modules.information.activity.newsActivity;
import com.bradarel.pangao.modules.information.activity.rideoActivity;
import com.bradarel.pangao.modules.mall.activity.GuangGaoActivity;
import com.bradarel.pangao.modules.mall.activity.MallFragment;
import com.bradarel.pangao.modules.me.activity.MeFragment;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.widget.CarouselView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends JobTest {

    /**
     * Controller of the last main screen built; closedNewsTab sets it to null so the test holds no
     * path to the destroyed screen.
     */
    private ActivityController<MainActivity> main;

    private MainActivity main() throws Exception {
        // The login comes before the build because setup() runs the whole start-up at once, so the
        // screen starts with this user already stored.
        loggedIn("13800138000", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** The tab pages on screen. */
    private List<Class<?>> shown() {
        List<Class<?>> shown = new ArrayList<>();
        // Only visible fragments in the R.id.fragment container count, so hidden tab pages and
        // fragments held elsewhere are left out.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fragment) {
                shown.add(f.getClass());
            }
        }
        return shown;
    }

    private int color(int tab) {
        // The tab's tv_text label colour is how the tests tell the selected tab, by comparing it
        // with colorff7300.
        return ((TextView) main.get().findViewById(tab).findViewById(R.id.tv_text)).getCurrentTextColor();
    }

    private String title(ListView list, int position) {
        // Builds the row afresh from the adapter with no recycled view; in the news list position
        // 0 is the header, so news row i sits at position i + 1.
        return text(list.getAdapter().getView(position, null, list), R.id.tv_title_news);
    }

    /** The news tab once its banners and rows have come. */
    private MainActivity newsTab() throws Exception {
        MainActivity m = main();
        // Waiting for dots rather than for the layout alone matters because the banners arrive
        // from the server after the tab is opened.
        click(m.getWindow().getDecorView(), R.id.infor_btn);
        waitFor(() -> m.findViewById(R.id.linearLayout_infor) != null // the list's header, added with the rows
                && ((LinearLayout) m.findViewById(R.id.linearLayout_infor)).getChildCount() > 0);
        return m;
    }

    @Test
    public void theFourTabsShowTheirPagesAndAChangedLanguageBringsTheUserBackToMe() throws Exception {
        // The preferences store must be set up with the application before the language can be
        // written, since MainActivity does not exist yet.
        SPManager.getSPManager().initSharedPreferences(RuntimeEnvironment.getApplication());
        SPManager.getSPManager().setInt("language", 1); // Chinese, stored before the screen is made (a restart)
        MainActivity m = main();
        assertEquals("设备", text(m.findViewById(R.id.device_btn), R.id.tv_text));
        // The selected-tab colour every highlighted label is compared with.
        int on = m.getResources().getColor(R.color.colorff7300);
        assertEquals(DeviceFragment.class, shown().get(0));
        // Tabs and pages pair by index, and the order ends on Device after starting away from it,
        // so every click really switches the page.
        int[] tabs = {R.id.mall_btn, R.id.infor_btn, R.id.me_btn, R.id.device_btn};
        Class<?>[] pages = {MallFragment.class, InformationFragment.class, MeFragment.class, DeviceFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(m.getWindow().getDecorView(), tabs[i]);
            assertEquals(pages[i], shown().get(0));
            // Exactly one page in the container after each switch shows the previous one was
            // hidden or removed.
            assertEquals(1, shown().size());
            assertEquals(on, color(tabs[i]));
        }
        click(m.getWindow().getDecorView(), R.id.infor_btn);
        // Me is left selected before the refresh so the test can see the language change bring it
        // back.
        click(m.getWindow().getDecorView(), R.id.me_btn);

        // ChangeLanguageActivity posts "reFresh" (every screen is made again), SettingActivity's back sends the broadcast
        EventBus.getDefault().post("reFresh");
        // The refresh makes the screen again, so the same controller now yields a new activity.
        waitFor(() -> main.get() != m);
        assertFalse(MyApplication.getInstance().activityList.contains(m)); // the old screen is let go
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("changLanguage"));
        // An always-true condition is used here only to let the broadcast's queued work run before
        // the checks.
        waitFor(() -> true);
        assertEquals(MeFragment.class, shown().get(0));
        assertEquals(1, shown().size());
        assertEquals(on, color(R.id.me_btn));
        // Device, the page shown first, must not keep the highlight after the screen is made
        // again.
        assertFalse(on == color(R.id.device_btn));
    }

    @Test
    public void theNewsTabShowsTheBannersWithADotEachAndTheNewsAndARowOpensItsNews() throws Exception {
        MainActivity m = newsTab();
        List<Map<String, Object>> banners = server.store.rows("carousels");
        List<Map<String, Object>> news = server.store.rows("news");
        CarouselView pager = m.findViewById(R.id.viewpager_infor);
        LinearLayout dots = m.findViewById(R.id.linearLayout_infor);
        // A positive measured height shows the banner area was laid out, not left collapsed.
        assertTrue(pager.getMeasuredHeight() > 0);
        assertEquals(banners.size(), dots.getChildCount());
        for (int turn = 0; turn < 2; turn++) { // the dot follows the banner shown, also when it turns by itself
            // One second first, then five more of main-looper time, so the second check sees a
            // page the carousel turned itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(turn == 0 ? 1 : 5));
            // The pager item can be larger than the banner count, so it is reduced modulo the
            // count; with 3 banners, item 7 gives dot 1.
            int current = pager.getCurrentItem() % banners.size();
            for (int i = 0; i < dots.getChildCount(); i++) {
                // The dot of the shown banner must be drawn from dian1 and every other dot from
                // dian2.
                assertEquals(i == current ? R.drawable.dian1 : R.drawable.dian2,
                        shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
            }
        }
        ListView list = m.findViewById(R.id.listview_infor_news);
        // The extra row is the header that holds the carousel.
        assertEquals(news.size() + 1, list.getCount());
        for (int i = 0; i < news.size(); i++) {
            assertEquals(news.get(i).get("infomationTitle"), title(list, i + 1));
        }
        // Position 2 is the second news row because position 0 is the header, so giId must be the
        // id of news.get(1), parsed from its stored string.
        list.performItemClick(null, 2, 2);
        assertEquals(Integer.parseInt((String) news.get(1).get("infomationId")),
                next(newsActivity.class).getIntent().getIntExtra("giId", 0));
    }

    @Test
    public void aTappedBannerOpensItsPage() throws Exception {
        MainActivity m = newsTab();
        List<Map<String, Object>> banners = server.store.rows("carousels");
        CarouselView pager = m.findViewById(R.id.viewpager_infor);
        int current = pager.getCurrentItem() % banners.size();
        // The view clicked is the pager item modulo 3, while the expected banner is the item
        // modulo the banner count.
        pager.getViewList().get(pager.getCurrentItem() % 3).performClick();
        WebView page = next(GuangGaoActivity.class).findViewById(R.id.WebView);
        // The page must load the server base, then /msa/, then the banner's skipUrl.
        assertEquals(server.url() + "/msa/" + banners.get(current).get("skipUrl"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withSevenBannersTheBannerChosenByIndexIsTheOneShown() throws Exception {
        List<Map<String, Object>> banners = server.store.rows("carousels");
        // Four banners with distinct skipUrl values go into the store before the tab opens, so the
        // screen receives all of them.
        for (int i = 4; i <= 7; i++) {
            Map<String, Object> banner = new HashMap<>(banners.get(0));
            banner.put("skipUrl", "pictures/" + i + ".png");
            banners.add(banner);
        }
        CarouselView pager = newsTab().findViewById(R.id.viewpager_infor);
        // At item 0 the view index (0 % 3) and the banner index (0 % count) agree, so the click
        // must open banner 0.
        pager.setCurrentItem(0);
        pager.getViewList().get(pager.getCurrentItem() % 3).performClick();
        WebView page = next(GuangGaoActivity.class).findViewById(R.id.WebView);
        assertEquals(server.url() + "/msa/" + banners.get(0).get("skipUrl"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aClosedNewsScreenIsLetGoThoughItsBannerTurnsAreQueued() throws Exception {
        WeakReference<View> pager = closedNewsTab();
        // Runs the collector up to 20 times, 50 ms apart, stopping as soon as the weak reference
        // clears.
        for (int i = 0; i < 20 && pager.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        // Passes only if nothing, queued banner turns included, still holds the closed screen's
        // pager.
        assertTrue(pager.get() == null);
    }

    /** The banner pager of a news tab whose screen was then closed (in a method of its own: no local keeps it). */
    private WeakReference<View> closedNewsTab() throws Exception {
        WeakReference<View> pager = new WeakReference<>(newsTab().findViewById(R.id.viewpager_infor));
        // The full pause, stop and destroy order is what a closing screen goes through.
        main.pause().stop().destroy();
        main = null;
        return pager;
    }

    @Test
    public void theVideoTabListsTheVideosAndARowOpensThatVideo() throws Exception {
        MainActivity m = main();
        click(m.getWindow().getDecorView(), R.id.infor_btn);
        // The third sub-tab shows videos in the same listview_infor_news list.
        click(m.getWindow().getDecorView(), R.id.infor_rlayout3);
        final ListView list = m.findViewById(R.id.listview_infor_news);
        waitFor(() -> list.getAdapter() != null);
        List<Map<String, Object>> news = server.store.rows("news");
        // No header here, so the count equals the rows and position 2 is news.get(2).
        assertEquals(news.size(), list.getCount());
        assertEquals(news.get(2).get("infomationTitle"), title(list, 2));

        list.performItemClick(null, 2, 2);
        final rideoActivity video = next(rideoActivity.class);
        // The title is filled after the video screen opens, so the test waits for it before
        // reading the content.
        waitFor(() -> text(video.getWindow().getDecorView(), R.id.rideo_title).equals(news.get(2).get("infomationTitle")));
        assertEquals(news.get(2).get("infomationContent"), text(video.getWindow().getDecorView(), R.id.rideo_content));
        assertEquals(server.url() + "/msa/" + news.get(2).get("infomationUrl"),
                shadowOf((WebView) video.findViewById(R.id.rideo_web)).getLastLoadedUrl());
    }

    @Test
    public void theNewsShareSheetOffersFivePlatformsAndSharesAndBackCloses() throws Exception {
        newsActivity news = open(newsActivity.class);
        click(news.getWindow().getDecorView(), R.id.new_fengxiang);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // All five share targets must be visible in the sheet.
        for (int id : new int[]{R.id.pengyou, R.id.weixin, R.id.qq, R.id.weibo, R.id.kongjian}) {
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }
        click(sheet.getWindow().getDecorView(), R.id.weixin);
        assertFalse(sheet.isShowing());
        // Choosing WeChat closes the sheet and sets the platform's private listener, read by
        // reflection, to the news screen itself.
        assertSame(news, ReflectionHelpers.getField(ShareSDK.getPlatform(Wechat.NAME), "listener"));

        click(news.getWindow().getDecorView(), R.id.news_back);
        assertTrue(news.isFinishing());
    }

    @Test
    public void switchingTheNewsSubTabBeforeTheBannersComeStillShowsThem() throws Exception {
        MainActivity m = main();
        synchronized (server.store) { // the server answers only after both taps
            click(m.getWindow().getDecorView(), R.id.infor_btn);
            // Both taps happen while the store is locked, so the sub-tab switch comes before the
            // banners.
            click(m.getWindow().getDecorView(), R.id.infor_rlayout2);
        }
        waitFor(() -> m.findViewById(R.id.linearLayout_infor) != null
                && ((LinearLayout) m.findViewById(R.id.linearLayout_infor)).getChildCount() > 0);
        waitFor(() -> true); // the first tab's late answers too
        // The late reply must still leave exactly one dot per banner.
        assertEquals(server.store.rows("carousels").size(),
                ((LinearLayout) m.findViewById(R.id.linearLayout_infor)).getChildCount());
        // The second sub-tab stays selected after the late answers.
        assertEquals(m.getResources().getColor(R.color.colorff7300),
                ((TextView) m.findViewById(R.id.infor_txt2)).getCurrentTextColor());
    }
}

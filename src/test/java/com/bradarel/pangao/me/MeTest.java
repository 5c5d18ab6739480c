/*
 * Robolectric tests for the Me tab and the screens it leads to: login state, profile edits, avatar
 * upload, region choice, addresses, settings, language, help and devices. NATIVE graphics mode
 * makes drawing produce real pixels, so the avatar's round clipping can be checked. Screens are
 * opened, filled in and finished through small helpers. Because Robolectric does not hand results
 * back by itself, returnTo delivers each finished child's result to its parent. Shared state lives
 * in the stub server's store, read under its lock, and in SPManager preferences. Answers from the
 * server arrive asynchronously, so tests wait on visible text, toasts or finishing rather than
 * asserting at once.
 */
package com.bradarel.pangao.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.*;
import android.widget.*;

import com.bradarel.pangao.JobTest;
import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.login.activity.LoginActivity;
import com.bradarel.pangao.modules.mall.activity.CarActivity;
import com.bradarel.pangao.modules.me.activity.MeFragment;
import com.bradarel.pangao.modules.me.activity.activity.*;
import com.bradarel.pangao.modules.me.activity.been.AddressBeen;
import com.bradarel.pangao.modules.me.activity.been.CityModle;
import com.bradarel.pangao.modules.me.activity.service.MIntentService;
import com.bradarel.pangao.util.SPManager;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's jobs (pixels are drawn: the avatar must come out round). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends JobTest {
    /**
     * The account the tests log in as. The stub's users map is keyed by it.
     */
    static final String PHONE = "13800138000";

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String pref(String key) {
        return SPManager.getSPManager().getString(key);
    }

    /** The next screen the app started (its class name), not built. */
    static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is taken off Robolectric's queue, so each call sees the next start only once,
        // and null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnTo(Activity parent, Activity child) {
        // Robolectric matches the child's starting intent to the parent's request and calls the
        // parent's onActivityResult with the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The Me tab of a new MainActivity. */
    View meTab() {
        MainActivity main = open(MainActivity.class);
        click(root(main), R.id.me_btn);
        // After the tab button is clicked, the Me fragment is found among the activity's
        // fragments. If it was never added, the test fails here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Turns the picker's wheels to these texts as a finger does. */
    static void pick(Activity screen, String... texts) {
        ViewGroup wheels = screen.findViewById(R.id.pickerview_wheels);
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            // setValueInternal with true makes NumberPicker notify its value-change listener,
            // which plain setValue does not. The picker's dependent wheels and text then update as
            // they would for a finger.
            int value = Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i]);
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                    ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        }
    }

    /** Taps id and waits for a new toast, which it returns. */
    String tap(View root, int id) throws Exception {
        // The count is taken before the click so that a toast from an earlier step is not mistaken
        // for this tap's answer.
        int shown = ShadowToast.shownToastCount();
        click(root, id);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    Object user(String key) {
        synchronized (server.store) {
            return server.store.users.get(PHONE).get(key);
        }
    }

    Map<String, Object> address(int i) {
        synchronized (server.store) {
            return server.store.addresses.get(i);
        }
    }

    /**
     * Returns once the account number is shown, meaning the profile request has answered and
     * fields such as height are filled.
     */
    PersonalInfoActivity profile() throws Exception {
        loggedIn(PHONE, "123456");
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        waitFor(() -> text(root(info), R.id.perAcccountNum).equals(PHONE));
        return info;
    }

    <T extends Activity> T edit(Activity info, int id, Class<T> type) {
        click(root(info), id);
        return next(type);
    }

    /** Opens the screen behind id, fills it in, taps done and returns its result once it has finished. */
    <T extends Activity> void change(Activity info, int id, Class<T> type, Consumer<T> fill, int done) throws Exception {
        T screen = edit(info, id, type);
        fill.accept(screen);
        click(root(screen), done);
        // The screen may finish only after its request answers, so the result is handed back only
        // after that.
        waitFor(screen::isFinishing);
        returnTo(info, screen);
    }

    static void clickText(View view, String text) {
        // The walk is depth-first over the whole tree and clicks every TextView whose text
        // matches, without stopping at the first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    byte[] avatar() {
        synchronized (server.store) {
            // headPortrait holds "pictures/<name>", while uploads is keyed by the bare name. The
            // result is null until something has been uploaded.
            return server.store.uploads.get(((String) user("headPortrait")).replace("pictures/", ""));
        }
    }

    @Test
    public void meTabLoggedOutAndLoggedIn() throws Exception {
        View me = meTab();
        // Logged out, the name is empty and only its hint invites a login. The guarded entries
        // answer with a toast, and the profile entry opens the login screen.
        assertEquals("", text(me, R.id.userName));
        assertEquals(string(R.string.me_click_login), ((TextView) me.findViewById(R.id.userName)).getHint().toString());
        for (int id : new int[]{R.id.myOrderClick, R.id.MyShoppingCarClick, R.id.myAddressClick}) {
            assertEquals("您还没有登录，请先登录！", tap(me, id));
        }
        click(me, R.id.mineInfoClick);
        assertEquals(LoginActivity.class.getName(), started());

        loggedIn(PHONE, "123456");
        post("userInfo/upload.do", "accountNumber", PHONE, "nickname", "血压计的老用户们");
        synchronized (server.store) {
            server.store.users.get(PHONE).put("headPortrait", "pictures/blue.png");
        }
        View in = meTab();
        ImageView icon = in.findViewById(R.id.userIcon);
        // The icon becomes a TransitionDrawable once the picture has loaded, and layer 1 of it is
        // the loaded picture.
        waitFor(() -> icon.getDrawable() instanceof TransitionDrawable);
        assertEquals(PHONE, text(in, R.id.accountNum));
        // The eight-character nickname is shown as its first six characters followed by "...".
        assertEquals("血压计的老用...", text(in, R.id.userName));
        Drawable picture = ((TransitionDrawable) icon.getDrawable()).getDrawable(1);
        Bitmap drawn = Bitmap.createBitmap(92, 92, Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, 92, 92);
        picture.draw(new Canvas(drawn));
        // Drawn at 92×92, a corner pixel is fully transparent and the centre is opaque, which
        // shows the picture is clipped to a circle.
        assertEquals(0, Color.alpha(drawn.getPixel(2, 2)));
        assertEquals(255, Color.alpha(drawn.getPixel(46, 46)));

        int[] ids = {R.id.myOrderClick, R.id.MyShoppingCarClick, R.id.myAddressClick, R.id.myDeviceClick, R.id.SettingClick};
        Class<?>[] screens = {MyOrdersActivity.class, CarActivity.class, AddressmanementActivity.class,
                DeviceManActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(in, ids[i]);
            assertEquals(screens[i].getName(), started());
        }

        // the tab's view is made again while the tab lives on
        Fragment tab = ((MainActivity) in.getContext()).getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Detaching and attaching the fragment destroys and rebuilds its view. The rebuilt view
        // must show the account number again.
        tab.getFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getFragmentManager().beginTransaction().attach(tab).commitNow();
        waitFor(() -> text(tab.getView(), R.id.accountNum).equals(PHONE));
    }

    @Test
    public void eachProfileChangeIsSentAndShowsOnReturn() throws Exception {
        PersonalInfoActivity info = profile();
        change(info, R.id.perNickNameClick, SetNickNameActivity.class, s -> type(s, R.id.setNameEdit, "小明"), R.id.acBarSubmit);
        // The sex screen is left with its back button and not with submit, and the choice still
        // goes through.
        change(info, R.id.perSexClick, SetSexActivity.class, s -> click(root(s), R.id.femaleCheck), R.id.acBarBackClick);
        change(info, R.id.perBirthdayClick, SetBirthday.class, s -> {
            click(root(s), R.id.birthday);
            pick(s, "1985", "6", "15");
            click(root(s), R.id.pickerview_submit);
        }, R.id.acBarSubmit);
        change(info, R.id.perHightClick, SetHeightActivity.class, s -> type(s, R.id.editHaW, "175"), R.id.acBarSubmit);
        change(info, R.id.perWeightClick, SetWeightActivity.class, s -> type(s, R.id.editHaW, "65"), R.id.acBarSubmit);
        View v = root(info);
        assertEquals(Arrays.asList("小明", string(R.string.setSexFemale), "1985年06月15日", "175cm", "65kg"),
                Arrays.asList(text(v, R.id.perNickName), text(v, R.id.perSex), text(v, R.id.perBirthDay),
                        text(v, R.id.perHight), text(v, R.id.perWeight)));
        // Sex female is stored as "2". The birthday is stored as the epoch milliseconds of local
        // midnight on 1985-06-15, while the screen shows "1985年06月15日", "175cm" and "65kg".
        assertEquals(Arrays.asList("小明", "2", new SimpleDateFormat("yyyy-MM-dd").parse("1985-06-15").getTime(), "175", "65"),
                Arrays.asList(user("nickname"), user("sex"), user("birthday"), user("height"), user("weight")));
    }

    @Test
    public void profileScreensWithoutAChoiceOrBeforeTheData() throws Exception {
        loggedIn(PHONE, "123456");
        server.stop();   // no answer: the profile has no height yet when it is tapped
        SetHeightActivity height = edit(open(PersonalInfoActivity.class), R.id.perHightClick, SetHeightActivity.class);
        // With no profile data loaded, the height field has no hint.
        assertEquals(null, ((TextView) height.findViewById(R.id.editHaW)).getHint());

        startServer();
        loggedIn(PHONE, "123456");
        post("userInfo/upload.do", "accountNumber", PHONE, "sex", "1");
        PersonalInfoActivity info = profile();
        SetSexActivity sex = edit(info, R.id.perSexClick, SetSexActivity.class);
        // Male is already the stored sex ("1"), so this click unticks it. After back the server
        // still holds "1" and the profile still shows male.
        click(root(sex), R.id.maleCheck);   // unticks the sex already chosen
        click(root(sex), R.id.acBarBackClick);
        SetNickNameActivity nick = edit(info, R.id.perNickNameClick, SetNickNameActivity.class);
        // Submitting the untouched nickname still finishes the screen, and the stored nickname is
        // empty.
        click(root(nick), R.id.acBarSubmit);
        assertTrue(sex.isFinishing() && nick.isFinishing());
        assertEquals(Arrays.asList("1", ""), Arrays.asList(user("sex"), user("nickname")));
        assertEquals(string(R.string.setSexMale), text(root(info), R.id.perSex));
    }

    @Test
    public void avatarFromGalleryOrCameraIsUploaded() throws Exception {
        // A 40×40 JPEG is written to the public Pictures folder so the gallery picker can list it
        // under its file name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        ShowIconActivity show = edit(profile(), R.id.perHeaderClick, ShowIconActivity.class);
        click(root(show), R.id.acBarImageClick);
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(menu, R.id.album);
        ImgSelActivity gallery = next(ImgSelActivity.class);
        clickText(root(gallery), "me.jpg");
        // The picture is picked by its name, confirmed with "确定", and the picker's result is
        // handed back to the icon screen.
        clickText(root(gallery), "确定");
        returnTo(show, gallery);
        waitFor(() -> avatar() != null);
        byte[] picked = avatar();
        // The bytes uploaded equal the file's bytes.
        assertArrayEquals(Files.readAllBytes(file.toPath()), picked);

        // The camera path is taken with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(root(show), R.id.acBarImageClick);
        click(menu, R.id.tackPhoto);
        Intent camera = shadowOf(show).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries the bitmap in the "data" extra, and uploading it replaces the
        // stored avatar.
        shadowOf(show).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> !Arrays.equals(picked, avatar()));
        click(root(show), R.id.acBarBackClick);
        // Back returns result code 1221 with the path of the uploaded file, whose bytes must equal
        // the stored avatar.
        assertEquals(1221, shadowOf(show).getResultCode());
        assertArrayEquals(Files.readAllBytes(new File(shadowOf(show).getResultIntent().getStringExtra("path")).toPath()), avatar());
    }

    @Test
    public void avatarThatFailsToUploadIsToldAndNotReturned() throws Exception {
        ShowIconActivity show = edit(profile(), R.id.perHeaderClick, ShowIconActivity.class);
        server.stop();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(root(show), R.id.acBarImageClick);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tackPhoto);
        shadowOf(show).receiveResult(shadowOf(show).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // When the upload fails, a network-error toast is shown and back returns RESULT_CANCELED,
        // so the profile receives no new avatar.
        waitFor(() -> string(R.string.netWorkErr).equals(toast()));
        click(root(show), R.id.acBarBackClick);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(show).getResultCode());
    }

    @Test
    public void homeRegionChosenByInitial() throws Exception {
        PersonalInfoActivity info = profile();
        CityListActivity cities = edit(info, R.id.perRegionClick, CityListActivity.class);
        GridView hot = cities.findViewById(R.id.hotCityGv);
        assertEquals(info.getResources().getStringArray(R.array.hotCityArray).length, hot.getAdapter().getCount());
        ListView list = cities.findViewById(R.id.CityListView);
        // The city list has one header item followed by the 22 cities.
        assertEquals(1 + 22, list.getCount());   // header, then the 22 cities of the region data

        View bar = cities.findViewById(R.id.sideBar);
        // The side bar is split into 27 equal slots. A y of 18.5/27 of its height is the middle of
        // slot index 18, which the comment marks as S.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 18.5f * bar.getHeight() / 27, 0)); // S
        shadowOf(Looper.getMainLooper()).idle();
        int first = list.getFirstVisiblePosition();
        CityModle city = (CityModle) list.getItemAtPosition(first);
        assertEquals("S", city.getFirstName());
        // The list jumps to the first S city: the item above it has another initial.
        assertNotEquals("S", ((CityModle) list.getItemAtPosition(first - 1)).getFirstName());

        // Tapping the city finishes the screen, and the profile and the server's userArea both get
        // its name.
        list.performItemClick(list.getChildAt(0), first, first);
        waitFor(cities::isFinishing);
        returnTo(info, cities);
        assertEquals(city.getName(), text(root(info), R.id.perRegion));
        assertEquals(city.getName(), user("userArea"));
    }

    @Test
    public void citiesUnderHashKeepTheirOrder() throws Exception {
        // Two regions with first letter "#" are written straight into the app's region database
        // before the list is built.
        android.database.sqlite.SQLiteDatabase db = ReflectionHelpers.getStaticField(
                com.bradarel.pangao.modules.me.activity.db.DBManager.class, "database");
        db.execSQL("INSERT INTO region VALUES (?, ?, ?, ?, ?)", new Object[]{1501, 15, 2, "海外", "#"});
        db.execSQL("INSERT INTO region VALUES (?, ?, ?, ?, ?)", new Object[]{1502, 15, 2, "其他地区", "#"});
        ListView list = open(CityListActivity.class).findViewById(R.id.CityListView);
        // They appear at the end of the list in the order they were inserted.
        assertEquals("海外", ((CityModle) list.getItemAtPosition(list.getCount() - 2)).getName());
        assertEquals("其他地区", ((CityModle) list.getItemAtPosition(list.getCount() - 1)).getName());
    }

    /**
     * Posts an address for PHONE with the given state3 and returns the consigneeId of the last
     * address in the store, which is the one just added.
     */
    int saved(String name, String state3) throws Exception {
        post("orderForm/addConsig.do", "consigneeName", name, "consigneePhone", "13912345678", "region", "广东深圳南山区",
                "fullAddress", "科技园1号", "accountNumber", PHONE, "state3", state3);
        synchronized (server.store) {
            return (Integer) server.store.addresses.get(server.store.addresses.size() - 1).get("consigneeId");
        }
    }

    void submit(Activity list, Activity edit) throws Exception {
        click(root(edit), R.id.acBarSubmit);
        waitFor(edit::isFinishing);
        returnTo(list, edit);
    }

    static boolean checked(ListView rows, int i) {
        // Reads the default box of the visible child row i, so the rows must already be laid out.
        return ((CheckBox) rows.getChildAt(i).findViewById(R.id.setDefulte)).isChecked();
    }

    @Test
    public void addressListSetsTheDefaultEditsAndDeletes() throws Exception {
        loggedIn(PHONE, "123456");
        int home = saved("张三", "0");
        int work = saved("李四", "1");
        AddressmanementActivity list = open(AddressmanementActivity.class);
        ListView rows = list.findViewById(R.id.addAddressLv);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("广东深圳南山区科技园1号", text(rows.getChildAt(0), R.id.address));
        // The address saved with state3 "0" is the ticked one, and its id is the stored default.
        assertTrue(checked(rows, 0) && !checked(rows, 1));
        assertEquals("" + home, pref("defaultAddressNum"));

        assertEquals("默认地址设置成功", tap(rows.getChildAt(1), R.id.setDefulte));
        // Setting row 1 as default swaps the state3 values in the store and updates the stored
        // default id.
        assertEquals(Arrays.asList("1", "0"), Arrays.asList(address(0).get("state3"), address(1).get("state3")));
        assertEquals("" + work, pref("defaultAddressNum"));

        click(rows.getChildAt(0), R.id.editClick);
        AddNewAddressActivity edit = next(AddNewAddressActivity.class);
        assertEquals("张三", text(root(edit), R.id.addAddressName));
        type(edit, R.id.addAddressName, "张三丰");
        submit(list, edit);
        waitFor(() -> text(rows.getChildAt(0), R.id.consignee).equals("张三丰"));
        // After the edit the renamed row stays non-default, and the store keeps its state3 "1".
        assertTrue(!checked(rows, 0) && checked(rows, 1));
        assertEquals(Arrays.asList("张三丰", "1"), Arrays.asList(address(0).get("consigneeName"), address(0).get("state3")));

        click(rows.getChildAt(0), R.id.deletedClick);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("李四", text(rows.getChildAt(0), R.id.consignee));
        // Deleting the non-default row leaves the stored default as it was.
        assertEquals("" + work, pref("defaultAddressNum"));
    }

    @Test
    public void newAddressWithAPickedRegion() throws Exception {
        // the platform runs the service the app started: it loads the regions
        Robolectric.buildIntentService(MIntentService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
        loggedIn(PHONE, "123456");
        AddressmanementActivity list = open(AddressmanementActivity.class);
        ListView rows = list.findViewById(R.id.addAddressLv);
        waitFor(() -> rows.getAdapter() != null);
        click(root(list), R.id.btnClick);
        AddNewAddressActivity add = next(AddNewAddressActivity.class);
        type(add, R.id.addAddressName, "王五");
        type(add, R.id.consige_phoneum, "13912345678");
        click(root(add), R.id.region_click);
        // The three wheels are province, city and district, and their texts are joined without
        // separators into the region field.
        pick(add, "广东", "深圳", "南山区");
        click(root(add), R.id.pickerview_submit);
        assertEquals("广东深圳南山区", text(root(add), R.id.regionMsg));
        type(add, R.id.menPaiMsg, "科技园1号");
        // Ticking the default box makes the new address be stored with state3 "0".
        click(root(add), R.id.setDefultCheckBox);
        submit(list, add);
        assertEquals(string(R.string.upDateSuccess), toast());
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("广东深圳南山区科技园1号", text(rows.getChildAt(0), R.id.address));
        assertEquals(Arrays.asList("王五", "13912345678", "广东深圳南山区", "科技园1号", "0"),
                Arrays.asList(address(0).get("consigneeName"), address(0).get("consigneePhone"),
                        address(0).get("region"), address(0).get("fullAddress"), address(0).get("state3")));
    }

    @Test
    public void addressFieldChecks() throws Exception {
        loggedIn(PHONE, "123456");
        AddNewAddressActivity add = open(AddNewAddressActivity.class);
        // Each case leaves one field empty or gives the phone number "12345678901". Each submit
        // must answer with that case's toast, in order.
        String[][] cases = {
                {"", "13912345678", "科技园1号", "收件人姓名不能为空！"},
                {"王五", "", "科技园1号", "电话号码不能为空！"},
                {"王五", "12345678901", "科技园1号", string(R.string.phone_not_ok)},
                {"王五", "13912345678", "", "详细地址不能为空！"}};
        for (String[] c : cases) {
            type(add, R.id.addAddressName, c[0]);
            type(add, R.id.consige_phoneum, c[1]);
            type(add, R.id.menPaiMsg, c[2]);
            assertEquals(c[3], tap(root(add), R.id.acBarSubmit));
        }
        // No case finishes the screen or stores an address.
        assertFalse(add.isFinishing());
        synchronized (server.store) {
            assertEquals(0, server.store.addresses.size());
        }
    }

    @Test
    public void orderAddressPickedEditedOrDeleted() throws Exception {
        loggedIn(PHONE, "123456");
        int home = saved("张三", "0");
        int work = saved("李四", "1");
        saved("王五", "1");
        // The stored default id is set by hand so that the chooser marks row 0 as the default.
        SPManager.getSPManager().save("defaultAddressNum", "" + home);
        ChoseAddressActivity chose = open(ChoseAddressActivity.class);
        ListView rows = chose.findViewById(R.id.choseLv);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.chose_default).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.chose_default).getVisibility());

        click(rows.getChildAt(1), R.id.editClick);
        AddNewAddressActivity edit = next(AddNewAddressActivity.class);
        // Editing from the chooser hides the set-default option.
        assertEquals(View.GONE, edit.findViewById(R.id.setDefaultTack).getVisibility());
        type(edit, R.id.menPaiMsg, "软件园2号");
        submit(chose, edit);
        waitFor(() -> text(rows.getChildAt(1), R.id.address).equals("广东深圳南山区软件园2号"));

        click(rows.getChildAt(2), R.id.deletedClick);
        waitFor(() -> rows.getChildCount() == 2);
        // Deleting a non-default address leaves the stored default id alone.
        assertEquals("" + home, pref("defaultAddressNum"));

        rows.getChildAt(1).performClick();
        assertTrue(chose.isFinishing());
        // Tapping a row finishes the chooser with result code 1234 and passes that address as a
        // parcelable in "addressDetial".
        assertEquals(1234, shadowOf(chose).getResultCode());
        AddressBeen.DataBean picked = shadowOf(chose).getResultIntent().getParcelableExtra("addressDetial");
        assertEquals(Arrays.asList(work, "李四", "软件园2号"),
                Arrays.asList(picked.getConsigneeId(), picked.getConsigneeName(), picked.getFullAddress()));
    }

    @Test
    public void settingsCacheHelpAboutAndLogOut() throws Exception {
        loggedIn(PHONE, "123456");
        View me = meTab();
        waitFor(() -> text(me, R.id.accountNum).equals(PHONE));
        click(me, R.id.SettingClick);
        SettingActivity settings = next(SettingActivity.class);
        File cache = new File(settings.getCacheDir(), "image_catch");
        cache.mkdirs();
        // 3 << 20 is 3,145,728 bytes, and the toast formats that size with
        // Formatter.formatFileSize.
        Files.write(new File(cache, "picture.0").toPath(), new byte[3 << 20]);
        assertEquals("清除了" + Formatter.formatFileSize(settings, 3 << 20) + "缓存", tap(root(settings), R.id.clearCacheClick));

        click(root(settings), R.id.helpCenterClick);
        assertEquals(HelpCenterActivity.class.getName(), started());
        click(root(settings), R.id.aboutUsClick);
        assertEquals(string(R.string.aboutUs), text(root(next(AboutAsActivity.class)), R.id.acBarTitle));

        click(root(settings), R.id.logOutClick);
        assertEquals(LoginActivity.class.getName(), started());
        // Logging out clears isLogin to "no" and empties the Me tab, after which guarded entries
        // ask for a login again.
        assertEquals("no", pref("isLogin"));
        assertEquals("", text(me, R.id.userName) + text(me, R.id.accountNum));
        assertEquals("您还没有登录，请先登录！", tap(me, R.id.myOrderClick));
    }

    @Test
    public void languageSwitchRebuildsTheOpenScreens() throws Exception {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        String english = string(R.string.setting);
        // The settings title starts in the app's default-language string.
        assertEquals(english, text(root(settings.get()), R.id.acBarTitle));

        // Ticking Chinese rebuilds the open settings screen in Chinese, and ticking English again
        // rebuilds it back.
        ActivityController<ChangeLanguageActivity> chinese = language(settings, R.id.English, R.id.Chinese);
        assertEquals("设置", text(root(settings.get()), R.id.acBarTitle));

        ActivityController<ChangeLanguageActivity> back = language(settings, R.id.English);
        assertEquals(english, text(root(settings.get()), R.id.acBarTitle));
        for (ActivityController<?> screen : new ActivityController<?>[]{chinese, back, settings}) {
            // All three controllers are driven through pause, stop and destroy.
            screen.pause().stop().destroy();
        }
    }

    /** From the settings: ticks the boxes on the language screen and goes back. */
    ActivityController<ChangeLanguageActivity> language(ActivityController<SettingActivity> settings, int... boxes) {
        click(root(settings.get()), R.id.changeLanguageClick);
        ActivityController<ChangeLanguageActivity> screen = Robolectric.buildActivity(ChangeLanguageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        for (int box : boxes) {
            click(root(screen.get()), box);
        }
        click(root(screen.get()), R.id.acBarBackClick);
        return screen;
    }

    @Test
    public void helpCentreSearchAndQuestion() throws Exception {
        HelpCenterActivity help = open(HelpCenterActivity.class);
        ExpandableListView list = help.findViewById(R.id.searchLv);
        ExpandableListAdapter questions = list.getExpandableListAdapter();
        assertEquals(10, questions.getGroupCount());
        // Tapping group 1 expands it, shows its single child and opens the question screen titled
        // with that group.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(list.isGroupExpanded(1));
        assertEquals(1, questions.getChildrenCount(1));
        assertEquals(questions.getGroup(1).toString(), text(root(next(QuestionDetActivity.class)), R.id.whichQuestion));

        click(root(help), R.id.searchNomalClick);
        assertEquals(View.VISIBLE, help.findViewById(R.id.searchClickLayout).getVisibility());
        type(help, R.id.searchEdit, "电脑");
        questions = list.getExpandableListAdapter();
        // The search "电脑" narrows the list to five questions.
        assertEquals(5, questions.getGroupCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("我能使用电脑上商城直播吗？", text(root(next(QuestionDetActivity.class)), R.id.whichQuestion));

        type(help, R.id.searchEdit, "手表");
        // A search with no match shows the empty text as the second child of the hot-questions
        // layout.
        View empty = ((ViewGroup) help.findViewById(R.id.hotQuestions)).getChildAt(1);
        assertTrue(empty.isShown());
        assertEquals(string(R.string.me_empty), ((TextView) empty).getText().toString());
        click(root(help), R.id.cancle_search);
        assertEquals(10, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void devicesAndPairingGuide() throws Exception {
        DeviceManActivity devices = open(DeviceManActivity.class);
        assertEquals(string(R.string.Equipment_man), text(root(devices), R.id.text_view_center));
        click(root(devices), R.id.re_select);
        SelectNewdevActivity select = next(SelectNewdevActivity.class);
        View more = select.findViewById(R.id.re_newitem_newdev);
        click(root(select), R.id.iv_up_selectdevice);
        assertEquals(View.VISIBLE, more.getVisibility());
        click(root(select), R.id.iv_up_selectdevice);
        // The arrow toggles the extra device item between visible and INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, more.getVisibility());

        click(root(select), R.id.li_device1);
        GudieActivity first = next(GudieActivity.class);
        click(root(first), R.id.btn_next_guide);
        GudieActivity2 second = next(GudieActivity2.class);
        click(root(second), R.id.btn_next_guide);
        GudieActivity3 third = next(GudieActivity3.class);
        click(root(third), R.id.btn_finish_guide);
        // Finishing the last guide step finishes all three guide screens.
        assertTrue(first.isFinishing() && second.isFinishing() && third.isFinishing());
    }
}

/*
 * Checks the first start. The splash ends, the welcome pager holds one page per server poster of
 * pictureType 1, and its button leads to login. After a login, a new splash opens the main screen.
 */
package com.bradarel.pangao;

import android.support.v4.view.ViewPager;

import com.bradarel.pangao.modules.login.activity.LoginActivity;
import com.bradarel.pangao.modules.login.activity.SplashActivity;
import com.bradarel.pangao.modules.login.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends JobTest {

    @Test
    public void firstStartShowsThePicturesThenLogInAndALaterStartAfterLogInOpensTheTabs() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> splash.isFinishing());
        // The countdown text reads 1 when the splash finishes.
        assertEquals("1", text(splash.getWindow().getDecorView(), R.id.tv_time_welcome));

        WelcomeActivity welcome = next(WelcomeActivity.class);
        ViewPager pictures = welcome.findViewById(R.id.vp_welcome);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() > 0);
        assertEquals(server.store.rows("posters").stream().filter(p -> "1".equals(p.get("pictureType"))).count(),
                pictures.getAdapter().getCount());
        click(welcome.getWindow().getDecorView(), R.id.btn_go_welcome);
        next(LoginActivity.class);

        // With the account registered and the login flags saved, the second splash must open
        // MainActivity.
        loggedIn("13800138000", "123456");
        SplashActivity later = open(SplashActivity.class);
        waitFor(() -> later.isFinishing());
        assertTrue(next(MainActivity.class) != null);
    }
}

/*
 * Drives the launch screen under Robolectric with AppHelper's helpers. consent() answers the
 * first-start dialog as a user would, and each test then passes the splash to open() with the
 * screen class it expects and checks that screen's views. The tests cover five paths: the first
 * start registering the device and reaching home, a later start skipping the dialog, OK refused
 * until the box is ticked, the server's device flag sending the app to the WebView, and the two
 * agreement links opening articles. Stored keys such as "first" persist between starts within a
 * test.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavalio.recruit.activity.ArticleActivity;
import com.quavalio.recruit.activity.MainActivity;
import com.quavalio.recruit.activity.SplashActivity;
import com.quavalio.recruit.activity.WebViewActivity;
import com.quavalio.recruit.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launch and consent, the article screen and the WebView screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppHelper {

    /**
     * The box is clicked before OK because, as okNeedsTheBoxAndCancelCloses shows, OK alone leaves
     * the dialog showing. The 3000 idle lets the splash go on after consent before the caller
     * looks for the next screen.
     */
    private SplashActivity consent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogView(R.id.cbCheck).performClick();
        dialogView(R.id.btOk).performClick();
        idleFor(3000);
        return splash;
    }

    @Test
    public void consentRegistersTheDeviceAndOpensHome() {
        SplashActivity splash = consent();
        MainActivity main = open(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // D1001 is the first id ApiServer hands out while its devices map is empty: devices.size()
        // is 0, so 0 + 1001 gives 1001. A second device key would get D1002.
        assertEquals("D1001", Utils.getString(splash, "device"));
        assertEquals("1", Utils.getString(splash, "im"));
        assertEquals("首页", ((TextView) main.findViewById(R.id.textTitle)).getText().toString());

        // a later start skips the dialog and goes on by itself
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        idleFor(3000);
        awaitStarted(again, MainActivity.class);
    }

    @Test
    public void okNeedsTheBoxAndCancelCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogView(R.id.btOk).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // "first" is still empty, so OK without the box stored nothing.
        assertEquals("", Utils.getString(splash, "first"));
        dialogView(R.id.btCancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverFlagRoutesToWebView() {
        // "id,0" and the id alone both mean no flag for the home screen: use_webView sends them to the WebView
        for (String flag : new String[]{"0", null}) {
            server.deviceFlag = flag;
            SplashActivity splash = consent();
            WebViewActivity web = open(splash, WebViewActivity.class);
            assertEquals("0", Utils.getString(splash, "im"));
            // Only the scheme is checked, so the test holds whichever page the WebView route
            // loads.
            assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://"));
            // Puts "first" back to the empty value it has before consent. The next round's
            // consent() then meets the dialog again instead of skipping it, as the later start in
            // consentRegistersTheDeviceAndOpensHome does.
            Utils.saveString(splash, "first", "");
        }
    }

    @Test
    public void agreementLinksOpenTheArticles() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = dialogView(R.id.txtContext);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The dialog text carries exactly two links, matched by index to the expected title and
        // body pairs.
        assertEquals(2, links.length);
        String[][] expected = {{"用户协议", "用户协议正文"}, {"隐私政策", "隐私政策正文"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            ArticleActivity article = open(splash, ArticleActivity.class);
            assertEquals(expected[i][0], ((TextView) article.findViewById(R.id.textTitle)).getText().toString());
            assertTrue(((TextView) article.findViewById(R.id.textContent)).getText().toString().startsWith(expected[i][1]));
            article.findViewById(R.id.btBack).performClick();
            assertTrue(article.isFinishing());
        }
        // The links open articles on top of the consent screen without closing it.
        assertFalse(splash.isFinishing());
    }
}

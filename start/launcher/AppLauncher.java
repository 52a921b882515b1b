// The app's start in its host: creates the launcher screen, SplashActivity, under Robolectric and
// lets the app go on by itself against the API server at R.string.app_url (start that first, see
// README), printing each screen it reaches. On this first start it answers the consent dialog as a
// user would. Run: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Shown only while consent is not yet stored; later starts skip it.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            print("consent dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.cbCheck).performClick();
            consent.findViewById(R.id.btOk).performClick();
        }
        // 300 steps move the looper clock 15 s on and take at least 6 s of real time.
        for (int step = 0; step < 300; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Replies from the server come on other threads in real time, and idleFor alone only
            // moves Robolectric's clock.
            Thread.sleep(20);
            // One started intent per step is followed; the previous screen is left as it is.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private static void print(String name, View root) {
        System.out.println("== " + name);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Invisible and gone views are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

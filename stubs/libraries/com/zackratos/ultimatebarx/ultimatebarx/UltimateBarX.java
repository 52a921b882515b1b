// Stand-in for UltimateBarX (not served by any registry here): sets the window's status-bar flags.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

public class UltimateBarX {

    private final FragmentActivity activity;
    private BarConfig config = BarConfig.Companion.newInstance();

    private UltimateBarX(FragmentActivity activity) {
        this.activity = activity;
    }

    public static UltimateBarX with(FragmentActivity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX config(BarConfig config) {
        this.config = config;
        return this;
    }

    /** Without fitWindow the content is laid out under a transparent status bar. */
    public void applyStatusBar() {
        // Nothing changes with fitWindow here; the library still colours the bar.
        if (config.getFitWindow()) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}

// Stand-in for UltimateBarX (not served by any registry here): the status-bar settings.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public class BarConfig {

    public static final Companion Companion = new Companion();

    private boolean fitWindow = true;

    public BarConfig fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public boolean getFitWindow() {
        return fitWindow;
    }

    public static final class Companion {
        public BarConfig newInstance() {
            return new BarConfig();
        }
    }
}

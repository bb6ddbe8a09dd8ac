package com.telvario.tpp.bean;

/**
 * A page asks the main shell to open tab bar with the web path.
 */
public class BarEvent {
    private final int bar;
    private final String path;

    /**
     * bar picks the tab to open, and path goes on to that tab's web page.
     */
    public BarEvent(int bar, String path) {
        this.bar = bar;
        this.path = path;
    }

    public int getBar() {
        return bar;
    }

    public String getPath() {
        return path;
    }
}

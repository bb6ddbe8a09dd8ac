package com.telvario.tpp.bean;

/**
 * The main shell opened tab bar; its page loads the web path.
 */
public class BarFragmentEvent {
    private final int bar;
    private final String path;

    /**
     * Both fields are final, so the event cannot change after it is posted.
     */
    public BarFragmentEvent(int bar, String path) {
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

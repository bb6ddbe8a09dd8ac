/*
 * Builds a fixed-style bar entirely in code. The constructor adds three white TextViews through
 * text() and a 48dp image, all sized with dp(), then reads the optional title attribute.
 * setTitleBarClick sends taps on all four views to one listener, and both right-hand views report
 * onRightClick. setViewheight moves the content below a status bar; when the bar has a fixed pixel
 * height, it also grows that height by the change since its previous call, which addedHeight
 * remembers.
 */
package com.telvario.tpp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvario.tpp.R;

/**
 * A screen's title bar: a back button on the left, the title (app:title in XML, or setTitle)
 * and a right button and image that screens show when they need them.
 */
public class TitleBar extends RelativeLayout {

    public interface OnTitleBarClickListener {
        void onTitleClick();

        void onLeftClick();

        void onRightClick();
    }

    private static final int BAR_COLOR = 0xFF3C7AF4;

    private final TextView leftButton;
    private final TextView titleView;
    private final TextView rightButton;
    private final ImageView rightImageView;
    /**
     * Status bar height applied by the last setViewheight call, or 0 before any call; a repeated
     * call adjusts the height by the difference instead of adding it again.
     */
    private int addedHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BAR_COLOR);
        setMinimumHeight(dp(48));
        leftButton = text("返回", ALIGN_PARENT_START);
        titleView = text(null, CENTER_IN_PARENT);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightButton = text(null, ALIGN_PARENT_END);
        // Both right-hand views start GONE, so the bar shows only the back button and title until
        // a screen makes one visible through its getter.
        rightButton.setVisibility(GONE);
        rightImageView = new ImageView(context);
        rightImageView.setImageResource(android.R.drawable.ic_menu_share);
        rightImageView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(dp(48), dp(48));
        // Aligned to the end like rightButton, so the two overlap if both are visible.
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImageView, lp);
        if (attrs != null) {
            // The attribute array has one entry, so the title is at index 0. getText gives null
            // when app:title is absent, which leaves the title empty. recycle returns the
            // TypedArray to the framework's pool.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.title});
            titleView.setText(a.getText(0));
            a.recycle();
        }
    }

    private TextView text(String text, int rule) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        // Every text view is 48dp tall and as wide as its text plus 12dp of padding on each side,
        // centred vertically; rule picks start, centre or end.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    private int dp(int dp) {
        // Rounds instead of truncating: at density 2.75, 48dp gives 132px and 12dp gives 33px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Each lambda captures listener, so it must be non-null by the time a click happens; calling
     * this again replaces all four handlers.
     */
    public void setTitleBarClick(final OnTitleBarClickListener listener) {
        leftButton.setOnClickListener(v -> listener.onLeftClick());
        titleView.setOnClickListener(v -> listener.onTitleClick());
        rightButton.setOnClickListener(v -> listener.onRightClick());
        rightImageView.setOnClickListener(v -> listener.onRightClick());
    }

    /** Makes room for the status bar (its height in pixels) above the bar's content. */
    public void setViewheight(int statusBarHeight) {
        // Replaces the top padding instead of adding to it, and keeps the other three sides.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a fixed positive height is adjusted, because WRAP_CONTENT and MATCH_PARENT are
        // negative constants. Example: height 144px and a first call with 60 give 204px; a second
        // call with 60 adds 60 - 60 = 0, so the height stays 204.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight - addedHeight;
            setLayoutParams(lp);
        }
        addedHeight = statusBarHeight;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }
}

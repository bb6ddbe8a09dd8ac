package cn.org.bjca.signet.main;

import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Root view of MSSPMainActivity: the SDK's pages fill it, in a WebView that is its direct child.
 */
class MainLayout extends FrameLayout {

    MainLayout(MSSPMainActivity activity) {
        super(activity);
        // The WebView is the only child and fills the layout in both directions.
        addView(new WebView(activity), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

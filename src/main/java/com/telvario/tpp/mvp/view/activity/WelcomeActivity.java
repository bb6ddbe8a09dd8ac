package com.telvario.tpp.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.telvario.tpp.MainActivity;
import com.telvario.tpp.mvp.adapter.PageAdapter;

import java.util.ArrayList;
import java.util.List;
import com.telvario.tpp.util.CommonUtil;

/**
 * Shows four intro pages in a ViewPager with a page indicator image. Tapping that image on the
 * last page opens the main screen.
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {
    private static final int[] PAGE_LAYOUTS = {2131492959, 2131492960, 2131492961, 2131492962};
    private int currentPage;
    private PageAdapter pagerAdapter;
    private List<View> pageViews;
    ImageView spot;
    /**
     * Indicator images are indexed by page position, so this list must hold one entry per page
     * layout. Here there are four entries for four layouts.
     */
    private List<Integer> spotResIds = new ArrayList();

    private ViewPager viewPager;

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            WelcomeActivity.this.currentPage = i;
            // If the page count grew past the size of spotResIds, selecting a page here would
            // throw IndexOutOfBoundsException.
            WelcomeActivity.this.spot.setImageResource(WelcomeActivity.this.spotResIds.get(i).intValue());
        }
    }

    @Override
    public void onClick(View view) {
        // only the last page leads on to the main screen
        if (this.currentPage == 3) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492902);
        // Binding has to come before setOnClickListener below, because spot is only set by the
        // generated binding.
        ButterKnife.bind(this);
        CommonUtil.setTransparentStatusBar(this);
        this.pageViews = new ArrayList();
        this.spotResIds.add(Integer.valueOf(2131623996));
        this.spotResIds.add(Integer.valueOf(2131623998));
        this.spotResIds.add(Integer.valueOf(2131623997));
        this.spotResIds.add(Integer.valueOf(2131623959));
        int i = 0;
        while (true) {
            int[] layouts = PAGE_LAYOUTS;
            if (i >= layouts.length) {
                break;
            }
            // Pages are inflated without a parent; the adapter is what attaches them to the pager.
            View pageView = LayoutInflater.from(this).inflate(layouts[i], null);
            this.pageViews.add(pageView);
            i++;
        }
        this.spot.setOnClickListener(this);
        this.viewPager = (ViewPager) findViewById(2131296884);
        this.pagerAdapter = new PageAdapter(this.pageViews);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new PageChangeListener());
    }
}

/*
 * Shows four welcome pages in a ViewPager with a spot image that tracks the current page. Tapping
 * the spot on the last page opens MainActivity and closes this screen. onCreate binds spot, fills
 * spotResIds, inflates each PAGE_LAYOUTS entry into pageViews and hands them to PageAdapter.
 * PageChangeListener keeps currentPage and the spot image in step with the pager.
 */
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
import com.telvario.tpp.R;
import com.telvario.tpp.mvp.adapter.PageAdapter;
import com.telvario.tpp.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity implements View.OnClickListener {
    /**
     * This array and spotResIds must keep the same length and order, because onPageSelected
     * indexes spotResIds by pager position.
     */
    private static final int[] PAGE_LAYOUTS = {R.layout.layout_welcome_page1, R.layout.layout_welcome_page2, R.layout.layout_welcome_page3, R.layout.layout_welcome_page4};
    private int currentPage;
    private PageAdapter pagerAdapter;
    private List<View> pageViews;
    ImageView spot;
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
            // The pager position picks the spot drawable directly; for example, position 2 shows
            // welcome_spot3.
            WelcomeActivity.this.spot.setImageResource(WelcomeActivity.this.spotResIds.get(i));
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
        setContentView(R.layout.activity_welcome);
        // Binding has to come before the spot listener is set further down, since it is what fills
        // spot.
        ButterKnife.bind(this);
        CommonUtil.setTransparentStatusBar(this);
        this.pageViews = new ArrayList();
        this.spotResIds.add(R.mipmap.welcome_spot1);
        this.spotResIds.add(R.mipmap.welcome_spot2);
        this.spotResIds.add(R.mipmap.welcome_spot3);
        this.spotResIds.add(R.mipmap.welcome_spot4);
        for (int layout : PAGE_LAYOUTS) {
            this.pageViews.add(LayoutInflater.from(this).inflate(layout, null));
        }
        // Only the spot image acts as the button; the pages themselves get no click handling here.
        this.spot.setOnClickListener(this);
        this.viewPager = findViewById(R.id.viewPager);
        this.pagerAdapter = new PageAdapter(this.pageViews);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new PageChangeListener());
    }
}

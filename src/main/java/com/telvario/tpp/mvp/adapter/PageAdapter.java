/*
 * Feeds a ViewPager a fixed list of prebuilt views, using each view itself as its page key.
 */
package com.telvario.tpp.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages that are ready-made views.
 */
public class PageAdapter extends PagerAdapter {

    private final List<View> views;

    public PageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is added and returned, which is why isViewFromObject can compare by
        // identity. A view must have no parent when its page is created.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Keeps the menu in step with swipes: each selected page selects the menu item with the same
 * index, and scroll offsets and state changes are ignored.
 */
package top.lanreno.wzm_sdk.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>
 * 说明: <ViewPager翻页时选中对应的菜单项>
 * </p>
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final TabMenu tabMenu;

    public PageChangeListener(TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabMenu.selectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

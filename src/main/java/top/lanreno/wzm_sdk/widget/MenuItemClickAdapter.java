/*
 * Turns a menu item click into a page change: the pager moves to the item's position, and nothing
 * happens while the menu has no viewPager.
 */
package top.lanreno.wzm_sdk.widget;

import android.view.View;

/**
 * <p>
 * 说明: <点击菜单项时翻到绑定的ViewPager的对应页>
 * </p>
 */
public class MenuItemClickAdapter implements TabMenu.OnMenuItemClickListener {
    private final TabMenu tabMenu;

    public MenuItemClickAdapter(TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    @Override
    public void onMenuItemClick(View item, int position) {
        if (tabMenu.viewPager != null) {
            tabMenu.viewPager.setCurrentItem(position);
        }
    }
}

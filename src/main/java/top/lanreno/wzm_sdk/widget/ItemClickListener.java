/*
 * Selects the menu item at its fixed index, then passes the item layout and index to the menu's
 * onMenuItemClickListener. That listener is read at click time, so it may be set later; with none
 * set, only the selection happens.
 */
package top.lanreno.wzm_sdk.widget;

import android.view.View;
import android.widget.LinearLayout;

/**
 * <p>
 * 说明: <底部菜单项点击: 选中该项并通知菜单的点击监听>
 * </p>
 */
public class ItemClickListener implements View.OnClickListener {
    private final TabMenu tabMenu;
    private final LinearLayout itemLayout;
    private final int index;

    public ItemClickListener(TabMenu tabMenu, LinearLayout itemLayout, int index) {
        this.tabMenu = tabMenu;
        this.itemLayout = itemLayout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabMenu.selectItem(index);
        if (tabMenu.onMenuItemClickListener != null) {
            tabMenu.onMenuItemClickListener.onMenuItemClick(itemLayout, index);
        }
    }
}

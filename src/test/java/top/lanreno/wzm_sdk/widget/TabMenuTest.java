/*
 * Builds a TabMenu from two colour attributes and binds it to a ViewPager with a three-page
 * adapter. It checks that tapping an item turns the pager, that paging moves the selection, and
 * that only as many items show as there are pages. A second menu built without attributes checks
 * the default unselected colour.
 */
package top.lanreno.wzm_sdk.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.lanreno.wzm_sdk.R;

/** TabMenu bound to a ViewPager: a tap selects the item and turns the page, paging selects the item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabMenuTest {

    @Test
    public void tapAndPagingKeepMenuAndPagerInStep() {
        Context context = RuntimeEnvironment.getApplication();
        // text_color1 is the grey that unselected labels show and text_color2 is the red of the
        // selected one, as assertSelected expects.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text_color1, "#ff888888")
                .addAttribute(R.attr.text_color2, "#ffff0000")
                .build();
        TabMenu menu = new TabMenu(context, attrs);
        ViewPager pager = new ViewPager(context);
        // Three empty pages, enough for a count the menu can follow.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        menu.bindViewPager(pager);
        // With 3 pages, items 0 to 2 are visible and item 3 is hidden.
        assertEquals(View.VISIBLE, menu.getChildAt(2).getVisibility());
        assertEquals(View.GONE, menu.getChildAt(3).getVisibility());
        assertSelected(menu, 0);

        // Tapping item 2 moves the pager to page 2 and selects that item.
        menu.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertSelected(menu, 2);

        // Paging alone, without a tap, moves the selection to item 1.
        pager.setCurrentItem(1);
        assertSelected(menu, 1);

        TabMenu plain = new TabMenu(context, Robolectric.buildAttributeSet().build());   // default colours
        plain.bindViewPager(pager);
        // The second menu's item 2 is not selected, since the pager is on page 1, so its label
        // shows the default grey 0xff777777.
        assertEquals(0xff777777, ((TextView) ((LinearLayout) plain.getChildAt(2)).getChildAt(1)).getCurrentTextColor());
    }

    private static void assertSelected(TabMenu menu, int index) {
        for (int i = 0; i < 3; i++) {
            // Each item is a LinearLayout whose second child is its label.
            TextView label = (TextView) ((LinearLayout) menu.getChildAt(i)).getChildAt(1);
            // Color.RED equals the #ffff0000 given as text_color2.
            assertEquals("item " + i, i == index ? Color.RED : 0xff888888, label.getCurrentTextColor());
        }
    }
}

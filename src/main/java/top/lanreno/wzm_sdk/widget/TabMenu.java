/*
 * Builds a horizontal bottom tab bar with six fixed slots, each a vertical layout holding an icon
 * and a label, and shows only the first itemCount of them (clamped to 2–6). The constructor reads
 * styled attributes, creates all six slots, then runs setupMenu to apply the count, texts, colours
 * and icon backgrounds. The selection lives in currentIndex, and updateTextColors and
 * updateBackgrounds repaint every slot from it, so each change to that index is followed by both.
 * bindViewPager sizes the bar from the pager's adapter and installs click and page-change
 * listeners built around this menu. The private update helpers return this so calls can be
 * chained.
 */
package top.lanreno.wzm_sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import top.lanreno.wzm_sdk.R;

/**
 * <p>
 * 说明: <底部菜单>
 * </p>
 */
public class TabMenu extends LinearLayout {
    //绑定监听
    ViewPager viewPager;
    public TabMenu(Context context) {
        this(context, null);
    }
    public TabMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private List<LinearLayout> itemLayouts;

    private List<ImageView> itemIcons;

    private List<TextView> itemLabels;

    private int currentIndex = 0;

    private int itemCount = 2;

    /**
     * Six entries, one per slot; setItemTexts overwrites them in place, so earlier texts persist
     * for slots a later call does not reach.
     */
    private String[] itemTexts = {"Item1", "Item2", "Item3", "Item4", "Item5", "Item6"};

    /**
     * All entries start as resource id 0, and setBackgroundResource(0) clears the icon background
     * until setBackgrounds supplies real ids.
     */
    private int[] unselectedBackgrounds = new int[6];

    private int[] selectedBackgrounds = new int[6];

    private int iconSize;

    private int textSize;

    private int itemBackgroundRes;

    private int unselectedTextColor;

    private int selectedTextColor;

    public TabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.HORIZONTAL); // 设置为水平方向排列
        itemLayouts = new ArrayList<>();
        itemIcons = new ArrayList<>();
        itemLabels = new ArrayList<>();

        // 解析自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabMenu,
                defStyleAttr, 0);
        currentIndex = typedArray.getInt(R.styleable.TabMenu_which, 0);
        itemCount = typedArray.getInt(R.styleable.TabMenu_item_count, 2);
        // The default is 30dp converted to pixels for the current display, so a 3.0 density gives
        // 90px.
        iconSize = (int) typedArray.getDimension(R.styleable.TabMenu_icon_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, getResources().getDisplayMetrics()));
        // The fallback 13 is used as raw pixels because the label size is later applied with
        // COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelSize(R.styleable.TabMenu_android_textSize, 13);
        itemBackgroundRes = typedArray.getResourceId(R.styleable.TabMenu_item_bg, 0);
        unselectedTextColor = typedArray.getColor(R.styleable.TabMenu_text_color1, 0xff777777);
        selectedTextColor = typedArray.getColor(R.styleable.TabMenu_text_color2, 0xff222222);
        typedArray.recycle();

        // All six slots are always created and kept in index order in the three lists; later loops
        // index these lists from 0 to 5 without checking itemCount.
        for (int i = 0; i < 6; i++) {
            LinearLayout layout = new LinearLayout(getContext());
            addView(layout, i);

            layout.setVisibility(GONE);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(itemBackgroundRes);
            layout.setClickable(true);

            // Zero width with weight 1 makes every visible slot share the bar's width equally;
            // GONE slots take no share.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight=1;
            layout.setLayoutParams(lp);

            ImageView icon = new ImageView(getContext());
            layout.addView(icon);
            LayoutParams lp2 = new LayoutParams(iconSize, iconSize);
            // The gap above the icon is a third of its size, e.g. 30px for a 90px icon.
            lp2.topMargin = iconSize / 3;
            lp2.gravity = Gravity.CENTER_HORIZONTAL;
            icon.setLayoutParams(lp2);

            TextView label = new TextView(getContext());
            layout.addView(label);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp3.gravity = Gravity.CENTER_HORIZONTAL;
            label.setLayoutParams(lp3);
            label.setGravity(Gravity.CENTER);

            layout.setOnClickListener(new ItemClickListener(this,layout, i));
            itemLayouts.add(layout);
            itemIcons.add(icon);
            itemLabels.add(label);
        }
        // Passes the class's own default arrays, so setItemTexts and setBackgrounds copy each
        // array onto itself and then render it.
        setupMenu(itemCount,currentIndex,itemTexts,unselectedBackgrounds,selectedBackgrounds);
    }

    // 更新底部菜单项文本颜色
    private TabMenu updateTextColors() {
        for (int i = 0; i < 6; i++) {
            if (i == currentIndex) {
                itemLabels.get(i).setTextColor(selectedTextColor);
            } else {
                itemLabels.get(i).setTextColor(unselectedTextColor);
            }
        }
        return this;
    }

    // 设置底部菜单文本
    public TabMenu setItemTexts(String[] texts) {
        // A null array keeps the current texts; entries past the sixth are ignored and a shorter
        // array leaves the remaining slots unchanged.
        if (texts!=null) {
            for (int i = 0; i < texts.length; i++) {
                if(i>itemTexts.length-1){
                    break;
                }
                itemTexts[i] = texts[i];
            }
        }
        // Labels are refreshed for all six slots, including hidden ones.
        for (int i = 0; i < 6; i++) {
            itemLabels.get(i).setText(itemTexts[i]);
        }
        return this;
    }

    // 设置底部菜单背景
    public TabMenu setBackgrounds(int[] ubs, int[] sbs) {
        // Each array is copied on its own, so one side can be null while the other is applied.
        if (ubs!=null) {
            for (int i = 0; i < ubs.length; i++) {
                if(i>unselectedBackgrounds.length-1){
                    break;
                }
                unselectedBackgrounds[i] = ubs[i];
            }
        }
        if (sbs!=null) {
            for (int i = 0; i < sbs.length; i++) {
                if(i>selectedBackgrounds.length-1){
                    break;
                }
                selectedBackgrounds[i] = sbs[i];
            }
        }
        updateBackgrounds();
        return this;
    }

    // 更新底部菜单背景
    private TabMenu updateBackgrounds() {
        for (int i = 0; i < 6; i++) {
            if (i==currentIndex){
                itemIcons.get(i).setBackgroundResource(selectedBackgrounds[i]);
            }else {
                itemIcons.get(i).setBackgroundResource(unselectedBackgrounds[i]);
            }
        }
        return this;
    }

    public void selectItem(int position) {
        // Reselecting the current index does nothing. Only values at or above itemCount are
        // wrapped, e.g. with 4 items position 5 becomes 1.
        if (position != currentIndex) {
            currentIndex = position>=itemCount? position % itemCount:position;
            updateTextColors();
            updateBackgrounds();
        }
    }

    OnMenuItemClickListener onMenuItemClickListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener l) {
        this.onMenuItemClickListener = l;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View item, int position);
    }

    /**
     * 配置
     * @param itemCount
     * @param currentIndex
     * @param itemTexts
     * @param unselectedBackgrounds
     * @param selectedBackgrounds
     */
    public void setupMenu(int itemCount,int currentIndex, String[] itemTexts, int[] unselectedBackgrounds, int[] selectedBackgrounds){
        // Clamps the count, so 9 becomes 6 and 1 becomes 2, before it drives visibility and index
        // wrapping.
        if(itemCount>6){
            itemCount=6;
        }else if(itemCount<2){
            itemCount=2;
        }
        this.itemCount=itemCount;
        // The index is wrapped against the clamped count, e.g. count 3 and index 4 give 1.
        this.currentIndex=currentIndex>=this.itemCount?currentIndex%this.itemCount:currentIndex;
        // Visibility is applied first, then texts, then colours, and last the backgrounds that
        // depend on currentIndex.
        updateVisibility()
                .setItemTexts(itemTexts)
                .updateTextColors()
                .setBackgrounds(unselectedBackgrounds,selectedBackgrounds);
    }

    // 只显示前itemCount个菜单项
    private TabMenu updateVisibility(){
        for (int i = 0; i < 6; i++) {
            if (i<itemCount){
                itemLayouts.get(i).setVisibility(VISIBLE);
            }else {
                itemLayouts.get(i).setVisibility(GONE);
            }

        }
        return this;
    }
    /**
     * 小于itemCount重新计算
     * @param currentIndex
     * @return
     */
    private TabMenu wrapCurrentIndex(int currentIndex){
        this.currentIndex=currentIndex>=itemCount?currentIndex%itemCount:currentIndex;
        return this;
    }

    public TabMenu bindViewPager(ViewPager vp){
        if(vp==null){
            return this;
        }
        this.viewPager=vp;
        androidx.viewpager.widget.PagerAdapter adapter=viewPager.getAdapter();
        if (adapter!=null){
            // Uses the same 2–6 clamp as setupMenu, so a pager with more than six pages still
            // shows at most six tabs.
            int c=adapter.getCount();
            if(c>6){
                c=6;
            }else if(c<2){
                c=2;
            }
            this.itemCount=c;

            // The pager's current page is wrapped before the repaint so the highlighted tab
            // matches it.
            wrapCurrentIndex(viewPager.getCurrentItem())
                    .updateVisibility()
                    .updateTextColors()
                    .updateBackgrounds();
        }
        // Listeners are installed even when the adapter is null; in that case itemCount and the
        // current selection are left as they were.
        setOnMenuItemClickListener(new MenuItemClickAdapter(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        return this;
    }
}

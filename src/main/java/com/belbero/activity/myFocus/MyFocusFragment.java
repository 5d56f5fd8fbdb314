/*
 * A two-tab screen of followed items, topics on page 0 and strategies on page 1. onInitView builds
 * one MyFocusFragment_Item per tab, with AppParams.Topice and AppParams.Strategy, and gives them
 * to a state pager adapter. Tapping a tab header calls changeView, which scrolls the pager. The
 * adapter's finishUpdate then notices the page change and recolours the two underline views.
 * currenttab records the tab last painted and starts at -1, so the first update always paints.
 */
package com.belbero.activity.myFocus;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.app.AppParams;
import com.elratro.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFocusFragment extends BaseFragment {
    private LinearLayout layout_titleBar;
    private TextView mTv_topic, mTv_strategy;
    private View mLine_topic, mLine_strategy;
    private MyFocusFragment_Item topicFragment;
    private MyFocusFragment_Item strategyFragment;
    private List<Fragment> fragmentList;
    private ViewPager mViewPager;
    private View mView_line;
    /**
     * Read in onInitView, and used by imageMove to turn tab indexes into half-screen pixel
     * offsets.
     */
    int screenWidth;
    /**
     * -1 never equals a real page index, so the first finishUpdate sees a change and sets the
     * colours.
     */
    int currenttab = -1;

    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();

    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_my_focus;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        layout_titleBar = (LinearLayout) findViewById(R.id.frag_my_focus_layout_title_bar);
        mTv_topic = (TextView) findViewById(R.id.frag_my_focus_topic);
        mTv_strategy = (TextView) findViewById(R.id.frag_my_focus_strategy);
        mLine_topic = findViewById(R.id.frag_my_focus_topic_line);
        mLine_strategy = findViewById(R.id.frag_my_focus_strategy_line);
        mViewPager = (ViewPager) findViewById(R.id.frag_my_focus_pager);
        mView_line = findViewById(R.id.frag_my_focus_line_select);

        fragmentList = new ArrayList<Fragment>();
        topicFragment = new MyFocusFragment_Item(AppParams.Topice);
        strategyFragment = new MyFocusFragment_Item(AppParams.Strategy);
        // The order in fragmentList is the page order: index 0 is topics and index 1 is
        // strategies, which onClick and finishUpdate rely on.
        fragmentList.add(topicFragment);
        fragmentList.add(strategyFragment);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Pages are nested fragments, so they go through this fragment's child manager.
        mViewPager.setAdapter(new MyFragmentStatePagerAdapter(getChildFragmentManager()));
    }

    private void imageMove(int moveToTab) {

        // Each tab is half the screen wide. For example, with screenWidth 1080, moving from tab 0
        // to tab 1 translates x from 0 to 540. The integer division happens before the multiply.
        int startPosition = currenttab * (screenWidth / 2);
        int movetoPosition = moveToTab * (screenWidth / 2);
        TranslateAnimation translateAnimation = new TranslateAnimation(startPosition, movetoPosition, 0, 0);
        // fillAfter keeps the line at the end position once the 200 ms animation finishes.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
        mView_line.startAnimation(translateAnimation);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.frag_my_focus_topic:
            {
                // The header indexes match the page order in fragmentList.
                changeView(0);
                break;
            }
            case R.id.frag_my_focus_strategy:
            {
                changeView(1);
                break;
            }
        }

    }

    private void changeView(int desTab) {
        // 相应内容页面的变化
        mViewPager.setCurrentItem(desTab, true);
    }

    class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int item) {

            // This returns the instance already built in onInitView instead of creating a new one.
            return fragmentList.get(item);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // finishUpdate runs after every pager update, so comparing with currenttab limits
            // recolouring to real page changes. For example, on the first update currenttab is -1
            // and the page is 0, so the topic line becomes C1_HuangSe and the strategy line T100.
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem != currenttab) {
                currenttab = mViewPager.getCurrentItem();

                // Only pages 0 and 1 have colours; any other index updates currenttab but leaves
                // both lines unchanged.
                switch (currentItem) {
                    case 0:
                        mLine_topic.setBackgroundResource(R.color.C1_HuangSe);
                        mLine_strategy.setBackgroundResource(R.color.T100);
                        break;
                    case 1:
                        mLine_topic.setBackgroundResource(R.color.T100);
                        mLine_strategy.setBackgroundResource(R.color.C1_HuangSe);
                        break;
                }
            }
        }
    }
}

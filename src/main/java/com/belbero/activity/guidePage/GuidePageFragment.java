/*
 * Builds a three-page image pager for the guide screen. onCreateView runs view lookup, then data
 * setup, then click setup, so the ViewPager is found before pages are built into it. Each page is
 * a GuidePageView whose inflated view is collected into lists and handed to GuidePageAdapter.
 */
package com.belbero.activity.guidePage;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.belbero.R;
import com.elratro.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GuidePageFragment extends BaseFragment {

    private GuidePageAdapter myAdapter;
    private ViewPager viewPager;
    /**
     * Each call to onInitData appends three views, and the list is never cleared here.
     */
    private List<View> lists = new ArrayList<View>();

    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_guide_page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        viewPager= (ViewPager) findViewById(R.id.frag_guide_page_viewpager);
     }

    @Override
    public void onInitData() {
        super.onInitData();
        GuidePageView guidePageView1 =new GuidePageView(getActivity(),R.mipmap.yindaoye1);
        GuidePageView guidePageView2 =new GuidePageView(getActivity(),R.mipmap.yindaoye2);
        GuidePageView guidePageView3 =new GuidePageView(getActivity(),R.mipmap.yindaoye3);
        lists.add(guidePageView1.getConvertView());
        lists.add(guidePageView2.getConvertView());
        lists.add(guidePageView3.getConvertView());
        myAdapter = new GuidePageAdapter(lists);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so with
        // three pages none are torn down as the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(myAdapter);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
     }
}

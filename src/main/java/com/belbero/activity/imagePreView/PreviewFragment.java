/*
 * Pages through the images, one per page, in a ViewPager, and draws each in a zoomable view that
 * finishes on tap. The list and start index travel in the fragment arguments. onCreateView reads
 * them back, finds the pager, then builds an adapter over the list and jumps to the start index.
 * Page selections are recorded in curPosition.
 */
package com.belbero.activity.imagePreView;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.belbero.R;
import com.elratro.activity.BaseFragment;
import com.elratro.image.download.MyImageDefault;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.widget.image.ZoomImageView;

import java.util.ArrayList;

/**
 * Des:图片预览
 */
public class PreviewFragment extends BaseFragment<ArrayList<Image>> implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private PagerAdapter adapter;


    private int curPosition = 0;

    /** For the system, which recreates the fragment with its arguments. */
    public PreviewFragment() {
    }

    /**
     * The list and start page are only stored here (and in the arguments, for a recreated
     * fragment); they are used when onInitData builds the pager.
     */
    public PreviewFragment(ArrayList<Image> data, int curPosition) {
        setData(data);
        setPosition(curPosition);
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        arguments.putInt("position", curPosition);
        setArguments(arguments);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Reading the arguments here, rather than relying on the constructor fields, keeps a
        // fragment that the system recreated with the empty constructor showing the same list and
        // page.
        setData((ArrayList<Image>) getArguments().getSerializable("data"));
        setPosition(getArguments().getInt("position"));
        onInitView();
        onInitData();
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_preview;
    }

    public void setPosition(int position){
        this.curPosition=position;
    }
    @Override
    public void onInitData() {
        super.onInitData();
        // Pages are created on demand: instantiateItem adds a fresh view for the position,
        // destroyItem removes it, and isViewFromObject matches them because the view itself serves
        // as the key object.
        adapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomImageView iv = new ZoomImageView(getActivity());
                iv.setCanClickToFinish(true);
                // 不用加载中占位图：ZoomImageView 按第一次布局时的图定缩放
                MyImageDownLoader.displayImage(mData.get(position).imagePath, iv, MyImageDefault.getNoDefaultPic(), 0);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((ZoomImageView) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                // The page count follows the list size, so the pager grows or shrinks with the
                // list handed in.
                return mData.size();
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // This is set after the adapter is attached. ViewPager clamps an index past the end, so 7
        // with 5 images opens the last image.
        mViewPager.setCurrentItem(curPosition);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mViewPager = (ViewPager) findViewById(R.id.frag_preview_viewpager);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        curPosition=position;
    }
}

/*
 * Lists the current user's coupons page by page. onCreate builds the screen, then onInitData
 * attaches the adapter and asks for page 1. Later pages are requested when the adapter reports the
 * end of the list through its add-data listener. Each request sends the user id, the page number
 * and a fixed page size. Every successful page is appended to the shared list, which is then
 * handed to the adapter in full, and failures only show the server's message.
 */
package com.belbero.activity.couponList;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belbero.R;
import com.belbero.api.apiData.CouponData;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.abs.AbsListener.AbsAddDataListener;
import com.elratro.activity.BaseActivity;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Des:我的体验券
 */
public class CouponListActivity extends BaseActivity {

    /**
     * Grows with each received page, in arrival order, and is passed whole to the adapter.
     */
    private ArrayList<CouponData> list = new ArrayList<>();

    //初始化UI-Start
    private ListView mListView;
    //初始化UI-end

    private LayoutCouponList_Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        onInitTitleBar();
        getTitleBar().setTitle("我的体验券");
        // 与话题&&攻略列表同样的布局：列表放进activity_item_list的frame里
        getLayoutInflater().inflate(R.layout.frag_item_list, (ViewGroup) findViewById(R.id.activity_item_list_frame));
        // onInitView must run before onInitData, because onInitData sets the adapter on mListView.
        onInitView();
        onInitData();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mListView = (ListView) findViewById(R.id.frag_item_list_listview);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        mAdapter = new LayoutCouponList_Adapter(this);
        mListView.setAdapter(mAdapter);
        // 滑到最后一条时adapter回调下一页
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                loadData(page);
            }
        });
        loadData(1);
    }

    /**
     * 每页10条，收到的每页都追加到list
     */
    private void loadData(final int pageIndex) {
        ApiManage.onMyCoupon_Api(new OnHttpListener<List<CouponData>>() {

            @Override
            public void onResponse(String json) {

            }

            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("userId", getUserInfo().userId);
                map.put("pageIndex", pageIndex);
                map.put("pageSize", 10);
            }

            @Override
            public void onSuccess(List<CouponData> couponList, DataListContainer<List<CouponData>> dataListContainer) {
                // Example: page 1 brings 10 coupons and page 2 brings 4, so the adapter ends up
                // with 14 rows.
                list.addAll(couponList);
                mAdapter.setList(list);
            }

            @Override
            public void onFailed(String msg, int code) {
                showToast(msg);
            }
        });
    }
}

/*
 * Loads a paged list of strategy, topic or report entries of one type and shows it in a ListView.
 * onCreateView restores the type from the arguments, binds the list view, then attaches the
 * adapter and requests page 1. Later pages are requested when the adapter's add-data listener
 * fires, and each reply is appended to one shared list.
 */
package com.belbero.activity.itemList;

import android.os.Bundle;
import android.widget.ListView;

import com.belbero.R;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.abs.AbsListener.AbsAddDataListener;
import com.elratro.activity.BaseFragment;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Des:话题&&攻略item
 */
public class ItemListFragment extends BaseFragment {

    /**
     * Grows with every successful page and is never cleared, so the adapter always gets all pages
     * loaded so far.
     */
    private ArrayList<HotTopicData> list = new ArrayList<>();
    private int raidersType = 0;

    //初始化UI-Start
    private ListView mListView;

    private LayoutItemList_Adapter mAdapter;

    /** For the system, which recreates the fragment with its arguments. */
    public ItemListFragment() {
    }

    /**
     * raidersType is sent unchanged as a request parameter; it is kept in the arguments too.
     */
    public ItemListFragment(int raidersType) {
        this.raidersType = raidersType;
        Bundle arguments = new Bundle();
        arguments.putInt("raidersType", raidersType);
        setArguments(arguments);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Overwrites the constructor value so a recreated fragment gets the same type.
        raidersType = getArguments().getInt("raidersType");
        onInitView();
        onInitData();

    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_item_list;
    }

    @Override
    public void onInitView() {


        super.onInitView();
        mListView = (ListView) findViewById(R.id.frag_item_list_listview);
    }

    @Override
    public void onInitData() {
        super.onInitData();


        mAdapter = new LayoutItemList_Adapter(this.getActivity());
        mListView.setAdapter(mAdapter);
        // The page number chosen by the adapter goes straight into the request.
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                loadData(page);
            }
        });
        loadData(1);
    }

    private void loadData(final int pageIndex) {
        ApiManage.onRaidersList_Api(new OnHttpListener<List<HotTopicData>>() {

            @Override
            public void onResponse(String json) {

            }

            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("userId", getUserInfo().userId);
                map.put("raidersType", raidersType);
                map.put("pageIndex", pageIndex);
                // Every request sends a fixed page size of 10.
                map.put("pageSize", 10);
            }

            @Override
            public void onSuccess(List<HotTopicData> hotTopicList, DataListContainer<List<HotTopicData>> dataListContainer) {
                // A null list is ignored. Otherwise the new entries are appended and the whole
                // list is passed to the adapter again, so two replies of 10 leave 20 entries.
                if (hotTopicList != null) {
                    list.addAll(hotTopicList);
                    mAdapter.setList(list);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failure only shows the message; the page is not requested again here.
                showToast(msg);
            }
        });
    }
}

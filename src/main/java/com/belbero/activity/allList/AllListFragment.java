/*
 * Builds one list from three content sections. onInitData attaches an empty adapter and starts
 * three requests, one per raiders type, each for page 1 with 5 items. Each response is tagged with
 * its type, its first item is marked as the section header, and it is added to that type's list.
 * The shown list is then rebuilt from all three lists and handed to the adapter.
 */
package com.belbero.activity.allList;

import android.view.View;
import android.widget.ListView;

import com.belbero.R;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.app.AppParams;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.activity.BaseFragment;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllListFragment extends BaseFragment {
    private ListView mListView;
    private LayoutAllList_Adapter adapter;

    /**
     * Combined list given to the adapter; it is cleared and refilled after every successful
     * response.
     */
    private ArrayList<HotTopicData> list = new ArrayList<>();

    /**
     * Results are kept per type so the combined list can be rebuilt in a fixed order, whatever
     * order the responses arrive in.
     */
    private ArrayList<HotTopicData> list_topic = new ArrayList<>();
    private ArrayList<HotTopicData> list_strategy = new ArrayList<>();
    private ArrayList<HotTopicData> list_report = new ArrayList<>();


    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();
        onInitData();
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_all_list;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mListView = (ListView) findViewById(R.id.frag_all_list_listview);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        hiddenKeyboard();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The adapter is set before any request starts, because each success callback calls
        // adapter.setList.
        adapter = new LayoutAllList_Adapter(getActivity());
        mListView.setAdapter(adapter);
        // 2: 话题, 1: 攻略, 3: 报告
        loadData(AppParams.Topice);
        loadData(AppParams.Strategy);
        loadData(AppParams.Report);

    }


    /**
     * 加载数据
     */
    private void loadData(final int raidersType) {
        ApiManage.onRaidersList_Api(new OnHttpListener<List<HotTopicData>>() {
            @Override
            public void onResponse(String json) {

            }

            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("userId", getUserInfo().userId);
                map.put("raidersType", raidersType);

                map.put("pageIndex", 1);
                map.put("pageSize", 5);
            }

            @Override
            public void onSuccess(List<HotTopicData> data, DataListContainer<List<HotTopicData>> dataListContainer) {
                if (data != null) {

                    //设置一些list的标记
                    for (int i = 0; i < data.size(); i++) {
                        HotTopicData itemData = data.get(i);
                        itemData.LoadRaidersType = raidersType;
                        // Only index 0 is a header, so the row view draws the section icon and
                        // label once, on the section's first row.
                        if (i == 0) {
                            itemData.LoadIsHeader = true;
                        } else {
                            itemData.LoadIsHeader = false;
                        }
                        data.set(i, itemData);
                    }


                    switch (raidersType) {
                        case AppParams.Topice:
                            list_topic.addAll(data);
                            break;
                        case AppParams.Strategy:
                            list_strategy.addAll(data);
                            break;
                        case AppParams.Report:
                            list_report.addAll(data);
                            break;
                    }


                    // Example: if the Report response arrives first with 5 items, the list holds
                    // those 5; when Topic then returns 3, the list becomes 3 topic items followed
                    // by the 5 report items.
                    list.clear();

                    list.addAll(list_topic);
                    list.addAll(list_strategy);
                    list.addAll(list_report);

                    adapter.setList(list);


                }

            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }
        });
    }


}

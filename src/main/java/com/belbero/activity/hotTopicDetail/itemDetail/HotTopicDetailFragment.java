/*
 * Shows one hot topic's detail as a ListView with a header for the topic, expert opinions and
 * stance buttons, a paged comment list, and a coupon footer that is removed when the topic has no
 * coupon, above an input box for posting supporting or opposing comments. onCreateView reads the
 * topic from the arguments and runs onInitView, which builds the header, footer and adapter and
 * ends with setData. setData fires the network queries whose callbacks fill list_comment,
 * mSupportData, mOpposeData and the header texts. Follow, stance, praise, comment and coupon
 * actions send ApiManage requests built from mHotTopicData, and on success change that shared
 * object in place and redraw through setData or headerView. Typing "@" opens a person picker whose
 * result returns through onActivityResult and is inserted at lastIndex.
 */
package com.belbero.activity.hotTopicDetail.itemDetail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belbero.R;
import com.belbero.activity.hotTopicDetail.HotTopicDetailActivity;
import com.belbero.activity.hotTopicDetail.topicDetailFooter.LayoutHotTopicDetailFooter_View;
import com.belbero.activity.hotTopicDetail.topicDetailHeader.LayoutHotTopicDetailHeader_Tag;
import com.belbero.activity.hotTopicDetail.topicDetailHeader.LayoutHotTopicDetailHeader_View;
import com.belbero.activity.personalList.PersonalListActivity_Tag;
import com.belbero.api.apiData.Comment;
import com.belbero.api.apiData.CommentPersonal;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.belbero.utils.share.UmengShareItem;
import com.belbero.utils.share.UmengShareUtils;
import com.belbero.widget.pop.expertsViewList.ExpertsViewList_Data;
import com.belbero.widget.pop.expertsViewList.ExpertsViewList_PopWimdow;
import com.belbero.widget.pop.inputPhone.InputPhone_Data;
import com.belbero.widget.pop.inputPhone.InputPhone_ListennerTag;
import com.belbero.widget.pop.inputPhone.InputPhone_PopWimdow;
import com.elratro.abs.AbsListener.AbsAddDataListener;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.activity.BaseFragment;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.log.LogUtils;
import com.elratro.sharedPreferences.MyPreference;
import com.elratro.umeng.buriedPoint.MyUmeng;
import com.elratro.utils.textView.EditTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotTopicDetailFragment extends BaseFragment {

    /**
     * Shared topic object read by every request builder; the success callbacks change its fields
     * in place instead of fetching a fresh copy.
     */
    private HotTopicData mHotTopicData;
    private ListView mListView;
    private ImageView mIv_YinDaoYe;
    private Drawable mDr_YinDo;
    private LinearLayout mLayout_Edit;
    private EditText mEdit_content;
    private ImageView mIv_ding;
    private ImageView mIv_cai;

    private LayoutHotTopicDetailHeader_View headerView;
    private LayoutHotTopicDetailFooter_View footerView;
    private LayoutHotTopicDetailList_Adapter adapter;

    /**
     * All comment pages loaded so far; a page-1 response clears it, later pages are appended, and
     * the whole list is handed to the adapter each time.
     */
    private ArrayList<Comment> list_comment = new ArrayList<>();
    /**
     * Caret position recorded when "@" is typed, used by setEditContent as the insertion point for
     * the picked nickname.
     */
    private int lastIndex = 0;
    private List<CommentPersonal> mList_commentPersonal = new ArrayList<>();

    /**
     * Replaced by each share action and kept so onActivityResult can forward results to the latest
     * share popup.
     */
    private UmengShareUtils mShareUtils = null;

    /**
     * Popup data for the supporting and opposing experts; they stay null until
     * onQueryAPPCommentByidentity_Api succeeds for that side, and the popup receives whatever
     * value is present when tapped.
     */
    private ExpertsViewList_Data mSupportData;
    private ExpertsViewList_Data mOpposeData;
    /**
     * Plain-text copies of the expert comments, kept so the follow callbacks can put them back on
     * the header after headerView.setData.
     */
    private ArrayList<String> listSupport = new ArrayList<>();
    private ArrayList<String> listOpposite = new ArrayList<>();

    /** For the system, which recreates the fragment with its arguments. */
    public HotTopicDetailFragment() {
    }

    /**
     * The topic must be set before the view is created, because onInitView ends by calling setData
     * with it. It is kept in the arguments too, so a recreated fragment has it.
     */
    public HotTopicDetailFragment(HotTopicData mHotTopicData) {
        this.mHotTopicData = mHotTopicData;
        Bundle arguments = new Bundle();
        arguments.putSerializable("HotTopicData", mHotTopicData);
        setArguments(arguments);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The arguments value replaces the field, so a fragment recreated through the empty
        // constructor also has its topic before onInitView calls setData with it.
        mHotTopicData = (HotTopicData) getArguments().getSerializable("HotTopicData");
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PersonalListActivity_Tag.Request_Code is passed to PersonalListActivity when "@" is
        // typed; the chosen person arrives as a serializable extra under "data".
        if (PersonalListActivity_Tag.Request_Code == requestCode && data != null) {
            if (data.hasExtra("data")) {
                setEditContent((CommentPersonal) data.getSerializableExtra("data"));
            }
        }
        // Forwarded for every request code, not only the picker's, so the share popup can finish
        // its own flow.
        if (mShareUtils != null)
            mShareUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // headerView is created in onInitView, which runs from onCreateView; onResume relies on
        // that order.
        headerView.onResume();
        hiddenKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        headerView.onPause();
    }

    public void showShareDetail() {
        MyUmeng.onEvent("2016002");
        UmengShareItem shareItem = new UmengShareItem(getActivity(), "");
        // The share target is built from the topic title, the topic id as a string, the current
        // user's id and the topic's data type.
        shareItem.setShareItemDetail(mHotTopicData.title, mHotTopicData.id + "", getUserInfo().userId, mHotTopicData.getDataType());
        mShareUtils = new UmengShareUtils(getActivity(), shareItem);
        mShareUtils.showPop();
    }

    /**
     * Called from onInitView, after a comment is posted and after a stance is counted; each call
     * reloads page 1 of the comments and, when an expert id is present, requests that expert's
     * comments again.
     */
    public void setData(HotTopicData mHotTopicData) {
        this.mHotTopicData = mHotTopicData;

        //评论列表
        onQueryCommentByTopicId(1);
        if (headerView != null) {
            headerView.setData(mHotTopicData);

            // Dropping the footer when there is no coupon also ensures onGetCoupon_Api, which
            // reads couponDto.id, can only be reached while a coupon exists.
            if (mHotTopicData.couponDto == null) {
                mListView.removeFooterView(footerView.getConvertView());
            }

            // Each side is queried only when its teacher id is non-empty; otherwise its popup data
            // keeps its earlier value, null if never loaded.
            if (!TextUtils.isEmpty(mHotTopicData.supportTeacherId)) {
                onQueryAPPCommentByidentity_Api(mHotTopicData.supportTeacherId, true);
            }
            if (!TextUtils.isEmpty(mHotTopicData.opposeTeacherId)) {
                onQueryAPPCommentByidentity_Api(mHotTopicData.opposeTeacherId, false);
            }
        }
        if (footerView != null) {
            footerView.setData(mHotTopicData.couponDto);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_hot_topic_detail;
    }

    /**
     * Activity.getDrawable, used for the guide image, needs API 21, hence the LOLLIPOP target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onInitView() {
        super.onInitView();
        mListView = (ListView) findViewById(R.id.frag_hot_topic_detail_listview);
        mIv_YinDaoYe = (ImageView) findViewById(R.id.frag_hot_topic_detail_iv_yindaoye);
        mLayout_Edit = (LinearLayout) findViewById(R.id.frag_hot_topic_detail_layout_edit);
        mEdit_content = (EditText) findViewById(R.id.frag_hot_topic_detail_edit_content);
        mIv_ding = (ImageView) findViewById(R.id.frag_hot_topic_detail_iv_ding);
        mIv_cai = (ImageView) findViewById(R.id.frag_hot_topic_detail_iv_cai);
        // The guide image is shown once per install: the preference is set to true as soon as it
        // is shown, and a tap on the image hides it in onClick.
        if (!MyPreference.getInstance().getYinDaoPAGE()) {
            MyPreference.getInstance().setYinDaoPAGE(true);
            mDr_YinDo = getActivity().getDrawable(R.mipmap.remenhuati_xinshouyindao);
            mIv_YinDaoYe.setImageDrawable(mDr_YinDo);
            mIv_YinDaoYe.setVisibility(View.VISIBLE);
            LogUtils.d("新手引导页。。。。显示");
        } else {
            mIv_YinDaoYe.setVisibility(View.GONE);
        }

        headerView = new LayoutHotTopicDetailHeader_View(getActivity());
        headerView.setListener(new AbsTagListener<LayoutHotTopicDetailHeader_Tag>() {

            @Override
            public void onClick(LayoutHotTopicDetailHeader_Tag tag) {
                if (tag == LayoutHotTopicDetailHeader_Tag.experts || tag == LayoutHotTopicDetailHeader_Tag.opposite) {
                    ExpertsViewList_PopWimdow popWimdow = new ExpertsViewList_PopWimdow(getActivity());
                    popWimdow.setIsBgDismiss(false);
                    if (tag == LayoutHotTopicDetailHeader_Tag.experts) {
                        popWimdow.setPopData(mSupportData);
                    } else {
                        popWimdow.setPopData(mOpposeData);
                    }
                    // The popup is anchored to the input box, shifted left by its width and placed
                    // below its bottom; with the box at (200, 1500), width 600 and height 100, it
                    // is shown at (-400, 1600).
                    int[] location = new int[2];
                    if (mEdit_content != null) {
                        mEdit_content.getLocationOnScreen(location);
                    }
                    popWimdow.setAnimationStyle(R.style.AppBaseTheme);
                    popWimdow.showAtLocation(mEdit_content, Gravity.TOP | Gravity.LEFT, location[0] - mEdit_content.getWidth(), location[1] + mEdit_content.getHeight());
                } else if (tag == LayoutHotTopicDetailHeader_Tag.switchitem) {
                    MyUmeng.onEvent("2016004");
                    Activity mActivity = getActivity();
                    if (mActivity instanceof HotTopicDetailActivity) {
                        ((HotTopicDetailActivity) mActivity).setNextFragment();
                    }
                } else if (tag == LayoutHotTopicDetailHeader_Tag.addFocus) {
                    // Following and unfollowing go ahead only when
                    // IntentManage.isLoginToDOActivity(null) returns true.
                    if (IntentManage.getInstance().isLoginToDOActivity(null)) {
                        MyUmeng.onEvent("2016003");
                        onAddFocus();
                    }
                } else if (tag == LayoutHotTopicDetailHeader_Tag.delFocus) {
                    if (IntentManage.getInstance().isLoginToDOActivity(null)) {
                        onDelFocus();
                    }

                } else if (tag == LayoutHotTopicDetailHeader_Tag.zhiChi) {
                    // Support and oppose log the same event and differ only in the flag passed to
                    // acountPercent_Api.
                    MyUmeng.onEvent("2016001");
                    acountPercent_Api(true);
                } else if (tag == LayoutHotTopicDetailHeader_Tag.fanDui) {
                    MyUmeng.onEvent("2016001");
                    acountPercent_Api(false);
                }
            }
        });
        // Header and footer are added before setAdapter, because older Android versions reject
        // addHeaderView and addFooterView once a ListView has an adapter.
        mListView.addHeaderView(headerView.getConvertView());

        footerView = new LayoutHotTopicDetailFooter_View(getActivity());
        footerView.setListener(new AbsTagListener<AbsListenerTag>() {

            @Override
            public void onClick(AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    if (IntentManage.getInstance().isLoginToDOActivity(null)) {
                        // The coupon popup collects a phone number; only the send tag triggers
                        // onGetCoupon_Api with it.
                        InputPhone_PopWimdow mInputPhone_PopWimdow = new InputPhone_PopWimdow(getActivity());
                        mInputPhone_PopWimdow.setIsBgDismiss(true);
                        mInputPhone_PopWimdow.setListener(new AbsTagDataListener<InputPhone_Data, InputPhone_ListennerTag>() {

                            @Override
                            public void onClick(InputPhone_Data data, int position, InputPhone_ListennerTag tag) {
                                if (tag == InputPhone_ListennerTag.send) {
                                    onGetCoupon_Api(data.phone);
                                }
                            }
                        });

                        int[] location = new int[2];
                        if (mEdit_content != null) {
                            mEdit_content.getLocationOnScreen(location);
                        }
                        mInputPhone_PopWimdow.setAnimationStyle(R.style.AppBaseTheme);
                        mInputPhone_PopWimdow.showAtLocation(mEdit_content, Gravity.TOP | Gravity.LEFT, location[0] - mEdit_content.getWidth(), location[1] + mEdit_content.getHeight());
                    }
                }
            }
        });
        mListView.addFooterView(footerView.getConvertView());
        //评论列表
        adapter = new LayoutHotTopicDetailList_Adapter(getActivity());
        // Tags from a comment row: One praises it, Two treads it, Three shares that comment with
        // the topic id, current user and data type.
        adapter.setListener(new AbsTagDataListener<Comment, AbsListenerTag>() {

            @Override
            public void onClick(Comment data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.One) {
                    MyUmeng.onEvent("2016005");
                    addPraise(data, true, position);
                }

                if (tag == AbsListenerTag.Two) {
                    MyUmeng.onEvent("2016005");
                    addPraise(data, false, position);
                }

                if (tag == AbsListenerTag.Three) {
                    MyUmeng.onEvent("2016006");
                    UmengShareItem shareItem = new UmengShareItem(getActivity(), "");
                    shareItem.setCommentUrl(data.id + "", mHotTopicData.id + "", getUserInfo().userId, mHotTopicData.getDataType());
                    mShareUtils = new UmengShareUtils(getActivity(), shareItem);
                    mShareUtils.showPop();
                }
            }
        });
        mListView.setAdapter(adapter);
        // The adapter asks for further pages here; any index other than 1 is appended to
        // list_comment by onQueryCommentByTopicId.
        adapter.setAddDataListener(new AbsAddDataListener() {

            @Override
            public void onAddData(int pageIndex) {
                onQueryCommentByTopicId(pageIndex);
            }
        });
        // Uses the topic already read from the arguments in onCreateView, which calls onInitView
        // after it.
        setData(mHotTopicData);

    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    public void setEditContent(CommentPersonal mCommentPersonal) {
        if (mList_commentPersonal.size() != 5) {
            for (CommentPersonal mCommentPersonal_temp : mList_commentPersonal) {
                if (mCommentPersonal.id == mCommentPersonal_temp.id) {
                    return;
                }
            }
            String mInsertStr = mCommentPersonal.nickName + " ";
            mEdit_content.getText().insert(lastIndex, mInsertStr);
            mEdit_content.setSelection(lastIndex + mInsertStr.length());
            mList_commentPersonal.add(mCommentPersonal);
        } else {
            showToast("最多能够@ 5名成员");
        }
    }

    /**
     * The two buttons post the same text, one as support and one as opposition, after the login
     * check and checkContent.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.frag_hot_topic_detail_iv_ding:
                if (IntentManage.getInstance().isLoginToDOActivity(null)) {
                    if (checkContent()) {
                        MyUmeng.onEvent("2016007");
                        String content = mEdit_content.getText().toString().trim();
                        // A space is put before every "@", so "ok@Ann" is sent as "ok @Ann";
                        // checkContent has already pruned the mention list against the unmodified
                        // text.
                        if (content.contains("@")) {
                            content = content.replace("@", " @");
                        }
                        insertComment(content, true);
                    }
                }
                break;
            case R.id.frag_hot_topic_detail_iv_cai:
                if (IntentManage.getInstance().isLoginToDOActivity(null)) {
                    if (checkContent()) {
                        MyUmeng.onEvent("2016007");
                        String content = mEdit_content.getText().toString().trim();
                        if (content.contains("@")) {
                            content = content.replace("@", " @");
                        }
                        insertComment(content, false);
                    }
                }
                break;

            // Tapping the guide image hides it and drops the drawable reference.
            case R.id.frag_hot_topic_detail_iv_yindaoye:
                mDr_YinDo = null;
                mIv_YinDaoYe.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }


    /**
     * 验证输入内容是否合法
     */
    private boolean checkContent() {
        // All three checks run, so more than one toast can appear for the same text; 150
        // characters fails only the 140 limit, while 5 characters fails only the 10 minimum.
        boolean check = true;
        String content = mEdit_content.getText().toString().trim();
        if (content.length() < 10) {
            check = false;
            showToast("输入内容不能少于10个字符！");
        }

        if (content.length() > 140) {
            check = false;
            showToast("输入内容不能多于140个字符！");
        }

        if (TextUtils.isEmpty(content)) {
            check = false;
            showToast("评论不能为空！");
        }

        // Mentions whose "@nickName" no longer appears in the text are dropped, whether or not the
        // length checks passed, so deleted mentions are not sent as replyUserId.
        List<CommentPersonal> mTempList_commentPersonal = new ArrayList<>();
        CommentPersonal temp_CommentPersonal;
        for (int i = 0; i < mList_commentPersonal.size(); i++) {
            temp_CommentPersonal = mList_commentPersonal.get(i);
            if (content.contains("@" + temp_CommentPersonal.nickName)) {
                mTempList_commentPersonal.add(temp_CommentPersonal);
            }
        }
        mList_commentPersonal.clear();
        mList_commentPersonal.addAll(mTempList_commentPersonal);

        return check;
    }

    /**
     * 根据题目id组件评论列表
     */
    private void onQueryCommentByTopicId(final int pageIndex) {
        // pageIndex 1 replaces the list and clears the adapter, while higher pages are appended; a
        // null response leaves the current list unchanged.
        ApiManage.onQueryCommentByTopicId(new OnHttpListener<List<Comment>>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", getUserInfo().userId);
                params.put("relateId", mHotTopicData.id);
                params.put("relateType", mHotTopicData.getDataType());
                params.put("pageIndex", pageIndex);
            }

            @Override
            public void onSuccess(List<Comment> data, DataListContainer<List<Comment>> container) {
                if (data != null) {
                    if (pageIndex == 1) {
                        list_comment.clear();
                        adapter.clear();
                    }
                    list_comment.addAll(data);
                    LogUtils.d(data.toString());
                    adapter.setList(list_comment);
                }
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * 领取体验卷
     */
    private void onGetCoupon_Api(final String phone) {
        // The footer is removed after success, so the coupon cannot be requested again from this
        // view.
        ApiManage.onGetCoupon_Api(new OnHttpListener<Object>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", getUserInfo().userId);
                // The footer is shown only when couponDto is not null.
                params.put("couponId", mHotTopicData.couponDto.id);
                params.put("phone", phone);
            }

            @Override
            public void onSuccess(Object data, DataListContainer<Object> container) {
                showToast("体验券获取成功，请在“我的体验券”中查看");
                mListView.removeFooterView(footerView.getConvertView());
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * 加关注
     */
    private void onAddFocus() {
        // On success the follow flag and followNum are changed locally, then the header is redrawn
        // and the cached expert texts are put back on it.
        ApiManage.onAddMyWatch_Api(new OnHttpListener<Object>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", getUserInfo().userId);
                params.put("watchType", mHotTopicData.getDataType());
                params.put("watchRelateId", mHotTopicData.id);
            }

            @Override
            public void onSuccess(Object data, DataListContainer<Object> container) {
                mHotTopicData.follow = "follow_ture";
                mHotTopicData.followNum += 1;
                headerView.setData(mHotTopicData);
                headerView.setSupportMsgContent(listSupport);
                headerView.setOppositeMsgContent(listOpposite);
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });

    }

    /**
     * 取消关注
     */
    private void onDelFocus() {
        // Mirror of onAddFocus: marks the topic unfollowed, decrements followNum and redraws the
        // header with the cached expert texts.
        ApiManage.onCancleMyWatch_Api(new OnHttpListener<Object>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", getUserInfo().userId);
                params.put("watchType", mHotTopicData.getDataType());
                params.put("watchRelateId", mHotTopicData.id);
            }

            @Override
            public void onSuccess(Object data, DataListContainer<Object> container) {
                mHotTopicData.follow = "follow_false";
                mHotTopicData.followNum -= 1;
                headerView.setData(mHotTopicData);
                headerView.setSupportMsgContent(listSupport);
                headerView.setOppositeMsgContent(listOpposite);
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * 新增评论
     *
     * @param isSupport 是否支持  true：支持 false:反对
     */
    private void insertComment(final String content, final boolean isSupport) {

        // The server returns a Long that the success path ignores; success clears the mentions and
        // the input, then setData reloads page 1 so the new comment appears.
        ApiManage.onInsertComment_Api(new OnHttpListener<Long>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", getUserInfo().userId);
                params.put("content", content);
                params.put("relateId", mHotTopicData.id);
                params.put("relateType", mHotTopicData.getDataType());
                if (mList_commentPersonal != null && !mList_commentPersonal.isEmpty()) {
                    // Mentioned ids are joined with commas, so ids 3 and 7 give "3,7"; the
                    // StringBuffer itself is put into params, and the parameter is left out when
                    // nobody is mentioned.
                    StringBuffer replyUserId = new StringBuffer();
                    for (int i = 0; i < mList_commentPersonal.size(); i++) {
                        if (i == 0) {
                            replyUserId.append(mList_commentPersonal.get(i).id);
                        } else {
                            replyUserId.append("," + mList_commentPersonal.get(i).id);
                        }
                    }
                    if (!TextUtils.isEmpty(replyUserId)) {
                        params.put("replyUserId", replyUserId);
                    }
                }
                // Exactly one of support or oppose is sent, with value 1, depending on which
                // button was pressed.
                if (isSupport) {
                    params.put("support", 1);
                } else {
                    params.put("oppose", 1);
                }
                params.put("identity", getUserInfo().identity);
            }

            @Override
            public void onSuccess(Long data, DataListContainer<Long> container) {
                mList_commentPersonal.clear();
                mEdit_content.setText("");
                setData(mHotTopicData);
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * userId here is the expert's teacher id, not the current user's, so the request returns that
     * expert's comments on this topic.
     */
    private void onQueryAPPCommentByidentity_Api(final String userId, final boolean isSupport) {

        ApiManage.onQueryAPPCommentByidentity_Api(new OnHttpListener<List<Comment>>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", userId);
                params.put("relateId", mHotTopicData.id);
                params.put("relateType", mHotTopicData.getDataType());
            }

            @Override
            public void onSuccess(List<Comment> data, DataListContainer<List<Comment>> container) {
                // Each response builds a new popup object for its side, with the expert's image,
                // name, intro and id from the topic and one item per comment holding its
                // createTime and content; textList holds the same contents as plain strings for
                // the header.
                ArrayList<String> textList = new ArrayList<>();
                for (Comment item : data) {
                    textList.add(item.content);
                }
                if (isSupport) {
                    mSupportData = new ExpertsViewList_Data();
                    mSupportData.header = mHotTopicData.supportImage;
                    mSupportData.name = mHotTopicData.supportTeacherName;
                    mSupportData.info = mHotTopicData.supportIntr;
                    mSupportData.id = mHotTopicData.supportTeacherId;
                    for (int i = 0; i < data.size(); i++) {
                        Comment tempComment = data.get(i);
                        ExpertsViewList_Data.ExpertsViewList_DataItem tempItem = new ExpertsViewList_Data.ExpertsViewList_DataItem(tempComment.createTime, tempComment.content);
                        mSupportData.list.add(tempItem);
                    }
                    listSupport = textList;
                    headerView.setSupportMsgContent(textList);
                } else {
                    mOpposeData = new ExpertsViewList_Data();
                    mOpposeData.header = mHotTopicData.opposeImage;
                    mOpposeData.name = mHotTopicData.opposeTeacherName;
                    mOpposeData.info = mHotTopicData.opposeIntr;
                    mOpposeData.id = mHotTopicData.opposeTeacherId;
                    for (int i = 0; i < data.size(); i++) {
                        Comment tempComment = data.get(i);
                        ExpertsViewList_Data.ExpertsViewList_DataItem tempItem = new ExpertsViewList_Data.ExpertsViewList_DataItem(tempComment.createTime, tempComment.content);
                        mOpposeData.list.add(tempItem);
                    }
                    listOpposite = textList;
                    headerView.setOppositeMsgContent(textList);
                }
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * 表态计算
     */
    private void acountPercent_Api(final boolean isSupport) {
        // supposeType is 1 for support and 2 for opposition; the response carries the recalculated
        // percentages.
        ApiManage.onAcountPercent_Api(new OnHttpListener<HotTopicData>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("supposeType", isSupport ? 1 : 2);
                params.put("topicId", mHotTopicData.id);
                params.put("userId", getUserInfo().userId);
            }

            @Override
            public void onSuccess(HotTopicData data, DataListContainer<HotTopicData> container) {
                // Marks the chosen stance on the local topic with praise or tread set to 1, copies
                // both percentages and calls setData, which also reloads comments and expert
                // lists.
                if (data != null) {
                    if (isSupport) {
                        mHotTopicData.praise = 1;
                    } else {
                        mHotTopicData.tread = 1;
                    }
                    mHotTopicData.supportPercentage = data.supportPercentage;
                    mHotTopicData.opposePercentage = data.opposePercentage;
                    setData(mHotTopicData);
                }
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * 点赞 or 踩
     *
     * @param comment   评论
     * @param isSupport 是否表态 true：表支持 false表反对
     * @param position  修改的item index
     */
    private void addPraise(final Comment comment, final boolean isSupport, final int position) {
        // type is "praise" or "tread"; position is the adapter's index for the comment and is used
        // to write it back into list_comment.
        ApiManage.onAddPraise_Api(new OnHttpListener<Long>() {

            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", getUserInfo().userId);
                params.put("commentId", comment.id);
                params.put("relateId", mHotTopicData.id);
                params.put("relateType", mHotTopicData.getDataType());
                if (isSupport) {
                    params.put("type", "praise");
                } else {
                    params.put("type", "tread");
                }
            }

            @Override
            public void onSuccess(Long data, DataListContainer<Long> container) {
                // The comment object is changed in place, setting yetPraise and incrementing the
                // matching count, then the whole list is given back to the adapter so the row
                // redraws.
                if (isSupport) {
                    comment.yetPraise = "praise";
                    comment.praiseNum++;
                } else {
                    comment.yetPraise = "tread";
                    comment.treadNum++;
                }

                list_comment.set(position, comment);
                adapter.setList(list_comment);
            }

            @Override
            public void onFailed(String msg, int responseCode) {
                showToast(msg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // EditTextUtils.onEditListener watches mEdit_content for "@" and calls back each time it
        // is typed.
        EditTextUtils.onEditListener("@", mEdit_content, new AbsTagListener<String>() {

            @Override
            public void onClick(String data) {
                // Records the caret position where "@" was typed; setEditContent inserts the
                // chosen nickname there when the PersonalListActivity_Tag.Request_Code result
                // comes back.
                lastIndex = mEdit_content.getSelectionStart();// 获取当前光标位置，即将插入字符的位置
                IntentManage.getInstance().PersonalListActivity(mHotTopicData.id + "", mHotTopicData.getDataType(), PersonalListActivity_Tag.Request_Code);
            }
        });
    }
}

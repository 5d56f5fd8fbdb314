/*
 * Static entry point for the app's HTTP calls. Each method builds one request object from
 * com.belbero.api.apiAt.api_10, hands it the caller's listener and calls execute on it. No other
 * argument is passed, nothing is returned, and the class keeps no state. Results reach the caller
 * only through the listener, and the listener's type argument fixes the type of reply it receives.
 * The methods do not depend on each other, and the shown code needs no order of calls.
 */
package com.belbero.utils.manage.apiManage;

import com.belbero.api.apiAt.api_10.AcountPercent_Api;
import com.belbero.api.apiAt.api_10.AddMyWatch_Api;
import com.belbero.api.apiAt.api_10.AddPraise_Api;
import com.belbero.api.apiAt.api_10.AndroidHidden_Api;
import com.belbero.api.apiAt.api_10.BindUser_Api;
import com.belbero.api.apiAt.api_10.CancleMyWatch_Api;
import com.belbero.api.apiAt.api_10.GetCoupon_Api;
import com.belbero.api.apiAt.api_10.GetUserInfo_Api;
import com.belbero.api.apiAt.api_10.GetVerif_Api;
import com.belbero.api.apiAt.api_10.InsertComment_Api;
import com.belbero.api.apiAt.api_10.InsertStudent_Api;
import com.belbero.api.apiAt.api_10.MyCoupon_Api;
import com.belbero.api.apiAt.api_10.MyWatchList_Api;
import com.belbero.api.apiAt.api_10.QueryAPPCommentById_Api;
import com.belbero.api.apiAt.api_10.QueryAPPCommentByidentity_Api;
import com.belbero.api.apiAt.api_10.QueryCommentByTopicIdUser_Api;
import com.belbero.api.apiAt.api_10.QueryCommentByTopicId_Api;
import com.belbero.api.apiAt.api_10.QueryHotTopic_Api;
import com.belbero.api.apiAt.api_10.QueryStartUrl_Api;
import com.belbero.api.apiAt.api_10.RaidersInfo_Api;
import com.belbero.api.apiAt.api_10.RaidersList_Api;
import com.belbero.api.apiAt.api_10.ReportInfo_Api;
import com.belbero.api.apiAt.api_10.SelectThirdUser_Api;
import com.belbero.api.apiAt.api_10.TopicInfo_Api;
import com.belbero.api.apiAt.api_10.UpdateClient_Api;
import com.belbero.api.apiAt.api_10.UpdateStudent_Api;
import com.belbero.api.apiAt.api_10.UpdateUser_Api;
import com.belbero.api.apiAt.api_10.UploadToken_Api;
import com.belbero.api.apiAt.api_10.UserPhoneLogin_Api;
import com.belbero.api.apiData.Comment;
import com.belbero.api.apiData.CommentPersonal;
import com.belbero.api.apiData.CouponData;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.api.apiData.MyFocusData;
import com.belbero.api.apiData.StartUrlData;
import com.belbero.api.apiData.UpdateClient;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.image.Upload.qiniu.upload.JavaBeanUploadToken;

import java.util.List;

public class ApiManage {
    /**
     * 获取注册验证码
     */
    public static void onGetVerif_Api(OnHttpListener<Integer> listener) {
        // A new request object is built on every call and none is cached. The reply reaches the
        // listener as an Integer.
        new GetVerif_Api(listener).execute();
    }

    public static void onSelectThirdUser_Api(OnHttpListener<UserInfo> listener) {
        // Delivers a UserInfo, the same result type as the phone login and user info calls below.
        new SelectThirdUser_Api(listener).execute();
    }

    /**
     * @des 手机号登陆接口
     */
    public static void onUserPhoneLogin_Api(OnHttpListener<UserInfo> listener) {
        // Also typed for UserInfo, so one OnHttpListener<UserInfo> can be passed to either login
        // call.
        new UserPhoneLogin_Api(listener).execute();
    }

    /**
     * @des 获取用户信息
     */
    public static void onGetUserInfo_Api(OnHttpListener<UserInfo> listener) {
        new GetUserInfo_Api(listener).execute();
    }

    /**
     * @des 更新用户信息
     */
    public static void onUpdateUser_Api(OnHttpListener<Integer> listener) {
        // Both update calls here, for the user and for a student, report an Integer, while adding
        // a student reports Object.
        new UpdateUser_Api(listener).execute();
    }

    /**
     * @des 新增学生
     */
    public static void onInsertStudent_Api(OnHttpListener<Object> listener) {
        // Typed Object, so the caller has to cast whatever the listener receives.
        new InsertStudent_Api(listener).execute();
    }

    /**
     * @des 编辑学生信息
     */
    public static void onUpdateStudent_Api(OnHttpListener<Integer> listener) {
        new UpdateStudent_Api(listener).execute();
    }


    /**
     * @des 开机图接口
     */
    public static void onQueryStartUrl_Api(OnHttpListener<StartUrlData> listener) {
        // The reply is a single StartUrlData, not a list.
        new QueryStartUrl_Api(listener).execute();
    }

    /**
     * @des 图片上传凭证
     */
    public static void onUploadToken_Api(OnHttpListener<JavaBeanUploadToken> listener) {
        // The result type comes from the image upload library, not from com.belbero.api.apiData like
        // the others.
        new UploadToken_Api(listener).execute();
    }


    /**
     * @des 领取优惠券
     */
    public static void onGetCoupon_Api(OnHttpListener<Object> listener) {
        // Typed Object, so the reply is not given a specific type here.
        new GetCoupon_Api(listener).execute();
    }

    /**
     * @des 我的优惠券
     */
    public static void onMyCoupon_Api(OnHttpListener<List<CouponData>> listener) {
        // A list reply, in which each element is a CouponData.
        new MyCoupon_Api(listener).execute();
    }

    /**
     * @des 获取Personal评论列表
     */
    public static void onQueryCommentByTopicIdUser_Api(OnHttpListener<List<CommentPersonal>> listener) {
        // Delivers CommentPersonal items, a different element type from the Comment lists of the
        // two calls below.
        new QueryCommentByTopicIdUser_Api(listener).execute();
    }

    /**
     * @des 获取评论列表
     */
    public static void onQueryAPPCommentByidentity_Api(OnHttpListener<List<Comment>> listener) {
        new QueryAPPCommentByidentity_Api(listener).execute();
    }

    /**
     * @des 评论点赞或取消点赞
     */
    public static void onAddPraise_Api(OnHttpListener<Long> listener) {
        // Typed Long, as are onInsertComment_Api and onBindUser_Api.
        new AddPraise_Api(listener).execute();
    }

    /**
     * @des 获取话题评论
     */
    public static void onQueryCommentByTopicId(OnHttpListener<List<Comment>> listener) {
        // Unlike its neighbours, this method name has no _Api suffix, although it runs
        // QueryCommentByTopicId_Api.
        new QueryCommentByTopicId_Api(listener).execute();
    }

    /**
     * @des 添加评论
     */
    public static void onInsertComment_Api(OnHttpListener<Long> listener) {
        new InsertComment_Api(listener).execute();
    }

    /**
     * @des 获取详情
     */
    public static void onReportInfo_Api(OnHttpListener<HotTopicData> listener) {
        // ReportInfo, RaidersInfo, TopicInfo and AcountPercent all deliver a single HotTopicData.
        new ReportInfo_Api(listener).execute();
    }

    /**
     * @des 我的关注列表
     */
    public static void onMyWatchList_Api(OnHttpListener<List<MyFocusData>> listener) {
        // A list reply whose elements are MyFocusData.
        new MyWatchList_Api(listener).execute();
    }

    /**
     * @des 添加关注
     */
    public static void onAddMyWatch_Api(OnHttpListener<Object> listener) {
        // Adding and cancelling a watch both use Object listeners, so one handler type serves
        // both.
        new AddMyWatch_Api(listener).execute();
    }

    /**
     * @des 取消关注
     */
    public static void onCancleMyWatch_Api(OnHttpListener<Object> listener) {
        new CancleMyWatch_Api(listener).execute();
    }

    /**
     * @des 攻略列表
     */
    public static void onRaidersList_Api(OnHttpListener<List<HotTopicData>> listener) {
        // Elements are HotTopicData, the same element type as in onQueryHotTopic_Api.
        new RaidersList_Api(listener).execute();
    }

    /**
     * @des 攻略详情
     */
    public static void onRaidersInfo_Api(OnHttpListener<HotTopicData> listener) {
        new RaidersInfo_Api(listener).execute();
    }

    /**
     * @des 资讯详情
     */
    public static void onTopicInfo_Api(OnHttpListener<HotTopicData> listener) {
        new TopicInfo_Api(listener).execute();
    }

    /**
     * @des 实名认证接口
     */
    public static void onAcountPercent_Api(OnHttpListener<HotTopicData> listener) {
        new AcountPercent_Api(listener).execute();
    }

    /**
     * @des 热点话题列表
     */
    public static void onQueryHotTopic_Api(OnHttpListener<List<HotTopicData>> listener) {
        new QueryHotTopic_Api(listener).execute();
    }

    /**
     * @des 获取个人主页评论列表
     */
    public static void onQueryAPPCommentById_Api(OnHttpListener<Object> listener) {
        // Typed Object, unlike the List<Comment> of onQueryAPPCommentByidentity_Api, so callers
        // cast the reply themselves.
        new QueryAPPCommentById_Api(listener).execute();
    }

    /**
     * @des 绑定用户渠道号接口
     */
    public static void onBindUser_Api(OnHttpListener<Long> listener) {
        new BindUser_Api(listener).execute();
    }

    /**
     * @des 检查更新接口
     */
    public static void onUpdateClient_Api(OnHttpListener<UpdateClient> listener) {
        // The reply is one UpdateClient object.
        new UpdateClient_Api(listener).execute();
    }

    /**
     * @des 隐藏接口
     */
    public static void onAndroidHidden_Api(OnHttpListener<String> listener) {
        // The only call in this class whose reply is typed String.
        new AndroidHidden_Api(listener).execute();
    }



}

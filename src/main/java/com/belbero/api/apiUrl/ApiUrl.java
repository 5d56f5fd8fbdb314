/*
 * Builds relative endpoint paths by joining a per-module prefix that ends in a slash with an
 * action name. For example, user_ + "getVerif" gives "user/getVerif". The paths carry no host
 * part, and every public path is a static String field built once when the class is initialised.
 */
package com.belbero.api.apiUrl;

public class ApiUrl {
    private static String user_ = "user/";
    private static String system_ = "system/";
    private static String myCoupon_ = "myCoupon/";
    private static String appComment_ = "appComment/";
    private static String report_ = "report/";
    private static String myWatch_ = "myWatch/";
    private static String raiders_ = "raiders/";
    /**
     * The prefixes must stay above the fields that use them, because static initialisers run in
     * textual order. A prefix moved below its users would still be null there, giving paths such
     * as "nullqueryHotTopic".
     */
    private static String topic_ = "topic/";
    // user
    public static String getVerif = user_ + "getVerif";
    public static String selectThirdUser = user_ + "selectThirdUser";
    public static String userPhoneLogin = user_ + "userPhoneLogin";
    public static String getUserInfo = user_ + "getUserInfo";
    public static String updateUser = user_ + "updateUser";
    public static String insertStudent = user_ + "insertStudent";
    public static String updateStudent = user_ + "updateStudent";

    // system
    public static String queryStartUrl = system_ + "queryStartUrl";
    public static String uploadToken = system_ + "uploadToken";
    /**
     * Built on topic_ rather than system_ even though it sits among the system paths, so it
     * resolves to "topic/queryHotTopic".
     */
    public static String queryHotTopic = topic_ + "queryHotTopic";


    //couponController
    public static String getCoupon = myCoupon_ + "getCoupon";
    public static String myCoupon = myCoupon_ + "myCoupon";

    // 评论
    public static String queryCommentByTopicIdUser = appComment_ + "queryCommentByTopicIdUser";
    public static String queryAPPCommentByidentity = appComment_ + "queryAPPCommentByidentity";
    public static String addPraise = appComment_ + "addPraise";
    public static String queryCommentByTopicId = appComment_ + "queryCommentByTopicId";
    public static String insertComment = appComment_ + "insertComment";

    //医学报告
    public static String reportInfo = report_ + "reportInfo";

    // 关注
    public static String myWatchList = myWatch_ + "myWatchList";
    public static String addMyWatch = myWatch_ + "addMyWatch";
    public static String cancleMyWatch = myWatch_ + "cancleMyWatch";

    // 专题
    public static String raidersList = raiders_ + "raidersList";
    public static String raidersInfo = raiders_ + "raidersInfo";

    //话题
    public static String topicInfo = topic_ + "topicInfo";
    public static String acountPercent = topic_ + "acountPercent";

    //查询话题详情
    public static String queryAPPCommentById = appComment_ + "queryAPPCommentById";


    // 系统
    public static String bindUser = system_ + "bindUser";
    public static String updateClient = system_ + "updateClient";
    public static String androidHidden = system_ + "androidHidden";
}

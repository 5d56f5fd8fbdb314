/*
 * Contract for IntentManage: one method per destination screen plus two login checks. Methods with
 * a requestCode expect a result back in the calling activity. Parameter names here differ from
 * IntentManage's, such as strategyType and raidersType, but only their order and types bind the
 * implementation.
 */
package com.belbero.utils.manage.intentManage;

import com.belbero.activity.imagePreView.Image;

import java.util.List;

public interface IntentManage_I {
    void mainActivity();

    void startActivity();

    void guidePageActivity();

    void BaseWebViewActivity(String title, String Url, boolean ShowShare);

    void HotTopicDetailActivity();

    void HotTopicDetailActivity(int requestCode);

    void PersonalEditActivity();

    void AllListActivity();

    void ItemListActivity(int strategyType);

    void ItemDetailActivity(int raidersType, long id);

    void ReportDetailActivity(long id);

    void PreviewActivity(List<Image> listImage, int position);

    void PreviewActivity(Image image);

    void PreviewActivity(String imagePath);

    void MyFocusActivity();

    void PersonalListActivity(String relateId, int relateType, int requestCode);

    void SelectImage(int maxLength, int requestCode);

    void AgreementActivity(String title, String URL);

    void CouponListActivity();

    void AboutActivity();

    /**
     * 判断是否登录并执行界面跳转
     */
    boolean isLoginToDOActivity(IntentData intentData);

    /**
     * 只判断是否登录
     */
    boolean isLoginNoToActivity();

    void BigImageActivity(String imageUrl);
}

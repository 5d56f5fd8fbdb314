/*
 * Singleton that turns screen requests into Android intents. Each method builds an Intent for one
 * activity, attaches extras under fixed string keys and launches it from the current activity
 * through the IntentManage_Abs helpers. CouponListActivity, PersonalEditActivity and
 * MyFocusActivity first run the login check, which opens the login screen instead when no
 * logged-in user is found. Methods that take a requestCode use startActivityForResult, so the
 * launching activity gets a result back.
 */
package com.belbero.utils.manage.intentManage;

import android.content.Intent;

import com.belbero.activity.about.AboutActivity;
import com.belbero.activity.agreement.AgreementActivity;
import com.belbero.activity.allList.AllListActivity;
import com.belbero.activity.bigImage.BigImageActivity;
import com.belbero.activity.couponList.CouponListActivity;
import com.belbero.activity.guidePage.GuidePageActivity;
import com.belbero.activity.hotTopicDetail.HotTopicDetailActivity;
import com.belbero.activity.imagePreView.Image;
import com.belbero.activity.imagePreView.PreviewActivity;
import com.belbero.activity.itemDetail.ItemDetailActivity;
import com.belbero.activity.itemList.ItemListActivity;
import com.belbero.activity.main.MainActivity;
import com.belbero.activity.myFocus.MyFocusActivity;
import com.belbero.activity.personalEdit.PersonalEditActivity;
import com.belbero.activity.personalList.PersonalListActivity;
import com.belbero.activity.reportDetail.ReportActivity;
import com.belbero.activity.start.StartActivity;
import com.belbero.activity.web.BaseWebViewActivity;
import com.belbero.selectImage.activity.AlbumsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 界面跳转管理
 */
public class IntentManage extends IntentManage_Abs implements IntentManage_I {
    /**
     * Created on the first getInstance call and then reused. It is static, so every caller shares
     * one instance.
     */
    protected static IntentManage instance = null;

    public static IntentManage getInstance() {
        if (instance == null) {
            instance = new IntentManage();
        }
        return instance;
    }


    private IntentManage() {
        super();
    }

    @Override
    public boolean isLoginToDOActivity(IntentData intentData) {
        // Passes true, so a logged-out user is sent to LoginActivity with intentData attached. The
        // return value tells whether the user was already logged in.
        return onLogin(true, intentData);
    }

    @Override
    public boolean isLoginNoToActivity() {
        // Only checks: when logged out it launches nothing and returns false.
        return onLogin(false, null);
    }


    @Override
    public void BaseWebViewActivity(String title, String url, boolean show) {
        // The target screen gets these values only under the exact keys Name, URL and ShowShare.
        Intent intent = new Intent(getCurrentActivity(), BaseWebViewActivity.class);
        intent.putExtra("Name", title);
        intent.putExtra("URL", url);
        intent.putExtra("ShowShare", show);
        startActivity(intent);
    }

    @Override
    public void HotTopicDetailActivity() {
        startActivity(HotTopicDetailActivity.class);
    }

    @Override
    public void HotTopicDetailActivity(int requestCode) {
        Intent intent = new Intent(getCurrentActivity(), HotTopicDetailActivity.class);
        // HasBack is set only in this for-result variant; the no-argument version sends no extras.
        intent.putExtra("HasBack", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void mainActivity() {
        startActivity(MainActivity.class);
    }

    @Override
    public void startActivity() {
        startActivity(StartActivity.class);
    }

    @Override
    public void guidePageActivity() {
        startActivity(GuidePageActivity.class);
    }

    @Override
    public void CouponListActivity() {
        // Passes null, so no IntentData goes to the login screen. When logged out, only the login
        // screen opens, not the coupon list.
        if (isLoginToDOActivity(null)) {
            startActivity(CouponListActivity.class);
        }
    }

    @Override
    public void PersonalEditActivity() {
        if (isLoginToDOActivity(null)) {
            startActivity(PersonalEditActivity.class);
        }
    }

    @Override
    public void AllListActivity() {
        startActivity(AllListActivity.class);
    }

    @Override
    public void ItemListActivity(int raidersType) {
        Intent intent = new Intent(getCurrentActivity(), ItemListActivity.class);
        intent.putExtra("raidersType", raidersType);
        startActivity(intent);
    }

    @Override
    public void ItemDetailActivity(int raidersType, long itemId) {
        Intent intent = new Intent(getCurrentActivity(), ItemDetailActivity.class);
        intent.putExtra("raidersType", raidersType);
        // itemId is put as a long extra, so it must be read back as a long.
        intent.putExtra("itemId", itemId);
        startActivity(intent);
    }

    @Override
    public void ReportDetailActivity(long itemId) {
        Intent intent = new Intent(getCurrentActivity(), ReportActivity.class);
        intent.putExtra("itemId", itemId);
        startActivity(intent);
    }


    @Override
    public void PreviewActivity(List<Image> listImage, int position) {
        Intent intent = new Intent(getCurrentActivity(), PreviewActivity.class);
        // The cast needs the runtime list to be Serializable: an ArrayList is, but a list that is
        // not would throw ClassCastException here.
        intent.putExtra("Images", (Serializable) listImage);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void PreviewActivity(Image image) {
        Intent intent = new Intent(getCurrentActivity(), PreviewActivity.class);
        // Wraps the single image in a one-element list so the preview still gets the Images extra.
        // No position extra is sent.
        List<Image> listImage = new ArrayList<>();
        listImage.add(image);
        intent.putExtra("Images", (Serializable) listImage);
        startActivity(intent);
    }

    @Override
    public void PreviewActivity(String imagePath) {
        Intent intent = new Intent(getCurrentActivity(), PreviewActivity.class);
        List<Image> listImage = new ArrayList<>();
        Image image = new Image();
        // For example, PreviewActivity("/x.jpg") sends a list holding one new Image with id 1 and
        // that path.
        image.id = 1;
        image.imagePath = imagePath;
        listImage.add(image);
        intent.putExtra("Images", (Serializable) listImage);
        startActivity(intent);
    }

    @Override
    public void MyFocusActivity() {
        if (isLoginToDOActivity(null)) {
            startActivity(MyFocusActivity.class);
        }
    }

    @Override
    public void PersonalListActivity(String relateId, int relateType, int requestCode) {
        Intent intent = new Intent(getCurrentActivity(), PersonalListActivity.class);
        intent.putExtra("Tag_relateId", relateId);
        intent.putExtra("Tag_relateType", relateType);
        // The relate id goes as a String and the type as an int under the Tag_ keys, and the
        // result returns to the caller under requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void SelectImage(int maxLength, int requestCode) {
        Intent intent = new Intent(getCurrentActivity(), AlbumsActivity.class);
        // The album screen gets the selection limit under the max_length key.
        intent.putExtra("max_length", maxLength);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void AgreementActivity(String title, String Url) {
        Intent intent = new Intent(getCurrentActivity(), AgreementActivity.class);
        intent.putExtra("Title", title);
        // The key here is Url, unlike the URL key used for the web view and the big image screen.
        intent.putExtra("Url", Url);
        startActivity(intent);
    }

    @Override
    public void BigImageActivity(String imageUrl) {
        Intent intent = new Intent(getCurrentActivity(), BigImageActivity.class);
        intent.putExtra("URL", imageUrl);
        startActivity(intent);
    }

    @Override
    public void AboutActivity() {
        // Opens without the login check, unlike the coupon, personal edit and focus screens.
        startActivity(AboutActivity.class);
    }
}

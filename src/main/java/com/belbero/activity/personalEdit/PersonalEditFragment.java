/*
 * Lets the signed-in user edit their profile: avatar, nickname, one-line intro, sex and the list
 * of their children. onCreateView builds the views first and then loads the user from the local
 * store into mTempUserInfo. That object is the shared working copy: the click handlers change it,
 * and every request builder reads userId and profile fields from it. A new avatar comes from the
 * camera crop callback or the gallery result, goes through uploadImageByHttp, and is then saved
 * with onUpdateUserInfo. Adding, editing or deleting a child calls the student APIs and then
 * onRefreshUserInfo, which redraws the screen from the local store.
 */
package com.belbero.activity.personalEdit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.app.BaseApplication;
import com.belbero.selectImage.activity.SelectImage_Tag;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.belbero.utils.takeAndClipPhoto.TakeAndClipPhoto_Listenner;
import com.belbero.utils.takeAndClipPhoto.TakeAndClipPhoto_Utils;
import com.belbero.widget.pop.childAdd.ChildAdd_ListennerTag;
import com.belbero.widget.pop.childAdd.ChildAdd_PopWimdow;
import com.belbero.widget.pop.selectGrade.SelectGradeListenerTag;
import com.belbero.widget.pop.selectGrade.SelectGradePopwindow;
import com.belbero.widget.pop.selectPhoto.SelectPhoto_Data;
import com.belbero.widget.pop.selectPhoto.SelectPhoto_ListennerTag;
import com.belbero.widget.pop.selectPhoto.SelectPhoto_PopWimdow;
import com.util.localphotodemo.util.PictureUtil;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.activity.BaseFragment;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.Student;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.image.Upload.qiniu.upload.UpLoadImageList;
import com.elratro.image.Upload.qiniu.upload_result.UpLoadResult;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.log.LogUtils;
import com.elratro.widget.aSingleTextView.ASingleTextView;
import com.elratro.widget.aSingleTextView.ASingleTextView_Type;
import com.elratro.widget.popwindows.gunLunLianDong.selectGrade.SelectGradeData;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

public class PersonalEditFragment extends BaseFragment{

    private ImageView mIv_header;
    private ASingleTextView mTv_name,mTv_info;
    private RelativeLayout mLayout_expert;
    private View mLayout_expertLine;
    private Button mBtn_sex_man,mBtn_sex_woman;
    private ListView mListView;
    private TextView mTv_add;
    private LayoutPersonalChild_Adapter adapter;

    /**
     * Working copy of the user, set in onInitData and replaced after refreshes; null means no
     * signed-in user was found.
     */
    private UserInfo mTempUserInfo=null;
    private TakeAndClipPhoto_Utils mTakeAndClipPhoto_Utils;
    /**
     * Replaced by the path list carried in each gallery result, so it only holds the paths from
     * the latest selection.
     */
    private ArrayList<String> mSelectImageList=new ArrayList<>();
    /**
     * True from the start of an upload until its failure or complete callback runs; while it is
     * true, uploadImageByHttp drops any new path.
     */
    private boolean uploading = false;
    private String mStr_CameiaPath = "";
    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();
        onInitData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mTakeAndClipPhoto_Utils!=null){
            // Camera and crop results go to the helper, whose clipPhoto callback then starts the
            // upload with the cropped file.
            mTakeAndClipPhoto_Utils.onActivityResult(requestCode, resultCode, data);
        }
        // Each returned path is passed to uploadImageByHttp, but the uploading flag lets only the
        // first start while it is running.
        if(resultCode == Activity.RESULT_OK && requestCode == SelectImage_Tag.Requst_Code) {
            LogUtils.d("intent:" + data);
            mSelectImageList.clear();
            // Paths come from the "image_url_list" extra; the gallery is opened with a count of 1,
            // so one path is normally present.
            mSelectImageList = data.getStringArrayListExtra("image_url_list");
            for (int i = 0; i < mSelectImageList.size(); i++) {
                LogUtils.d("item[" + i + "]:" + mSelectImageList.get(i));
                uploadImageByHttp(mSelectImageList.get(i));
            }
        }

    }

    /**
     * Writes the bitmap as JPEG at quality 100, overwriting any existing file, since append is
     * false. It returns true only when compress, flush and close all finish without an exception;
     * otherwise it prints the stack trace and returns false.
     */
    public static boolean saveImage(Bitmap photo, String strPath) {
        boolean mRet = false;
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(strPath, false));
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            mRet = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRet;
    }
    @Override
    public int inflateLayoutId() {
        return R.layout.frag_personal_edit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the fragment returns to the foreground.
        hiddenKeyboard();
    }
    /**
     * Copies the trimmed text of both fields into mTempUserInfo and then checks it. The nickname
     * is checked first, so when both fields are empty only the nickname toast appears. Only when
     * both are non-empty is the full profile sent; isShowToast controls the success toast. Nothing
     * happens when there is no user.
     */
    public void finishData(boolean isShowToast){
        if(mTempUserInfo!=null){
            mTempUserInfo.nickName=mTv_name.getRightEditText().getText().toString().trim();
            mTempUserInfo.intr=mTv_info.getRightEditText().getText().toString().trim();
            if(TextUtils.isEmpty(mTempUserInfo.nickName)){
                showToast("昵称不能为空！");
            }else if(TextUtils.isEmpty(mTempUserInfo.intr)){
                showToast("简介不能为空！");
            }else {
                onUpdateUserInfo(isShowToast,false);
            }
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mIv_header=(ImageView) findViewById(R.id.frag_personal_edit_header);
        mTv_name=(ASingleTextView) findViewById(R.id.frag_personal_edit_name);
        mTv_info=(ASingleTextView) findViewById(R.id.frag_personal_edit_info);
        mLayout_expert=(RelativeLayout) findViewById(R.id.frag_personal_edit_layout_expert);
        mLayout_expertLine=findViewById(R.id.frag_personal_edit_layout_expert_line);
        mBtn_sex_man=(Button) findViewById(R.id.frag_personal_edit_man);
        mBtn_sex_woman=(Button) findViewById(R.id.frag_personal_edit_woman);
        mListView=(ListView) findViewById(R.id.frag_personal_edit_listview);
        mTv_add=(TextView) findViewById(R.id.frag_personal_edit_ib_add);
        // Both sex buttons start with the neutral background; showUserInfo then highlights one of
        // them.
        mTv_name.setViewVisible(View.VISIBLE, ASingleTextView_Type.belowShortLine);
        mTv_info.setViewVisible(View.VISIBLE, ASingleTextView_Type.belowShortLine);
        // Labels only; the right-hand values are filled in by showUserInfo.
        mTv_name.setASingleTextViewRight(R.mipmap.icon_xinghao_top, "用户昵称", "", ASingleTextView_Type.left);
        mTv_info.setASingleTextViewRight(R.mipmap.icon_xinghao_top, "一句话简介", "", ASingleTextView_Type.left);
        mBtn_sex_man.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
        mBtn_sex_woman.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
        adapter=new LayoutPersonalChild_Adapter(getActivity());
        mListView.setAdapter(adapter);
        // Row clicks first save the current profile text silently. The Default tag then asks to
        // delete the child, and the One tag sends the row's Student as an edit.
        adapter.setListener(new AbsTagDataListener<Student, AbsListenerTag>() {
            @Override
            public void onClick(Student data, int position, AbsListenerTag absListenerTag) {
                // If validation fails here, a toast is shown and the profile is not sent, but the
                // child action below still runs.
                PersonalEditFragment.this.finishData(false);
                if(absListenerTag== AbsListenerTag.Default){
                    delChild(data);
                }
                if(absListenerTag==AbsListenerTag.One){
                    onUpdateChildData(data,false);
                }
            }
        });
    }

    /**
     * Shows a confirmation dialog. Only the positive button sends the delete, which is an update
     * with isDelete true; the negative button has no listener and just closes the dialog.
     */
    private void delChild(final Student data) {
        new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData itemData =new MyBuilder1Image1Text2BtnData();
                itemData.myResId = R.mipmap.bianjiziliao_btn_jianshao;
                itemData.myTitle = "您确定要删除该孩子吗？";
                itemData.myOk = "确定";
                itemData.myCancel = "考虑考虑";
                return itemData;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              onUpdateChildData(data,true);
            }
        }).setNegativeButton(null).create().show();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        mTempUserInfo= MyUserDbInfo.getInstance().getUserInfo();
        // With no stored user the host activity is finished, and the photo helper is never
        // created; that is why the header handler checks it for null.
        if(mTempUserInfo==null){
            getActivity().finish();
            showToast("游客不能使用。。。");
        }else {
            showUserInfo();
            mTakeAndClipPhoto_Utils=new TakeAndClipPhoto_Utils(getActivity(),true);
            // takePhoto only logs the path. clipPhoto receives the cropped image and uploads it as
            // the new avatar.
            mTakeAndClipPhoto_Utils.setListenner(new TakeAndClipPhoto_Listenner() {
                @Override
                public void takePhoto(String imagePath) {
                    LogUtils.d("takePhoto_imagePath:"+imagePath);
                }

                @Override
                public void clipPhoto(String imagePath) {
                    LogUtils.d("clipPhoto_imagePath:"+imagePath);
                    uploadImageByHttp(imagePath);
                }
            });
        }
    }

    /**
     * Fills every view from mTempUserInfo. It runs at start and again after each refresh, so each
     * view state is reset in full here rather than patched.
     */
    private void showUserInfo() {
        MyImageDownLoader.displayImage_Head(mTempUserInfo.image, mIv_header);
        mTv_name.setASingleTextViewRight(0, mTempUserInfo.nickName, ASingleTextView_Type.right);
        mTv_info.setASingleTextViewRight(0, mTempUserInfo.intr, ASingleTextView_Type.right);
        mTv_name.setEditAble(ASingleTextView_Type.right,true);
        mTv_info.setEditAble(ASingleTextView_Type.right,true);
        // Limits input to 12 characters for the nickname and 140 for the intro.
        mTv_name.getRightEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        mTv_info.getRightEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        if(!TextUtils.isEmpty(mTempUserInfo.nickName)) {
            // Puts the cursor after the existing nickname so typing continues at its end.
            mTv_name.getRightEditText().setSelection(mTv_name.getRightEditText().getText().length());
        }
        // The expert section is hidden first and shown again only when identity equals "2". This
        // keeps a redraw from leaving it visible from an earlier state.
        mLayout_expert.setVisibility(View.GONE);
        mLayout_expertLine.setVisibility(View.GONE);
        if("2".equals(mTempUserInfo.identity)) {
            mLayout_expert.setVisibility(View.VISIBLE);
            mLayout_expertLine.setVisibility(View.VISIBLE);
        }
        // Man is highlighted by default, so any sexCode other than 2, such as 0 or 1, shows as
        // man; only 2 switches the highlight to woman.
        mBtn_sex_man.setBackgroundResource(R.drawable.click_jiaonang_lanse_molanse_h32);
        mBtn_sex_woman.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
        if(mTempUserInfo.sexCode==2) {
            mBtn_sex_woman.setBackgroundResource(R.drawable.click_jiaonang_huangse_kafeise_h32);
            mBtn_sex_man.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
        }
        // Replaces the adapter's rows with the user's current student list.
        adapter.setList(mTempUserInfo.studentList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The keyboard is hidden before any click is handled, so a popup never opens under it.
        hiddenKeyboard();
        switch (v.getId()){
            //头像
            case R.id.frag_personal_edit_header:{
                SelectPhoto_PopWimdow SelectPhotoPop=new SelectPhoto_PopWimdow(getActivity());
                // Touching outside does not close this popup; one of its actions or its own
                // controls must be used.
                SelectPhotoPop.setIsBgDismiss(false);
                SelectPhotoPop.setListener(new AbsTagDataListener<SelectPhoto_Data, SelectPhoto_ListennerTag>() {
                    @Override
                    public void onClick(SelectPhoto_Data data, int position, SelectPhoto_ListennerTag tag) {
                        if(tag== SelectPhoto_ListennerTag.add){
                            showToastDebug("拍照");
                            if(mTakeAndClipPhoto_Utils!=null){
                                mTakeAndClipPhoto_Utils.onTakePhoto();
                            }
                        }
                        if(tag== SelectPhoto_ListennerTag.select){
                            showToastDebug("选图");
                            // Opens the gallery for one image; the result arrives in
                            // onActivityResult under the same request code.
                            IntentManage.getInstance().SelectImage(1, SelectImage_Tag.Requst_Code);
                        }
                    }
                });
                int[] location = new int[2];
                if(mIv_header!=null)
                    mIv_header.getLocationOnScreen(location);//获得控件的在屏幕上的位置的x,y坐标
                SelectPhotoPop.setAnimationStyle(R.style.AppBaseTheme);
                // Places the popup's top-left corner one header width to the left of the header
                // and at its bottom edge. For example, a header at (100, 200) sized 80×80 gives a
                // popup at (20, 280).
                SelectPhotoPop.showAtLocation(mIv_header,
                        Gravity.TOP | Gravity.LEFT, location[0]-mIv_header.getWidth(),
                        location[1]+mIv_header.getHeight());
            }
            break;
            //男
            case R.id.frag_personal_edit_man:{
                // This only changes the working copy; the new sexCode reaches the server with the
                // next onUpdateUserInfo, from finishData or an avatar upload.
                mTempUserInfo.sexCode=1L;
                mBtn_sex_man.setBackgroundResource(R.drawable.click_jiaonang_lanse_molanse_h32);
                mBtn_sex_woman.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
            }
             break;
            //女
            case R.id.frag_personal_edit_woman:{
                mTempUserInfo.sexCode=2L;
                mBtn_sex_woman.setBackgroundResource(R.drawable.click_jiaonang_huangse_kafeise_h32);
                mBtn_sex_man.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
            }
             break;
            case R.id.frag_personal_edit_ib_add:{
                // Saves the profile text silently before the add-child popup opens, as row clicks
                // do.
                finishData(false);
                showAddChild();
            }
            break;
            default:
                break;
        }
    }

    private void onAddChildData(final Student data) {
        // Sends the popup's Student fields with the user's id. On success the toast is shown and
        // the user is reloaded, so the new child appears in the list.
        ApiManage.onInsertStudent_Api(new OnHttpListener<Object>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId",mTempUserInfo.userId);
                params.put("name",data.name);
                params.put("stuGrade",data.stuGrade);
                params.put("sexCode",data.sexCode);
            }

            @Override
            public void onResponse(String Json) {

            }

            @Override
            public void onSuccess(Object data, DataListContainer<Object> container) {
                showToast("添加成功！");
                onRefreshUserInfo();
            }

            @Override
            public void onFailed(String errorMsg,int errorCode) {
                showToast(errorMsg);
            }
        });
    }

    private void showAddChild() {
        // The popup starts with an empty Student. The grade tag opens the grade picker and writes
        // the chosen text back into this popup. The finish tag submits the popup's Student.
        final ChildAdd_PopWimdow ChildAddPopWimdow=new ChildAdd_PopWimdow(getActivity());
        ChildAddPopWimdow.setIsBgDismiss(false);
        ChildAddPopWimdow.setListener(new AbsTagDataListener<Student, ChildAdd_ListennerTag>() {
            @Override
            public void onClick(Student data, int position, ChildAdd_ListennerTag tag) {
                if(tag== ChildAdd_ListennerTag.grade){
                   showSelectGrade(new AbsTagListener<String>() {
                       @Override
                       public void onClick(String s) {
                           ChildAddPopWimdow.setGrade(s);
                           LogUtils.d("选择城市。。。"+s);
                       }
                   });
                }
                if(tag== ChildAdd_ListennerTag.finish){
                    LogUtils.d("完成_刷新孩子信息："+data.toString());
                    onAddChildData(data);
                }
            }
        });
        ChildAddPopWimdow.setPopData(new Student());
        int[] location = new int[2];
        if(mTv_add!=null)
            mTv_add.getLocationOnScreen(location);//获得控件的在屏幕上的位置的x,y坐标
        ChildAddPopWimdow.setAnimationStyle(R.style.AppBaseTheme);
        ChildAddPopWimdow.showAtLocation(mTv_add,
                Gravity.TOP | Gravity.LEFT, location[0]-mTv_add.getWidth(),
                location[1]+mTv_add.getHeight());
    }
    /**
     * The chosen grade reaches the caller as data.toString(), and only for the Finish tag when
     * data and listener are both non-null. A tap outside closes this picker. It is placed relative
     * to the add button, the same way as the add-child popup.
     */
    public void showSelectGrade(final AbsTagListener<String> listener) {
        SelectGradePopwindow popwindow = new SelectGradePopwindow(getActivity());
        popwindow.setIsBgDismiss(true);
        popwindow.setListener(new AbsTagDataListener<SelectGradeData, SelectGradeListenerTag>() {
            @Override
            public void onClick(SelectGradeData data, int position, SelectGradeListenerTag tag) {
                if (SelectGradeListenerTag.Finish == tag && data != null && listener!=null) {
                    listener.onClick(data.toString());
                }
            }
        });
        int[] location = new int[2];
        if(mTv_add!=null)
            mTv_add.getLocationOnScreen(location);//获得控件的在屏幕上的位置的x,y坐标
        popwindow.setAnimationStyle(R.style.AppBaseTheme);
        popwindow.showAtLocation(mTv_add,
                Gravity.TOP | Gravity.LEFT, location[0] - mTv_add.getWidth(),
                location[1] + mTv_add.getHeight());

    }

    /**
     * 刷新孩子信息
     */
    private void onUpdateChildData(final Student data, final boolean isDelete) {
        // Edit and delete share this endpoint. A delete sends all the same fields plus deleted=1,
        // and on success only the toast text differs before the user is reloaded.
        ApiManage.onUpdateStudent_Api(new OnHttpListener<Integer>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId",mTempUserInfo.userId);
                params.put("id",data.id);
                params.put("name",data.name);
                params.put("stuGrade",data.stuGrade);
                params.put("sexCode",data.sexCode);
                if (isDelete)
                    params.put("deleted",1);
            }

            @Override
            public void onResponse(String Json) {

            }

            @Override
            public void onSuccess(Integer data, DataListContainer<Integer> container) {
                if (isDelete)
                    showToast("删除成功！");
                else
                    showToast("修改成功！");
                LogUtils.d(data.toString());
                onRefreshUserInfo();
            }

            @Override
            public void onFailed(String errorMsg,int errorCode) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * 刷新用户基本信息
     */
    private void onUpdateUserInfo(final boolean isShowToast,final boolean onlyHead) {
        // Sends all five profile fields from the working copy. On success the working copy is
        // saved to the local store. When onlyHead is true, as it is after an avatar upload, the
        // working copy is replaced by cleanUserInfo() and the header image is loaded again from
        // it.
        ApiManage.onUpdateUser_Api(new OnHttpListener<Integer>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId",mTempUserInfo.userId);
                params.put("image",mTempUserInfo.image);
                params.put("nickName",mTempUserInfo.nickName);
                params.put("sexCode",mTempUserInfo.sexCode);
                params.put("intr",mTempUserInfo.intr);
            }

            @Override
            public void onResponse(String Json) {

            }

            @Override
            public void onSuccess(Integer data, DataListContainer<Integer> container) {
                MyUserDbInfo.getInstance().mySetUserInfoLast(mTempUserInfo);
                if(isShowToast)
                    showToast("用户信息更新成功！");
                if(onlyHead){
                    mTempUserInfo=cleanUserInfo();
                    MyImageDownLoader.displayImage_Head(mTempUserInfo.image, mIv_header);
                }
            }

            @Override
            public void onFailed(String errorMsg,int errorCode) {
                showToast(errorMsg);
            }
        });
    }
    /**
     * Makes a reduced copy of the image through PictureUtil and names it from the current millis
     * and the user id. For example, millis 1234 and user id 7 give "1234-7.jpg". The file is then
     * uploaded as a one-item list.
     */
    public void uploadImageByHttp(String path){
        if(!uploading) {
            UpLoadResult result = new UpLoadResult(PictureUtil.saveBitmapSmall(path, 40),
                    System.currentTimeMillis() + "-" + BaseApplication.getUserId_2() + ".jpg", 1);
            // Set before start so that a second path from the same gallery result, or another
            // crop, is dropped until this upload ends.
            uploading=true;
            ArrayList<UpLoadResult> list = new ArrayList<UpLoadResult>();
            list.add(result);
            new UpLoadImageList() {

                @Override
                protected void onUpLoadFailure(ArrayList<UpLoadResult> mListUpLoadResultComplete) {
                    showToast("上传失败");
                    uploading=false;
                }

                @Override
                protected void onUpLoadComplete(
                        ArrayList<UpLoadResult> mListUpLoadResultComplete) {
                    // Cleared before the result is checked, so the next upload can start even when
                    // this one gave no URL.
                    uploading=false;
                    if (mListUpLoadResultComplete != null) {
                        UpLoadResult upLoadResult;
                        for (int i = 0; i < mListUpLoadResultComplete.size(); i++) {
                            // Only the first result is used; the list sent holds a single item.
                            if(i==0) {
                                upLoadResult = mListUpLoadResultComplete.get(i);
                                if (upLoadResult != null && !TextUtils.isEmpty(upLoadResult.Url)) {
                                    mTempUserInfo.image=upLoadResult.Url;
                                    // Stores the uploaded URL as the avatar, then saves the
                                    // profile with a success toast and a header reload.
                                    onUpdateUserInfo(true,true);
                                } else {
                                    showToast("上传头像失败");
                                }
                            }
                        }
                    }
                }
            }.start(list);
        }
    }
    private void onRefreshUserInfo() {
        // Asks for the user by userId. On success the response object is not used: the working
        // copy is read again from MyUserDbInfo and the whole screen is redrawn from it. A failure
        // is silent.
        ApiManage.onGetUserInfo_Api(new OnHttpListener<UserInfo>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId",mTempUserInfo.userId);
            }

            @Override
            public void onResponse(String Json) {

            }

            @Override
            public void onSuccess(UserInfo data, DataListContainer<UserInfo> container) {
                mTempUserInfo=MyUserDbInfo.getInstance().getUserInfo();
                showUserInfo();
            }

            @Override
            public void onFailed(String errorMsg,int errorCode) {
            }
        });
    }

}

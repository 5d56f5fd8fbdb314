/*
 * Shows a grid of the images passed in by the launching intent and, when the title bar's right
 * button is tapped, returns their paths to the caller as the activity result. onCreate calls title
 * bar, intent, view and click setup in that order. onInitIntent builds the adapter that onInitView
 * attaches to the grid, and onInitClick needs the grid that onInitView finds.
 */
package com.belbero.selectImage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belbero.R;
import com.belbero.selectImage.adapter.SelectedImagesAdapter;
import com.belbero.selectImage.bean.PhotoUpImageItem;
import com.elratro.activity.BaseActivity;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

import java.util.ArrayList;

/**
 * 功能：已选择图片
 */
public class SelectedImagesActivity extends BaseActivity {
    private GridView gridView;
    private SelectedImagesAdapter adapter;
    private ArrayList<PhotoUpImageItem> arrayList=new ArrayList<>();
    private ArrayList<String> imageUrlList=new ArrayList<>();
    private int maxLength=1;            //允许选择最大个数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_images);
        onInitTitleBar();
        onInitIntent();
        onInitView();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if(getIntentData()){
            // The cast assumes the caller stored an ArrayList of PhotoUpImageItem under the
            // select_ima key.
            arrayList= (ArrayList<PhotoUpImageItem>) intentData.getSerializableExtra(SelectImage_Tag.select_ima);
            maxLength=intentData.getIntExtra(SelectImage_Tag.max_length,1);
        }
        // Created here so it exists before onInitView sets it on the grid; without intent data it
        // wraps the initial empty list.
        adapter=new SelectedImagesAdapter(this,arrayList);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        gridView=(GridView) findViewById(R.id.activity_selected_images_gridv);
        gridView.setAdapter(adapter);

        getTitleBar().setTitle("上传图片");
        getTitleBar().setTitleBarView(0,"确定", TitleBarView_Tag.right);

    }

    @Override
    public void onInitTitleBarClick(View view, TitleBarView_Tag titleBarView_tag) {
        super.onInitTitleBarClick(view, titleBarView_tag);
        // Finishing without calling setResult gives the caller RESULT_CANCELED.
        if(titleBarView_tag==TitleBarView_Tag.left){
            finish();
        }
        if(titleBarView_tag==TitleBarView_Tag.right){
            upLoadImageList();
            Intent intent=new Intent();
            // Cleared first so that a second tap does not append the same paths again.
            imageUrlList.clear();
            // Paths are kept in list order, so two selected items give a two-entry path list sent
            // back with RESULT_OK.
            for(PhotoUpImageItem item:arrayList){
                imageUrlList.add(item.getImagePath());
            }
            intent.putExtra(SelectImage_Tag.image_url_list,imageUrlList);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    private void upLoadImageList(){
        //todo 上传图片

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

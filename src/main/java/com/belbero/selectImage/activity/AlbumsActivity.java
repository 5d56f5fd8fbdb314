/*
 * Lists every album in a grid and opens the chosen one in AlbumItemActivity, passing on the
 * selection limit. onInitData builds the adapter, registers a callback on the shared album helper,
 * and then starts loading with execute(false). The callback fills the adapter and saves the list
 * that item clicks index into. A successful result with the shared request code is passed straight
 * back to this screen's caller, so the picked paths reach whoever opened the albums.
 */
package com.belbero.selectImage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belbero.R;
import com.belbero.selectImage.adapter.AlbumsAdapter;
import com.belbero.selectImage.bean.PhotoUpImageBucket;
import com.belbero.selectImage.utils.GetAlbumList;
import com.belbero.selectImage.utils.PhotoUpAlbumHelper;
import com.elratro.activity.BaseActivity;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

import java.util.List;

public class AlbumsActivity extends BaseActivity{

    private GridView gridView;
    private PhotoUpAlbumHelper photoUpAlbumHelper;

    private AlbumsAdapter adapter;
    private List<PhotoUpImageBucket> list;
    /**
     * Stays 1 when there is no intent data or no "max_length" extra, and is copied into each album
     * screen's intent.
     */
    private int maxLength = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        onInitTitleBar();
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SelectImage_Tag.Requst_Code) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            maxLength = intentData.getIntExtra("max_length", 1);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        gridView= (GridView) findViewById(R.id.activity_album_gridview);
        getTitleBar().setTitle("所有相册");
    }


    @Override
    public void onInitData() {
        super.onInitData();
        adapter=new AlbumsAdapter(this);
        gridView.setAdapter(adapter);
        photoUpAlbumHelper=PhotoUpAlbumHelper.getHelper();
        // The helper comes from getHelper and is primed with this activity before the callback is
        // registered and the load is started.
        photoUpAlbumHelper.init(this);
        photoUpAlbumHelper.setGetAlbumList(new GetAlbumList() {
            @Override
            public void getAlbumList(List<PhotoUpImageBucket> list) {
                adapter.setArrayList(list);
                adapter.notifyDataSetChanged();
                // Kept so item clicks can pick the bucket by grid position. The adapter and this
                // field hold the same list, so the positions match.
                AlbumsActivity.this.list=list;
            }
        });
        photoUpAlbumHelper.execute(false);
    }

    @Override
    public void onInitTitleBarClick(View view, TitleBarView_Tag tag) {
        super.onInitTitleBarClick(view, tag);
        if (tag== TitleBarView_Tag.left){
            finish();
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(AlbumsActivity.this,AlbumItemActivity.class);
                // The bucket is sent as a Serializable extra, and AlbumItemActivity reads it back
                // under the same "imagelist" key.
                intent.putExtra("imagelist",list.get(position));
                intent.putExtra("max_length",maxLength);
                // The album screen's result comes back through onActivityResult above with this
                // same request code.
                startActivityForResult(intent,SelectImage_Tag.Requst_Code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

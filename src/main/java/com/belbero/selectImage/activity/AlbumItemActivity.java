/*
 * Shows the images of one album in a grid, lets the user pick up to a limit given by the caller,
 * and returns the chosen paths. onCreate must call onInitIntent before onInitView, because the
 * intent step builds the adapter that the view step attaches to the grid. Each tap toggles an
 * image's selected flag and mirrors it in selectImages. The right title button sends the selected
 * paths back under "image_url_list".
 */
package com.belbero.selectImage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.belbero.R;
import com.belbero.selectImage.adapter.AlbumItemAdapter;
import com.belbero.selectImage.bean.PhotoUpImageBucket;
import com.belbero.selectImage.bean.PhotoUpImageItem;
import com.elratro.activity.BaseActivity;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

import java.util.ArrayList;

/**
 * 相机胶卷详情
 */
public class AlbumItemActivity extends BaseActivity {

	/**
	 * Rebuilt from selectImages on each confirm, and cleared first so paths never pile up across
	 * confirms.
	 */
	private ArrayList<String> imageUrlList = new ArrayList<String>();
	private ArrayList<PhotoUpImageItem> selectImages;//此参数用于保存所有选择的图片

	private PhotoUpImageBucket photoUpImageBucket;
	private AlbumItemAdapter adapter;
	private GridView gridView;
	/**
	 * Set from the intent, and falls back to 1 when the "max_length" extra is missing.
	 */
	private int maxLength = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_item);

		onInitTitleBar();
		onInitIntent();
		onInitView();
		onInitClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes a successful result that uses the shared request code straight back to this
		// screen's caller, then closes.
		if (resultCode == RESULT_OK && requestCode == SelectImage_Tag.Requst_Code) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onInitIntent() {
		super.onInitIntent();
		selectImages = new ArrayList<>();
		if (getIntentData()) {
			photoUpImageBucket = (PhotoUpImageBucket) intentData.getSerializableExtra("imagelist");
			maxLength = intentData.getIntExtra("max_length", 1);
			adapter = new AlbumItemAdapter(photoUpImageBucket.getImageList(), this);

			getTitleBar().setTitle(photoUpImageBucket.getBucketName());
			getTitleBar().setTitleBarView(0, "确定", TitleBarView_Tag.right);
		}
	}

	@Override
	public void onInitTitleBarClick(View view, TitleBarView_Tag tag) {
		super.onInitTitleBarClick(view, tag);
		if (tag == TitleBarView_Tag.left) {
			finish();
		}
		if (tag == TitleBarView_Tag.right) {
			// Covers both a null list and an empty one, so confirming with nothing picked only
			// shows a toast and returns no result.
			if (null == selectImages || selectImages.size() < 1) {
				showToast("您还没有选择图片！");
				return;
			}

			Intent intent = new Intent();
			imageUrlList.clear();
			for (PhotoUpImageItem item : selectImages) {
				imageUrlList.add(item.getImagePath());
			}
			intent.putExtra("image_url_list", imageUrlList);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onInitView() {
		super.onInitView();
		gridView = (GridView) findViewById(R.id.activity_album_item_album_item_gridv);
		gridView.setAdapter(adapter);
	}

	@Override
	public void onInitClick() {
		super.onInitClick();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 已选中的图片在达到上限时仍可取消选择
				if (maxLength <= selectImages.size()
						&& !photoUpImageBucket.getImageList().get(position).isSelected()) {
					showToast("已达上限！");
				} else {
					CheckBox checkBox = (CheckBox) view.findViewById(R.id.layout_album_item_check);
					// The new state is taken from the row's CheckBox rather than the item, so the
					// drawn checkbox must match the item's flag. The adapter refresh then redraws
					// the row.
					photoUpImageBucket.getImageList().get(position).setSelected(!checkBox.isChecked());
					adapter.notifyDataSetChanged();
					if (photoUpImageBucket.getImageList().get(position).isSelected()) {
						// The contains guards keep each item in selectImages at most once, and
						// remove only what is actually present.
						if (!selectImages.contains(photoUpImageBucket.getImageList().get(position))) {
							selectImages.add(photoUpImageBucket.getImageList().get(position));
						}
					} else {
						if (selectImages.contains(photoUpImageBucket.getImageList().get(position))) {
							selectImages.remove(photoUpImageBucket.getImageList().get(position));
						}
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

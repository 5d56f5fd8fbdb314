/*
 * Two-column scroll picker for grades, loaded from the grade.json asset when the view is
 * constructed. Key grade0 is parsed into first-column records, and grade1 into a map from
 * first-column id to second-column records. onFinishInflate inflates the layout, hides the third
 * column and fills both columns through the shared GradeCodeUtil, whose id list links a
 * first-column row index to its second-column key. Each settled change posts a REFRESH_VIEW
 * message whose handler notifies the selecting and get-select listeners, while the OK text view
 * reports the current pair to the select listener.
 */
package com.elratro.widget.popwindows.gunLunLianDong.selectGrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.absbase.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elratro.widget.popwindows.gunLunLianDong.FileUtil;
import com.elratro.widget.popwindows.gunLunLianDong.OnChangeListener;
import com.elratro.widget.popwindows.gunLunLianDong.OnSelectListener;
import com.elratro.widget.popwindows.gunLunLianDong.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradePicker extends LinearLayout{

	private ScrollerNumberPicker OnePicker,TwoPicker;
	/**
	 * Both start at -1 before any endSelect, so a first settle at a real row index counts as a
	 * change.
	 */
	private int tempOneIndex = -1;
	private int temTwoIndex = -1;
	private static final int REFRESH_VIEW = 0x001;
	private Context context;

	private String grade_string;

	public GradePicker(Context context) {
		super(context);
		this.context=context;
		loadGradeInfo();
	}

	public GradePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		loadGradeInfo();
	}

	//数据集合
	private List<GradeInfo> List_One = new ArrayList<GradeInfo>();
	private HashMap<String,List<GradeInfo>> Map_One = new HashMap<String,List<GradeInfo>>();

	private GradeCodeUtil gradeCodeUtil;

	/**
	 * Runs in both constructors, before inflation, so List_One and Map_One are ready when
	 * onFinishInflate fills the columns; these assignments replace the empty defaults set by the
	 * field initializers.
	 */
	private void loadGradeInfo() {
		JSONParser parser = new JSONParser();
		String area_str = FileUtil.readAssets(context, "grade.json");
		List_One = parser.getJSONParserResult(area_str, "grade0");
		Map_One = parser.getJSONParserResultArray(area_str, "grade1");
	}




	/**
	 * Called by the framework after XML inflation; a GradePicker created with new and never
	 * inflated leaves both pickers null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(getContext()).inflate(R.layout.view_city_picker, this);

		gradeCodeUtil = GradeCodeUtil.getSingleton();

		OnePicker = (ScrollerNumberPicker)findViewById(R.id.view_city_picker_province);
		TwoPicker = (ScrollerNumberPicker)findViewById(R.id.view_city_picker_city);
		ScrollerNumberPicker counyPicker = (ScrollerNumberPicker)findViewById(R.id.view_city_picker_couny);
		// The shared layout has three columns; grades use only two, so the third is hidden.
		counyPicker.setVisibility(GONE);
		textView_ok = (TextView) findViewById(R.id.view_city_picker_tv_ok);
		if(hasSelectBut())
			textView_ok.setVisibility(VISIBLE);
		else
			textView_ok.setVisibility(GONE);

		// Both columns start at row 1, and the second column is filled from the first-column id at
		// index 1, so grade0 needs at least two entries or get(1) throws.
		OnePicker.setData(gradeCodeUtil.getListOne(List_One));
		OnePicker.setDefault(1);
		TwoPicker.setData(gradeCodeUtil.getListTwo(Map_One,
				gradeCodeUtil.getOne_list_code().get(1)));
		TwoPicker.setDefault(1);

		OnePicker.setOnSelectListener(new OnChangeListener() {
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				System.out.println("activityId-->"+id+"text----->"+text);
				if ("".equals(text) || text == null)
					return;
				// Only a change of first-column row reloads the second column; settling again on
				// the same row just posts the refresh again.
				if (tempOneIndex != id) {
					System.out.println("endselect");
					// If the second column shows no text, the method returns before updating
					// tempOneIndex or posting a refresh.
					String otherSelected = TwoPicker.getSelectedText();
					if (otherSelected == null || "".equals(otherSelected))
						return;

					// id indexes the id list built by getListOne, and the second column is then
					// reset to row 1.
					TwoPicker.setData(gradeCodeUtil.getListTwo(Map_One,
							gradeCodeUtil.getOne_list_code().get(id)));
					TwoPicker.setDefault(1);
					int listSize = OnePicker.getListSize();
					if (id > listSize) {
						OnePicker.setDefault(listSize - 1);
					}
				}
				tempOneIndex = id;

				// Listeners are reached through the handler rather than called directly, so they
				// run in a later message on the handler's thread.
				Message message = new Message();
				message.what = REFRESH_VIEW;
				handler.sendMessage(message);
			}
		});

		TwoPicker.setOnSelectListener(new OnChangeListener() {
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				if (text == null || text.equals(""))
					return;
				// No column depends on the second one, so a change here only updates temTwoIndex
				// and posts the refresh.
				if (temTwoIndex != id) {
					String otherSelected = OnePicker.getSelectedText();
					if (otherSelected == null || "".equals(otherSelected))
						return;
					int listSize = TwoPicker
							.getListSize();
					if (id > listSize) {
						TwoPicker.setDefault(listSize - 1);
					}
				}
				temTwoIndex = id;

				Message message = new Message();
				message.what = REFRESH_VIEW;
				handler.sendMessage(message);
			}
		});

		textView_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The third value is null because only two columns are in use.
				if(onSelectListener!=null)
					onSelectListener.onSelectListener(OnePicker.getSelectedText(),TwoPicker.getSelectedText(), null);
			}
		});
	}

	/**
	 * 返回当前选中的年级
     */
	public SelectGradeData getDefaultData(){
		// Reads the current selections; works only after onFinishInflate has set the pickers.
		SelectGradeData data = new SelectGradeData();
		data.one = OnePicker.getSelectedText();
		data.two = TwoPicker.getSelectedText();
		return data;
	}

	private TextView textView_ok;
	/**
	 * Returns true, so onFinishInflate shows the OK text view; it reads this value once.
	 */
	public boolean hasSelectBut(){
		return true;
	}

	private OnSelectingListener onSelectingListener;
	public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
		this.onSelectingListener = onSelectingListener;
	}
	public interface OnSelectingListener {
		void selected(boolean selected);
	}


	private OnSelectListener onSelectListener;
	/** 选中回调 */
	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}
	/**
	 * Unlike onSelectListener, which fires only on OK, this listener is called from the handler on
	 * every settled change.
	 */
	private OnSelectListener getSelectListener;
	public void setGetSelectListener(OnSelectListener getSelectListener) {
		this.getSelectListener = getSelectListener;
	}
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		// Notifies the selecting listener with true first, then gives the get-select listener the
		// current pair.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case REFRESH_VIEW:
					if (onSelectingListener != null)
						onSelectingListener.selected(true);
					if(getSelectListener!=null)
						getSelectListener.onSelectListener(OnePicker.getSelectedText(), TwoPicker.getSelectedText(),null);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 获取选择的年级
     */
	public String getGrade_string() {
		// Joins both texts with no separator, so "A" and "B" give "AB".
		grade_string=OnePicker.getSelectedText()+TwoPicker.getSelectedText();
		return grade_string;
	}



	/**
	 * Expects the root object to hold key as an object; grade0 maps each id to a name string, and
	 * grade1 maps each key to an array of name and id pairs.
	 */
	public static class JSONParser {
		public ArrayList<String> province_list_code = new ArrayList<String>();
		public ArrayList<String> city_list_code = new ArrayList<String>();

		public List<GradeInfo> getJSONParserResult(String JSONString, String key) {
			List<GradeInfo> list = new ArrayList<GradeInfo>();
			JsonParser parser = new JsonParser();
			JsonObject object = parser.parse(JSONString)
					.getAsJsonObject().getAsJsonObject(key);
			// Rows follow the order of Gson's entry set, which keeps insertion order, so they
			// appear as in the file.
			for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
				GradeInfo provence = new GradeInfo();
				provence.setName(entry.getValue().getAsString());
				provence.setId(entry.getKey());
				province_list_code.add(entry.getKey());
				list.add(provence);
			}
			System.out.println(province_list_code.size());
			return list;
		}

		public HashMap<String, List<GradeInfo>> getJSONParserResultArray(
				String JSONString, String key) {
			HashMap<String, List<GradeInfo>> hashMap = new HashMap<String, List<GradeInfo>>();
			JsonParser parser = new JsonParser();
			JsonObject object = parser.parse(JSONString)
					.getAsJsonObject().getAsJsonObject(key);
			// For example, {"g1": [["Class 1","c1"]]} maps g1 to one record named Class 1 with id
			// c1.
			for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
				List<GradeInfo> list = new ArrayList<GradeInfo>();
				JsonArray array = entry.getValue().getAsJsonArray();
				for (int i = 0; i < array.size(); i++) {
					GradeInfo provence = new GradeInfo();
					provence.setName(array.get(i).getAsJsonArray().get(0)
							.getAsString());
					provence.setId(array.get(i).getAsJsonArray().get(1)
							.getAsString());
					city_list_code
							.add(array.get(i).getAsJsonArray().get(1)
									.getAsString());
					list.add(provence);
				}
				// Each key should equal an id from grade0, because getListTwo looks records up by
				// that id.
				hashMap.put(entry.getKey(), list);
			}
			return hashMap;
		}


	}

}

/*
 * Builds a three-column province, city and district wheel from the asset file. It loads all data
 * in the constructor and fills the wheels in onFinishInflate, once the layout exists. Parallel
 * code lists tie each displayed name to its code, so a wheel position can become the key into the
 * next column's map. Choosing a province refills cities and districts, and choosing a city refills
 * districts. Every stop of any wheel reports the three selected names to the listener.
 */
package com.elratro.widget.popwindows.gunLunLianDong.selectCity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.absbase.R;
import com.elratro.widget.popwindows.gunLunLianDong.FileUtil;
import com.elratro.widget.popwindows.gunLunLianDong.OnChangeListener;
import com.elratro.widget.popwindows.gunLunLianDong.OnSelectListener;
import com.elratro.widget.popwindows.gunLunLianDong.ScrollerNumberPicker;
import com.elratro.widget.popwindows.gunLunLianDong.selectGrade.GradeInfo;
import com.elratro.widget.popwindows.gunLunLianDong.selectGrade.GradePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省市区三级联动（和 GradePicker 一样由布局创建）。数据来自 assets/city.json：
 * "province" 为 省编码→省名，"city" 为 省编码→[[市名, 市编码],...]，"district" 为 市编码→[[区名, 区编码],...]，
 * 文件里的顺序即显示顺序。
 */
public class CityPicker extends LinearLayout {

	private ScrollerNumberPicker provincePicker, cityPicker, counyPicker;
	/**
	 * Last stopped positions of the province and city wheels, -1 until the wheels are filled; a
	 * stop at the same position skips reloading the lower columns.
	 */
	private int tempProvinceIndex = -1;
	private int tempCityIndex = -1;
	private Context context;

	//数据集合
	private List<GradeInfo> provinceList = new ArrayList<GradeInfo>();
	/**
	 * Keyed by province code for cities and by city code for districts; a missing key yields null,
	 * which getNames turns into an empty column.
	 */
	private HashMap<String, List<GradeInfo>> cityMap = new HashMap<String, List<GradeInfo>>();
	private HashMap<String, List<GradeInfo>> districtMap = new HashMap<String, List<GradeInfo>>();
	/** 各列当前数据的编码，和显示的名称按位置一一对应 */
	private ArrayList<String> provinceCode = new ArrayList<String>();
	/**
	 * Codes of the cities now shown, rebuilt by every setCityData; district codes are not kept,
	 * because setDistrictData passes a throwaway list.
	 */
	private ArrayList<String> cityCode = new ArrayList<String>();

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Data loads here, before inflation, so onFinishInflate can fill the wheels at once.
		getaddressinfo();
	}

	private void getaddressinfo() {
		GradePicker.JSONParser parser = new GradePicker.JSONParser();
		String area_str = FileUtil.readAssets(context, "city.json");
		provinceList = parser.getJSONParserResult(area_str, "province");
		cityMap = parser.getJSONParserResultArray(area_str, "city");
		districtMap = parser.getJSONParserResultArray(area_str, "district");
	}

	/**
	 * 取出名称，编码放进codes（没有下级数据时为空列表）
	 */
	private ArrayList<String> getNames(List<GradeInfo> list, ArrayList<String> codes) {
		ArrayList<String> names = new ArrayList<String>();
		// Clearing first keeps codes the same length and order as the returned names, even when
		// list is null.
		codes.clear();
		if (list != null) {
			for (GradeInfo info : list) {
				names.add(info.getName());
				codes.add(info.getId());
			}
		}
		return names;
	}

	/** 按省的位置刷新市和区（都选第一项） */
	private void setCityData(int provinceIndex) {
		// Example: the province wheel stops at 2; provinceCode[2] selects that province's city
		// list, cityCode is rebuilt from it, and the districts follow the city at position 0.
		cityPicker.setData(getNames(cityMap.get(provinceCode.get(provinceIndex)), cityCode));
		tempCityIndex = 0;
		setDistrictData(0);
	}

	/** 按市的位置刷新区（选第一项） */
	private void setDistrictData(int cityIndex) {
		// With no cities, cityCode is empty, so null is passed and the district column is emptied
		// instead of calling get(0).
		counyPicker.setData(getNames(cityCode.isEmpty() ? null : districtMap.get(cityCode.get(cityIndex)), new ArrayList<String>()));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(getContext()).inflate(R.layout.view_city_picker, this);

		provincePicker = (ScrollerNumberPicker) findViewById(R.id.view_city_picker_province);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.view_city_picker_city);
		counyPicker = (ScrollerNumberPicker) findViewById(R.id.view_city_picker_couny);
		// 保存按钮由外层的弹窗提供
		findViewById(R.id.view_city_picker_tv_ok).setVisibility(GONE);

		// The province list must be non-empty here, because setCityData(0) reads
		// provinceCode.get(0).
		provincePicker.setData(getNames(provinceList, provinceCode));
		tempProvinceIndex = 0;
		setCityData(0);

		provincePicker.setOnSelectListener(new OnChangeListener() {
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				// Lower columns reload only when the position changed; tempProvinceIndex is
				// updated after setCityData, which has already reset tempCityIndex to 0.
				if (tempProvinceIndex != id) {
					setCityData(id);
				}
				tempProvinceIndex = id;
				onSelected();
			}
		});

		cityPicker.setOnSelectListener(new OnChangeListener() {
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				if (tempCityIndex != id) {
					setDistrictData(id);
				}
				tempCityIndex = id;
				onSelected();
			}
		});

		counyPicker.setOnSelectListener(new OnChangeListener() {
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				onSelected();
			}
		});
	}

	/**
	 * 返回当前选中的省市区
	 */
	public SelectCityData getDefaultData() {
		// Reads the wheels directly, so it works only after onFinishInflate has found them.
		SelectCityData data = new SelectCityData();
		data.province = provincePicker.getSelectedText();
		data.city = cityPicker.getSelectedText();
		data.couny = counyPicker.getSelectedText();
		return data;
	}

	private OnSelectListener getSelectListener;

	public void setGetSelectListener(OnSelectListener getSelectListener) {
		this.getSelectListener = getSelectListener;
	}

	/** 滚轮停下后把当前的省市区告诉监听者 */
	private void onSelected() {
		// Called for every stopped wheel after any reload of lower columns, so the reported names
		// already belong to the new province or city.
		if (getSelectListener != null)
			getSelectListener.onSelectListener(provincePicker.getSelectedText(), cityPicker.getSelectedText(), counyPicker.getSelectedText());
	}
}

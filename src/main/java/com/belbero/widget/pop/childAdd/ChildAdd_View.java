/*
 * Inflates the child-entry layout, shows the title, name, grade and two sex buttons, and turns
 * clicks into ChildAdd_ListennerTag values. The chosen sex lives in the sex field. onInitView,
 * setViewData and the man/woman clicks each update it and call selectSex to repaint the buttons,
 * and the popup reads it with getSex on finish. Name and grade are read from the views through the
 * two getters, so whatever text they show is what gets saved.
 */
package com.belbero.widget.pop.childAdd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.app.AppParams;
import com.belbero.utils.color.Colors;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.db.dbInfo.Student;

public class ChildAdd_View extends AbsView<ChildAdd_ListennerTag> {

    public LinearLayout mLayout_bg;

    public TextView mTv_title;
    public TextView mTv_close;

    public EditText  mAV_name;
    /**
     * A TextView rather than an input: its text changes only through setGrade or setViewData, and
     * tapping it raises the grade tag.
     */
    public TextView  mAV_grade;
    public Button    mBtn_man;
    public Button    mBtn_woman;

    // 1 = male, 2 = female
    private int sex = AppParams.Man;

    public TextView mTv_ok;

    public TextView getmAV_grade() {
        return mAV_grade;
    }

    public EditText getmAV_name() {
        return mAV_name;
    }

    public int getSex(){
        return sex;
    }

    public ChildAdd_View(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId(){
        return R.layout.layout_personal_child_add;
    }

    @Override
    protected void onInitView(){

        mLayout_bg = (LinearLayout) findViewById(R.id.layout_personal_child_add_layout_bg);
        mLayout_bg.setBackgroundColor(Colors.T50);

        mTv_title = (TextView) findViewById(R.id.layout_personal_child_add_child_title);
        mTv_close = (TextView) findViewById(R.id.layout_personal_child_add_child_close);

        mAV_name = (EditText) findViewById(R.id.layout_personal_child_add_child_name);
        mAV_grade = (TextView) findViewById(R.id.layout_personal_child_add_child_grade);
        mBtn_man = (Button) findViewById(R.id.layout_personal_child_add_child_man);
        mBtn_woman = (Button) findViewById(R.id.layout_personal_child_add_child_woman);
        mTv_ok = (TextView) findViewById(R.id.layout_personal_child_add_tv_finish);

        // Paints the buttons for the default sex before any data arrives.
        selectSex(sex);
    }

    public void setViewData(Student data){
        if(data==null)return;
        // The title is cleared first, so an empty or null title blanks it instead of leaving the
        // previous one.
        mTv_title.setText("");
        if(!TextUtils.isEmpty(data.title)){mTv_title.setText(data.title);}

        mAV_name.setText(data.name);
        mAV_grade.setText(data.stuGrade);
        // The stored sexCode replaces the current choice. Any value other than WoMan paints the
        // man button, but getSex still returns the raw value, e.g. 0 shows man yet reports 0.
        sex = data.sexCode;
        selectSex(sex);
    }
    public void setGrade(String grade){
        // Guards against a call made before onInitView has found the view.
        if(mAV_grade!=null)mAV_grade.setText(grade);
    }

    private void selectSex(int sex){
        // Both buttons are reset to the unselected drawable before one is highlighted.
        mBtn_man.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
        mBtn_woman.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);

        // Only an exact WoMan highlights the woman button; the else branch covers Man and every
        // other value.
        if(sex == AppParams.WoMan){
            mBtn_man.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);
            mBtn_woman.setBackgroundResource(R.drawable.click_jiaonang_huangse_kafeise_h32);

        }else{
            mBtn_man.setBackgroundResource(R.drawable.click_jiaonang_lanse_molanse_h32);
            mBtn_woman.setBackgroundResource(R.drawable.click_jiaonang_baise_huibaise_h32);

        }
    }

    @Override
    public void onFormatView(){

    }

    @Override
    protected void onClickView(){

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.layout_personal_child_add_layout_bg:
                onTagClick(ChildAdd_ListennerTag.bg);
                break;

            case R.id.layout_personal_child_add_child_close:
                onTagClick(ChildAdd_ListennerTag.close);
                break;

            case R.id.layout_personal_child_add_child_grade:
                onTagClick(ChildAdd_ListennerTag.grade);
                break;

            case R.id.layout_personal_child_add_child_man:
                // sex is set before the tag is raised, so a listener calling getSex sees the new
                // choice.
                sex = AppParams.Man;
                selectSex(sex);
                onTagClick(ChildAdd_ListennerTag.man);
                break;

            case R.id.layout_personal_child_add_child_woman:
                sex = AppParams.WoMan;
                selectSex(sex);
                onTagClick(ChildAdd_ListennerTag.woman);
                break;

            case R.id.layout_personal_child_add_tv_finish:
                // Finish only raises the tag; reading and checking the fields happens in the
                // popup.
                onTagClick(ChildAdd_ListennerTag.finish);
                break;

            default:
                break;
        }

    }
}

/*
 * Displays one child's name, sex and grade, and turns taps on its delete and edit controls into
 * listener tags. onFormatView blanks the fields both at setup and before each setData, so a reused
 * row never shows values from its previous child.
 */
package com.belbero.activity.personalEdit;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbero.R;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.db.dbInfo.Student;

/**
 * Des:孩子资料view
 */
public class LayoutPersonalChild_View extends AbsView<AbsListenerTag> {

    //初始化UI-Start
    private TextView mTv_name;
    private TextView mTv_sex;
    private TextView mTv_grade;
    //初始化UI-end

    public LayoutPersonalChild_View(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_personal_child;
    }

    @Override
    protected void onInitView() {
        //初始化UI-Start
        mTv_name = (TextView) findViewById(R.id.layout_personal_child_name);
        mTv_sex = (TextView) findViewById(R.id.layout_personal_child_sex);
        mTv_grade = (TextView) findViewById(R.id.layout_personal_child_grade);
        // The delete and edit views are looked up without keeping a reference; onClick below maps
        // their ids to tags.
        findViewById(R.id.layout_personal_child_delete);
        findViewById(R.id.layout_personal_child_edit);
        //初始化UI-End

        onFormatView();
    }

    @Override
    public void onFormatView() {
        //首次展示数据 清空控件
        mTv_name.setText("");
        mTv_sex.setText("");
        mTv_grade.setText("");
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //初始化监听View或添加监听View-Start
            case R.id.layout_personal_child_delete:
                // Default means delete and One means edit; LayoutPersonalChild_Adapter relies on
                // this pairing.
                onTagClick(AbsListenerTag.Default);
                break;
            case R.id.layout_personal_child_edit:
                onTagClick(AbsListenerTag.One);
                break;
            //初始化监听View或添加监听View-end
            default:
                break;
        }
    }

    public void setData(Student student) {
        onFormatView();
        //根据数据展示相对应的UI-start
        mTv_name.setText(student.name);
        // 与添加孩子的弹窗一致：2为女，其它为男
        mTv_sex.setText(student.sexCode == 2 ? "女" : "男");
        mTv_grade.setText(student.stuGrade);
        //根据数据展示相对应的UI-end
    }
}

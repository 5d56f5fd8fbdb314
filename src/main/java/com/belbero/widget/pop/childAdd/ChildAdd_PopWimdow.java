/*
 * Builds a popup that edits a Student's name, grade and sex. The close tag always dismisses it,
 * while a background tap dismisses it only when allowed. The grade tap is passed outward. Finish
 * reads the view into popData, checks that name and grade are present, then forwards the Student
 * and closes.
 */
package com.belbero.widget.pop.childAdd;

import android.app.Activity;
import android.text.TextUtils;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;
import com.elratro.db.dbInfo.Student;

public class ChildAdd_PopWimdow extends AbsPopWindow<Student, ChildAdd_View, ChildAdd_ListennerTag> {


    public ChildAdd_PopWimdow(Activity activity) {
        super(activity);
        // A single Student is reused, so repeated finishes send the same object with updated
        // fields.
        popData = new Student();
    }


    @Override
    protected ChildAdd_View onInitPopView() {
        popView = new ChildAdd_View(getActivity());

        popView.setListener(new AbsTagListener<ChildAdd_ListennerTag>() {

            @Override
            public void onClick(ChildAdd_ListennerTag tag) {

                if(tag == ChildAdd_ListennerTag.bg){
                    if(getIsBgDismiss())dismiss();

                }else if(tag == ChildAdd_ListennerTag.close){
                    dismiss();

                }else if(tag == ChildAdd_ListennerTag.grade){
                    // Forwards popData without reading the inputs; a grade can then be pushed into
                    // the view through setGrade.
                    onTagClick(popData,0, ChildAdd_ListennerTag.grade);

                }else if(tag == ChildAdd_ListennerTag.finish){
                    // All three fields are copied before checking, so popData keeps the typed
                    // values even when a check fails.
                    popData.name = popView.getmAV_name().getText().toString().trim();
                    popData.stuGrade = popView.getmAV_grade().getText().toString().trim();
                    popData.sexCode = popView.getSex();
                    // Name is checked before grade, so only the first empty field's toast appears.
                    if (TextUtils.isEmpty(popData.name)) {
                        showToast("姓名不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(popData.stuGrade)) {
                        showToast("年级不能为空！");
                        return;
                    }
                    onTagClick(popData,0, ChildAdd_ListennerTag.finish);
                    // Dismisses after onTagClick, so the listener runs while the popup is still
                    // open.
                    dismiss();
                }

            }
        });
        return popView;
    }
    public void setGrade(String grade){
        // Skips the call while popView is null.
        if(popView!=null)popView.setGrade(grade);
    }

    @Override
    protected void setViewData() {
        popView.setViewData(popData);
    }


}

/*
 * Binds one row per child and turns the row's two button taps into adapter callbacks. A delete tap
 * is passed on at once with the row's own Student. An edit tap opens the add-child popup filled
 * with a copy of that child, and only the popup's finish event reports back through onTagClick.
 * From the edit popup, a grade tap opens a second picker whose chosen grade is written into the
 * edit popup.
 */
package com.belbero.activity.personalEdit;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.belbero.R;
import com.belbero.widget.pop.childAdd.ChildAdd_ListennerTag;
import com.belbero.widget.pop.childAdd.ChildAdd_PopWimdow;
import com.belbero.widget.pop.selectGrade.SelectGradeListenerTag;
import com.belbero.widget.pop.selectGrade.SelectGradePopwindow;
import com.elratro.abs.AbsAdapter.AbsAdapter;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.db.dbInfo.Student;
import com.elratro.widget.popwindows.gunLunLianDong.selectGrade.SelectGradeData;

/**
 * Des:孩子资料adapter。删除回调AbsListenerTag.Default；修改先在弹窗里编辑，完成后回调AbsListenerTag.One
 */
public class LayoutPersonalChild_Adapter extends AbsAdapter<Student, LayoutPersonalChild_View> {

    public LayoutPersonalChild_Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public LayoutPersonalChild_View getItemView() {
        return new LayoutPersonalChild_View(getActivity());
    }

    @Override
    protected void setViewData(LayoutPersonalChild_View itemView, Student itemData, int position) {
        itemView.setData(itemData);
    }

    @Override
    protected void setOnClick(final LayoutPersonalChild_View itemView, final Student itemData, final int position) {
        // Installed for each bound row, capturing that row's view, data and position.
        itemView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag tag) {
                switch (tag) {
                    case Default:
                        onTagClick(itemData, position, AbsListenerTag.Default);
                        break;
                    case One:
                        showEditChild(itemView.getConvertView(), itemData, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 修改孩子资料：复用添加孩子的弹窗，编辑的是一份副本，列表数据等刷新后再变
     */
    private void showEditChild(final View anchor, Student itemData, final int position) {
        final ChildAdd_PopWimdow popWimdow = new ChildAdd_PopWimdow(getActivity());
        // Background taps do not close the edit popup, unlike the grade picker below, which sets
        // this to true.
        popWimdow.setIsBgDismiss(false);
        popWimdow.setListener(new AbsTagDataListener<Student, ChildAdd_ListennerTag>() {
            @Override
            public void onClick(Student data, int p, ChildAdd_ListennerTag tag) {
                if (tag == ChildAdd_ListennerTag.grade) {
                    showSelectGrade(anchor, popWimdow);
                }
                if (tag == ChildAdd_ListennerTag.finish) {
                    // Reports the popup's Student, not itemData, with the original position, so
                    // the listener receives the edited values for the row being changed.
                    onTagClick(data, position, AbsListenerTag.One);
                }
            }
        });
        // Only id, name, grade and sex are copied, plus a popup heading in title; any other fields
        // keep whatever new Student() gives them.
        Student student = new Student();
        student.id = itemData.id;
        student.title = "孩子资料修改";
        student.name = itemData.name;
        student.stuGrade = itemData.stuGrade;
        student.sexCode = itemData.sexCode;
        popWimdow.setPopData(student);
        popWimdow.setAnimationStyle(R.style.AppBaseTheme);
        // With Gravity.TOP | Gravity.LEFT and offsets 0, 0 the popup is placed at the top-left
        // corner of the anchor's window.
        popWimdow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 0, 0);
    }

    /**
     * Opens the grade picker over the same window; only a Finish event is acted on, copying the
     * chosen grade as text into the still-open edit popup.
     */
    private void showSelectGrade(View anchor, final ChildAdd_PopWimdow popWimdow) {
        SelectGradePopwindow popwindow = new SelectGradePopwindow(getActivity());
        popwindow.setIsBgDismiss(true);
        popwindow.setListener(new AbsTagDataListener<SelectGradeData, SelectGradeListenerTag>() {
            @Override
            public void onClick(SelectGradeData data, int position, SelectGradeListenerTag tag) {
                if (SelectGradeListenerTag.Finish == tag) {
                    popWimdow.setGrade(data.toString());
                }
            }
        });
        popwindow.setAnimationStyle(R.style.AppBaseTheme);
        popwindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 0, 0);
    }
}

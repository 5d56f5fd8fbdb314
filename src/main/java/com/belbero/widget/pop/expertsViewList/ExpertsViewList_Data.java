/*
 * Holds what the experts popup shows: the expert's header image, name and info, plus a list of
 * dated viewpoint items that the adapter draws as rows.
 */
package com.belbero.widget.pop.expertsViewList;

import com.elratro.abs.AbsData.AbsData;

import java.util.ArrayList;

public class ExpertsViewList_Data extends AbsData {
    public String header = "";// 头像
    public String name = "";//姓名
    public String info = "";//个人信息
    public String id;
    public ArrayList<ExpertsViewList_DataItem> list = new ArrayList<>();//专家最新观点

    public static class ExpertsViewList_DataItem extends AbsData {
        /**
         * Milliseconds, which the adapter formats as month/day.
         */
        public long time;
        public String content;

        public ExpertsViewList_DataItem(long time, String content) {
            this.time = time;
            this.content = content;
        }
    }
}

/*
 * Turns parsed grade records into parallel name and id lists for the two picker columns, kept in
 * one shared, lazily created instance. getListOne fills the first column from a list of records.
 * getListTwo looks up the second column's records by a first-column id. Each call clears and
 * refills the same lists it returns, so callers hold live references that the next call
 * overwrites.
 */
package com.elratro.widget.popwindows.gunLunLianDong.selectGrade;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GradeCodeUtil {
    private Context context;

    private ArrayList<String> list_One = new ArrayList<String>();
    private ArrayList<String> list_two = new ArrayList<String>();
    public ArrayList<String> one_list_code = new ArrayList<String>();
    public ArrayList<String> two_list_code = new ArrayList<String>();


    public ArrayList<String> getOne_list_code() {
        return one_list_code;
    }

    public ArrayList<String> getTwo_list_code() {
        return two_list_code;
    }

    public void setTwo_list_code(ArrayList<String> two_list_code) {
        this.two_list_code = two_list_code;
    }

    public void setOne_list_code(ArrayList<String> one_list_code) {
        this.one_list_code = one_list_code;
    }



    private GradeCodeUtil(){}
    public static GradeCodeUtil model = null;
    /**
     * The instance is created on the first call and reused after that, so the code lists carry
     * over between pickers.
     */
    public static GradeCodeUtil getSingleton(){
        if(model==null){
            model = new GradeCodeUtil();
        }
        return model;
    }

    /**
     * 获取PROVINCE
     */
    public ArrayList<String> getListOne(List<GradeInfo> provice) {
        if (one_list_code.size() > 0) {
            one_list_code.clear();
        }
        if (list_One.size() > 0) {
            list_One.clear();
        }
        // Index i in the returned names matches index i in one_list_code, which is how a picker
        // row maps back to its id.
        for (int i = 0; i < provice.size(); i++) {
            list_One.add(provice.get(i).getName());
            one_list_code.add(provice.get(i).getId());

        }
        return list_One;
    }

    /**
     * 获取CITY
     */
    public ArrayList<String> getListTwo(HashMap<String, List<GradeInfo>> cityHashMap,
                                        String provicecode) {
        if (two_list_code.size() > 0) {
            two_list_code.clear();
        }
        if (list_two.size() > 0) {
            list_two.clear();
        }

        // provicecode must be a key of cityHashMap; a missing key gives null, and the toString
        // call below then throws.
        List<GradeInfo> city = cityHashMap.get(provicecode);
        System.out.println("two--->" + city.toString());
        for (int i = 0; i < city.size(); i++) {
            list_two.add(city.get(i).getName());
            two_list_code.add(city.get(i).getId());

        }
        return list_two;

    }




}

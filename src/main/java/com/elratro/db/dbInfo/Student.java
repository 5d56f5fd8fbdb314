/*
 * Data holder for one child entry of a user, carried in UserInfo.studentList; toString builds a
 * one-line summary for logs.
 */
package com.elratro.db.dbInfo;

import com.elratro.abs.AbsData.AbsData;

public class Student extends AbsData {
    public String name;
    /**
     * Preset default; toString leaves it out.
     */
    public String title = "孩子资料增加";
    public String studentId;
    public String birthDay;
    public int sexCode;
    public String phone;
    public long parentId;
    public String stuGrade;
    public String deleted;
    /**
     * MyUserDbInfo overwrites this with the owning user's id before the list is saved.
     */
    public String userId;

    public String toString() {
        StringBuilder sb = new StringBuilder("Student[ ");
        sb.append("id:");
        sb.append(id);
        sb.append(", name:");
        sb.append(name);
        sb.append(", studentId:");
        sb.append(studentId);
        sb.append(", birthDay:");
        sb.append(birthDay);
        sb.append(", sexCode:");
        sb.append(sexCode);
        sb.append(", phone:");
        sb.append(phone);
        sb.append(", parentId:");
        sb.append(parentId);
        sb.append(", stuGrade:");
        sb.append(stuGrade);
        sb.append(", deleted:");
        sb.append(deleted);
        sb.append(", userId:");
        sb.append(userId);
        return sb.toString();
    }
}

/*
 * Carries one user's profile, login token and children between the local database, the app and
 * broadcasts. MyUserDbInfo fills it column by column from a cursor and writes it back field by
 * field, so a new field needs matching code on both sides and a key in MyUserDbKey.
 */
package com.elratro.db.dbInfo;

import com.elratro.abs.AbsData.AbsData;

import java.io.Serializable;
import java.util.List;

/**
 * 用户对象信息
 */
public class UserInfo extends AbsData {
    private static final long serialVersionUID = -4387546872464049440L;
    public String userId;
    public String openId;
    public String openMethod;
    public String nickName;
    /**
     * myUpdateUserInfoLast treats 0 here, and in createTime and modifyTime, as unset and does not
     * write it.
     */
    public long sexCode;
    public String phone;
    public String image;// 网络图片资源
    public String clientId;
    /**
     * Left out of toString, so logged UserInfo strings do not show the token.
     */
    public String accessToken;
    public String birthday;
    public String realName;
    public String roleType;
    public String identity;
    public String intr;
    public List<Student> studentList;
    public long createTime;
    public long modifyTime;
    public String deleted;
    /**
     * Held as strings here, though the save methods write the current time in milliseconds as a
     * long; dateTime is the value myGetUserInfoLast compares for its cache.
     */
    public String timeLogin;
    public String dateTime;
    /**
     * Every UserInfo save path in MyUserDbInfo stores "1" here.
     */
    public String lastLogin;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserInfoBean {id=");
        sb.append(id);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", openId=");
        sb.append(openId);
        sb.append(", openMethod=");
        sb.append(openMethod);
        sb.append(", nickName=");
        sb.append(nickName);
        sb.append(", sexCode=");
        sb.append(sexCode);
        sb.append(", phone=");
        sb.append(phone);
        sb.append(", image=");
        sb.append(image);
        sb.append(", clientId=");
        sb.append(clientId);
        sb.append(", birthday=");
        sb.append(birthday);
        sb.append(", realName=");
        sb.append(realName);
        sb.append(", roleType=");
        sb.append(roleType);
        sb.append(", identity=");
        sb.append(identity);
        sb.append(", intr=");
        sb.append(intr);
        sb.append(", studentList=");
        sb.append(studentList);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", modifyTime=");
        sb.append(modifyTime);
        sb.append(", deleted=");
        sb.append(deleted);
        sb.append(", timeLogin=");
        sb.append(timeLogin);
        sb.append(", dateTime=");
        sb.append(dateTime);
        sb.append(", lastLogin=");
        sb.append(lastLogin);
        sb.append(",");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Inner class, not static, so each instance holds a reference to an enclosing UserInfo.
     */
    class MyStudentBean<T> implements Serializable {
        private static final long serialVersionUID = -7060210544600464482L;
        public T student;

        @Override
        public String toString() {
            return "MyBaseJavaBean {student=" + student + "}";
        }
    }
}

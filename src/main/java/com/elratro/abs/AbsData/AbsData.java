/*
 * Base data type extending Entity, adding one public String field.
 */
package com.elratro.abs.AbsData;

import com.elratro.entity.Entity;

/** 抽象数据类 */
public class AbsData extends Entity{

    public String string;




}

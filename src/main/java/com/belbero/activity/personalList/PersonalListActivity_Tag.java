/*
 * Request code and intent extra keys shared by PersonalListActivity and its callers.
 */
package com.belbero.activity.personalList;

public class PersonalListActivity_Tag {
	public static final int Request_Code = 103;
	public static final String data = "data";
	public static final String Tag_relateId = "Tag_relateId";
	public static final String Tag_relateType = "Tag_relateType";
}

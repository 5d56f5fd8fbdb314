package com.belbero.activity.main.leftFragment;

/**
 * Left menu entries; FragmentList_Utils builds fragments only for Flowerview and AllTopic.
 */
public enum LeftFragment_Tag
{
	Flowerview,//花事
	AllTopic,//全部热点
	PersonalList,//个人信誉
	Version//版本检测
}

/*
 * Fills the title, content, image and url fields inherited from ShareItem for the kind of content
 * being shared: a strategy, a hot topic, a report image or a comment. Each setter overwrites all
 * four fields, so the last call decides what is shared. Link-based shares build a URL on
 * ApiAddress.Share_Address with the ids, a sign from MD5Utils.string2MD5() and a relateType.
 */
package com.belbero.utils.share;

import android.app.Activity;

import com.belbero.app.AppParams;
import com.elratro.api.ApiAddress;
import com.elratro.log.LogUtils;
import com.elratro.umeng.share.ShareItem;
import com.elratro.utils.md5.MD5Utils;

public class UmengShareItem extends ShareItem {
	public UmengShareItem(Activity activ, String imageUrl) {
		super(activ, imageUrl);
	}

	/**  分享 */
	public void setShareItemDetail(String title, String TopicId, String UserId,
			int relateType) {
		// Any relateType other than AppParams.Strategy or AppParams.Topice matches no case, so
		// nothing is set and the fields keep their earlier values.
		switch (relateType) {
		case AppParams.Strategy: // 攻略
			setStrategyUrl(title, TopicId, UserId);
			break;
		case AppParams.Topice:
			setHotTopicUrl(title, TopicId, UserId);
			break;
		}
	}
	/**  测评 */
	public void setShareReportDetail(String url) {
		setReportUrl(url);
	}

	private void setStrategyUrl(String title, String topicId, String userId) {
		this.title = title;
		this.content = "有料，实用的教育攻略全在孩子有课";
		this.image = "";
		// The one topicId is passed as raidersInfoId, topicId and relateId, and relateType is
		// fixed at 1. The hot-topic link below uses 2.
		this.url = ApiAddress.Share_Address + "share_strategy.html?raidersInfoId=" + topicId + "&topicId=" + topicId
				+ "&userId=" + userId + "&sign=" + MD5Utils.string2MD5()
				+ "&relateId=" + topicId + "&relateType=1";
		LogUtils.d("Share:setHotTopicUrl[" + url + "]");
	}
	private void setHotTopicUrl(String title, String topicId, String userId) {
		this.title = title;
		this.content = "有料，实用的教育攻略全在孩子有课";
		this.image = "";
		this.url = ApiAddress.Share_Address + "share_hotshow.html?topicId=" + topicId + "&userId=" + userId
				+ "&sign=" + MD5Utils.string2MD5()
				+ "&relateId=" + topicId + "&relateType=2";
		LogUtils.d("Share:setHotTopicUrl[" + url + "]");
	}
	
	/**
	 * A report is shared as an image: the given url goes into image, and the link url is left
	 * empty.
	 */
	private void setReportUrl(String url) {
		this.title = "报告详情";
		this.content = "有料，实用的教育攻略全在孩子有课";
		this.image = url;
		this.url = "";
		LogUtils.d("Share:setReportUrl[image:" + url + "]");
	}
	
	public void setCommentUrl(String commentId, String topicId,
			String UserId, int relateType) {
		this.title = "热门评论";
		this.content = "有料，实用的教育攻略全在孩子有课";
		this.image = "";
		// Unlike the fixed 1 and 2 above, relateType here is whatever the caller passes.
		this.url = ApiAddress.Share_Address + "share_comment.html?commentId=" + commentId + "&sign="
				+ MD5Utils.string2MD5() + "&topicId=" + topicId + "&relateType=" + relateType
				+ "&userId=" + UserId;
		LogUtils.d("Share:setCommentUrl[" + url + "]");
	}
}

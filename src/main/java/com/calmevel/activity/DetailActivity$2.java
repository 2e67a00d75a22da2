/*
 * Configures social sharing once the share template arrives. It keeps the first template item in
 * fxb and, by market, gives mController the message text, an image loaded from the share link, and
 * QQ, WeChat and WeChat Circle contents. Each of those carries the same message, a "name code"
 * title, an image and a target link. The three branches differ only in the type number appended to
 * the link and, in the US branch, the QQ image id.
 */
package com.calmevel.activity;

import android.text.TextUtils;

import com.calmevel.asynctask.api.UserApiFenXiangObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjFenXiang;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

class DetailActivity$2 implements UserApiFenXiangObjArrayResultListener {

	final DetailActivity activity;

	DetailActivity$2(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

    public void loadObjArrayResult(User_ObjFenXiang fenXiang)
    {
        if(fenXiang != null)
        {
            // Only element 0 of R1 is kept, so R1 must hold at least one item; a null argument
            // skips all setup.
            activity.fxb = fenXiang.getR1().get(0);
            // An empty or null detail selects type=1. A detail other than empty, "HK" or "US"
            // stores fxb but configures no share content.
            if(TextUtils.isEmpty(activity.detail))
            {
                activity.mController.setShareContent(activity.fxb.getMsg());
                // Link example: template URL <url> and code 600000 give <url>?code=600000&type=1.
                // The general share media is a UMImage built from this link string.
                activity.mController.setShareMedia(new UMImage(activity, (new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=1").toString()));
                // QQ entry: the same message, a title of name plus a space plus code (e.g. "Name
                // 600000"), a bundled image given by numeric id, and the same link as its target.
                QQShareContent qqshare = new QQShareContent();
                qqshare.setShareContent(activity.fxb.getMsg());
                qqshare.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                qqshare.setShareImage(new UMImage(activity, 0x7f0200a1));
                // The link string is rebuilt at each use, so any change to its format must be
                // repeated in all four places of every branch.
                qqshare.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=1").toString());
                activity.mController.setShareMedia(qqshare);
                // WeChat content: the same text, title and link as the QQ entry, but with image
                // 0x7f0200a3.
                WeiXinShareContent weixinContent = new WeiXinShareContent();
                weixinContent.setShareContent(activity.fxb.getMsg());
                weixinContent.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                weixinContent.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=1").toString());
                weixinContent.setShareImage(new UMImage(activity, 0x7f0200a3));
                activity.mController.setShareMedia(weixinContent);
                // WeChat Circle content repeats the WeChat values, so all four share entries of
                // this branch point to one link.
                CircleShareContent circleMedia = new CircleShareContent();
                circleMedia.setShareContent(activity.fxb.getMsg());
                circleMedia.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                circleMedia.setShareImage(new UMImage(activity, 0x7f0200a3));
                circleMedia.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=1").toString());
                activity.mController.setShareMedia(circleMedia);
            } else
            if(TextUtils.equals(activity.detail, "HK"))
            {
                // HK branch: the same setup with type=2 in every link, e.g.
                // <url>?code=00700&type=2; the QQ entry keeps image 0x7f0200a1.
                activity.mController.setShareContent(activity.fxb.getMsg());
                activity.mController.setShareMedia(new UMImage(activity, (new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=2").toString()));
                QQShareContent qqshare = new QQShareContent();
                qqshare.setShareContent(activity.fxb.getMsg());
                qqshare.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                qqshare.setShareImage(new UMImage(activity, 0x7f0200a1));
                qqshare.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=2").toString());
                activity.mController.setShareMedia(qqshare);
                WeiXinShareContent weixinContent = new WeiXinShareContent();
                weixinContent.setShareContent(activity.fxb.getMsg());
                weixinContent.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                weixinContent.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=2").toString());
                weixinContent.setShareImage(new UMImage(activity, 0x7f0200a3));
                activity.mController.setShareMedia(weixinContent);
                CircleShareContent circleMedia = new CircleShareContent();
                circleMedia.setShareContent(activity.fxb.getMsg());
                circleMedia.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                circleMedia.setShareImage(new UMImage(activity, 0x7f0200a3));
                circleMedia.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=2").toString());
                activity.mController.setShareMedia(circleMedia);
            } else
            if(TextUtils.equals(activity.detail, "US"))
            {
                // US branch: type=3 in every link, and unlike the other two branches the QQ entry
                // also uses image 0x7f0200a3.
                activity.mController.setShareContent(activity.fxb.getMsg());
                activity.mController.setShareMedia(new UMImage(activity, (new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=3").toString()));
                QQShareContent qqshare = new QQShareContent();
                qqshare.setShareContent(activity.fxb.getMsg());
                qqshare.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                qqshare.setShareImage(new UMImage(activity, 0x7f0200a3));
                qqshare.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=3").toString());
                activity.mController.setShareMedia(qqshare);
                WeiXinShareContent weixinContent = new WeiXinShareContent();
                weixinContent.setShareContent(activity.fxb.getMsg());
                weixinContent.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                weixinContent.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=3").toString());
                weixinContent.setShareImage(new UMImage(activity, 0x7f0200a3));
                activity.mController.setShareMedia(weixinContent);
                CircleShareContent circleMedia = new CircleShareContent();
                circleMedia.setShareContent(activity.fxb.getMsg());
                circleMedia.setTitle((new StringBuilder(String.valueOf(activity.name))).append(" ").append(activity.code).toString());
                circleMedia.setShareImage(new UMImage(activity, 0x7f0200a3));
                circleMedia.setTargetUrl((new StringBuilder(String.valueOf(activity.fxb.getUrl()))).append("?code=").append(activity.code).append("&type=3").toString());
                activity.mController.setShareMedia(circleMedia);
            }
        }
    }
}

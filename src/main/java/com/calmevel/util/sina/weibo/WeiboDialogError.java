package com.calmevel.util.sina.weibo;

/** The Weibo SDK's sign-in dialog error (stand-in package); the stand-in never raises it. */
public class WeiboDialogError extends Throwable {
}

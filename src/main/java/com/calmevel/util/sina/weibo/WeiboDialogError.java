/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

/** The Weibo SDK's sign-in dialog error (stand-in package); the stand-in never raises it. */
public class WeiboDialogError extends Throwable {
}

/*
 * Builds Weibo API calls: each public method fills a parameter object, and sendRequest adds the
 * access token and passes the URL, parameters, HTTP method and listener to the network layer. The
 * token is read from the client only once, at construction, so a later change to the client's
 * token is not seen here.
 */
package com.lanravo.sina;

import android.text.TextUtils;

import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.k;
import com.weibo.sdk.android.net.a;
import com.weibo.sdk.android.net.g;

public final class WeiboRequests
{
  private String accessToken;
  private a_2 weiboClient;

  public WeiboRequests(a_2 parama2)
  {
    this.weiboClient = parama2;
    // With a null client the token field stays null and is passed unchanged to every request.
    if (this.weiboClient != null)
      this.accessToken = this.weiboClient.b();
  }

  private void sendRequest(String paramString1, k paramk, String paramString2, g paramg)
  {
    // The token is added after the caller's parameters, so each request carries it whichever
    // endpoint it targets.
    paramk.a("access_token", this.accessToken);
    a.a(paramString1, paramk, paramString2, paramg);
  }

  public final void getUserInfo(long paramLong, g paramg)
  {
    k localk = new k();
    // The uid goes in as a long, so getUserInfo(12345L, listener) asks users/show.json by GET for
    // uid 12345.
    localk.a("uid", paramLong);
    sendRequest("https://api.weibo.com/2/users/show.json", localk, "GET", paramg);
  }

  public final void updateStatus(String paramString, g paramg)
  {
    k localk = new k();
    localk.a("status", paramString);
    if (!TextUtils.isEmpty(null))
      localk.a("long", null);
    if (!TextUtils.isEmpty(null))
      localk.a("lat", null);
    sendRequest("https://api.weibo.com/2/statuses/update.json", localk, "POST", paramg);
  }

  public final void uploadStatusWithUrl(String paramString1, String paramString2, g paramg)
  {
    k localk = new k();
    localk.a("status", paramString1);
    // The status text and a url parameter go to upload_url_text.json by POST.
    localk.a("url", paramString2);
    if (!TextUtils.isEmpty(null))
      localk.a("long", null);
    if (!TextUtils.isEmpty(null))
      localk.a("lat", null);
    sendRequest("https://api.weibo.com/2/statuses/upload_url_text.json", localk, "POST", paramg);
  }
}

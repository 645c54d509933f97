package com.lanravo.utils;

import java.net.ProxySelector;

import org.apache.http.client.params.ClientPNames;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.impl.cookie.BrowserCompatSpec;
import org.apache.http.params.HttpParams;

public final class HttpClientFactory
{
	/** 代码里接口的主机名各不相同，但都是同一个服务：登录的 cookie 发给每个主机 */
	private static final CookieSpecFactory ONE_SERVICE = new CookieSpecFactory() {
		public CookieSpec newInstance(HttpParams params) {
			return new BrowserCompatSpec() {
				public boolean match(Cookie cookie, CookieOrigin origin) {
					return true;
				}
			};
		}
	};

	/** 新客户端，走系统代理设置（http.proxyHost/http.proxyPort） */
	public static DefaultHttpClient createHttpClient()
	{
		DefaultHttpClient client = new DefaultHttpClient();
		client.setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()));
		client.getConnectionManager().getSchemeRegistry().register(new org.apache.http.conn.scheme.Scheme("https", 443, new TlsSocketFactory()));
		client.getCookieSpecs().register("api", ONE_SERVICE);
		client.getParams().setParameter(ClientPNames.COOKIE_POLICY, "api");
		return client;
	}
}

/*
 * Builds DefaultHttpClient instances that route through the JVM's default ProxySelector, use
 * TlsSocketFactory for https on port 443 and apply a custom cookie policy. That policy is a
 * BrowserCompatSpec registered under the name api and then made the client's cookie policy, so
 * every request from the client matches cookies through it. Each call builds a fresh client; only
 * the host list and the spec factory are shared.
 */
package com.lanravo.utils;

import java.net.ProxySelector;
import java.util.Arrays;
import java.util.List;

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
	/** 代码里接口的主机名各不相同，但都是同一个服务：登录的 cookie 发给其中每个主机；别的主机（第三方接口、重定向）只收按常规规则属于它的 cookie */
	private static final List<String> API_HOSTS = Arrays.asList("api.app.example", "api.app-server.example", "api.appserver.example",
			"api.crashreport.example", "api.example", "api.messages.example", "api.reply.example", "api.service.example", "api.zm.lmbang.com");

	private static final CookieSpecFactory ONE_SERVICE = new CookieSpecFactory() {
		public CookieSpec newInstance(HttpParams params) {
			return new BrowserCompatSpec() {
				public boolean match(Cookie cookie, CookieOrigin origin) {
					// For a listed host every stored cookie matches, whatever its domain or path;
					// other hosts fall back to normal browser-compatible matching.
					return API_HOSTS.contains(origin.getHost()) || super.match(cookie, origin);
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
		// Without this parameter the client keeps its default policy and the registered spec goes
		// unused.
		client.getParams().setParameter(ClientPNames.COOKIE_POLICY, "api");
		return client;
	}
}

/*
 * Supplies the plain and TLS sockets for an https scheme. connectSocket opens a TCP connection
 * using the timeouts in the HttpParams, then passes it to createLayeredSocket. createLayeredSocket
 * is also called directly when a socket already exists, such as a tunnel through a proxy. It wraps
 * the socket in TLS from a fresh default-trust context, turns on HTTPS host name checking, and
 * completes the handshake before returning.
 */
package com.lanravo.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.params.HttpParams;

/**
 * https 的 socket：系统的 SSL，握手时校验主机名。运行环境自带的 org.apache.http.conn.ssl.SSLSocketFactory 是旧版本，
 * HttpClient 4.5 经代理建好隧道后没法在上面套 SSL，所以 https 用这个。
 */
public final class TlsSocketFactory implements SchemeLayeredSocketFactory {

	public Socket createSocket(HttpParams params) {
		return new Socket();
	}

	public Socket connectSocket(Socket sock, InetSocketAddress remote, InetSocketAddress local, HttpParams params)
			throws IOException {
		Socket s = sock != null ? sock : new Socket();
		if (local != null)
			s.bind(local);
		// A missing timeout parameter reads as 0, which Socket treats as no limit, for both the
		// connect and later reads.
		s.connect(remote, params.getIntParameter("http.connection.timeout", 0));
		s.setSoTimeout(params.getIntParameter("http.socket.timeout", 0));
		return createLayeredSocket(s, remote.getHostName(), remote.getPort(), params);
	}

	public boolean isSecure(Socket sock) {
		return true;
	}

	public Socket createLayeredSocket(Socket socket, String target, int port, HttpParams params) throws IOException {
		try {
			// 每次取当前的默认信任证书(不用 SSL 库缓存的那份)
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
			SSLSocket s = (SSLSocket) context.getSocketFactory().createSocket(socket, target, port, true);
			SSLParameters p = s.getSSLParameters();
			// HTTPS identification makes the handshake match the server certificate against
			// target.
			p.setEndpointIdentificationAlgorithm("HTTPS");
			s.setSSLParameters(p);
			// Handshaking here makes certificate or host name failures surface from this call as
			// IOException rather than at the first read or write.
			s.startHandshake();
			return s;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}

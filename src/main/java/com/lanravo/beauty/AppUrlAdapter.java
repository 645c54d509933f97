package com.lanravo.beauty;

/**
 * 应用启动时由 App 创建；目前没有需要适配的地址，不做任何事。
 */
final class AppUrlAdapter {

	AppUrlAdapter(App app) {
	}
}

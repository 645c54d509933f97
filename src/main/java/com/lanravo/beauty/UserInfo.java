/*
 * Plain data holder filled through setters; only icon, location, description and url have getters.
 */
package com.lanravo.beauty;

/**
 * 首页横幅的一项：location 是类型(1 帖子，3 网页)，description 是帖子id
 */
final class UserInfo {
	/**
	 * id and name can be set, but no method here reads them.
	 */
	String id;
	String name;
	String icon;
	String location;
	String description;
	String url;

	void setId(String id) {
		this.id = id;
	}

	void setName(String name) {
		this.name = name;
	}

	void setIcon(String icon) {
		this.icon = icon;
	}

	void setLocation(String location) {
		this.location = location;
	}

	void setDescription(String description) {
		this.description = description;
	}

	void setUrl(String url) {
		this.url = url;
	}

	String getIcon() {
		return icon;
	}

	String getLocation() {
		return location;
	}

	String getDescription() {
		return description;
	}

	String getUrl() {
		return url;
	}
}

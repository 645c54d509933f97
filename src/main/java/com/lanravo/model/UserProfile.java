/*
 * Serializable bag of profile strings, ints and coordinates that doubles as a chat message record,
 * with a second set of getters reading the same fields under message names. A message is written
 * with the profile setters, for example setName for its text and setCity for its send state, and
 * read back through getContent and getSendState. Because both roles share storage, one instance
 * cannot hold a profile and a message at once without one overwriting the other.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class UserProfile
  implements Serializable
{
  private String address;
  /**
   * age, level and sortOrder are ints that default to 0, so an unset value looks the same as a
   * real 0.
   */
  private int age;
  private String avatarLarge;
  private String avatarMedium;
  private String avatarUrl;
  private String bio;
  private String birthday;
  private String city;
  private String country;
  private String coverUrl;
  private String createdAt;
  private String description;
  private String district;
  private String email;
  /**
   * followers, friends and statuses are strings even when they hold numbers, so parse them before
   * doing arithmetic: "100" + "1" gives "1001", not 101.
   */
  private String followers;
  private String friends;
  private String gender;
  private String language;
  /**
   * latitude and longitude default to 0.0, which is also a valid coordinate. The message getters
   * read them as picture width and height, so a 640 by 480 picture is stored with setLatitude(640)
   * and setLongitude(480).
   */
  private double latitude;
  private String location;
  private int level;
  private double longitude;
  private String name;
  private String nickname;
  private String phone;
  private String profileUrl;
  private String province;
  private String remark;
  private int sortOrder;
  private String statuses;
  private String timezone;
  private String uid;
  private String website;
  private String zipCode;

  public final String getAvatarUrl()
  {
    return this.avatarUrl;
  }

  public final String getCity()
  {
    return this.city;
  }

  public final String getCountry()
  {
    return this.country;
  }

  public final String getCreatedAt()
  {
    return this.createdAt;
  }

  public final String getEmail()
  {
    return this.email;
  }

  public final String getFollowers()
  {
    return this.followers;
  }

  public final String getFriends()
  {
    return this.friends;
  }

  public final String getGender()
  {
    return this.gender;
  }

  public final String getLanguage()
  {
    return this.language;
  }

  public final double getLatitude()
  {
    return this.latitude;
  }

  public final String getLocation()
  {
    return this.location;
  }

  public final double getLongitude()
  {
    return this.longitude;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getPhone()
  {
    return this.phone;
  }

  public final String getStatuses()
  {
    return this.statuses;
  }

  public final String getTimezone()
  {
    return this.timezone;
  }

  public final String getUid()
  {
    return this.uid;
  }

  public final String getWebsite()
  {
    return this.website;
  }

  public final void setAddress(String paramString)
  {
    this.address = paramString;
  }

  public final void setAge(int paramInt)
  {
    this.age = paramInt;
  }

  public final void setAvatarLarge(String paramString)
  {
    this.avatarLarge = paramString;
  }

  public final void setAvatarMedium(String paramString)
  {
    this.avatarMedium = paramString;
  }

  public final void setAvatarUrl(String paramString)
  {
    this.avatarUrl = paramString;
  }

  public final void setBio(String paramString)
  {
    this.bio = paramString;
  }

  public final void setBirthday(String paramString)
  {
    this.birthday = paramString;
  }

  public final void setCity(String paramString)
  {
    this.city = paramString;
  }

  public final void setCountry(String paramString)
  {
    this.country = paramString;
  }

  public final void setCoverUrl(String paramString)
  {
    this.coverUrl = paramString;
  }

  public final void setCreatedAt(String paramString)
  {
    this.createdAt = paramString;
  }

  public final void setDescription(String paramString)
  {
    this.description = paramString;
  }

  public final void setDistrict(String paramString)
  {
    this.district = paramString;
  }

  public final void setEmail(String paramString)
  {
    this.email = paramString;
  }

  public final void setFollowers(String paramString)
  {
    this.followers = paramString;
  }

  public final void setFriends(String paramString)
  {
    this.friends = paramString;
  }

  public final void setGender(String paramString)
  {
    this.gender = paramString;
  }

  public final void setLanguage(String paramString)
  {
    this.language = paramString;
  }

  public final void setLatitude(double paramDouble)
  {
    this.latitude = paramDouble;
  }

  public final void setLevel(int paramInt)
  {
    this.level = paramInt;
  }

  public final void setLocation(String paramString)
  {
    this.location = paramString;
  }

  public final void setLongitude(double paramDouble)
  {
    this.longitude = paramDouble;
  }

  public final void setName(String paramString)
  {
    this.name = paramString;
  }

  public final void setNickname(String paramString)
  {
    this.nickname = paramString;
  }

  public final void setPhone(String paramString)
  {
    this.phone = paramString;
  }

  public final void setProfileUrl(String paramString)
  {
    this.profileUrl = paramString;
  }

  public final void setProvince(String paramString)
  {
    this.province = paramString;
  }

  public final void setRemark(String paramString)
  {
    this.remark = paramString;
  }

  public final void setSortOrder(int paramInt)
  {
    this.sortOrder = paramInt;
  }

  public final void setStatuses(String paramString)
  {
    this.statuses = paramString;
  }

  public final void setTimezone(String paramString)
  {
    this.timezone = paramString;
  }

  public final void setUid(String paramString)
  {
    this.uid = paramString;
  }

  public final void setWebsite(String paramString)
  {
    this.website = paramString;
  }

  public final void setZipCode(String paramString)
  {
    this.zipCode = paramString;
  }
  // The chat message (the chat's groupChatMsg) keeps its values in the profile fields the chat setters fill:
  // name = text, createdAt = sender uid, followers = sender face, language = nickname, avatarUrl = picture,
  // location = voice file, phone = bucket ("qn" key, "lm" URL), latitude/longitude = picture size, city = send
  // state (0 failed, 1 sent, 2 sending), friends = type (100 text, 101 picture, 102 voice), statuses = voice
  // seconds, gender = voice read flag, timezone = dateline (ms), country = cid, website = server id, address = gid.
  private String id;

  /** The local store's row id. */
  public final String getId()
  {
    return this.id;
  }

  /**
   * id is kept apart from every profile field, so setting it never disturbs the values the message
   * getters read.
   */
  public final void setId(String paramString)
  {
    this.id = paramString;
  }

  /**
   * Message text comes from name, so a record filled as a profile reports its display name here.
   */
  public final String getContent()
  {
    return this.name;
  }

  /**
   * getPicture and getImageUrl both read avatarUrl, so a single setAvatarUrl call changes what
   * both return.
   */
  public final String getPicture()
  {
    return this.avatarUrl;
  }

  public final String getImageUrl()
  {
    return this.avatarUrl;
  }

  /**
   * The voice file comes from location, which setLocation fills.
   */
  public final String getVoiceUrl()
  {
    return this.location;
  }

  /**
   * getBucket and getSource both read phone; the caller has to tell which kind of value it holds.
   */
  public final String getBucket()
  {
    return this.phone;
  }

  public final String getSource()
  {
    return this.phone;
  }

  /**
   * getImageWidth and getWidth both read latitude and return the same double.
   */
  public final double getImageWidth()
  {
    return this.latitude;
  }

  public final double getWidth()
  {
    return this.latitude;
  }

  /**
   * getImageHeight and getHeight both read longitude and return the same double.
   */
  public final double getImageHeight()
  {
    return this.longitude;
  }

  public final double getHeight()
  {
    return this.longitude;
  }

  /**
   * The send state comes back as the raw string from city, for example "2" while sending, so
   * compare it with equals or parse it first.
   */
  public final String getSendState()
  {
    return this.city;
  }

  /**
   * The type code is a string such as "101" and should be compared with equals, not ==.
   */
  public final String getMessageType()
  {
    return this.friends;
  }

  /**
   * Voice length in seconds as a string; it stays null until setStatuses is called.
   */
  public final String getLength()
  {
    return this.statuses;
  }

  public final String getVoiceStatus()
  {
    return this.gender;
  }

  /**
   * The dateline is milliseconds held as text, so parse it with Long.parseLong before ordering
   * messages, because "999" sorts after "1000" as a string.
   */
  public final String getDateline()
  {
    return this.timezone;
  }

  /**
   * The message id reads country and is separate from getId, which returns the local row id.
   */
  public final String getMessageId()
  {
    return this.country;
  }

  /**
   * address serves both roles, so a profile's address and a message's group id cannot coexist in
   * one instance.
   */
  public final String getAddress()
  {
    return this.address;
  }
}

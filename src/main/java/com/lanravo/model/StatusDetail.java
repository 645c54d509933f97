/*
 * Mutable holder for one status post as plain strings: ids, text, source, creation time, counts,
 * flags, picture URLs, location and author. Every value, including counts and yes/no flags, stays
 * a string, so callers parse what they need; nothing here validates or converts.
 */
package com.lanravo.model;

public final class StatusDetail
{
  /**
   * Three picture URLs are kept separately in bmiddlePic, originalPic and thumbnailPic, and none
   * falls back to another when it is null.
   */
  private String bmiddlePic;
  /**
   * Counts are strings, so they compare as text unless parsed: "9".compareTo("12") is positive,
   * which ranks 9 above 12.
   */
  private String commentCount;
  private String createdAt;
  /**
   * favorited and truncated hold text, and Boolean.parseBoolean reads anything other than "true",
   * ignoring case, as false.
   */
  private String favorited;
  private String geo;
  private String inReplyTo;
  private String mid;
  private String originalPic;
  private String repostCount;
  private String source;
  /**
   * statusId and mid are separate identifiers, and setting one never fills the other.
   */
  private String statusId;
  private String text;
  private String thumbnailPic;
  private String truncated;
  /**
   * The author is a single string, not a nested object, so any author details have to be packed
   * into it by whoever sets it.
   */
  private String user;

  public final String getBmiddlePic()
  {
    return this.bmiddlePic;
  }

  public final String getCommentCount()
  {
    return this.commentCount;
  }

  public final String getCreatedAt()
  {
    return this.createdAt;
  }

  public final String getFavorited()
  {
    return this.favorited;
  }

  public final String getGeo()
  {
    return this.geo;
  }

  public final String getMid()
  {
    return this.mid;
  }

  public final String getOriginalPic()
  {
    return this.originalPic;
  }

  public final String getRepostCount()
  {
    return this.repostCount;
  }

  public final String getSource()
  {
    return this.source;
  }

  public final String getStatusId()
  {
    return this.statusId;
  }

  public final String getText()
  {
    return this.text;
  }

  public final String getThumbnailPic()
  {
    return this.thumbnailPic;
  }

  public final String getTruncated()
  {
    return this.truncated;
  }

  public final String getUser()
  {
    return this.user;
  }

  public final void setBmiddlePic(String paramString)
  {
    this.bmiddlePic = paramString;
  }

  public final void setCommentCount(String paramString)
  {
    this.commentCount = paramString;
  }

  public final void setCreatedAt(String paramString)
  {
    this.createdAt = paramString;
  }

  public final void setFavorited(String paramString)
  {
    this.favorited = paramString;
  }

  public final void setGeo(String paramString)
  {
    this.geo = paramString;
  }

  public final void setInReplyTo(String paramString)
  {
    this.inReplyTo = paramString;
  }

  public final void setMid(String paramString)
  {
    this.mid = paramString;
  }

  public final void setOriginalPic(String paramString)
  {
    this.originalPic = paramString;
  }

  public final void setRepostCount(String paramString)
  {
    this.repostCount = paramString;
  }

  public final void setSource(String paramString)
  {
    this.source = paramString;
  }

  public final void setStatusId(String paramString)
  {
    this.statusId = paramString;
  }

  public final void setText(String paramString)
  {
    this.text = paramString;
  }

  public final void setThumbnailPic(String paramString)
  {
    this.thumbnailPic = paramString;
  }

  public final void setTruncated(String paramString)
  {
    this.truncated = paramString;
  }

  public final void setUser(String paramString)
  {
    this.user = paramString;
  }
}

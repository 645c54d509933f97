/*
 * Mutable, serializable bag of what to share: a title, text, a link, image and thumbnail URLs and
 * an image count. Every field is null or 0 until its setter runs.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class ShareContent
  implements Serializable
{
  private int imageCount;
  private String imageUrl;
  /**
   * Text is a CharSequence rather than a String, so any character sequence can be stored, but it
   * must itself be serializable for this object to serialize.
   */
  private CharSequence text;
  private String thumbnailUrl;
  private String title;
  private String url;

  public final int getImageCount()
  {
    return this.imageCount;
  }

  public final String getImageUrl()
  {
    return this.imageUrl;
  }

  public final CharSequence getText()
  {
    return this.text;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final String getUrl()
  {
    return this.url;
  }

  /**
   * The count is stored as given, and nothing here checks it against imageUrl or keeps it
   * non-negative.
   */
  public final void setImageCount(int paramInt)
  {
    this.imageCount = paramInt;
  }

  public final void setImageUrl(String paramString)
  {
    this.imageUrl = paramString;
  }

  public final void setText(CharSequence paramCharSequence)
  {
    this.text = paramCharSequence;
  }

  public final void setThumbnailUrl(String paramString)
  {
    this.thumbnailUrl = paramString;
  }

  public final void setTitle(String paramString)
  {
    this.title = paramString;
  }

  public final void setUrl(String paramString)
  {
    this.url = paramString;
  }
}

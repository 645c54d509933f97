/*
 * Serializable holder for a token, a secret and a user id, all fixed by the constructor, plus an
 * expiry that starts at 0 and is the only field that can change afterwards.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class AuthToken
  implements Serializable
{
  private int expiresIn;
  private String secret;
  private String token;
  private String userId;

  public AuthToken(String paramString1, String paramString2, String paramString3)
  {
    this.token = paramString1;
    this.secret = paramString2;
    this.userId = paramString3;
    // The constructor takes no expiry, so getExpiresIn reports 0 until setExpiresIn is called.
    this.expiresIn = 0;
  }

  public final int getExpiresIn()
  {
    return this.expiresIn;
  }

  public final String getSecret()
  {
    return this.secret;
  }

  public final String getToken()
  {
    return this.token;
  }

  public final String getUserId()
  {
    return this.userId;
  }

  public final void setExpiresIn(int paramInt)
  {
    this.expiresIn = paramInt;
  }
}

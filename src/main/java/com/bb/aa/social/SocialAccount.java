package com.bb.aa.social;

/**
 * A signed-in account of a sign-in provider: its type ("google", "facebook"), token and user.
 */
public class SocialAccount {
    public final String type;
    public final String token;
    public final String userId;
    public final String userName;

    public SocialAccount(String type, String token, String userId, String userName) {
        this.type = type;
        this.token = token;
        this.userId = userId;
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

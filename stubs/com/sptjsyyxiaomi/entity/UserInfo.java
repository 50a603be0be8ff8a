/* Stand-in for the channel SDK's signed-in user. */
package com.sptjsyyxiaomi.entity;

public class UserInfo {
    private final String mUID, mUserName, mToken, mAge;

    public UserInfo(String uid, String userName, String token, String age) { mUID = uid; mUserName = userName; mToken = token; mAge = age; }
    public String getUID() { return mUID; }
    public String getUserName() { return mUserName; }
    public String getToken() { return mToken; }
    public String getAge() { return mAge; }
    @Override
    public String toString() { return "UserInfo{" + mUID + ", " + mUserName + "}"; }
}

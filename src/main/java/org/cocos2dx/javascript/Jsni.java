package org.cocos2dx.javascript;

/**
 * The game's Xiaomi app id and key, read by Appaction. Both are placeholders: the real values are
 * not part of this source.
 */
public class Jsni {
    public static String appID = "PLACEHOLDER_APP_ID";
    public static String appKey = "PLACEHOLDER_APP_KEY";
}

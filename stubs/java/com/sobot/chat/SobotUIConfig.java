/*
 * Stand-in for com.sobot.chat.SobotUIConfig (library not served here): the chat screen's look;
 * sobot_titleBgColor is a color resource id for its title bar (-1 = default).
 */
package com.sobot.chat;

public class SobotUIConfig {
    public static int sobot_titleBgColor = -1;
}

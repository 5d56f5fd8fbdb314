/*
 * Stand-in for the Umeng share SDK's SocializeEntity: lets the app's code run here; what a share
 * was posted through (the app reads nothing of it).
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}

// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.SnsPlatform: only the type
// ShareBoardlistener receives.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}

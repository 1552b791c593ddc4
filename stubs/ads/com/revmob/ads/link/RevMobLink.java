// Stand-in for the RevMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.revmob.ads.link;

public class RevMobLink {
}

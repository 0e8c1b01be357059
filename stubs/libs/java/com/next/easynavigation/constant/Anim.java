// Stand-in for EasyNavigationBar's tab animation type (com.next.easynavigation.constant.Anim), written from the
// app's calls: MainActivity passes anim(null), so tabs switch without animation and no constant is needed.
package com.next.easynavigation.constant;

public enum Anim {
}

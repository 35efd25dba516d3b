// Stand-in for the Cocos2d-x engine's JavaScript bridge, which is not rebuilt: it prints the script
// that it is given instead of evaluating it.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        System.out.println("bridge: " + value);
    }
}
